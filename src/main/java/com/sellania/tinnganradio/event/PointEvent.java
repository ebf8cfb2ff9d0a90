package com.sellania.tinnganradio.event;

/**
 * Result of the points registration; done once a subscriber has acted on it.
 */
public class PointEvent {
    private boolean pointSuccess;
    private boolean done;

    public PointEvent(boolean pointSuccess, boolean done) {
        this.pointSuccess = pointSuccess;
        this.done = done;
    }

    public boolean isPointSuccess() {
        return pointSuccess;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
