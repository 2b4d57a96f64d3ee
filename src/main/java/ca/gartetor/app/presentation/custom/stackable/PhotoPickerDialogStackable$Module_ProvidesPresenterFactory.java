/*
 * Supplies a PhotoPickerDialogPresenter to dependency injection by calling the module's
 * providesPresenter. On each get(), it first asks its provider for a RootActivityPresenter. It
 * rejects a null result.
 */
package ca.gartetor.app.presentation.custom.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoPickerDialogStackable$Module_ProvidesPresenterFactory implements Factory<PhotoPickerDialogPresenter> {
  private final PhotoPickerDialogStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  public PhotoPickerDialogStackable$Module_ProvidesPresenterFactory(PhotoPickerDialogStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public PhotoPickerDialogPresenter get() {  
    // Fails fast with this message if the module returns null, because the provides method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that wraps the constructor.
   */
  public static Factory<PhotoPickerDialogPresenter> create(PhotoPickerDialogStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider) {  
    return new PhotoPickerDialogStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider);
  }
}
