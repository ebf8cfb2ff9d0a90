/*
 * Robolectric tests for stepping through a PlayList in each play mode, and for what the Player
 * singleton does when the last song completes. list builds the same three-song list for every
 * case. songAfterLastEnds registers a callback on the shared Player, triggers completion and
 * releases the player in finally, so the next call starts from a clean player.
 */
package com.sellania.kelib.core.music.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sellania.kelib.core.music.core.IPlayback;
import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.kelib.core.music.core.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayListTest {

    /**
     * Songs with ids 1 to 3 sit at indexes 0 to 2, so each song's id is its index plus 1.
     */
    private static PlayList list(PlayMode mode, int playingIndex) {
        PlayList list = new PlayList();
        for (int id = 1; id <= 3; id++) {
            list.addSong(new Song(id, 7, "Bản tin " + id, "Thời sự", 0,
                    "http://media.example/" + id + ".mp3", "", "", "", 0, 0));
        }
        list.setPlayMode(mode);
        list.setPlayingIndex(playingIndex);
        return list;
    }

    @Test
    public void nextAndLastStepThroughTheList() {
        // LOOP from index 0: next gives 2 and 3, then wraps to 1; last from there wraps back to 3,
        // then 2.
        PlayList loop = list(PlayMode.LOOP, 0);
        assertEquals(2, loop.next().getId());
        assertEquals(3, loop.next().getId());
        assertEquals(1, loop.next().getId());
        assertEquals(3, loop.last().getId());
        assertEquals(2, loop.last().getId());

        // LIST at the last index: next returns null and leaves song 3 current, while last steps
        // back to 1, after which hasLast is false.
        PlayList once = list(PlayMode.LIST, 2);
        assertFalse(once.hasNext(false));
        assertNull(once.next());
        assertEquals(3, once.getCurrentSong().getId());
        assertTrue(once.hasLast());
        assertEquals(2, once.last().getId());
        assertEquals(1, once.last().getId());
        assertFalse(once.hasLast());
    }

    /** What Player does with each mode when the last song of the list ends. */
    @Test
    public void playModesAtTheEndOfTheList() {
        assertEquals(-1, songAfterLastEnds(PlayMode.LIST));
        assertEquals(1, songAfterLastEnds(PlayMode.LOOP));
        assertEquals(3, songAfterLastEnds(PlayMode.SINGLE));
    }

    /**
     * Returns the id of the song handed to onComplete, or -1 when none is handed over.
     */
    private int songAfterLastEnds(PlayMode mode) {
        final Song[] next = new Song[1];
        Player player = Player.getInstance();
        try {
            player.registerCallback(new IPlayback.Callback() {
                @Override
                public void onSwitchLast(Song last) {
                }

                @Override
                public void onSwitchNext(Song song) {
                }

                @Override
                public void onComplete(Song song) {
                    next[0] = song;
                }

                @Override
                public void onPlayStatusChanged(boolean isPlaying) {
                }

                @Override
                public boolean isNetworkAvailable() {
                    return true;
                }

                @Override
                public void onNetworkError() {
                }

                @Override
                public void playStopped() {
                }

                @Override
                public void updateState(Player.MP_STATES state) {
                }
            });
            player.setPlayList(list(mode, 2));
            // Calls the completion handler directly, with no media player.
            player.onCompletion(null);
            // When a song is handed over, the index must be its id minus 1 (LOOP gives song 1 and
            // index 0, SINGLE gives song 3 and index 2); otherwise it stays at 2.
            assertEquals(next[0] == null ? 2 : next[0].getId() - 1, player.getPlayList().getPlayingIndex());
            return next[0] == null ? -1 : next[0].getId();
        } finally {
            // Player is a process-wide singleton, so it is released even when an assert fails.
            player.releasePlayer();
        }
    }
}
