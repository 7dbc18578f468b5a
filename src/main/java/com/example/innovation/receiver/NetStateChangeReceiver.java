package com.example.innovation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the connectivity broadcast while registered and tells every registered observer when
 * the network goes away or comes back. Only changes are reported, not repeats of the same state.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final List<NetStateChangeObserver> sObservers = new ArrayList<>();
    private static NetStateChangeReceiver sReceiver;
    private static Boolean sConnected;

    public static void registerReceiver(Context context) {
        if (sReceiver != null) {
            return;
        }
        sReceiver = new NetStateChangeReceiver();
        sConnected = isConnected(context);
        context.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        if (sReceiver == null) {
            return;
        }
        context.unregisterReceiver(sReceiver);
        sReceiver = null;
        sConnected = null;
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        sObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = isConnected(context);
        if (sConnected != null && sConnected == connected) {
            return;
        }
        sConnected = connected;
        for (NetStateChangeObserver observer : new ArrayList<>(sObservers)) {
            if (connected) {
                observer.conNetConnect();
            } else {
                observer.onNetDisconnected();
            }
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
