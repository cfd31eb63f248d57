/*
 * Classifies the device's active network from ConnectivityManager's NetworkInfo, either as a label
 * string or as integer codes. getNetworkType and getNetworkTypeDetail run the same checks in the
 * same order and differ only for mobile, where the detailed variant asks getMobileNetworkType
 * whether the link is 5G. Every call queries the system afresh; nothing is stored.
 */
package com.baijiayun.livebase.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class NetUtils {

    /**
     * Returns "WI-FI", "4G", "3G", "2G" or "Unknown". Any other active type, such as ethernet,
     * returns the initial empty string. Connection state is not checked, so a network that is
     * still connecting is classified too.
     */
    public static String getAPNType(Context context) {
        String netType = "";
        ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connMgr == null){
            return "Unknown";
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "Unknown";
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = "WI-FI";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            // Unlike ConnectivityManager above, this service is taken from the passed context
            // rather than the application context.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager == null){
                return "Unknown";
            }
            // Only LTE and LTE_CA count as 4G; the subtypes numbered between them (GSM, TD-SCDMA,
            // HSPA+ and others) do not.
            if ((nSubType == TelephonyManager.NETWORK_TYPE_LTE || nSubType == TelephonyManager.NETWORK_TYPE_LTE_CA)
                    && !telephonyManager.isNetworkRoaming()) {
                netType = "4G";
            } else if ((nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                    && !telephonyManager.isNetworkRoaming()) {
                netType = "3G";
            } else if ((nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA)
                    && !telephonyManager.isNetworkRoaming()) {
                netType = "2G";
            } else {
                // Roaming on any subtype, and subtypes not listed above such as HSPA or EVDO_A,
                // end up here.
                netType = "Unknown";
            }
        }

        return netType;
    }

    /**
     * 获取网络类型：-1 错误，0 无网络，1 未连接，2 以太网，3 Wi-Fi，4 移动网络
     */
    public static int getNetworkType(Context context) {
        // A null context gives -1. No manager or no active network gives 0. Connection state is
        // tested before type, so a Wi-Fi network that is not yet connected gives 1, not 3. Types
        // outside the three checked, such as VPN or Bluetooth, fall to the final -1.
        if (context == null) {
            return -1;
        }

        ConnectivityManager connectMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null) {
            return 0;
        }
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }

        if (!info.isConnected()) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 2;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 3;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 4;
        }
        return -1;
    }

    /**
     * 获取网络类型，支持区分5G（返回 5）
     */
    public static int getNetworkTypeDetail(Context context) {
        if (context == null) {
            return -1;
        }

        ConnectivityManager connectMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null) {
            return 0;
        }
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }

        if (!info.isConnected()) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 2;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 3;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile resolves to 4 or 5 instead of always 4.
            return getMobileNetworkType(context, info);
        }
        return -1;
    }

    /**
     * Returns 4 when TelephonyManager is unavailable, before the subtype is examined.
     */
    private static int getMobileNetworkType(Context context, NetworkInfo info) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return 4;
        }
        // From API 31 the numeric subtype is compared with NETWORK_TYPE_NR. Earlier versions fall
        // back to a case-insensitive substring match on the subtype name, so a name containing
        // "NR" or "5G" counts as 5G.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int networkSubtype = info.getSubtype();
            if (networkSubtype == TelephonyManager.NETWORK_TYPE_NR) {
                return 5;
            }
        } else {
            String subType = info.getSubtypeName().toUpperCase();
            if (subType.contains("NR") || subType.contains("5G")) {
                return 5;
            }
        }
        return 4;
    }

    /**
     * 获取是否为特定接入点连接 WIFI ETC
     */
    public static int getSpecificNet(Context context) {
        // Returns the raw ConnectivityManager type constant, e.g. TYPE_WIFI, or -1 when there is
        // no manager or no active network. It does not check connection state, and a null context
        // throws rather than returning -1.
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null) {
            return -1;
        }
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null) {
            return -1;
        }
        return info.getType();
    }

}
