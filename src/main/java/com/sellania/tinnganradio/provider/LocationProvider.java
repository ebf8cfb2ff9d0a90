/*
 * Resolves the user's administrative area name for area-specific news. The public lookup first
 * returns the area cached in AppStateProvider. Otherwise it takes a last known location from an
 * enabled provider, reverse-geocodes it, removes accents and spaces, and stores the result back
 * into AppStateProvider. When no last known location exists, it registers a one-shot listener, and
 * the first fix is geocoded and pushed to MainActivity. It is a process-wide singleton: setContext
 * must supply an Activity before any lookup works, and onDestroy releases the listener, the
 * activity and the instance.
 */
package com.sellania.tinnganradio.provider;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class LocationProvider {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile LocationProvider mInstance;
    private Activity mActivity;
    private LocationManager mLocationManager = null;
    private LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                String areaName = getCurrentLocalArea(location);
                // Unregistering after the first fix makes the listener one-shot. The area is
                // delivered only when the stored activity is a MainActivity, and any exception is
                // silently dropped.
                mLocationManager.removeUpdates(mListener);
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).updateLocationAreaNews(areaName);
                }
            }catch (Exception e){

            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };

    public static LocationProvider getInstance() {
        if (mInstance == null) {
            synchronized (LocationProvider.class) {
                if (mInstance == null) {
                    mInstance = new LocationProvider();
                }
            }
        }
        return mInstance;
    }

    private LocationProvider() {
        Log.d("LocationProvider", "creator!!");
    }

    public void setContext(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Static so it can tear down whatever instance exists. The next getInstance builds a fresh
     * object with a new listener.
     */
    public static void onDestroy() {
        if (mInstance != null) {
            if (mInstance.mLocationManager != null) {
                mInstance.mLocationManager.removeUpdates(mInstance.mListener);
                mInstance.mLocationManager = null;
            }
            mInstance.mActivity = null;
            mInstance.mListener = null;
        }

        mInstance = null;
    }

    /**
     * Before Marshmallow, permissions are granted at install time, so it returns true. Otherwise
     * it asks for fine location with request code 1001 and returns false. The user's answer
     * arrives later through the activity's permission-result callback.
     */
    public boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (mActivity == null) {
            return false;
        }

        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1001);

            return false;
        }

        return true;
    }

    /**
     * Accepts either fine or coarse permission. It returns the first non-null last known location
     * among the enabled providers, in the order getProviders lists them, and null otherwise.
     */
    private Location getLocation() {
        if (mActivity == null) {
            return null;
        }
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // Get the location manager
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        }
        Location bestLocation = null;
        boolean flag = false;
        // Overwritten by every enabled provider in the loop, so an update request goes to the last
        // enabled provider, not necessarily the network one.
        String event = LocationManager.NETWORK_PROVIDER;
        List<String> providers = mLocationManager.getProviders(true);
        if (providers != null && providers.size() > 0) {
            for (String provider : providers) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    flag = true;
                    event = provider;
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        return location;
                    }
                }
            }
        }
        // No cached location yet: ask the last enabled provider for an update
        if (flag && bestLocation == null) {
            // Asks for fixes at most every 1000 ms and 15 m. The fix arrives asynchronously in
            // mListener, so this call still returns null.
            mLocationManager.requestLocationUpdates(event, 1000L, 15.0F, mListener);
        }

        return null;
    }

    /**
     * Returns "" when neither a cached area nor a last known location exists. The real value may
     * then arrive later through MainActivity.
     */
    public String getCurrentLocalArea() {
        String curArea = AppStateProvider.getInstance().getCurrentArea();
        if (curArea != null && !curArea.isEmpty()) {
            return curArea;
        }

        return getCurrentLocalArea(getLocation());
    }

    private String deAccent(String str) {
        // NFD splits each accented letter into a base letter plus combining marks, and the pattern
        // strips those marks, so "é" becomes "e".
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }

    /**
     * Takes only the top geocoder match. For example, an admin area "Hà Nội" becomes "Ha Noi" and
     * then "HaNoi". Any exception, including geocoder I/O failure, is printed and yields "".
     */
    private String getCurrentLocalArea(Location location) {
        if (location == null || mActivity == null) {
            return "";
        }

        Geocoder geocoder = new Geocoder(mActivity, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses.size() > 0) {
                if (addresses.size() > 0) {
                    String areaName = deAccent(addresses.get(0).getAdminArea()).replaceAll(" ", "");
                    // Caching here means later public lookups skip location and geocoding
                    // entirely.
                    AppStateProvider.getInstance().setCurrentArea(areaName);

                    return areaName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
