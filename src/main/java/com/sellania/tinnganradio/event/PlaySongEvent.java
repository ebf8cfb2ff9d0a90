package com.sellania.tinnganradio.event;

import com.sellania.tinnganradio.model.NewsModel;

/**
 * Play one item in the radio player; fromNewsDetail when an article is read aloud from its detail.
 */
public class PlaySongEvent {
    public NewsModel song;
    public boolean fromNewsDetail;

    public PlaySongEvent(NewsModel song) {
        this.song = song;
    }
}
