package com.sellania.tinnganradio.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Request headers. Each header object is handed to addHeaders, which sends every non-null field
 * under its key, so the fields stay flat strings.
 */
@Singleton
public class ApiHeader {

    private PublicApiHeader mPublicApiHeader;
    private ProtectedApiHeader mProtectedApiHeader;

    @Inject
    public ApiHeader(PublicApiHeader publicApiHeader, ProtectedApiHeader protectedApiHeader) {
        mPublicApiHeader = publicApiHeader;
        mProtectedApiHeader = protectedApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    /**
     * Headers of calls that need no user: the app's key.
     */
    public static final class PublicApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        @Inject
        public PublicApiHeader(String apiKey) {
            mApiKey = apiKey;
        }
    }

    /**
     * Headers of the content calls: the app's key, whether the carrier identified a VIP user
     * ("1"/"0"), and the identified phone number once known.
     */
    public static final class ProtectedApiHeader {

        @Expose
        @SerializedName("api_key")
        private String mApiKey;

        @Expose
        @SerializedName("isVip")
        private String mIsVip = "0";

        @Expose
        @SerializedName("msisdn")
        private String mMsisdn;

        public ProtectedApiHeader(String apiKey) {
            mApiKey = apiKey;
        }

        public void setIsVip(String isVip) {
            mIsVip = isVip;
        }

        public void setMsisdn(String msisdn) {
            mMsisdn = msisdn;
        }
    }
}
