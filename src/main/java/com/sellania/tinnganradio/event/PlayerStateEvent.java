package com.sellania.tinnganradio.event;

/**
 * State of the video player (ExoPlayer's state numbers, 4 = ended) and whether it is full screen.
 */
public class PlayerStateEvent {
    private int state;
    private boolean fullScreen;

    public PlayerStateEvent(int state, boolean fullScreen) {
        this.state = state;
        this.fullScreen = fullScreen;
    }

    public int getState() {
        return state;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
