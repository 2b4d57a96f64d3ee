// Stand-in for the app's own backend logic: the cloud functions the app calls through
// ParseCloud.callFunctionInBackground. One Parse.Cloud.define per function.

/** emailExisted {email} -> true when a _User has that email. */
Parse.Cloud.define('emailExisted', async (request) => {
    const query = new Parse.Query(Parse.User);
    query.equalTo('email', request.params.email);
    return (await query.first({ useMasterKey: true })) !== undefined;
});
require('./orders');
require('./deals');
