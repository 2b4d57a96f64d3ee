/*
 * Builds the injector for a ListTabDealsView. It turns four objects exposed by a parent
 * ListDealsStackableComponent into providers, then feeds them, with a
 * ListTabDealsStackable.Module, into a presenter factory wrapped so that one presenter is reused
 * per component. Callers get a Builder from builder(), must set both the module and the parent
 * component before build(), and then call inject to fill the view's members. All wiring happens
 * once in initialize, so the providers stay fixed for the component's lifetime.
 */
package ca.gartetor.app.presentation.deals.list_deals.stackable;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsPresenter;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsView;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsView_MembersInjector;
import ca.gartetor.app.presentation.deals.stackable.ListDealsStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerListTabDealsStackableComponent implements ListTabDealsStackableComponent {
  /**
   * Each of the four parent-backed providers asks the parent component again on every get() and
   * throws NullPointerException if it returns null.
   */
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<ListDealsPresenter> listDealsPresenterProvider;

  private Provider<GoogleApiManager> googleApiManagerProvider;

  private Provider<TaxManager> taxManagerProvider;

  /**
   * Scoped, so after the first get() every view injected by this component receives the same
   * presenter instance.
   */
  private Provider<ListTabDealsPresenter> providesPresenterProvider;

  private MembersInjector<ListTabDealsView> listTabDealsViewMembersInjector;

  /**
   * Only reached through Builder.build(), which has already checked that both required inputs are
   * non-null.
   */
  private DaggerListTabDealsStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the four parent-backed providers must exist before the presenter factory
   * captures them, and the presenter provider must exist before the members injector.
   */
  private void initialize(final Builder builder) {
    this.rootActivityPresenterProvider =
        new Factory<RootActivityPresenter>() {
          // The parent reference is copied when the factory is built, so resetting the builder
          // afterwards does not change this component.
          private final ListDealsStackableComponent listDealsStackableComponent =
              builder.listDealsStackableComponent;

          @Override
          public RootActivityPresenter get() {
            return Preconditions.checkNotNull(
                listDealsStackableComponent.rootActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.listDealsPresenterProvider =
        new Factory<ListDealsPresenter>() {
          private final ListDealsStackableComponent listDealsStackableComponent =
              builder.listDealsStackableComponent;

          @Override
          public ListDealsPresenter get() {
            return Preconditions.checkNotNull(
                listDealsStackableComponent.listDealsPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.googleApiManagerProvider =
        new Factory<GoogleApiManager>() {
          private final ListDealsStackableComponent listDealsStackableComponent =
              builder.listDealsStackableComponent;

          @Override
          public GoogleApiManager get() {
            return Preconditions.checkNotNull(
                listDealsStackableComponent.googleApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.taxManagerProvider =
        new Factory<TaxManager>() {
          private final ListDealsStackableComponent listDealsStackableComponent =
              builder.listDealsStackableComponent;

          @Override
          public TaxManager get() {
            return Preconditions.checkNotNull(
                listDealsStackableComponent.taxManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // No presenter is created here; the module is called lazily, when the scoped provider is first
    // asked.
    this.providesPresenterProvider =
        ScopedProvider.create(
            ListTabDealsStackable$Module_ProvidesPresenterFactory.create(
                builder.module,
                rootActivityPresenterProvider,
                listDealsPresenterProvider,
                googleApiManagerProvider,
                taxManagerProvider));
    this.listTabDealsViewMembersInjector =
        ListTabDealsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ListTabDealsView listTabDealsView) {
    // Delegates to the members injector, which takes the presenter from the scoped provider.
    listTabDealsViewMembersInjector.injectMembers(listTabDealsView);
  }

  public static final class Builder {
    private ListTabDealsStackable.Module module;

    private ListDealsStackableComponent listDealsStackableComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type, checking the module before
     * the parent component.
     */
    public ListTabDealsStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ListTabDealsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (listDealsStackableComponent == null) {
        throw new IllegalStateException(
            ListDealsStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListTabDealsStackableComponent(this);
    }

    /**
     * Both setters reject null at once and return the builder for chaining; setting a value twice
     * keeps the last one.
     */
    public Builder module(ListTabDealsStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder listDealsStackableComponent(
        ListDealsStackableComponent listDealsStackableComponent) {
      this.listDealsStackableComponent = Preconditions.checkNotNull(listDealsStackableComponent);
      return this;
    }
  }
}
