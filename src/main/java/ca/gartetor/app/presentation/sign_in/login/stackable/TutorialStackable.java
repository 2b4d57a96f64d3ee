/*
 * Describes the tutorial screen. configureScope builds its Mortar scope from the parent's
 * RootActivityComponent, and createView makes a TutorialView. The built TutorialStackableComponent
 * is stored under the Dagger service name in the new scope. That lets a view created in this scope
 * look the component up and inject itself.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.TutorialPresenter;
import ca.gartetor.app.presentation.sign_in.login.TutorialView;

import mortar.MortarScope;

public class TutorialStackable implements StackablePath {
  @Override
  public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
    TutorialStackableComponent component =
        DaggerTutorialStackableComponent.builder()
        .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
        .module(new Module())
        .build();

    builder.withService(DaggerService.SERVICE_NAME, component);
  }

  @Override
  public TutorialView createView(Context context, ViewGroup container) {
    return new TutorialView(context);
  }

  /**
   * Uses no state of the enclosing TutorialStackable, but as an inner class it still needs one to
   * be created.
   */
  public class Module {
    public TutorialPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
      return new TutorialPresenter(rootActivityPresenter, userManager);
    }
  }
}
