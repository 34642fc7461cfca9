package app.telvirix;

import android.content.BroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public abstract class NetUtil extends BroadcastReceiver {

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
                        if (!enumIpAddr.hasMoreElements()) {
                            Enumeration enumIpAddr2 = intf.getInetAddresses();
                            boolean hasWlan = false;
                            while (true) {
                                if (!enumIpAddr2.hasMoreElements()) {
                                    break;
                                } else if (enumIpAddr2.nextElement() != null && intf.getName().contains("wlan0")) {
                                    hasWlan = true;
                                    break;
                                }
                            }
                            if (!hasWlan) {
                                localIp = null;
                                continue nextInterface;
                            } else {
                                Enumeration enumIpAddr3 = intf.getInetAddresses();
                                while (true) {
                                    if (!enumIpAddr3.hasMoreElements()) {
                                        ip = null;
                                        break;
                                    }
                                    InetAddress mInetAddress = (InetAddress) enumIpAddr3.nextElement();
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
                            String ip2 = null;
                            Enumeration enumIpAddr4 = intf.getInetAddresses();
                            while (true) {
                                if (!enumIpAddr4.hasMoreElements()) {
                                    break;
                                }
                                InetAddress mInetAddress2 = (InetAddress) enumIpAddr4.nextElement();
                                if (mInetAddress2 instanceof Inet4Address) {
                                    ip2 = mInetAddress2.getHostAddress();
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(ip2)) {
                                localIp = ip2;
                                Log.d("NetUtil", "first eth=" + ip2);
                                return ip2;
                            }
                            continue nextInterface;
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        ip = localIp;
        return ip;
    }
}
