/*
 * Base presenter for Mortar views that adds screen analytics, navigation, resource and toast
 * helpers, and wrappers for Parse callbacks. Each navigation method first hides the keyboard and
 * the root loading view. It then acts through the view's Navigator only after hiding finishes, and
 * only if a view is still attached. Each inner Parse callback class makes done final and ignores
 * the result when no view is attached. Failures go to subclass hooks that default to
 * handleParseError, which maps Parse error codes to localized toast messages. Analytics events are
 * sent through the analytics client held by the root activity presenter.
 */
package ca.gartetor.app.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import architect.NavigationChain;
import architect.Navigator;
import architect.StackablePath;
import architect.ViewTransitionDirection;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.utils.AnalyticsEvent;
import ca.gartetor.app.utils.AnalyticsEventBuilder;
import ca.gartetor.app.utils.TrackableView;

import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

import timber.log.Timber;

public abstract class AbstractPresenter<V extends View> extends ViewPresenter<V> {

    /**
     * Root presenter that supplies keyboard hiding, the loading overlay and analytics. The
     * no-argument constructor leaves it null. hideAll handles that case; trackEvent,
     * showLoadingView and hideLoadingView require it to be set.
     */
    protected RootActivityPresenter mRootActivityPresenter;

    public AbstractPresenter() {

    }

    public AbstractPresenter(RootActivityPresenter rootActivityPresenter) {
        this.mRootActivityPresenter = rootActivityPresenter;
    }

    /**
     * Each attach records a screen-view event, so a subclass that overrides this must call super
     * to keep tracking.
     */
    public void onViewAttachedToWindow() {
        trackScreen();
    }

    protected void trackScreen() {
        trackScreen(null);
    }

    /**
     * The view must implement TrackableView and return a non-empty name. Otherwise the cast fails
     * or the method throws before any event is sent.
     */
    protected void trackScreen(Bundle trackScreenBundle) throws RuntimeException {
        String screenName = ((TrackableView) getView()).getViewName();
        if (TextUtils.isEmpty(screenName)) {
            throw new RuntimeException("Trying to track screen without a screen name");
        }
        if (trackScreenBundle == null) {
            trackEvent(new AnalyticsEventBuilder().createViewEvent(screenName).build());
        } else {
            trackEvent(new AnalyticsEventBuilder().createViewEvent(screenName, trackScreenBundle).build());
        }
    }

    protected void trackEvent(AnalyticsEvent event) {
        // An event with no parameters is tracked by name alone; otherwise its parameters are sent
        // as JSON.
        if (event.getParameters() == null) {
            mRootActivityPresenter.getMixpanelAPI().track(event.getName());
        } else {
            mRootActivityPresenter.getMixpanelAPI().track(event.getName(), event.getParametersJson());
        }
    }

    /**
     * Hides the keyboard and dismisses the loading overlay before running the callback. Without a
     * root presenter, the callback runs at once and synchronously.
     */
    private void hideAll(LoadingView.LoadingCallback callback) {
        if (mRootActivityPresenter != null) {
            mRootActivityPresenter.hideKeyboard();
            mRootActivityPresenter.hideLoadingView(callback);
        } else {
            callback.doneLoading();
        }
    }

