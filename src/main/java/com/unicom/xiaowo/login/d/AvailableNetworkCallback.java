/*
 * Passes an available cellular network to a listener, but only while the connector's timeout timer
 * is still pending. Clearing the shared timer field before reporting keeps the later timeout
 * silent. If the timeout cleared it first, the availability is ignored.
 */
package com.unicom.xiaowo.login.d;

import android.net.ConnectivityManager;
import android.net.Network;

final class AvailableNetworkCallback extends ConnectivityManager.NetworkCallback {
    final CellularConnector outer;
    final CellularConnector.ResultListener listener;

    AvailableNetworkCallback(CellularConnector outer, CellularConnector.ResultListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    public final void onAvailable(Network network) {
        super.onAvailable(network);

        try {
            if (outer.timer != null) {
                outer.timer.cancel();
                outer.timer = null;
                if (this.listener != null) {
                    this.listener.onResult(true, network);
                }
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onResult(false, null);
            }
        }

    }
}
