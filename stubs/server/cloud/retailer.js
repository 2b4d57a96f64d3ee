// Stand-in for the app's own backend: the retailer's payment account. Stripe is not reachable, so
// a deferred account is an id made here, kept on the current user's Retailer row.

/**
 * createDeferredStripeAccount {} -> the current user's Retailer, now holding stripeAccountId (read
 * by the retailer login and the payment screen). Fails when the user has no Retailer row or the
 * row already has an account.
 */
Parse.Cloud.define('createDeferredStripeAccount', async (request) => {
    if (!request.user) {
        throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'not logged in');
    }
    const retailer = await new Parse.Query('Retailer')
        .equalTo('user', request.user)
        .first({ useMasterKey: true });
    if (!retailer) {
        throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'no retailer for this user');
    }
    if (retailer.get('stripeAccountId')) {
        throw new Parse.Error(Parse.Error.DUPLICATE_VALUE, 'payment account already exists');
    }
    retailer.set('stripeAccountId', 'acct_deferred_' + retailer.id);
    return retailer.save(null, { useMasterKey: true });
});
