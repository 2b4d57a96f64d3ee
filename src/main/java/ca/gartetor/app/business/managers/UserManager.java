/*
 * Handles sign-up, session state and account cloud calls against Parse for retailers and
 * consumers. Each sign-up path first creates or updates the Parse user (email and password,
 * Facebook Graph data, or Twitter credentials), then saves a Retailer or Consumer row tied to that
 * user under a restricted ACL, and reports one outcome through the caller's SignUpCallback. The
 * retailer and consumer rows are cached after a successful save or lookup and cleared on logout.
 * Mixpanel is used only to record the logout.
 */
package ca.gartetor.app.business.managers;

import android.content.Context;
import android.os.Bundle;

import ca.gartetor.app.business.rest.MyTwitterApiClient;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.model.Retailer;
import ca.gartetor.app.model.User;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseACL;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.parse.twitter.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import timber.log.Timber;

public class UserManager {
    private final Context mContext;
    /**
     * Cached row for the signed-in retailer; set by createRetailer and getCurrentRetailer, cleared
     * by resetRetailer and logout.
     */
    private Retailer mRetailer;
    /**
     * Cached row for the signed-in consumer; set by getCurrentConsumer, cleared by resetConsumer
     * and logout.
     */
    private Consumer mConsumer;
    private MixpanelAPI mMixpanelAPI;

    public UserManager(Context context, MixpanelAPI mixpanelAPI) {
        mContext = context;
        mMixpanelAPI = mixpanelAPI;
    }

