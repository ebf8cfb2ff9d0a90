/*
 * Describes one media item that Gson fills from JSON and that is passed between Android components
 * as a Parcelable. The annotated fields map JSON keys one to one. writeToParcel and the Parcel
 * constructor flatten and restore the fields one by one, so both must list the same fields in the
 * same order with matching calls. identify, subtitleModel and duration are never written to the
 * Parcel, so after a round trip identify and subtitleModel are null and duration falls back to
 * 100. Getters mostly return fields as they are, except that getImage and getImage310 turn null
 * into an empty string.
 */
package com.sellania.tinnganradio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaModel implements Parcelable {
    /**
     * String fields without an initializer stay null when the JSON lacks their key, so callers of
     * any getter other than getImage and getImage310 must expect null.
     */
    @Expose
    @SerializedName("media_url_mono")
    private String mediaUrlMono;
    @Expose
    @SerializedName("media_url_pre")
    private String mediaUrlPre;
    /**
     * Flags such as isPreview, isLossless, isDownloadable and isQuocte are stored as ints rather
     * than booleans, and they stay 0 when their key is missing.
     */
    @Expose
    @SerializedName("is_preview")
    private int isPreview;
    /**
     * The explicit 0 matches the int default; on unparceling it is overwritten by the value read
     * from the Parcel.
     */
    @Expose
    @SerializedName("number_comment")
    private int numberComment = 0;
    @Expose
    @SerializedName("total_like")
    private int totalLike = 0;
    @Expose
    @SerializedName("total_share")
    private int totalShare;
    @Expose
    @SerializedName("lossless_path")
    private String losslessPath;
    @Expose
    @SerializedName("singer_id")
    private int singerId;
    @Expose
    @SerializedName("crbt_id")
    private int crbtId;
    @Expose
    @SerializedName("crbt_price")
    private int crbtPrice;
    /**
     * Public like subtitleModel and, like it, never parcelled, so code can change it without
     * setIdentify and it reads back null after a Parcel round trip.
     */
    @Expose
    @SerializedName("identify")
    public String identify;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("doc_quyen")
    private int docQuyen;
    @Expose
    @SerializedName("path_4g")
    private String path4g;
    @Expose
    @SerializedName("is_lossless")
    private int isLossless;
    @Expose
    @SerializedName("image_path_cover")
    private String imagePathCover;
    /**
     * Starts as an empty list, so JSON without list_image yields an empty list rather than null;
     * setListImage can still install null.
     */
    @Expose
    @SerializedName("list_image")
    private List<String> listImage = new ArrayList<>();
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("singer")
    private String singer;
    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("is_downloadable")
    private int isDownloadable;
    @Expose
    @SerializedName("price")
    private int price;
    @Expose
    @SerializedName("recordcp_id")
    private int recordcpId;
    @Expose
    @SerializedName("authorcp_id")
    private int authorcpId;
    @Expose
    @SerializedName("listen_no")
    private int listenNo;
    /**
     * Initialized to an empty string, but the Parcel constructor or setImage can leave it null,
     * which is why the getter guards against null.
     */
    @Expose
    @SerializedName("image")
    private String image = "";
    @Expose
    @SerializedName("image310")
    private String image310 = "";
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("media_url")
    private String mediaUrl;
    @Expose
    @SerializedName("download_url")
    private String downloadUrl;
    @Expose
    @SerializedName("download_url_web")
    private String downloadUrlWeb;
    @Expose
    @SerializedName("listen_no_fake")
    private int listenNoFake;
    @Expose
    @SerializedName("download_url_lossless")
    private String downloadUrlLossless;
    @Expose
    @SerializedName("image_path")
    private String imagePath;
    @Expose
    @SerializedName("is_quocte")
    private int isQuocte;
    @Expose
    @SerializedName("locate_path")
    private String locatePath;
    
    /**
     * Not written to the Parcel, so it is lost in a round trip and comes back null.
     */
    public SubtitleModel subtitleModel;
    /**
     * Set to 100 in every constructor, including the Parcel one, because it is never written; for
     * example, a duration of 240 set before parceling reads back as 100.
     */
    private int duration = 100;

    /**
     * Gson uses this no-arg constructor, so the field initializers above also apply to parsed
     * items.
     */
    public MediaModel() {
    }

    public SubtitleModel getSubtitleModel() {
        return subtitleModel;
    }

    public void setSubtitleModel(SubtitleModel subtitleModel) {
        this.subtitleModel = subtitleModel;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getMediaUrlMono() {
        return mediaUrlMono;
    }

    public void setMediaUrlMono(String mediaUrlMono) {
        this.mediaUrlMono = mediaUrlMono;
    }

    public String getMediaUrlPre() {
        return mediaUrlPre;
    }

    public void setMediaUrlPre(String mediaUrlPre) {
        this.mediaUrlPre = mediaUrlPre;
    }

    public int getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(int isPreview) {
        this.isPreview = isPreview;
    }

    public int getNumberComment() {
        return numberComment;
    }

    public void setNumberComment(int numberComment) {
        this.numberComment = numberComment;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public int getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(int totalShare) {
        this.totalShare = totalShare;
    }

    public String getLosslessPath() {
        return losslessPath;
    }

    public void setLosslessPath(String losslessPath) {
        this.losslessPath = losslessPath;
    }

    public int getSingerId() {
        return singerId;
    }

    public void setSingerId(int singerId) {
        this.singerId = singerId;
    }

    public int getCrbtId() {
        return crbtId;
    }

    public void setCrbtId(int crbtId) {
        this.crbtId = crbtId;
    }

    public int getCrbtPrice() {
        return crbtPrice;
    }

    public void setCrbtPrice(int crbtPrice) {
        this.crbtPrice = crbtPrice;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDocQuyen() {
        return docQuyen;
    }

    public void setDocQuyen(int docQuyen) {
        this.docQuyen = docQuyen;
    }

    public String getPath4g() {
        return path4g;
    }

    public void setPath4g(String path4g) {
        this.path4g = path4g;
    }

    public int getIsLossless() {
        return isLossless;
    }

    public void setIsLossless(int isLossless) {
        this.isLossless = isLossless;
    }

    public String getImagePathCover() {
        return imagePathCover;
    }

    public void setImagePathCover(String imagePathCover) {
        this.imagePathCover = imagePathCover;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * item.
     */
    public List<String> getListImage() {
        return listImage;
    }

    /**
     * Keeps the caller's list reference as it is, with no copy and no null check.
     */
    public void setListImage(List<String> listImage) {
        this.listImage = listImage;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsDownloadable() {
        return isDownloadable;
    }

    public void setIsDownloadable(int isDownloadable) {
        this.isDownloadable = isDownloadable;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRecordcpId() {
        return recordcpId;
    }

    public void setRecordcpId(int recordcpId) {
        this.recordcpId = recordcpId;
    }

    public int getAuthorcpId() {
        return authorcpId;
    }

    public void setAuthorcpId(int authorcpId) {
        this.authorcpId = authorcpId;
    }

    public int getListenNo() {
        return listenNo;
    }

    public void setListenNo(int listenNo) {
        this.listenNo = listenNo;
    }

    /**
     * Returns "" for null, so callers can skip a null check even after setImage(null) or a null
     * read from a Parcel.
     */
    public String getImage() {
        if (image == null) return "";
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Applies the same null guard as getImage, here to image310.
     */
    public String getImage310() {
        if (image310 == null) return "";
        return image310;
    }

    public void setImage310(String image310) {
        this.image310 = image310;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrlWeb() {
        return downloadUrlWeb;
    }

    public void setDownloadUrlWeb(String downloadUrlWeb) {
        this.downloadUrlWeb = downloadUrlWeb;
    }

    public int getListenNoFake() {
        return listenNoFake;
    }

    public void setListenNoFake(int listenNoFake) {
        this.listenNoFake = listenNoFake;
    }

    public String getDownloadUrlLossless() {
        return downloadUrlLossless;
    }

    public void setDownloadUrlLossless(String downloadUrlLossless) {
        this.downloadUrlLossless = downloadUrlLossless;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getIsQuocte() {
        return isQuocte;
    }

    public void setIsQuocte(int isQuocte) {
        this.isQuocte = isQuocte;
    }

    public String getLocatePath() {
        return locatePath;
    }

    public void setLocatePath(String locatePath) {
        this.locatePath = locatePath;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side shifts every later read onto the wrong field.
     */
    protected MediaModel(Parcel in) {
        mediaUrlMono = in.readString();
        mediaUrlPre = in.readString();
        // readValue returns the boxed Integer that writeValue wrote, and the cast unboxes it;
        // int.class.getClassLoader() is null, and no custom loader is needed to read an Integer.
        isPreview = (Integer) in.readValue(int.class.getClassLoader());
        numberComment = (Integer) in.readValue(int.class.getClassLoader());
        totalLike = (Integer) in.readValue(int.class.getClassLoader());
        totalShare = (Integer) in.readValue(int.class.getClassLoader());
        losslessPath = in.readString();
        singerId = (Integer) in.readValue(int.class.getClassLoader());
        crbtId = (Integer) in.readValue(int.class.getClassLoader());
        crbtPrice = (Integer) in.readValue(int.class.getClassLoader());
        position = (Integer) in.readValue(int.class.getClassLoader());
        docQuyen = (Integer) in.readValue(int.class.getClassLoader());
        path4g = in.readString();
        isLossless = (Integer) in.readValue(int.class.getClassLoader());
        imagePathCover = in.readString();
        // Rebuilds the list written by writeStringList: a null list written there comes back as
        // null here, and an empty one comes back as an empty list.
        listImage = in.createStringArrayList();
        path = in.readString();
        id = (Integer) in.readValue(int.class.getClassLoader());
        name = in.readString();
        singer = in.readString();
        itemType = (Integer) in.readValue(int.class.getClassLoader());
        isDownloadable = (Integer) in.readValue(int.class.getClassLoader());
        price = (Integer) in.readValue(int.class.getClassLoader());
        recordcpId = (Integer) in.readValue(int.class.getClassLoader());
        authorcpId = (Integer) in.readValue(int.class.getClassLoader());
        listenNo = (Integer) in.readValue(int.class.getClassLoader());
        // May set image and image310 to null if null was written, replacing the "" initializer.
        image = in.readString();
        image310 = in.readString();
        url = in.readString();
        mediaUrl = in.readString();
        downloadUrl = in.readString();
        downloadUrlWeb = in.readString();
        listenNoFake = (Integer) in.readValue(int.class.getClassLoader());
        downloadUrlLossless = in.readString();
        imagePath = in.readString();
        isQuocte = (Integer) in.readValue(int.class.getClassLoader());
        // This is the last field read; identify, subtitleModel and duration are not read, so they
        // keep their initial values.
        locatePath = in.readString();
    }


    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, and
     * newArray supplies typed arrays for lists of them.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors, and does not use
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaUrlMono);
        dest.writeString(mediaUrlPre);
        // writeValue boxes each int and writes a type tag before it, which the readValue calls in
        // the constructor rely on.
        dest.writeValue(isPreview);
        dest.writeValue(numberComment);
        dest.writeValue(totalLike);
        dest.writeValue(totalShare);
        dest.writeString(losslessPath);
        dest.writeValue(singerId);
        dest.writeValue(crbtId);
        dest.writeValue(crbtPrice);
        dest.writeValue(position);
        dest.writeValue(docQuyen);
        dest.writeString(path4g);
        dest.writeValue(isLossless);
        dest.writeString(imagePathCover);
        // Writes the size followed by each string, or a marker for a null list, which
        // createStringArrayList reads back.
        dest.writeStringList(listImage);
        dest.writeString(path);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(singer);
        dest.writeValue(itemType);
        dest.writeValue(isDownloadable);
        dest.writeValue(price);
        dest.writeValue(recordcpId);
        dest.writeValue(authorcpId);
        dest.writeValue(listenNo);
        dest.writeString(image);
        dest.writeString(image310);
        dest.writeString(url);
        dest.writeString(mediaUrl);
        dest.writeString(downloadUrl);
        dest.writeString(downloadUrlWeb);
        dest.writeValue(listenNoFake);
        dest.writeString(downloadUrlLossless);
        dest.writeString(imagePath);
        dest.writeValue(isQuocte);
        // Must stay the last write for as long as locatePath is the last read in the Parcel
        // constructor.
        dest.writeString(locatePath);
    }
}
