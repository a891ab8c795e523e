/*
 * Holds the shared network type field and maps TelephonyManager radio types onto generation
 * numbers 2 to 5.
 */
package com.mbridge.msdk.foundation.tools;

import android.telephony.TelephonyManager;

/**
 * The last detected network type: 0 none or unknown, 2 to 5 the mobile generation, 9 Wi-Fi.
 */
public class NetworkTypeDetector {
    /**
     * One value for the whole process, starting at 0 until a type is stored.
     */
    public static int networkType = 0;

    /**
     * Maps a TelephonyManager network type to its generation, 2 to 5, or 0 when unknown.
     */
    public static int convertNetworkType(int telephonyType) {
        // Unlisted types, NETWORK_TYPE_UNKNOWN among them, fall to default and give 0; this method
        // never returns 9, the Wi-Fi value.
        switch (telephonyType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            // TD_SCDMA counts as 3, with the UMTS, HSPA and EVDO families.
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE and gives 4.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }
}
