package com.sellania.kelib.core.music.model;

import com.sellania.kelib.core.music.core.PlayMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of the player with the index of the one playing (-1 = none) and the play mode.
 * next()/last() wrap around the ends except in PlayMode.LIST, which stops at the ends.
 * Removing songs leaves the playing index as it is; callers set it again.
 */
public class PlayList {

    public static final int NO_POSITION = -1;

    private List<Song> songs = new ArrayList<>();
    private int playingIndex = NO_POSITION;
    private PlayMode playMode = PlayMode.getDefault();

    public PlayList() {
    }

    /** A list of one song, which is the current one. */
    public PlayList(Song song) {
        if (song != null) {
            songs.add(song);
            playingIndex = 0;
        }
    }

    public List<Song> getSongs() {
        return songs;
    }

    public int getNumOfSongs() {
        return songs.size();
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode == null ? PlayMode.getDefault() : playMode;
    }

    /** The song at the playing index, or null when there is none. */
    public Song getCurrentSong() {
        if (playingIndex < 0 || playingIndex >= songs.size()) return null;
        return songs.get(playingIndex);
    }

    public Song getSongByIndex(int index) {
        return songs.get(index);
    }

    public void addSong(Song song) {
        songs.add(song);
    }

    public void addSong(Song song, int index) {
        songs.add(index, song);
    }

    public Song removeSongByIndex(int index) {
        return songs.remove(index);
    }

    /** Removes the first song with this id; false when there is none. */
    public boolean removeSongById(int id) {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getId() == id) {
                songs.remove(i);
                return true;
            }
        }
        return false;
    }

    public boolean hasLast() {
        if (songs.isEmpty()) return false;
        return playMode != PlayMode.LIST || playingIndex > 0;
    }

    /** Moves to the previous song (from the first one to the last, except in LIST mode). */
    public Song last() {
        if (!hasLast()) return null;
        playingIndex = playingIndex <= 0 ? songs.size() - 1 : Math.min(playingIndex, songs.size()) - 1;
        return getCurrentSong();
    }

    /**
     * Whether there is a song after the current one, whether the current one ended (fromComplete)
     * or the user asked for the next: LIST mode has none after its last song, the other modes go
     * round (Player itself replays the song that ended in SINGLE mode).
     */
    public boolean hasNext(boolean fromComplete) {
        if (songs.isEmpty()) return false;
        if (playMode == PlayMode.LIST) return playingIndex + 1 < songs.size();
        return true;
    }

    /** Moves to the next song (after the last one to the first, except in LIST mode). */
    public Song next() {
        if (songs.isEmpty()) return null;
        if (playMode == PlayMode.LIST) {
            if (playingIndex + 1 >= songs.size()) return null;
            playingIndex++;
        } else {
            playingIndex = (playingIndex + 1) % songs.size();
        }
        return getCurrentSong();
    }
}
