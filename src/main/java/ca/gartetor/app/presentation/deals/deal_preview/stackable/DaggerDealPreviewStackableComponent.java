/*
 * Builds the per-screen injector for the deal preview. It pulls a RootActivityPresenter and a
 * DealManager from a parent RootActivityComponent, feeds them with the screen's module into a
 * presenter factory, and injects the resulting DealPreviewPresenter into a DealPreviewView. The
 * Builder must receive both the module and the parent component before build() succeeds. The
 * constructor wires every provider up front, so inject() can be called any number of times
 * afterwards.
 */
package ca.gartetor.app.presentation.deals.deal_preview.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewPresenter;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDealPreviewStackableComponent implements DealPreviewStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<DealManager> dealManagerProvider;

  private Provider<DealPreviewPresenter> providesPresenterProvider;

  private MembersInjector<DealPreviewView> dealPreviewViewMembersInjector;

  private DaggerDealPreviewStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Lookups in the parent are deferred: each get() asks rootActivityComponent again, and a null
    // answer fails with a NullPointerException instead of reaching the presenter.
    this.rootActivityPresenterProvider =
        new Factory<RootActivityPresenter>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public RootActivityPresenter get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.rootActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dealManagerProvider =
        new Factory<DealManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public DealManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.dealManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must come after the two parent providers, which it captures. ScopedProvider builds the
    // presenter lazily on first use and then caches it, so every view injected through this
    // component shares one presenter.
    this.providesPresenterProvider =
        ScopedProvider.create(
            DealPreviewStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, dealManagerProvider));

    // The injector holds the scoped provider rather than a presenter, so nothing is built until
    // the first inject().
    this.dealPreviewViewMembersInjector =
        DealPreviewView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(DealPreviewView dealPreviewView) {
    dealPreviewViewMembersInjector.injectMembers(dealPreviewView);
  }

  public static final class Builder {
    private DealPreviewStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Both missing-argument checks happen here rather than at first injection, so a
     * half-configured builder fails immediately with the missing type's name.
     */
    public DealPreviewStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DealPreviewStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(
            RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealPreviewStackableComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull, so build() only ever sees a null field
     * when the setter was never called.
     */
    public Builder module(DealPreviewStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
