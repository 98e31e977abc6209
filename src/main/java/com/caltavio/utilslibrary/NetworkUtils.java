/*
 * Stateless singleton that reads the active network from ConnectivityManager through
 * activeNetwork. It reduces that network to a connected flag or a kind code, and both public
 * methods query the system afresh on every call, so nothing is cached between calls.
 */
package com.caltavio.utilslibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state: connected or not, and the kind of the active network
 * (1 wifi, 2 2G, 3 3G, 4 4G, 5 anything else, such as 5G).
 */
public class NetworkUtils {
    private static NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }
        return instance;
    }

    public boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The kind code does not check isConnected, so an active but disconnected Wi-Fi network still
     * gives 1; call isNetworkConnected first when that matters.
     */
    public int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // With no active network the switch sees NETWORK_TYPE_UNKNOWN and falls to the default, so
        // having no network and an unlisted mobile type both return 5.
        switch (info == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            // Only LTE counts as 4; HSPAP, for example, falls in the group above and gives 3.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 5;
        }
    }

    /**
     * A null ConnectivityManager is treated as no active network, so isNetworkConnected then
     * reports false.
     */
    private NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
