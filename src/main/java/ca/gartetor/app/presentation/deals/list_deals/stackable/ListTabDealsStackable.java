/*
 * Describes a stackable screen that shows a ListTabDealsView and carries one nullable grocery flag
 * into its presenter. When its scope is configured, it builds a child injector from the parent
 * scope's component and an inner Module that reads the flag from this path.
 */
package ca.gartetor.app.presentation.deals.list_deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsPresenter;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsView;
import ca.gartetor.app.presentation.deals.stackable.ListDealsStackableComponent;

import mortar.MortarScope;

public class ListTabDealsStackable implements StackablePath {

  /**
   * Package-visible so the parcel wrapper can read it; null is allowed and kept across parcelling.
   */
  Boolean grocery;

  public ListTabDealsStackable(Boolean grocery) {
    this.grocery = grocery;
  }

  @Override public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
    // The parent scope's Dagger service must be a ListDealsStackableComponent, or this cast throws
    // ClassCastException.
    builder.withService(DaggerService.SERVICE_NAME, DaggerListTabDealsStackableComponent.builder()
        .listDealsStackableComponent((ListDealsStackableComponent) parentScope.getService(DaggerService.SERVICE_NAME))
        .module(new Module())
        .build());
  }

  @Override public ListTabDealsView createView(Context context, ViewGroup parent) {
    return new ListTabDealsView(context);
  }

  /**
   * An inner class, so each Module is bound to the path that created it and passes on that path's
   * grocery value.
   */
  public class Module {

    public ListTabDealsPresenter providesPresenter(
        RootActivityPresenter rootActivityPresenter, ListDealsPresenter listDealsPresenter,
        GoogleApiManager googleApiManager, TaxManager taxiManager) {

      return new ListTabDealsPresenter(rootActivityPresenter, listDealsPresenter, googleApiManager,
          taxiManager, grocery);
    }
  }
}
