/*
 * Holds one advertising entry that Gson parses from JSON. Each public field is bound to a key
 * through @SerializedName and marked @Expose, so it is still read when Gson is set to skip
 * unexposed fields. The fields can be reached directly or through the getter and setter pairs, and
 * both routes read and write the same state. Implementing Serializable lets an instance travel
 * through Java serialization, for example as an Intent extra.
 */
package com.sellania.tinnganradio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Int fields such as ID, Width and Height stay 0 when their key is absent from the JSON, and
 * absent String fields stay null.
 */
public class AdvertisingModel implements Serializable{

    @SerializedName("ButtonText")
    @Expose
    public String ButtonText;
    @SerializedName("CID")
    @Expose
    public int CID;
    @SerializedName("Desc")
    @Expose
    public String Desc;
    @SerializedName("Domain")
    @Expose
    public String Domain;
    @SerializedName("File")
    @Expose
    public String File;
    @SerializedName("ID")
    @Expose
    public int ID;
    @SerializedName("Link")
    @Expose
    public String Link;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("Order")
    @Expose
    public int Order;
    @SerializedName("PID")
    @Expose
    public int PID;
    @SerializedName("Type")
    @Expose
    public int Type;
    @SerializedName("TypeDesc")
    @Expose
    public String TypeDesc;
    @SerializedName("TypeFile")
    @Expose
    public int TypeFile;
    @SerializedName("Typename")
    @Expose
    public String Typename;
    /**
     * Width and Height arrive as whole numbers, and no unit or range is enforced on them here.
     */
    @SerializedName("Width")
    @Expose
    public int Width;
    @SerializedName("Height")
    @Expose
    public int Height;
    @SerializedName("Partner")
    @Expose
    public String Partner;

    /**
     * Each accessor is a plain pass-through with no validation, so a setter accepts null or any
     * int.
     */
    public String getButtonText() {
        return ButtonText;
    }

    public void setButtonText(String buttonText) {
        ButtonText = buttonText;
    }

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTypeDesc() {
        return TypeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        TypeDesc = typeDesc;
    }

    public int getTypeFile() {
        return TypeFile;
    }

    public void setTypeFile(int typeFile) {
        TypeFile = typeFile;
    }

    public String getTypename() {
        return Typename;
    }

    public void setTypename(String typename) {
        Typename = typename;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    /**
     * Maps a null Partner to an empty string so callers can use string methods without a check;
     * reading the public field directly still yields null.
     */
    public String getPartner() {
        if (Partner == null) return "";
        return Partner;
    }

    /**
     * Can store null again; getPartner hides that, but the field itself keeps whatever value was
     * given.
     */
    public void setPartner(String partner) {
        Partner = partner;
    }
}
