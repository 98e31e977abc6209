// Stand-in for Hyphenate's IM SDK (cloud service, not served): connection state of the IM client.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
