package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A news, video or radio category (or a news source) as the category lists send it. The keys are
 * the column names of the Category entity. follow, edit and position are set by the app.
 */
public class CategoryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("pid")
    @Expose
    private int pid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Hex colour without the leading '#', e.g. "e53935".
     */
    @SerializedName("colorName")
    @Expose
    private String colorName;
    /**
     * 1 news, 2 video, 3 radio.
     */
    @SerializedName("type")
    @Expose
    private int type;

    private int position;
    private boolean follow;
    private boolean edit;

    public CategoryModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
