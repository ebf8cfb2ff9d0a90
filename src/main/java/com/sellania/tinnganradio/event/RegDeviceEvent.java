package com.sellania.tinnganradio.event;

/**
 * A new push token was obtained; the main screen registers it with the server once.
 */
public class RegDeviceEvent {
    private String pushId;
    private boolean done;

    public RegDeviceEvent(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
