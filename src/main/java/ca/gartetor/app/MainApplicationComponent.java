package ca.gartetor.app;

/**
 * Application-wide Dagger component, held by the root Mortar scope under DaggerService.SERVICE_NAME.
 */
public interface MainApplicationComponent extends AppDependencies {
}
