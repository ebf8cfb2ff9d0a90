/*
 * Serializable, Gson-mapped description of what is being played: an id, a type code, album and
 * naming fields, and the list of MediaModel entries. Each constructor picks typePlaying for its
 * own source: a single song with its list, an album, a user playlist or a plain list. Most
 * constructors replace a null song list with an empty one. Getters and setters expose every field
 * without checks.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayingList implements Serializable {
    /**
     * Type codes stored in typePlaying; the values are not contiguous, so compare against these
     * constants rather than testing ranges.
     */
    public static final int TYPE_FULL_DATA = 0;
    public static final int TYPE_SONG = 1;
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_PLAYLIST = 20;
    public static final int TYPE_SONG_BXH_VN = 50;
    public static final int TYPE_SONG_BXH_CA = 51;
    public static final int TYPE_SONG_BXH_AM = 52;
    public static final int TYPE_RANDOM = -1;
    private static final long serialVersionUID = 1L;
    /**
     * -1 marks an unset id; constructors that receive no id leave it at that value.
     */
    @SerializedName("id")
    private long id = -1;
    @SerializedName("type_playing")
    private int typePlaying = TYPE_FULL_DATA;
    @SerializedName("album_id")
    private long albumId = -1;
    @SerializedName("name")
    private String name;
    @SerializedName("singer")
    private String singer;
    /**
     * Not annotated, so Gson reads and writes it under its field name; no constructor sets it.
     */
    private boolean hasLossless = false;
    @SerializedName("identify")
    private String identify;
    @SerializedName("song_list")
    private List<MediaModel> songList;

    /**
     * Also unannotated, so Gson uses the field name; only the playlist constructor assigns it.
     */
    private long userId;

    public PlayingList() {
        super();
        songList = new ArrayList<>();
    }

    /**
     * Stores the given list as is, so a null argument leaves songList null, unlike the other
     * list-taking constructors.
     */
    public PlayingList(List<MediaModel> songList, int typePlaying) {
        super();
        this.songList = songList;
        this.typePlaying = typePlaying;
    }

    public PlayingList(int typePlaying, long id, String name, String singer,
                       String albumCode, String identify) {
        super();
        this.typePlaying = typePlaying;
        this.songList = new ArrayList<>();
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.identify = identify;
        // 2 is TYPE_ALBUM, so an album-typed list also records its id as albumId; the albumCode
        // argument is not stored anywhere.
        if (typePlaying == 2) this.albumId = this.id;
    }


    /**
     * A null songModel returns once songList is assigned. id then stays -1 and the type is
     * TYPE_FULL_DATA.
     */
    public PlayingList(MediaModel songModel, List<MediaModel> songList) {
        super();
        this.typePlaying = TYPE_FULL_DATA;
        // Swapping null for an empty list keeps getSongList non-null for objects built here until
        // setSongList is called.
        if (songList == null) {
            songList = new ArrayList<>();
        }
        this.songList = songList;
        if (songModel == null) return;
        this.id = songModel.getId();
        this.name = songModel.getName();
        this.singer = songModel.getSinger();
        this.identify = songModel.getIdentify();
    }

    public PlayingList(List<MediaModel> songList, long albumId, String name,
                       String singer, String image, String identify) {
        super();

        if (songList == null) {
            songList = new ArrayList<>();
        }
        this.id = albumId;
        this.name = name;
        this.singer = singer;
        this.songList = songList;
        this.identify = identify;
        typePlaying = TYPE_FULL_DATA;
        // Only a positive id makes this an album: 0 or a negative value keeps TYPE_FULL_DATA and
        // leaves albumId at -1, while 15 gives typePlaying 2 and albumId 15.
        if (albumId > 0) {
            this.albumId = albumId;
            typePlaying = TYPE_ALBUM;
        }
    }


    /**
     * The image argument is kept in singer, so getSinger returns it for playlists built here; the
     * type is always TYPE_PLAYLIST.
     */
    public PlayingList(long playlistId, String playlistName, List<MediaModel> songList, long user_id, String image) {
        super();
        if (songList == null) songList = new ArrayList<>();
        this.id = playlistId;
        this.name = playlistName;
        this.userId = user_id;
        this.singer = image;
        this.songList = songList;
        this.typePlaying = TYPE_PLAYLIST;
    }

    public int getTypePlaying() {
        return typePlaying;
    }

    public void setTypePlaying(int typePlaying) {
        this.typePlaying = typePlaying;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public List<MediaModel> getSongList() {
        return songList;
    }

    public void setSongList(List<MediaModel> songList) {
        this.songList = songList;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isHasLossless() {
        return hasLossless;
    }

    public void setHasLossless(boolean hasLossless) {
        this.hasLossless = hasLossless;
    }

    /**
     * songList is printed through the list's own toString, so the output grows with every entry.
     */
    @Override
    public String toString() {
        return "PlayingList { id= " + id
                + ", typePlaying= " + typePlaying
                + ", identify=" + identify
                + ", name= " + name
                + ", singer= " + singer
                + ", albumId=" + albumId
                + ", userId=" + userId
                + ", songList= " + songList + " }";
    }
}
