// Stand-ins for the sign-in services the app's Facebook and Twitter sign-in reach through the
// server:
// - authAdapters: parse-server's auth adapters for `facebook` and `twitter`. parse-server would ask
//   the services whether the token given at sign-in is theirs; the stand-in accepts it as given.
// - twitterApi: the Twitter API's GET /1.1/account/verify_credentials.json (mounted at
//   /twitter). It answers the account of the session's OAuth token: the user whose
//   authData.twitter holds that token gives id and screen name, and the TwitterAccount row with
//   that twitterId gives the email the account shares (none without such a row).
const express = require('express');

/** Accepts any token. */
const acceptAsGiven = {
    // parse-server starts from its plain adapter, not from its Twitter one that exchanges an
    // OAuth 2 code before the user is looked up; the members below replace all its checks.
    oauth2: true,
    validateOptions() {},
    validateAppId: () => Promise.resolve(),
    validateAuthData: () => Promise.resolve(),
};

const authAdapters = { facebook: acceptAsGiven, twitter: acceptAsGiven };

/** The oauth_token of an OAuth 1.0a Authorization header, or null. */
function oauthToken(header) {
    const match = /oauth_token="([^"]*)"/.exec(header || '');
    return match ? decodeURIComponent(match[1]) : null;
}

const twitterApi = express.Router();
twitterApi.get('/1.1/account/verify_credentials.json', async (req, res) => {
    const token = oauthToken(req.get('Authorization'));
    const user = token && await new Parse.Query(Parse.User)
        .equalTo('authData.twitter.auth_token', token)
        .first({ useMasterKey: true });
    if (!user) {
        res.status(401).json({ errors: [{ code: 89, message: 'Invalid or expired token.' }] });
        return;
    }
    const twitter = user.get('authData').twitter;
    const account = await new Parse.Query('TwitterAccount')
        .equalTo('twitterId', twitter.id)
        .first({ useMasterKey: true });
    const answer = { id: Number(twitter.id), id_str: twitter.id, screen_name: twitter.screen_name };
    if (account && account.get('email') && req.query.include_email === 'true') {
        answer.email = account.get('email');
    }
    res.json(answer);
});

module.exports = { authAdapters, twitterApi };
