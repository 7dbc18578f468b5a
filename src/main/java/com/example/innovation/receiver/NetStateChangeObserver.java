/*
 * Callback interface with two no-argument hooks, one for network disconnection and one for
 * connection.
 */
package com.example.innovation.receiver;

public interface NetStateChangeObserver {
    void onNetDisconnected();
    void conNetConnect();
}
