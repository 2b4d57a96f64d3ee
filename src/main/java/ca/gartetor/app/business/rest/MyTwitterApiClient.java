package ca.gartetor.app.business.rest;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.services.AccountService;

/**
 * Twitter API client for one session, used to read the account's email when signing up with
 * Twitter.
 */
public class MyTwitterApiClient extends TwitterApiClient {

    public MyTwitterApiClient(TwitterSession session) {
        super(session);
    }

    /**
     * The account service. Its verifyCredentials reports the session's user, email included when
     * the account shares one.
     */
    public AccountService getCustomService() {
        return getAccountService();
    }
}
