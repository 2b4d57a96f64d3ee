/*
 * Describes the deal preview screen as a stackable path that carries a deal, its id and a display
 * mode. It creates the DealPreviewView and gives the screen's Mortar scope a child Dagger
 * component that can inject that view. The inner Module is non-static, so providesPresenter reads
 * the enclosing instance's fields. Those fields are package-private so the parcel wrapper can read
 * them directly.
 */
package ca.gartetor.app.presentation.deals.deal_preview.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewPresenter;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView;

import mortar.MortarScope;

public class DealPreviewStackable implements StackablePath {
    Deal deal;
    String dealId;
    int mode;

    public DealPreviewStackable(Deal deal, String dealId, int mode) {
        this.deal = deal;
        this.dealId = dealId;
        this.mode = mode;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must already hold a RootActivityComponent under
        // DaggerService.SERVICE_NAME. The value is typed only by assignment, so any other type
        // stored there fails with a ClassCastException.
        RootActivityComponent rootActivityComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        DealPreviewStackableComponent dealPreviewStackableComponent = DaggerDealPreviewStackableComponent.builder().rootActivityComponent(rootActivityComponent).module(new Module()).build();
        // Registering under the same service name shadows the parent's component, so views in this
        // scope obtain this child component.
        builder.withService(DaggerService.SERVICE_NAME, dealPreviewStackableComponent);
    }

    @Override public DealPreviewView createView(Context context, ViewGroup container) {
        return new DealPreviewView(context);
    }

    public class Module {
        public DealPreviewPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, DealManager dealManager) {
            return new DealPreviewPresenter(rootActivityPresenter, dealManager, deal, dealId, mode);
        }
    }
}
