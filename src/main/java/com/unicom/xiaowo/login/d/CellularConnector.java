/*
 * Requests a cellular data path and reports the outcome through a ResultListener. On API 21 and
 * later, connect files a cellular internet NetworkRequest and races AvailableNetworkCallback
 * against a three-second TimeoutTimer, both keyed on the shared timer field. Earlier releases hand
 * the work to a single-thread executor running RouteRequestWorker, while connectRoute holds the
 * blocking high-priority mobile route logic. Each connect first tears down the previous callback,
 * timer or executor, and release undoes all three.
 */
package com.unicom.xiaowo.login.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that brings up cellular data for a host: a NetworkRequest on API 21+, or
 * RouteRequestWorker run on a worker thread on older releases.
 */
public class CellularConnector {
    private static volatile CellularConnector instance;
    private ConnectivityManager.NetworkCallback networkCallback = null;
    private ConnectivityManager connectivityManager = null;
    /**
     * Package-visible and volatile because AvailableNetworkCallback and TimeoutTimer read and
     * clear it from their own callbacks; non-null means a result is still owed to the listener.
     */
    volatile TimeoutTimer timer = null;
    private ExecutorService executor = null;
    public static CellularConnector getInstance() {
        if (instance == null) {
            synchronized (CellularConnector.class) {
                if (instance == null) {
                    instance = new CellularConnector();
                }
            }
        }
        return instance;
    }
    public final void connect(Context context, String host, ResultListener listener) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                if (this.networkCallback != null && this.connectivityManager != null) {
                    try {
                        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
                    } catch (Exception ignored) {
                    }
                    this.networkCallback = null;
                }
                this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                // The request asks for mobile data.
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                NetworkRequest request = builder.build();
                this.networkCallback = new AvailableNetworkCallback(this, listener);
                // Cancelling the old timer stops its pending timeout from reporting false after a
                // new connect has started.
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }

                // The timer must be set before requestNetwork because onAvailable reports only
                // while timer is non-null; a network that appears within 3000 ms wins, otherwise
                // onFinish reports false.
                this.timer = new TimeoutTimer(listener);
                this.timer.start();
                this.connectivityManager.requestNetwork(request, this.networkCallback);
            } catch (Exception e) {
                // Any failure while building or filing the request reports false with a null
                // network.
                listener.onResult(false, null);
            }

        } else {
            // shutdownNow interrupts any worker still running from an earlier connect before a
            // fresh executor takes the new request.
            if (this.executor != null) {
                this.executor.shutdownNow();
            }

            this.executor = Executors.newSingleThreadExecutor();
            this.executor.submit(new RouteRequestWorker(this, context, host, listener));
        }
    }
    /**
     * Returns true when the high-priority mobile network is already connected or connecting, or
     * when startUsingNetworkFeature returns 0. Otherwise it turns host into an IPv4 int, polls up
     * to three times for the connection and returns requestRouteToHost's answer. Any exception
     * yields false, and because it sleeps it belongs off the main thread.
     */
    final boolean connectRoute(Context context, String host) {
        try {
            this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (this.connectivityManager == null) {
                return false;
            } else {
                // A null result throws, and the outer catch turns that into false.
                NetworkInfo info = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
                NetworkInfo.State mobileState = info.getState();
                if (mobileState.compareTo(NetworkInfo.State.CONNECTED) != 0 && mobileState.compareTo(NetworkInfo.State.CONNECTING) != 0) {
                    int networkState = this.connectivityManager.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
                    if (-1 == networkState) {
                        return false;
                    } else if (networkState == 0) {
                        return true;
                    } else {
                        // A non-empty result from HostUtils.hostOf replaces host.
                        String hostName = HostUtils.hostOf(host);
                        if (!TextUtils.isEmpty(hostName)) {
                            host = hostName;
                        }

                        // -1 from HostUtils.ipv4ToInt means no route is requested.
                        int ipAddress = HostUtils.ipv4ToInt(host);
                        if (-1 != ipAddress) {
                            int count = 0;

                            try {
                                // Waits about three seconds at most; if the network connects after
                                // the second sleep, count is 2 and the loop exits early. An
                                // interrupt ends the wait, but the route is still requested.
                                while (count < 3 && this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState().compareTo(NetworkInfo.State.CONNECTED) != 0) {
                                    Thread.sleep(1000L);
                                    ++count;
                                }
                            } catch (InterruptedException ignored) {
                            }

                            return this.connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, ipAddress);
                        } else {
                            return false;
                        }
                    }
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Unregisters the callback, cancels the timer so no late timeout reaches the listener, and
     * stops the executor. Afterwards the fields are null and connect can start fresh; exceptions
     * are swallowed.
     */
    public final void release() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                if (this.connectivityManager != null) {
                    if (this.networkCallback != null) {
                        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
                        this.networkCallback = null;
                    }

                    this.connectivityManager = null;
                }
            } else if (this.connectivityManager != null) {
                this.connectivityManager = null;
            }

            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }

            if (this.executor != null) {
                this.executor.shutdownNow();
                this.executor = null;
            }
        } catch (Exception ignored) {
        }

    }
    public interface ResultListener {
        void onResult(boolean success, Network network);
    }

    /**
     * Timeout half of the race in connect: 3000 ms, with ticks that do nothing.
     */
    final class TimeoutTimer extends CountDownTimer {
        private ResultListener listener;

        public TimeoutTimer(ResultListener listener) {
            super(3000L, 1000L);
            this.listener = listener;
        }

        public final void onTick(long millisUntilFinished) {
        }

        public final void onFinish() {
            // Reports false only while the outer timer field is still set, meaning onAvailable has
            // not claimed the result; the field is then cleared either way.
            if (this.listener != null && CellularConnector.this.timer != null) {
                this.listener.onResult(false, null);
            }

            CellularConnector.this.timer = null;
        }
    }
}
