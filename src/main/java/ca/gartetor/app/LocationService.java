package ca.gartetor.app;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Listens to network and GPS fixes and broadcasts locally each fix that beats the last one it
 * sent.
 */
public class LocationService extends IntentService implements LocationListener {
    public LocationManager locationManager;
    public Location previousBestLocation = null;

    public LocationService() {
        super("LocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // Updates are requested only from providers the device lists, because requesting a
        // nonexistent provider throws. Updates arrive at most every 4000 ms, with no minimum
        // distance.
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 4000, 0, this);
        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 4000, 0, this);

        // If the system kills the service, it restarts it and redelivers the last intent.
        return START_REDELIVER_INTENT;
    }

    protected boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean betterLocation = false;
        if (currentBestLocation == null) {
            // A new location is always better than no location
            betterLocation = true;
        } else {
            // Check whether the new location fix is newer or older
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            // 120000 ms is two minutes. Fixes further apart than that are decided by age alone.
            boolean isSignificantlyNewer = timeDelta > 120000L;
            boolean isSignificantlyOlder = timeDelta < -120000L;
            boolean isNewer = timeDelta > 0;


            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                betterLocation = true;
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                betterLocation = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                // Accuracy is a radius in metres, so a positive delta means a worse fix. The int
                // cast truncates toward zero: 10.4 m against 10.0 m gives 0, which counts as
                // equally accurate.
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                // Worse by more than 200 m.
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = isSameProvider(location.getProvider(),
                        currentBestLocation.getProvider());

                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    betterLocation = true;
                } else if (isNewer && !isLessAccurate) {
                    betterLocation = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    betterLocation = true;
                }
            }


        }
        return betterLocation;
    }
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same provider.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (isBetterLocation(location, previousBestLocation)) {
            // The stored fix changes only when a fix is broadcast, so later fixes are compared
            // against the last one sent.
            previousBestLocation = location;
            // Receivers must register for exactly this action, the RootActivity class name plus
            // ".LOCATION". They read the fix from the "location" extra.
            Intent intent = new Intent(RootActivity.class.getName() + ".LOCATION");
            intent.putExtra("location", location);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
