/*
 * Represents the settings screen as a stackable path. configureScope reads the
 * RootActivityComponent from the parent Mortar scope, builds DaggerSettingsStackableComponent with
 * it and a new Module, and publishes the result as this scope's Dagger service. createView returns
 * a fresh SettingsView, and the Module turns the root activity presenter, user manager and
 * business manager into a SettingsPresenter.
 */
package ca.gartetor.app.presentation.settings.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.SettingsPresenter;
import ca.gartetor.app.presentation.settings.SettingsView;

import mortar.MortarScope;

public class SettingsStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        RootActivityComponent rootActivityComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        // If the parent scope holds nothing under this service name, rootActivityComponent(...)
        // rejects the null before build runs.
        SettingsStackableComponent component = DaggerSettingsStackableComponent.builder()
                .rootActivityComponent(rootActivityComponent)
                .module(new Module())
                .build();

        SettingsStackableComponent settingsStackableComponent = component;
        builder.withService(DaggerService.SERVICE_NAME, settingsStackableComponent);
    }

    @Override
    public SettingsView createView(Context context, ViewGroup container) {
        // The container argument is unused; only the context shapes the view.
        SettingsView settingsView = new SettingsView(context);
        return settingsView;
    }

    public class Module {

        /**
         * Creates a new presenter on each call; reuse comes from the scoped provider that calls
         * this method.
         */
        public SettingsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager, BusinessManager businessManager) {
            return new SettingsPresenter(rootActivityPresenter, userManager, businessManager);
        }
    }
}
