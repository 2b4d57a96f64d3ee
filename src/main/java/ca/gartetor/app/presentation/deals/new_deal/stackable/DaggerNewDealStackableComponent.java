/*
 * Builds the object graph for the new-deal screen: a Builder collects a NewDealStackable.Module
 * and the parent RootActivityComponent, and initialize wires providers from them. The business
 * manager and root presenter are fetched from the parent component on each request. The presenter
 * is made by the module through a provider that keeps its first instance, and inject hands that
 * presenter to a NewDealView. build needs both inputs, or it throws before any provider exists.
 */
package ca.gartetor.app.presentation.deals.new_deal.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.new_deal.NewDealPresenter;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNewDealStackableComponent implements NewDealStackableComponent {
  private Provider<BusinessManager> businessManagerProvider;

  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<NewDealPresenter> providesPresenterProvider;

  private MembersInjector<NewDealView> newDealViewMembersInjector;

  private DaggerNewDealStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the parent component again rather than caching, and a null answer becomes a
    // NullPointerException with the message below.
    this.businessManagerProvider = new Factory<BusinessManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public BusinessManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.businessManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must come after the two providers above are assigned, since they are passed in here and
    // would otherwise be null. ScopedProvider keeps the first presenter it creates, so repeated
    // requests through this component get that same presenter.
    this.providesPresenterProvider = ScopedProvider.create(NewDealStackable$Module_ProvidesPresenterFactory.create(builder.module, businessManagerProvider, rootActivityPresenterProvider));

    this.newDealViewMembersInjector = NewDealView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(NewDealView view) {
    newDealViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private NewDealStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    public NewDealStackableComponent build() {
      // Both inputs are required; missing either fails here with an IllegalStateException naming
      // the unset type.
      if (module == null) {
        throw new IllegalStateException(NewDealStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewDealStackableComponent(this);
    }

    public Builder module(NewDealStackable.Module module) {
      // Rejects null at once with a NullPointerException, so the checks in build only catch
      // setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
