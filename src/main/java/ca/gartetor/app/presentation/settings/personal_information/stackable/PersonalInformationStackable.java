/*
 * Describes the personal information screen as a stackable path. When its Mortar scope is
 * configured, it builds a Dagger component on top of the parent scope's root activity component,
 * and createView makes the matching view. configureScope needs a parent scope whose DaggerService
 * entry is a RootActivityComponent, because the component builder requires one. The inner Module
 * creates the presenter from the root activity presenter and user manager that the component
 * supplies.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationView;

import mortar.MortarScope;

public class PersonalInformationStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        RootActivityComponent rootActivityComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        PersonalInformationStackableComponent component = DaggerPersonalInformationStackableComponent.builder()
                .rootActivityComponent(rootActivityComponent)
                .module(new Module())
                .build();

        PersonalInformationStackableComponent personalInformationStackableComponent = component;
        // Stores the new component under the same service name the parent used, so the lookup done
        // at the top of this method works the same way one scope further down.
        builder.withService(DaggerService.SERVICE_NAME, personalInformationStackableComponent);
    }

    @Override
    public PersonalInformationView createView(Context context, ViewGroup container) {
        // The container argument is not used; the view is built from the context alone.
        PersonalInformationView personalInformationView = new PersonalInformationView(context);
        return personalInformationView;
    }

    /**
     * Non-static inner class, so each Module instance holds a reference to its enclosing
     * PersonalInformationStackable.
     */
    public class Module {

        public PersonalInformationPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
            return new PersonalInformationPresenter(rootActivityPresenter, userManager);
        }
    }
}
