package com.sellania.kelib.core.music.model;

/**
 * A media file found on the device by ScanLocalMediaTask, with the tags read from it.
 */
public class LocalMediaInfo {

    private String name;
    private String path;
    private String author;
    private String artist;
    private String album;
    private String genre;
    private String folder;
    private long duration;
    private boolean video;
    private long fileSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /** The metadata's duration in ms as text; missing or unreadable gives 0. */
    public void setDurationFromMetadata(String ms) {
        try {
            duration = ms == null ? 0 : Long.parseLong(ms.trim());
        } catch (NumberFormatException e) {
            duration = 0;
        }
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
