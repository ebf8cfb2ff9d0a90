/*
 * Tracks connectivity by registering itself for connectivity broadcasts and comparing each result
 * with the last known state. The context passed in is where it registers and, if that context
 * implements NetworkStateListener, the one listener it notifies. unregister detaches the receiver
 * and drops the context, after which hasConnection reports false.
 */
package com.sellania.tinnganradio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sellania.tinnganradio.provider.DeviceProvider;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public interface NetworkStateListener {

        void onNetworkStateChange(boolean isConnected);

        void onUserIdentifyAfterConnectionChange(boolean isConnected);
    }

    Context mContext;

    boolean mHasConnection;

    /**
     * Records the state at registration, so the first broadcast counts as a change only if
     * connectivity differs from it.
     */
    public NetworkChangeReceiver(Context context) {
        mContext = context;
        mContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mHasConnection = hasConnection();
    }

    /**
     * Leaves mContext null, so hasConnection returns false and no listener is called.
     */
    public NetworkChangeReceiver() {
    }

    public void unregister() {
        if (mContext != null) {
            try {
                // Caught because unregistering a receiver that is not registered throws, for
                // example on a second unregister.
                mContext.unregisterReceiver(this);
            } catch (Exception e) {
                Log.e("NetworkChangeReceiver", "unregister has exception: " + e.toString());
            }
        }
        mContext = null;
    }

    public boolean hasConnection() {
        if (mContext != null) {
            ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) {
                return false;
            }
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // A network that is still connecting counts as connected.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnect = hasConnection();
        // Called on every broadcast, even when the state has not changed.
        if (mContext instanceof NetworkStateListener) {
            ((NetworkStateListener) mContext).onUserIdentifyAfterConnectionChange(isConnect);
        }
        // Example: if the stored state is true and a broadcast reports false, detection runs and
        // onNetworkStateChange(false) follows; a later true then differs again and repeats with
        // true.
        if (isConnect == mHasConnection) {
            return;
        }
        DeviceProvider.networdDetect();

        mHasConnection = isConnect;
        if (mContext instanceof NetworkStateListener) {
            ((NetworkStateListener) mContext).onNetworkStateChange(mHasConnection);
        }
    }
}
