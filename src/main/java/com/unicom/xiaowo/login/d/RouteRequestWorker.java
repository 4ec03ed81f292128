package com.unicom.xiaowo.login.d;

import android.content.Context;

/**
 * Worker of CellularConnector.connect before API 21: brings up the cellular route to host and
 * reports the result.
 */
final class RouteRequestWorker implements Runnable {
    private final CellularConnector outer;
    private final Context context;
    private final String host;
    private final CellularConnector.ResultListener listener;

    RouteRequestWorker(CellularConnector outer, Context context, String host, CellularConnector.ResultListener listener) {
        this.outer = outer;
        this.context = context;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean success = outer.connectRoute(context, host);
        if (listener != null) {
            listener.onResult(success, null);
        }
    }
}
