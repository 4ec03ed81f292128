package com.unicom.xiaowo.login.d;

import android.content.Context;

/**
 * Worker of a.connect before API 21: brings up the cellular route to host and reports the result.
 */
final class b implements Runnable {
    private final a outer;
    private final Context context;
    private final String host;
    private final a.ResultListener listener;

    b(a outer, Context context, String host, a.ResultListener listener) {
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
