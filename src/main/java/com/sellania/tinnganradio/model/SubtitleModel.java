package com.sellania.tinnganradio.model;

/**
 * Subtitle of a media item; MediaModel only holds a reference to it.
 */
public class SubtitleModel {
}
