/*
 * Supplies DealPreviewView's presenter from a Provider. create wraps the given provider in a new
 * injector. injectMembers rejects a null view with a NullPointerException and then passes the view
 * and the provider to PresentedLinearLayout_MembersInjector.injectPresenter.
 */
package ca.gartetor.app.presentation.deals.deal_preview;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealPreviewView_MembersInjector
    implements MembersInjector<DealPreviewView> {
  private final Provider<DealPreviewPresenter> presenterProvider;

  public DealPreviewView_MembersInjector(
      Provider<DealPreviewPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled for the JVM; otherwise a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealPreviewView> create(
      Provider<DealPreviewPresenter> presenterProvider) {  
      return new DealPreviewView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DealPreviewView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
