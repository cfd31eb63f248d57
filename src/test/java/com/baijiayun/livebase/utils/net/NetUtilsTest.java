/*
 * Drives NetUtils through Robolectric's ConnectivityManager and TelephonyManager shadows to check
 * how the active network maps to a name and to numeric codes. Each case installs a NetworkInfo as
 * the active network and then queries NetUtils. getNetworkType gives 0 for no network, 1 for
 * disconnected, 2 for ethernet, 3 for Wi-Fi and 4 for LTE. getNetworkTypeDetail gives 4 for LTE
 * and 5 for NR. getSpecificNet echoes the ConnectivityManager type or gives -1.
 */
package com.baijiayun.livebase.utils.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a NetworkInfo that is marked available and whose state matches connected, then makes
     * it the active network. subType only matters for mobile networks.
     */
    private void activeNetwork(int type, int subType, boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, subType, true, state);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void wifiAndEthernet() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, 0, true);
        assertEquals("WI-FI", NetUtils.getAPNType(app));
        assertEquals(3, NetUtils.getNetworkType(app));
        assertEquals(ConnectivityManager.TYPE_WIFI, NetUtils.getSpecificNet(app));

        activeNetwork(ConnectivityManager.TYPE_ETHERNET, 0, true);
        // Ethernet has no APN name and gives an empty string, yet its network type is 2.
        assertEquals("", NetUtils.getAPNType(app));
        assertEquals(2, NetUtils.getNetworkType(app));
    }

    @Test
    public void mobileGenerations() {
        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertEquals("4G", NetUtils.getAPNType(app));
        assertEquals(4, NetUtils.getNetworkType(app));
        assertEquals(4, NetUtils.getNetworkTypeDetail(app));

        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, true);
        assertEquals(5, NetUtils.getNetworkTypeDetail(app));

        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, true);
        assertEquals("3G", NetUtils.getAPNType(app));
        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        assertEquals("2G", NetUtils.getAPNType(app));
        // A GSM subtype falls outside the 2G, 3G and 4G groups and is reported as Unknown.
        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GSM, true);
        assertEquals("Unknown", NetUtils.getAPNType(app));

        // Turning roaming on for the same GSM network leaves the answer unchanged.
        shadowOf(app.getSystemService(TelephonyManager.class)).setIsNetworkRoaming(true);
        assertEquals("Unknown", NetUtils.getAPNType(app));
    }

    @Test
    public void disconnectedAndNoNetwork() {
        // A Wi-Fi network that is not connected gives 1 from both type methods.
        activeNetwork(ConnectivityManager.TYPE_WIFI, 0, false);
        assertEquals(1, NetUtils.getNetworkType(app));
        assertEquals(1, NetUtils.getNetworkTypeDetail(app));

        // With no active network, the name is Unknown, the type is 0 and the specific net is -1.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("Unknown", NetUtils.getAPNType(app));
        assertEquals(0, NetUtils.getNetworkType(app));
        assertEquals(-1, NetUtils.getSpecificNet(app));
        // A null context gives -1 instead of throwing.
        assertEquals(-1, NetUtils.getNetworkType(null));
    }
}
