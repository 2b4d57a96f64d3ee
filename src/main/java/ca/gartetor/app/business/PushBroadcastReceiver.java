/*
 * Intercepts Parse pushes. Those whose JSON payload has type 20 are rebroadcast inside the app to
 * RootActivity listeners instead of producing a notification, and every other type goes through
 * the default Parse handling. Opening a notification starts RootActivity with the push extras.
 */
package ca.gartetor.app.business;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import ca.gartetor.app.RootActivity;

import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONObject;

public class PushBroadcastReceiver extends ParsePushBroadcastReceiver {
    private static final String TAG = PushBroadcastReceiver.class.getName();

    @Override
    public void onPushReceive(Context context, Intent intent) {
        try {
            // A missing extra or malformed JSON throws here. The exception is caught and logged
            // below, and the push is then dropped with no notification.
            JSONObject pushData = new JSONObject(intent.getExtras().getString("com.parse.Data"));

            // optInt yields 0 when type is absent, so untyped pushes take the default path.
            if (pushData.optInt("type") != 20) {
                // Non-deal pushes get the default Parse handling
                super.onPushReceive(context, intent);
            } else {
                Intent intentRootActivity = new Intent(context, RootActivity.class);
                intentRootActivity.putExtras(intent.getExtras());
                intentRootActivity.setAction(RootActivity.class.getName() + ".DEAL");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intentRootActivity);
            }
        } catch (Exception e) {
            Log.d(TAG, "JSONException: " + e.getMessage());
        }
    }

    @Override
    protected void onPushOpen(Context context, Intent intent) {
        // Track an app open along with any custom data.
        ParseAnalytics.trackAppOpenedInBackground(intent);

        Intent intentRootActivity = new Intent(context, RootActivity.class);
        intentRootActivity.putExtras(intent.getExtras());
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP reuses an
        // existing RootActivity and closes the activities above it.
        intentRootActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intentRootActivity);
    }
}
