/*
 * Describes a stackable screen that shows the deal marker dialog for a given list of deals. When a
 * scope is configured, it builds the dialog component from the parent scope's
 * RootActivityComponent. It then registers that component as the new scope's Dagger service. The
 * inner Module reads the enclosing path's deals when building the presenter.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogPresenter;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView;

import java.util.List;

import mortar.MortarScope;

public class DealMarkerDialogStackable implements StackablePath {
    /**
     * Package-visible so the parcel wrapper can write it directly; it may be null, and the parcel
     * format keeps null distinct from empty.
     */
    List<Deal> deals;

    public DealMarkerDialogStackable(List<Deal> deals) {
        this.deals = deals;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope mortarScope) {
        // Assumes the parent scope's Dagger service is a RootActivityComponent; any other type
        // fails the cast with ClassCastException.
        DealMarkerDialogStackableComponent component = DaggerDealMarkerDialogStackableComponent
                .builder()
                .rootActivityComponent((RootActivityComponent) mortarScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();

        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public DealMarkerDialogView createView(Context context, ViewGroup viewGroup) {
        return new DealMarkerDialogView(context);
    }

    /**
     * Deliberately non-static, so each Module sees the deals list of the path that created it.
     */
    public class Module {
        public DealMarkerDialogPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, GoogleApiManager googleApiManager) {
            return new DealMarkerDialogPresenter(rootActivityPresenter, googleApiManager, deals);
        }
    }
}
