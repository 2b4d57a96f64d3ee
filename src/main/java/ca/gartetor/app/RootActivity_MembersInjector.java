/*
 * Copies four dependencies into a RootActivity's protected fields, each taken from its own
 * Provider supplied at construction. create is a static shortcut for the constructor, and
 * injectMembers can be called again on the same or another activity because the providers are
 * kept.
 */
package ca.gartetor.app;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<RootActivityPresenter> mRootActivityPresenterProvider;
  private final Provider<GoogleApiManager> mGoogleApiManagerProvider;
  private final Provider<OrderManager> mOrderManagerProvider;
  private final Provider<DealManager> mDealManagerProvider;

  public RootActivity_MembersInjector(
      Provider<RootActivityPresenter> mRootActivityPresenterProvider, 
      Provider<GoogleApiManager> mGoogleApiManagerProvider, 
      Provider<OrderManager> mOrderManagerProvider, 
      Provider<DealManager> mDealManagerProvider) {
    // These asserts reject a null provider only when assertions are enabled; otherwise a null
    // provider shows up as a NullPointerException at get() during injection.
    assert mRootActivityPresenterProvider != null;
    this.mRootActivityPresenterProvider = mRootActivityPresenterProvider;
    assert mGoogleApiManagerProvider != null;
    this.mGoogleApiManagerProvider = mGoogleApiManagerProvider;
    assert mOrderManagerProvider != null;
    this.mOrderManagerProvider = mOrderManagerProvider;
    assert mDealManagerProvider != null;
    this.mDealManagerProvider = mDealManagerProvider;
  }

  public static MembersInjector<RootActivity> create(
      Provider<RootActivityPresenter> mRootActivityPresenterProvider, 
      Provider<GoogleApiManager> mGoogleApiManagerProvider, 
      Provider<OrderManager> mOrderManagerProvider, 
      Provider<DealManager> mDealManagerProvider) {
    return new RootActivity_MembersInjector(mRootActivityPresenterProvider, mGoogleApiManagerProvider, mOrderManagerProvider, mDealManagerProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    // A null activity is rejected before any field is written, so injection never half-completes
    // on that input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether the activity gets a shared or a fresh
    // instance depends on how each provider is bound.
    instance.mRootActivityPresenter = mRootActivityPresenterProvider.get();
    instance.mGoogleApiManager = mGoogleApiManagerProvider.get();
    instance.mOrderManager = mOrderManagerProvider.get();
    instance.mDealManager = mDealManagerProvider.get();
  }
}
