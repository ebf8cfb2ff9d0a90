/*
 * Serializable settings record that Gson fills from a JSON object whose keys are the exact,
 * case-sensitive names given in each @SerializedName. Every field carries @Expose, so a Gson
 * instance set to include only exposed fields still maps all of them. Values are stored as
 * received: an absent key leaves an int at 0 and a String at null. The getters and setters read
 * and write fields without conversion or checks, and toString prints every field.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingModel implements Serializable {
    /**
     * Fixed so that Java serialization keeps the same stream identity when members are added;
     * without it the JVM would derive a value from the class shape.
     */
    private static final long serialVersionUID = -8689958688634551274L;
    /**
     * Numeric fields such as this one are read as JSON numbers; a value Gson cannot read as an int
     * makes the whole parse fail rather than falling back to 0.
     */
    @SerializedName("Action")
    @Expose
    private int action;
    /**
     * Android and iOS variants sit in separate fields, each iOS key using an _ios suffix.
     */
    @SerializedName("AdmobBaner")
    @Expose
    private String admobBaner;
    @SerializedName("AdmobBaner_ios")
    @Expose
    private String admobBanerIos;
    @SerializedName("AdmobFullScreen")
    @Expose
    private String admobFullScreen;
    @SerializedName("AdmobFullScreen_ios")
    @Expose
    private String admobFullScreenIos;
    /**
     * The update message and URL are free text kept exactly as sent; nothing here validates the
     * URL.
     */
    @SerializedName("Android_update_message")
    @Expose
    private String androidUpdateMessage;
    @SerializedName("Android_update_url")
    @Expose
    private String androidUpdateUrl;
    /**
     * Held as an int, so it can be compared numerically; the iOS counterpart below is also an int.
     */
    @SerializedName("Android_versioncode")
    @Expose
    private int androidVersioncode;
    /**
     * An int, so the JSON must carry a number under this key, not text.
     */
    @SerializedName("Comment")
    @Expose
    private int comment;
    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Event_gift")
    @Expose
    private String eventGift;
    /**
     * An int, while the related menu and title fields are strings.
     */
    @SerializedName("Game_show_active")
    @Expose
    private int gameShowActive;
    @SerializedName("Game_show_menu")
    @Expose
    private String gameShowMenu;
    @SerializedName("Game_show_title")
    @Expose
    private String gameShowTitle;
    /**
     * The JSON key "ID" lands in the field iD, which is exposed through getID and setID.
     */
    @SerializedName("ID")
    @Expose
    private int iD;
    @SerializedName("Ios_update_message")
    @Expose
    private String iosUpdateMessage;
    @SerializedName("Ios_update_url")
    @Expose
    private String iosUpdateUrl;
    @SerializedName("Ios_versioncode")
    @Expose
    private int iosVersioncode;
    @SerializedName("Link_cover_event")
    @Expose
    private String linkCoverEvent;
    /**
     * The key is spelled "MyBaner_itemID" with one n, unlike the neighbouring "MyBanner" keys, and
     * the JSON must use that exact spelling to fill this field.
     */
    @SerializedName("MyBaner_itemID")
    @Expose
    private int myBanerItemID;
    /**
     * MyBanner and MyBanner_Type are ints, while the link and URL beside them are strings.
     */
    @SerializedName("MyBanner")
    @Expose
    private int myBanner;
    @SerializedName("MyBannerLink")
    @Expose
    private String myBannerLink;
    @SerializedName("MyBannerURL")
    @Expose
    private String myBannerURL;
    @SerializedName("MyBanner_Type")
    @Expose
    private int myBannerType;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The delay is stored as a String, so any numeric use needs the caller to parse it and handle
     * text that is not a number.
     */
    @SerializedName("Time_delay_ads")
    @Expose
    private String timeDelayAds;
    /**
     * An absent key reads as 0, which cannot be told apart from a 0 that was actually sent.
     */
    @SerializedName("UpdateCategory")
    @Expose
    private int updateCategory;
    /**
     * isActive, isActive_ios and isShowVersion are Strings rather than booleans, so callers
     * compare their text, and an absent key leaves them null.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("isActive_ios")
    @Expose
    private String isActiveIos;
    @SerializedName("isShowVersion")
    @Expose
    private String isShowVersion;
    /**
     * The three vmax keys are lower camel case, unlike most keys here, and match only when spelled
     * exactly that way.
     */
    @SerializedName("vmaxBanner")
    @Expose
    private String vmaxBanner;
    @SerializedName("vmaxContentStream")
    @Expose
    private String vmaxContentStream;
    @SerializedName("vmaxInfeed")
    @Expose
    private String vmaxInfeed;

    /**
     * The accessors below are plain field reads and writes, and no setter triggers any other
     * effect.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAdmobBaner() {
        return admobBaner;
    }

    public void setAdmobBaner(String admobBaner) {
        this.admobBaner = admobBaner;
    }

    public String getAdmobBanerIos() {
        return admobBanerIos;
    }

    public void setAdmobBanerIos(String admobBanerIos) {
        this.admobBanerIos = admobBanerIos;
    }

    public String getAdmobFullScreen() {
        return admobFullScreen;
    }

    public void setAdmobFullScreen(String admobFullScreen) {
        this.admobFullScreen = admobFullScreen;
    }

    public String getAdmobFullScreenIos() {
        return admobFullScreenIos;
    }

    public void setAdmobFullScreenIos(String admobFullScreenIos) {
        this.admobFullScreenIos = admobFullScreenIos;
    }

    public String getAndroidUpdateMessage() {
        return androidUpdateMessage;
    }

    public void setAndroidUpdateMessage(String androidUpdateMessage) {
        this.androidUpdateMessage = androidUpdateMessage;
    }

    public String getAndroidUpdateUrl() {
        return androidUpdateUrl;
    }

    public void setAndroidUpdateUrl(String androidUpdateUrl) {
        this.androidUpdateUrl = androidUpdateUrl;
    }

    public int getAndroidVersioncode() {
        return androidVersioncode;
    }

    public void setAndroidVersioncode(int androidVersioncode) {
        this.androidVersioncode = androidVersioncode;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEventGift() {
        return eventGift;
    }

    public void setEventGift(String eventGift) {
        this.eventGift = eventGift;
    }

    public int getGameShowActive() {
        return gameShowActive;
    }

    public void setGameShowActive(int gameShowActive) {
        this.gameShowActive = gameShowActive;
    }

    public String getGameShowMenu() {
        return gameShowMenu;
    }

    public void setGameShowMenu(String gameShowMenu) {
        this.gameShowMenu = gameShowMenu;
    }

    public String getGameShowTitle() {
        return gameShowTitle;
    }

    public void setGameShowTitle(String gameShowTitle) {
        this.gameShowTitle = gameShowTitle;
    }

    public int getID() {
        return iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public String getIosUpdateMessage() {
        return iosUpdateMessage;
    }

    public void setIosUpdateMessage(String iosUpdateMessage) {
        this.iosUpdateMessage = iosUpdateMessage;
    }

    public String getIosUpdateUrl() {
        return iosUpdateUrl;
    }

    public void setIosUpdateUrl(String iosUpdateUrl) {
        this.iosUpdateUrl = iosUpdateUrl;
    }

    public int getIosVersioncode() {
        return iosVersioncode;
    }

    public void setIosVersioncode(int iosVersioncode) {
        this.iosVersioncode = iosVersioncode;
    }

    public String getLinkCoverEvent() {
        return linkCoverEvent;
    }

    public void setLinkCoverEvent(String linkCoverEvent) {
        this.linkCoverEvent = linkCoverEvent;
    }

    /**
     * The accessor keeps the one-n spelling used by its JSON key.
     */
    public int getMyBanerItemID() {
        return myBanerItemID;
    }

    public void setMyBanerItemID(int myBanerItemID) {
        this.myBanerItemID = myBanerItemID;
    }

    public int getMyBanner() {
        return myBanner;
    }

    public void setMyBanner(int myBanner) {
        this.myBanner = myBanner;
    }

    public String getMyBannerLink() {
        return myBannerLink;
    }

    public void setMyBannerLink(String myBannerLink) {
        this.myBannerLink = myBannerLink;
    }

    public String getMyBannerURL() {
        return myBannerURL;
    }

    public void setMyBannerURL(String myBannerURL) {
        this.myBannerURL = myBannerURL;
    }

    public int getMyBannerType() {
        return myBannerType;
    }

    public void setMyBannerType(int myBannerType) {
        this.myBannerType = myBannerType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeDelayAds() {
        return timeDelayAds;
    }

    public void setTimeDelayAds(String timeDelayAds) {
        this.timeDelayAds = timeDelayAds;
    }

    public int getUpdateCategory() {
        return updateCategory;
    }

    public void setUpdateCategory(int updateCategory) {
        this.updateCategory = updateCategory;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActiveIos() {
        return isActiveIos;
    }

    public void setIsActiveIos(String isActiveIos) {
        this.isActiveIos = isActiveIos;
    }

    public String getIsShowVersion() {
        return isShowVersion;
    }

    public void setIsShowVersion(String isShowVersion) {
        this.isShowVersion = isShowVersion;
    }

    public String getVmaxBanner() {
        return vmaxBanner;
    }

    public void setVmaxBanner(String vmaxBanner) {
        this.vmaxBanner = vmaxBanner;
    }

    public String getVmaxContentStream() {
        return vmaxContentStream;
    }

    public void setVmaxContentStream(String vmaxContentStream) {
        this.vmaxContentStream = vmaxContentStream;
    }

    public String getVmaxInfeed() {
        return vmaxInfeed;
    }

    public void setVmaxInfeed(String vmaxInfeed) {
        this.vmaxInfeed = vmaxInfeed;
    }

    /**
     * Strings are wrapped in single quotes and numbers are printed bare; a null String prints as
     * 'null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "SettingModel{" +
                "action=" + action +
                ", admobBaner='" + admobBaner + '\'' +
                ", admobBanerIos='" + admobBanerIos + '\'' +
                ", admobFullScreen='" + admobFullScreen + '\'' +
                ", admobFullScreenIos='" + admobFullScreenIos + '\'' +
                ", androidUpdateMessage='" + androidUpdateMessage + '\'' +
                ", androidUpdateUrl='" + androidUpdateUrl + '\'' +
                ", androidVersioncode=" + androidVersioncode +
                ", comment=" + comment +
                ", date='" + date + '\'' +
                ", eventGift='" + eventGift + '\'' +
                ", gameShowActive=" + gameShowActive +
                ", gameShowMenu='" + gameShowMenu + '\'' +
                ", gameShowTitle='" + gameShowTitle + '\'' +
                ", iD=" + iD +
                ", iosUpdateMessage='" + iosUpdateMessage + '\'' +
                ", iosUpdateUrl='" + iosUpdateUrl + '\'' +
                ", iosVersioncode=" + iosVersioncode +
                ", linkCoverEvent='" + linkCoverEvent + '\'' +
                ", myBanerItemID=" + myBanerItemID +
                ", myBanner=" + myBanner +
                ", myBannerLink='" + myBannerLink + '\'' +
                ", myBannerURL='" + myBannerURL + '\'' +
                ", myBannerType=" + myBannerType +
                ", name='" + name + '\'' +
                ", timeDelayAds='" + timeDelayAds + '\'' +
                ", updateCategory=" + updateCategory +
                ", isActive='" + isActive + '\'' +
                ", isActiveIos='" + isActiveIos + '\'' +
                ", isShowVersion='" + isShowVersion + '\'' +
                ", vmaxBanner='" + vmaxBanner + '\'' +
                ", vmaxContentStream='" + vmaxContentStream + '\'' +
                ", vmaxInfeed='" + vmaxInfeed + '\'' +
                '}';
    }
}
