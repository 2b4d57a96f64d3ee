/*
 * Describes the new-deal screen as a navigable path carrying a deal, a deal id and a mode. Setting
 * up its scope builds a child Dagger component from the parent's RootActivityComponent and from a
 * Module that reads these three values, so the screen's presenter receives them. createView only
 * constructs the bare NewDealView.
 */
package ca.gartetor.app.presentation.deals.new_deal.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.new_deal.NewDealPresenter;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView;

import mortar.MortarScope;

public class NewDealStackable implements StackablePath {
    /**
     * Left package-private so NewDealStackable$$Parcelable can read them when writing the path to
     * a Parcel.
     */
    Deal deal;
    String dealId;
    int mode;

    public NewDealStackable(Deal deal, String dealId, int mode)
    {
        this.deal = deal;
        this.dealId = dealId;
        this.mode = mode;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        RootActivityComponent component = parentScope.getService(DaggerService.SERVICE_NAME);

        NewDealStackableComponent daggerNewDealStackableComponent =
                DaggerNewDealStackableComponent.builder()
                .rootActivityComponent(component)
                .module(new Module())
                .build();

        // Registered under the same service name as the parent's component, so lookups of that
        // name from this scope find this child component.
        builder.withService(DaggerService.SERVICE_NAME, daggerNewDealStackableComponent);
    }

    @Override
    public NewDealView createView(Context context, ViewGroup container) {
        NewDealView view = new NewDealView(context);
        return view;
    }

    //region region dagger module providers
    public class Module  {

        /**
         * Module is an inner class, so this reads deal, dealId and mode from the enclosing path
         * instance at the moment the presenter is made.
         */
        public NewDealPresenter providesPresenter(BusinessManager businessManager,
                                              RootActivityPresenter rootActivityPresenter)
        {
            return new NewDealPresenter(businessManager,
                    rootActivityPresenter,
                    NewDealStackable.this.deal,
                    dealId,
                    mode);
        }
    }
    //endregion
}
