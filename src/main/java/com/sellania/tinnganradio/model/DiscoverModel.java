package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A clip of the partner video service (same snake_case keys as MediaModel, which comes from the
 * same service). position is set by the app.
 */
public class DiscoverModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("android_path")
    @Expose
    private String androidPath;
    @SerializedName("video_type")
    @Expose
    private String videoType;

    private int position;

    public String getThumb() {
        return thumb;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
