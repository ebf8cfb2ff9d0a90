/*
 * Builds device identification strings: a fixed upper-cased "MANUFACTURER-MODEL" name, the screen
 * size as "WIDTHxHEIGHT", and a local IP address. Resolution and IP are computed on first request
 * and cached in static fields, so later getters return the cached value. The IP only changes when
 * networdDetect runs again. Detection checks which of the Wi-Fi and mobile networks are connected
 * and asks the matching helper for an address. When nothing yields an address it falls back to a
 * hardcoded one.
 */
package com.sellania.tinnganradio.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.sellania.tinnganradio.MvpApp;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceProvider {
    /**
     * Computed once at class load, so a device reporting manufacturer "abc" and model "x1" always
     * gets "ABC-X1".
     */
    public static final String DEVICE_NAME = (Build.MANUFACTURER + "-" + Build.MODEL).toUpperCase();

    private static String resolution = null;
    private static String ip = null;


    public static String getResolution() {
        if (resolution != null) {
            return resolution;
        }

        // Any exception here, for example an application instance that is not ready yet, stores
        // the "1080x1920" fallback. Because that fallback is cached as well, later calls never
        // measure the real screen.
        try {
            DisplayMetrics displayMetrics = MvpApp.getInstance().getResources().getDisplayMetrics();
            resolution = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
        } catch (Exception e) {
            resolution = "1080x1920";
        }

        return resolution;
    }

    public static String getIP() {
        // Detection runs only while no address is cached, so the first caller pays for it and
        // every later caller gets the same string.
        if (ip == null) {
            networdDetect();
        }

        return ip;
    }

    /**
     * Public and callable directly to refresh the cached IP. It scans all NetworkInfo entries by
     * type name and records whether a connected "WIFI" and a connected "MOBILE" network exist.
     */
    public static void networdDetect() {
        try {

            boolean WIFI = false;
            boolean MOBILE = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) MvpApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo netInfo : networkInfo) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netInfo.isConnected())
                        WIFI = true;
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (netInfo.isConnected())
                        MOBILE = true;
            }
            if (WIFI) {
                ip = getDeviceipWiFiData();
            }
            // Runs after the Wi-Fi branch, so when both networks are connected the mobile lookup
            // result overwrites the Wi-Fi address, even when that result is null.
            if (MOBILE) {
                ip = getDeviceipMobileData();
            }

            if (ip == null) {
                ip = "192.168.2.87";
            }

        } catch (Exception ex) {
            // On failure an address found by an earlier run is kept; the fallback is used only
            // when none was ever set.
            if (ip == null) {
                ip = "192.168.2.87";
            }
        }
    }

    /**
     * Returns the first non-loopback address of whichever interface the system lists first. The
     * result can therefore be an IPv6 address or belong to a non-mobile interface. Any exception
     * is swallowed and gives null.
     */
    private static String getDeviceipMobileData() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    private static String getDeviceipWiFiData() {
        try{
            // WifiManager reports the address as an int, which formatIpAddress turns into
            // dotted-quad text. Any failure returns null so the caller can apply its fallback.
            WifiManager wm = (WifiManager) MvpApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
            return ip;
        }catch (Exception e){
            return null;
        }
    }
}
