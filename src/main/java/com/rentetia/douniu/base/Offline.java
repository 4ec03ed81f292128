/*
 * Process-wide holder for one offline listener; setting it replaces the previous one, and the
 * getter returns null until a listener is set.
 */
package com.rentetia.douniu.base;

public class Offline {
    private static OffLineListener offLineListener;

    public static synchronized void setOffLineListener(OffLineListener offLineListener) {
        Offline.offLineListener = offLineListener;
    }

    public static OffLineListener getOffLineListener() {
        return offLineListener;
    }

    public interface OffLineListener {
        void onOffline();
    }
}
