/*
 * Reads the device's active connection and stores a network-type code in the static
 * NetworkTypeDetector.networkType field for other code to read. It returns early, leaving the
 * field unchanged, when the connectivity service is missing or SameConfig.isNetworkTypeEnabled is
 * false.
 */
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.mbridge.msdk.foundation.same.SameConfig;

final class AcClosure3 implements Runnable {
    final Context context;

    AcClosure3(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            // A null context throws here and ends in the catch, which sets 0.
            if (connectivityManager == null) {
                return;
            }
            if (SameConfig.isNetworkTypeEnabled) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    // No active network means offline, stored as 0.
                    NetworkTypeDetector.networkType = 0;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Wi-Fi connection
                    NetworkTypeDetector.networkType = 9;
                } else {
                    // Any non-Wi-Fi connection is classified by the radio type, which
                    // convertNetworkType maps to a code.
                    TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
                    if (telephonyManager == null) {
                        NetworkTypeDetector.networkType = 0;
                    } else {
                        NetworkTypeDetector.networkType = NetworkTypeDetector.convertNetworkType(telephonyManager.getNetworkType());
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.logError("SameDiTool", e.getMessage(), e);
            // Resetting to 0 keeps readers from seeing a stale type after a failure.
            NetworkTypeDetector.networkType = 0;
        }
    }
}
