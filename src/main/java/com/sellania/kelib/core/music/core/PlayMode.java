package com.sellania.kelib.core.music.core;

/**
 * What the player does when a song ends (and whether next/last wrap around):
 * LIST plays the list once and stops after its last song; SINGLE repeats the current song;
 * LOOP goes on from the first song after the last one.
 */
public enum PlayMode {
    LIST,
    SINGLE,
    LOOP;

    public static PlayMode getDefault() {
        return LOOP;
    }
}
