/*
 * Stand-in for Digits (phone-number sign-in): asks the number in a plain AlertDialog and hands it
 * on unverified. Digits.init must run once from the Application so the dialog has an activity.
 */
package com.digits.sdk.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.twitter.sdk.android.core.SessionManager;

/**
 * Phone-number sign-in. OK passes the typed number to AuthCallback.success; Cancel or back calls
 * AuthCallback.failure.
 */
public class Digits {
    private static final SessionManager<DigitsSession> SESSION_MANAGER = new SessionManager<>();
    private static Activity sActivity;

    private Digits() {
    }

    /**
     * Follows the application's activities; the dialog opens over the last one started that is
     * not destroyed.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                sActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sActivity == activity) {
                    sActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static SessionManager<DigitsSession> getSessionManager() {
        return SESSION_MANAGER;
    }

    /**
     * Shows the phone-number dialog; must be called on the main thread.
     */
    public static void authenticate(DigitsAuthConfig config) {
        if (sActivity == null) {
            throw new IllegalStateException("Digits.init(Application) was not called, or no activity is running");
        }
        final AuthCallback callback = config.mAuthCallback;
        final EditText phoneNumber = new EditText(sActivity);
        phoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(sActivity)
                .setTitle("Enter your phone number")
                .setView(phoneNumber)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.success(new DigitsSession(), phoneNumber.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.failure(new DigitsException("Phone number not given"));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.failure(new DigitsException("Phone number not given"));
                    }
                })
                .show();
    }
}