    /**
     * The hasView check sits inside the callback because the view may detach while the overlay is
     * still hiding.
     */
    public void navigateForward(final StackablePath path) {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).push(path);
                }
            }
        });
    }

    /**
     * Returns to the root and then replaces it with the path, so Back cannot reach the screens
     * that were on the stack before.
     */
    public void navigateNewStack(final StackablePath path) {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).chain(new NavigationChain().backToRoot().replace(path));
                }
            }
        });
    }

    /**
     * Same as the single-argument version, but with an explicit transition direction.
     */
    public void navigateNewStack(final StackablePath newRootPath, final ViewTransitionDirection viewTransitionDirection) {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).chain(new NavigationChain().backToRoot().replace(newRootPath), viewTransitionDirection);
                }
            }
        });
    }

    public void navigateShow(final StackablePath path) {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).show(path);
                }
            }
        });
    }

    public void navigateChain(final NavigationChain chain) {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).chain(chain);
                }
            }
        });
    }

    public void goBack() {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).back();
                }
            }
        });
    }

    /**
     * The result is handed to Navigator.back, which passes it to the screen being returned to.
     */
    public void goBack(final Object result) {
        hideAll(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    Navigator.get(getView()).back(result);
                }
            }
        });
    }

    /**
     * Returns null when no view is attached. The helpers below pass that null on, and getColor
     * returns 0 in that case.
     */
    public Context getContext() {
        return !hasView() ? null : getView().getContext();
    }

    public Resources getResources() {
        final Context context = getContext();
        return context == null ? null : context.getResources();
    }

    public String getString(int id) {
        final Context context = getContext();
        return context == null ? null : context.getString(id);
    }

    public int getColor(int id) {
        final Resources res = getResources();
        return res == null ? 0 : res.getColor(id);
    }

    public void showToast(int stringId) {
        showToast(stringId, Toast.LENGTH_SHORT);
    }

    public void showToast(String string) {
        showToast(string, Toast.LENGTH_SHORT);
    }

    /**
     * Uses getContext, so call it only while a view is attached.
     */
    public void showToast(int stringId, int duration) {
        Toast.makeText(getContext(), stringId, duration).show();
    }

    public void showToast(String string, int duration) {
        Toast.makeText(getContext(), string, duration).show();
    }

    public void showLoadingView() {
        mRootActivityPresenter.showLoadingView();
    }

    public void hideLoadingView(LoadingView.LoadingCallback callback) {
        mRootActivityPresenter.hideLoadingView(callback);
    }

    /**
     * Chooses a message by error code, logs the code and message, and shows a long toast. A null
     * exception is only logged. For example, CONNECTION_FAILED and TIMEOUT share the connection
     * message, and any unlisted code gets the generic error.
     */
    public void handleParseError(ParseException e) {
        if (e != null) {
            String errorMessage;
            switch (e.getCode()) {
                // Code 4 falls through to the same connection-failure message as the two named
                // codes below it.
                case 4:
                    // break intentionally omitted
                case ParseException.CONNECTION_FAILED:
                    // break intentionally omitted
                case ParseException.TIMEOUT:
                    errorMessage = getString(R.string.error_connection_failed);
                    break;
                // This mapping shows OBJECT_NOT_FOUND as a wrong email or password.
                case ParseException.OBJECT_NOT_FOUND:
                    errorMessage = getString(R.string.error_wrong_email_or_password);
                    break;
                // USERNAME_TAKEN is treated as an email already taken, as the email is the
                // username. ParseSignUpCallback logs it and then passes it to onFailure.
                case ParseException.USERNAME_TAKEN:
                    errorMessage = getString(R.string.error_email_already_exists);
                    break;
                case ParseException.EMAIL_NOT_FOUND:
                    errorMessage = getString(R.string.error_no_user_found_with_email);
                    break;
                default:
                    errorMessage = getString(R.string.generic_error);
                    break;
            }
            Timber.e("PARSE_ERROR: " + e.getCode() + " " + e.getMessage());
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        } else {
            Timber.e("Unknown PARSE_ERROR");
        }
    }

    /**
     * Success and failure are both dropped while no view is attached, so subclass hooks can rely
     * on an attached view.
     */
    public abstract class ParseFunctionCallback<T> implements FunctionCallback<T> {

        public final void done(T returnObject, ParseException e) {
            if (e == null) {
                if(hasView()) {
                    onSuccess(returnObject);
                }
            } else {
                if(hasView()) {
                    onFailure(e);
                }
            }
        }

        public abstract void onSuccess(T returnObject);

        public void onFailure(ParseException e) {
            handleParseError(e);
        }
    }

    public abstract class ParseSignUpCallback implements SignUpCallback {

        public final void done(ParseException e) {
            if (e == null) {
                if(hasView()) {
                    onSuccess();
                }
            } else {
                if(hasView()) {
                    // On an email already taken, an info line is logged and onFailure runs.
                    if (e.getCode() == ParseException.USERNAME_TAKEN) {
                        Timber.i("Parse registration email already taken: " + e.getMessage());
                        onFailure(e);
                    } else {
                        Timber.e("Parse signup error: " + e.getMessage());
                        onFailure(e);
                    }
                }
            }
        }

        public abstract void onSuccess();

        public void onFailure(ParseException e) {
            handleParseError(e);
        }
    }

    public abstract class ParseLogInCallback implements LogInCallback {

        /**
         * OBJECT_NOT_FOUND goes to onBadCredentials instead of onFailure, so handleParseError's
         * credential toast does not run for it unless the subclass shows it.
         */
        public final void done(ParseUser user, ParseException e) {
            if (e == null) {
                if(hasView()) {
                    onSuccess(user);
                }
            } else {
                if(hasView()) {
                    if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                        onBadCredentials();
                    } else {
                        Timber.e("Parse login error: " + e.getMessage());
                        onFailure(e);
                    }
                }
            }
        }

        public abstract void onSuccess(ParseUser user);

        public abstract void onBadCredentials();

        public void onFailure(ParseException e) {
            handleParseError(e);
        }
    }

    public abstract class ParseRequestPasswordResetCallback implements RequestPasswordResetCallback {

        public final void done(ParseException e) {
            if (e == null) {
                if(hasView()) {
                    onSuccess();
                }
            } else {
                if(hasView()) {
                    Timber.e("Parse request password error: " + e.getMessage());
                    onFailure(e);
                }
            }
        }

        public abstract void onSuccess();

        public void onFailure(ParseException e) {
            handleParseError(e);
        }

    }

    public abstract class ParseSaveCallback implements SaveCallback {

        public final void done(ParseException e) {
            if (e == null) {
                if(hasView()) {
                    onSuccess();
                }
            } else {
                if(hasView()) {
                    Timber.e("Parse save error: " + e.getMessage());
                    onFailure(e);
                }
            }
        }

        public abstract void onSuccess();

        public void onFailure(ParseException e) {
            handleParseError(e);
        }

    }

    public abstract class ParseGetCallback<T extends ParseObject> implements GetCallback<T> {

        /**
         * A null object with no error and an OBJECT_NOT_FOUND error both go to onObjectNotFound,
         * so a subclass handles a missing object in one place.
         */
        public final void done(T o, ParseException e) {
            if (e == null) {
                if(hasView()) {
                    if (o != null) {
                        onSuccess(o);
                    } else {
                        onObjectNotFound();
                    }
                }
            } else {
                if(hasView()) {
                    if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                        Timber.i("Parse get object not found: " + e.getMessage());
                        onObjectNotFound();
                    } else {
                        Timber.e("Parse get error: " + e.getMessage());
                        onFailure(e);
                    }
                }
            }
        }

        public abstract void onSuccess(T parseObject);

        public abstract void onObjectNotFound();

        public void onFailure(ParseException e) {
            handleParseError(e);
        }
    }

    public abstract class ParseFindCallback<T extends ParseObject> implements FindCallback<T> {

        @SuppressWarnings("unchecked")
        public final void done(List<T> results, final ParseException e) {
            if (e == null) {
                if(hasView()) {
                    onSuccess(results == null ? new ArrayList() : results);
                }
            } else {
                if(hasView()) {
                    Timber.e("Parse find error: " + e.getMessage());
                    onFailure(e);
                }
            }
        }

        public abstract void onSuccess(List<T> results);

        public void onFailure(ParseException e) {
            handleParseError(e);
        }
    }
}
