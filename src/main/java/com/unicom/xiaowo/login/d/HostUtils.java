package com.unicom.xiaowo.login.d;

import java.net.InetAddress;
import java.net.URI;

/**
 * Host helpers for CellularConnector.connectRoute: hostOf takes the host name out of a URL,
 * ipv4ToInt turns a host into the IPv4 int that ConnectivityManager.requestRouteToHost takes (-1
 * when it can't be resolved).
 */
final class HostUtils {

    static String hostOf(String url) {
        try {
            String host = new URI(url).getHost();
            return host == null ? "" : host;
        } catch (Exception ex) {
            return "";
        }
    }

    static int ipv4ToInt(String host) {
        try {
            byte[] addr = InetAddress.getByName(host).getAddress();
            if (addr.length != 4) {
                return -1;
            }
            return (addr[3] & 0xff) << 24 | (addr[2] & 0xff) << 16 | (addr[1] & 0xff) << 8 | (addr[0] & 0xff);
        } catch (Exception ex) {
            return -1;
        }
    }
}
