/*
 * Stand-in for Mortar-Architect's PresentedFrameLayout_MembersInjector (Dagger-style injector of
 * the base layout's presenter field).
 */
package architect.commons.view;

import javax.inject.Provider;

import mortar.ViewPresenter;

/**
 * Called by the generated injectors of the project's PresentedFrameLayout subclasses.
 */
public final class PresentedFrameLayout_MembersInjector {

    private PresentedFrameLayout_MembersInjector() {
    }

    public static <T extends ViewPresenter> void injectPresenter(PresentedFrameLayout<T> instance, Provider<? extends T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
