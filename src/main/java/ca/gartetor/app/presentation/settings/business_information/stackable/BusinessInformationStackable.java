package ca.gartetor.app.presentation.settings.business_information.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationPresenter;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationView;

import mortar.MortarScope;

/**
 * Path for the business information settings screen. configureScope builds this screen's
 * component from the root activity component, and createView builds its view.
 */
public class BusinessInformationStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must hold the root component under the Dagger service name.
        RootActivityComponent rootActivityComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        BusinessInformationStackableComponent component = DaggerBusinessInformationStackableComponent.builder()
                .rootActivityComponent(rootActivityComponent)
                .module(new Module())
                .build();

        // Stored under the same service name, so lookups in this scope find this screen's
        // component rather than the parent's.
        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public BusinessInformationView createView(Context context, ViewGroup container) {
        BusinessInformationView businessInformationView = new BusinessInformationView(context);
        return businessInformationView;
    }

    public class Module {

        /**
         * Each call builds a new presenter from the root presenter and the business manager.
         */
        public BusinessInformationPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, BusinessManager businessManager) {
            return new BusinessInformationPresenter(rootActivityPresenter, businessManager);
        }
    }
}