    /**
     * On success, links this device's installation to the new user, subscribes it to the Retailer
     * push channel and then creates the Retailer row; the caller hears either that save's result
     * or the sign-up error.
     */
    public void retailerSignup(
            String firstName,
            String lastName,
            String email,
            String phoneNumber,
            String password,
            final SignUpCallback signUpCallback) {
        signup(firstName, lastName, email, phoneNumber, password, new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                    installation.put("user", ParseUser.getCurrentUser());
                    installation.put("valid", true);
                    // The installation save and channel subscription run in the background, and
                    // their outcome is not reported to signUpCallback.
                    installation.saveInBackground();
                    ParsePush.subscribeInBackground("Retailer");
                    createRetailer(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            signUpCallback.done(e);
                        }
                    });
                } else {
                    Timber.e("User sign up failure: %s", e.getMessage());
                    signUpCallback.done(e);
                }
            }
        });
    }

    /**
     * Links the device and uses the Consumer channel only on success; the error, if any, still
     * goes to createConsumer, which logs and reports it.
     */
    public void consumerSignup(
            String firstName,
            String lastName,
            String email,
            String phoneNumber,
            String password,
            final Integer occupation,
            final SignUpCallback signUpCallback) {
        signup(firstName, lastName, email, phoneNumber, password, new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                    installation.put("user", ParseUser.getCurrentUser());
                    installation.put("valid", true);
                    installation.saveInBackground();
                    ParsePush.subscribeInBackground("Consumer");
                }
                createConsumer(occupation, e, signUpCallback);
            }
        });
    }

    /**
     * Fills the current user's profile from Facebook, then creates the Consumer with the given
     * occupation.
     */
    public void consumerFacebookSignup(ParseUser user, String phoneNumber, final Integer occupation, final SignUpCallback signUpCallback) {
        facebookSignup(phoneNumber, new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                createConsumer(occupation, e, signUpCallback);
            }
        });
    }

    /**
     * Shared last step for consumer sign-ups: with no error it saves a Consumer for the current
     * user and reports that save's result; with an error it logs and forwards it unchanged.
     */
    private void createConsumer(Integer occupation, ParseException e, final SignUpCallback signUpCallback) {
        if (e == null) {
            ParseACL userACL = new ParseACL();
            // Only Administrators and the user may read the row, and only Administrators may write
            // it, so the user cannot edit it from the client.
            userACL.setPublicReadAccess(false);
            userACL.setPublicWriteAccess(false);
            userACL.setRoleReadAccess("Administrator", true);
            userACL.setRoleWriteAccess("Administrator", true);
            userACL.setReadAccess(getCurrentUser(), true);
            userACL.setWriteAccess(getCurrentUser(), false);

            final Consumer consumer = new Consumer();
            consumer.setOccupation(occupation);
            consumer.setUser(getCurrentUser());
            consumer.setACL(userACL);

            consumer.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    signUpCallback.done(e);
                }
            });
        } else {
            Timber.e("User sign up failure: %s", e.getMessage());
            signUpCallback.done(e);
        }
    }

    /**
     * Requests the email and name fields of the logged-in Facebook account, copies them and the
     * phone number onto the current user, and reports the save's result.
     */
    private void facebookSignup(final String phoneNumber, final SignUpCallback signUpCallback) {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                (user, response) -> {
                    try {
                        User currentUser = User.getCurrentUser();
                        currentUser.setEmail(user.getString("email"));
                        currentUser.setFirstName(user.getString("first_name"));
                        currentUser.setLastName(user.getString("last_name"));
                        currentUser.setPhoneNumber(phoneNumber);
                        currentUser.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                signUpCallback.done(e);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph response to the three fields read above.
        parameters.putString("fields", "email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void facebookUpdate(SignUpCallback signUpCallback) {
        // Reuses the Facebook profile copy with no phone number supplied.
        facebookSignup(null, signUpCallback);
    }

    /**
     * The email doubles as the username, and the language comes from the device locale's language
     * code, e.g. "en".
     */
    private void signup(String firstName,
                        String lastName,
                        String email,
                        String phoneNumber,
                        String password,
                        final SignUpCallback signUpCallback) {
        User user = new User();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(password);

        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setPhoneNumber(phoneNumber);
        user.setLanguage(mContext.getResources().getConfiguration().locale.getLanguage());

        user.signUpInBackground(signUpCallback);
    }

    /**
     * Rebuilds a Twitter SDK session from the Parse Twitter credentials to fetch the account
     * email, then creates the Consumer as the Facebook sign-up does. The user id must parse as a
     * long.
     */
    public void consumerTwitterSignup(final String phoneNumber, Twitter twitter, final SignUpCallback signUpCallback) {
        TwitterAuthToken authToken = new TwitterAuthToken(twitter.getAuthToken(), twitter.getAuthTokenSecret());
        TwitterSession session = new TwitterSession(authToken, Long.parseLong(twitter.getUserId()), twitter.getScreenName());
        new MyTwitterApiClient(session).getCustomService().verifyCredentials(true, true, new Callback<com.twitter.sdk.android.core.models.User>() {
            @Override
            public void success(Result<com.twitter.sdk.android.core.models.User> result) {
                // Without an email the sign-up stops with error code 403 and no user save or
                // Consumer is made.
                if (result.data.email != null) {
                    User currentUser = User.getCurrentUser();
                    currentUser.setPhoneNumber(phoneNumber);
                    currentUser.setEmail(result.data.email);
                    currentUser.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            // Occupation is null for Twitter sign-ups; a failed user save is
                            // forwarded through createConsumer.
                            createConsumer(null, e, signUpCallback);
                        }
                    });
                } else {
                    signUpCallback.done(new ParseException(403, "No email available from your Twitter account"));
                }
            }

            @Override
            public void failure(TwitterException exception) {
                Timber.e(exception, "Error getting email from Twitter");
                // Wraps the Twitter error so the caller only handles ParseException.
                signUpCallback.done(new ParseException(exception));
            }
        });
    }

    /**
     * Uses the same ACL as createConsumer and caches the Retailer only when its save succeeds.
     */
    private void createRetailer(final SaveCallback saveCallback) {
        ParseACL userACL = new ParseACL();
        userACL.setPublicReadAccess(false);
        userACL.setPublicWriteAccess(false);
        userACL.setRoleReadAccess("Administrator", true);
        userACL.setRoleWriteAccess("Administrator", true);
        userACL.setReadAccess(getCurrentUser(), true);
        userACL.setWriteAccess(getCurrentUser(), false);

        final Retailer retailer = new Retailer();
        retailer.setUser(getCurrentUser());
        retailer.setACL(userACL);

        retailer.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    mRetailer = retailer;
                }
                saveCallback.done(e);
            }
        });
    }

    public void getCurrentRetailer(final GetCallback<Retailer> getCallback) {
        getCurrentRetailer(getCallback, false);
    }

    /**
     * Serves the cached row unless forceDataRefresh is set; otherwise fetches the first Retailer
     * whose user is the current user and caches it on success, so a failed lookup leaves the old
     * cache in place.
     */
    public void getCurrentRetailer(final GetCallback<Retailer> getCallback, boolean forceDataRefresh) {
        if (mRetailer != null && !forceDataRefresh) {
            getCallback.done(mRetailer, null);
        } else {
            ParseQuery<Retailer> query = ParseQuery.getQuery(Retailer.class);
            query.whereEqualTo("user", User.getCurrentUser());
            query.getFirstInBackground(new GetCallback<Retailer>() {
                @Override
                public void done(Retailer object, ParseException e) {
                    if (e == null) {
                        mRetailer = object;
                    }
                    getCallback.done(object, e);
                }
            });
        }
    }

    /**
     * Same cache rule as getCurrentRetailer, applied to the Consumer row.
     */
    public void getCurrentConsumer(final GetCallback<Consumer> getCallback, boolean forceDataRefresh) {
        if (mConsumer != null && !forceDataRefresh) {
            getCallback.done(mConsumer, null);
        } else {
            ParseQuery<Consumer> query = ParseQuery.getQuery(Consumer.class).whereEqualTo("user", User.getCurrentUser());
            query.getFirstInBackground(new GetCallback<Consumer>() {
                @Override
                public void done(Consumer object, ParseException e) {
                    if (e == null) {
                        mConsumer = object;
                    }
                    getCallback.done(object, e);
                }
            });
        }
    }

    /**
     * Marks the installation invalid and leaves both push channels before logging out, then clears
     * both cached rows so the next lookup queries for whoever signs in next.
     */
    public void logout() {
        ParseInstallation.getCurrentInstallation().put("valid", false);
        ParseInstallation.getCurrentInstallation().saveInBackground();

        ParsePush.unsubscribeInBackground("Retailer");
        ParsePush.unsubscribeInBackground("Consumer");

        ParseUser.logOut();
        resetRetailer();
        resetConsumer();

        mMixpanelAPI.track("logout");
    }

    public User getCurrentUser() {
        return User.getCurrentUser();
    }

    public void createDeferredStripeAccount(FunctionCallback<ParseObject> userCallback) {
        // Sent with an empty parameter map; the cloud function works from the calling session.
        ParseCloud.callFunctionInBackground("createDeferredStripeAccount", new HashMap<String, Object>(), userCallback);
    }

    /**
     * Sends the payment token under the key "token" to the updatePaymentInfo cloud function.
     */
    public void updatePaymentInfo(String paymentToken, FunctionCallback<ParseObject> userFunctionCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", paymentToken);
        ParseCloud.callFunctionInBackground("updatePaymentInfo", params, userFunctionCallback);
    }

    public void resetRetailer() {
        mRetailer = null;
    }

    public void resetConsumer() {
        mConsumer = null;
    }

    /**
     * The emailExisted cloud function decides whether the address is in use; its raw result goes
     * to the callback.
     */
    public void isEmailTaken(String email, FunctionCallback cloudCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        ParseCloud.callFunctionInBackground("emailExisted", map, cloudCallback);
    }
}
