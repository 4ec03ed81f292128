/* Stand-in for the support library's LocalBroadcastManager, which paho's org.eclipse.paho.android.service 1.1.1 calls: it
 * hands on to androidx.localbroadcastmanager's LocalBroadcastManager. */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocalBroadcastManager {
    private final androidx.localbroadcastmanager.content.LocalBroadcastManager delegate;

    private LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager delegate) {
        this.delegate = delegate;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        // Each call makes a new wrapper, unlike the support library, which returns one shared
        // instance. The androidx manager it wraps is still shared.
        return new LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        delegate.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        delegate.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return delegate.sendBroadcast(intent);
    }
}
