package com.sellania.tinnganradio.event;

import com.sellania.tinnganradio.model.NewsModel;

import java.util.List;

/**
 * Play a whole list in the radio player, starting at playIndex.
 */
public class PlayListNowEvent {
    public List<NewsModel> playList;
    public int playIndex;

    public PlayListNowEvent(List<NewsModel> playList, int playIndex) {
        this.playList = playList;
        this.playIndex = playIndex;
    }
}
