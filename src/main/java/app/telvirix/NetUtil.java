/*
 * Finds the device's IPv4 address and caches it in a static field. Interfaces are walked in
 * enumeration order. The first one whose name contains "eth" and that has an IPv4 address wins. So
 * does the first whose name contains "wlan0" and that has any address, even when it has no IPv4
 * one. Callers such as NetWatchThread clear the cache to force a fresh lookup.
 */
package app.telvirix;

import android.content.BroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public abstract class NetUtil extends BroadcastReceiver {

    /**
     * Null or empty means the next call scans again; reads and writes are not synchronized.
     */
    public static String localIp;

    // Returns the cached address, else the IPv4 address of the first interface with an "eth" or "wlan0" address
    public static String getLocalIp() {
        String ip;
        if (TextUtils.isEmpty(localIp)) {
            try {
                Enumeration en = NetworkInterface.getNetworkInterfaces();
                nextInterface:
                while (en.hasMoreElements()) {
                    NetworkInterface intf = (NetworkInterface) en.nextElement();
                    Enumeration enumIpAddr = intf.getInetAddresses();
                    while (true) {
                        // This interface's addresses ran out without taking the eth branch, so
                        // either its name lacks "eth" or it has no addresses.
                        if (!enumIpAddr.hasMoreElements()) {
                            Enumeration wlanProbe = intf.getInetAddresses();
                            boolean hasWlan = false;
                            while (true) {
                                if (!wlanProbe.hasMoreElements()) {
                                    break;
                                } else if (wlanProbe.nextElement() != null && intf.getName().contains("wlan0")) {
                                    hasWlan = true;
                                    break;
                                }
                            }
                            if (!hasWlan) {
                                // A non-matching interface also clears the cache, so a failed full
                                // scan leaves it null.
                                localIp = null;
                                continue nextInterface;
                            } else {
                                Enumeration wlanAddrs = intf.getInetAddresses();
                                while (true) {
                                    if (!wlanAddrs.hasMoreElements()) {
                                        // A wlan0 interface with only IPv6 addresses yields null,
                                        // and the search stops there without trying later
                                        // interfaces.
                                        ip = null;
                                        break;
                                    }
                                    InetAddress mInetAddress = (InetAddress) wlanAddrs.nextElement();
                                    if (mInetAddress instanceof Inet4Address) {
                                        ip = mInetAddress.getHostAddress();
                                        break;
                                    }
                                }
                                localIp = ip;
                                Log.d("NetUtil", "first wlan0=" + ip);
                                return ip;
                            }
                        } else if (enumIpAddr.nextElement() != null && intf.getName().contains("eth")) {
                            String ethIp = null;
                            Enumeration ethAddrs = intf.getInetAddresses();
                            while (true) {
                                if (!ethAddrs.hasMoreElements()) {
                                    break;
                                }
                                InetAddress ethAddress = (InetAddress) ethAddrs.nextElement();
                                if (ethAddress instanceof Inet4Address) {
                                    ethIp = ethAddress.getHostAddress();
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(ethIp)) {
                                localIp = ethIp;
                                Log.d("NetUtil", "first eth=" + ethIp);
                                return ethIp;
                            }
                            // An eth interface without IPv4 goes straight to the next interface
                            // and never reaches the wlan0 test.
                            continue nextInterface;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception returns null without touching the cache.
                return null;
            }
        }
        // Reached on a cache hit, or after every interface was checked with none matching, when
        // localIp is null.
        ip = localIp;
        return ip;
    }
}
