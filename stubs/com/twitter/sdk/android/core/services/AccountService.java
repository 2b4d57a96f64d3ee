/*
 * Stand-in for the Twitter core SDK's AccountService: asks verify_credentials of the Twitter API
 * stand-in (stubs/server), with the session's OAuth token.
 */
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The signed-in account.
 */
public class AccountService {
    private final String mBaseUrl;
    private final TwitterSession mSession;

    public AccountService(String baseUrl, TwitterSession session) {
        mBaseUrl = baseUrl;
        mSession = session;
    }

    /**
     * Asks on a background thread; reports on the main looper the account, whose email is null
     * when it shares none, or why the call failed.
     */
    public void verifyCredentials(final Boolean includeEntities, final Boolean includeEmail, final Callback<User> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Query values go in as text, so a null Boolean is sent as "null", whereas the
                    // SDK's Retrofit service leaves a null parameter out.
                    HttpURLConnection connection = (HttpURLConnection) new URL(mBaseUrl
                            + "1.1/account/verify_credentials.json?include_entities=" + includeEntities
                            + "&include_email=" + includeEmail).openConnection();
                    // Sends only the user token, with no consumer key, nonce or signature, whereas
                    // the Twitter SDK signs each request with full OAuth 1.0a.
                    connection.setRequestProperty("Authorization", "OAuth oauth_token=\""
                            + URLEncoder.encode(mSession.getAuthToken().token, "UTF-8") + "\"");
                    int status = connection.getResponseCode();
                    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        if (status >= 400) {
                            throw new TwitterException(status + " " + body);
                        }
                        final String email = new JSONObject(body).optString("email", null);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.success(new Result<>(new User(email)));
                            }
                        });
                    }
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(e instanceof TwitterException ? (TwitterException) e : new TwitterException(e.toString()));
                        }
                    });
                }
            }
        }).start();
    }
}
