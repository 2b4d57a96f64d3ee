/*
 * Stand-in for Mortar-Architect's PresentedLinearLayout_MembersInjector (Dagger-style injector of
 * the base layout's presenter field).
 */
package architect.commons.view;

import javax.inject.Provider;

import mortar.ViewPresenter;

/**
 * Called by the generated injectors of the project's PresentedLinearLayout subclasses.
 */
public final class PresentedLinearLayout_MembersInjector {

    private PresentedLinearLayout_MembersInjector() {
    }

    public static <T extends ViewPresenter> void injectPresenter(PresentedLinearLayout<T> instance, Provider<? extends T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
