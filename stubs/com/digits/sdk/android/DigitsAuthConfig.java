/*
 * Stand-in for Digits' DigitsAuthConfig: what Digits.authenticate needs, here only the callback.
 */
package com.digits.sdk.android;

/**
 * Built by DigitsAuthConfig.Builder.
 */
public class DigitsAuthConfig {
    final AuthCallback mAuthCallback;

    private DigitsAuthConfig(AuthCallback authCallback) {
        mAuthCallback = authCallback;
    }

    public static class Builder {
        private AuthCallback mAuthCallback;

        /**
         * The stand-in asks in a plain dialog, so the theme of the real sign-in screens is not
         * used.
         */
        public Builder withThemeResId(int themeResId) {
            return this;
        }

        public Builder withAuthCallBack(AuthCallback authCallback) {
            mAuthCallback = authCallback;
            return this;
        }

        public DigitsAuthConfig build() {
            return new DigitsAuthConfig(mAuthCallback);
        }
    }
}
