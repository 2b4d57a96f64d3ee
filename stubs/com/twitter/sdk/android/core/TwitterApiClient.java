/*
 * Stand-in for the Twitter core SDK's TwitterApiClient: hands out the account service stand-in,
 * which asks the Twitter API stand-in of stubs/server at the base URL set once by the application.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/**
 * Twitter API access for one session.
 */
public class TwitterApiClient {
    private static String sBaseUrl;
    private final TwitterSession mSession;

    public TwitterApiClient(TwitterSession session) {
        mSession = session;
    }

    /**
     * Where the Twitter API is, ending with a slash; a setting of the application.
     */
    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public AccountService getAccountService() {
        return new AccountService(sBaseUrl, mSession);
    }
}
