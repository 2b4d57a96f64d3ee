/*
 * Builds the picker's dependency graph. The Builder collects a DatesPickerStackable.Module and the
 * parent RootActivityComponent, and build refuses to continue unless both are set. initialize
 * chains three objects: a root-presenter provider backed by the parent component, a presenter
 * factory wrapped in ScopedProvider, and a members injector using that provider. inject passes
 * each view to that injector, and because the presenter provider is scoped, every view injected
 * through one component instance gets the same presenter.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerPresenter;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerView;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDatesPickerStackableComponent implements DatesPickerStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<DatesPickerPresenter> providesPresenterProvider;
  private MembersInjector<DatesPickerView> datesPickerViewMembersInjector;

  private DaggerDatesPickerStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // The parent component is captured from the builder once, when initialize runs.
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {  
        // The root presenter is fetched from the parent component on each get, and a null result
        // raises NullPointerException.
        RootActivityPresenter provided = rootActivityComponent.rootActivityPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The order matters: the root provider must exist before the presenter factory, and the
    // factory must exist before the injector that uses it.
    this.providesPresenterProvider = ScopedProvider.create(DatesPickerStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider));
    this.datesPickerViewMembersInjector = DatesPickerView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(DatesPickerView datesPickerView) {  
    datesPickerViewMembersInjector.injectMembers(datesPickerView);
  }

  public static final class Builder {
    private DatesPickerStackable.Module module;
    private RootActivityComponent rootActivityComponent;
  
    private Builder() {  
    }
  
    public DatesPickerStackableComponent build() {  
      // Both missing-value checks raise IllegalStateException naming the unset type.
      if (module == null) {
        throw new IllegalStateException(DatesPickerStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDatesPickerStackableComponent(this);
    }
  
    public Builder module(DatesPickerStackable.Module module) {  
      // Null is rejected when the value is set, not when build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
