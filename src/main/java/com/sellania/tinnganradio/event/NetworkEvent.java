package com.sellania.tinnganradio.event;

/**
 * Connection state after a change: connected at all, and connected through Wi-Fi.
 */
public class NetworkEvent {
    private boolean connected;
    private boolean connectedWifi;

    public NetworkEvent(boolean connected, boolean connectedWifi) {
        this.connected = connected;
        this.connectedWifi = connectedWifi;
    }

    public boolean isConnectedWifi() {
        return connectedWifi;
    }
}
