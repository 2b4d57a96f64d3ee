/*
 * Presenter for the tutorial screen. It keeps a `UserManager` alongside the root presenter held by
 * `AbstractPresenter` and adds no methods of its own.
 */
package ca.gartetor.app.presentation.sign_in.login;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;

public class TutorialPresenter extends AbstractPresenter<TutorialView> {

    private UserManager mUserManager;

    public TutorialPresenter(RootActivityPresenter presenter, UserManager userManager) {
        super(presenter);
        mUserManager = userManager;
    }
}
