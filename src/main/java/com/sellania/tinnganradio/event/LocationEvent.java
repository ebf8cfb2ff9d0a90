package com.sellania.tinnganradio.event;

/**
 * The province of the device was found (name without accents or spaces, e.g. "HaNoi").
 */
public class LocationEvent {
    private boolean refreshLocalArea;
    private String localName;

    public LocationEvent(boolean refreshLocalArea, String localName) {
        this.refreshLocalArea = refreshLocalArea;
        this.localName = localName;
    }

    public boolean isRefreshLocalArea() {
        return refreshLocalArea;
    }

    public String getLocalName() {
        return localName;
    }
}
