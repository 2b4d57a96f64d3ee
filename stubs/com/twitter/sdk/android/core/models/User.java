/*
 * Stand-in for the Twitter core SDK's User model: only the email the app reads.
 */
package com.twitter.sdk.android.core.models;

/**
 * A Twitter account, as verify_credentials returns it with include_email.
 */
public class User {
    public final String email;

    public User(String email) {
        this.email = email;
    }
}
