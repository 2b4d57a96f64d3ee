/*
 * Stand-in for the Twitter core SDK's TwitterApiClient: there is no Twitter API to call, so the
 * client only hands out the account service stand-in.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/**
 * Twitter API access for one session.
 */
public class TwitterApiClient {

    public TwitterApiClient(TwitterSession session) {
    }

    public AccountService getAccountService() {
        return new AccountService();
    }
}
