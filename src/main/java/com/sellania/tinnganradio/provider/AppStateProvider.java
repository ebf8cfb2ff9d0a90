/*
 * Keeps in-memory app state for the whole process in one lazily created instance, reached through
 * getInstance. It holds saved category orders per tab type, first-entry flags, the current area,
 * radio play ids, the VIP and web view flags, the msisdn and the latest version from remote
 * config. Nothing here persists, so values reset with the process. setRemoteConfig must run before
 * setupLatestVersion for remote values to be used, and a higher version is announced on the
 * default EventBus.
 */
package com.sellania.tinnganradio.provider;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.event.VersionUpEvent;

import org.greenrobot.eventbus.EventBus;

public class AppStateProvider {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AppStateProvider mInstance;
    private String mSortNewsCategory = "";
    private String mSortVideosCategory = "";
    private String mSortRadioCategory = "";
    private boolean mIsFirstEntryVideo = false;
    private boolean mIsFirstEntryRadio = false;

    private String mCurrentAreaNameEn = null;
    private String mCurrentAreaNameVi = null;
    private int mCurrentAreaId = -1;
    private int mTopNewsRandomIndex = -1;
    private int mCurrentTab = 0;

    private int currentRadioPlayId = -1;
    private int currentRadioPlayCid = -1;

    private FirebaseRemoteConfig mRemoteConfig = null;
    /**
     * Defaults used until setupLatestVersion reads remote config, and restored when its values
     * cannot be read.
     */
    private int latestVersionCode = 5245;
    private String latestVersionName = "5.2.45";
    private boolean hasNewVersion = false;

    private boolean isUserVip = false;
    private boolean isSystemSupportWebView = false;

    private PlayingItemListener listener;

    private String msisdn = "00";

    private boolean isNewsVideoSound = false;

    private AppStateProvider() {
        Log.d("AppStateProvider", "creator!!");
    }

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static AppStateProvider getInstance() {
        if (mInstance == null) {
            synchronized (AppStateProvider.class) {
                if (mInstance == null) {
                    mInstance = new AppStateProvider();
                }
            }
        }
        return mInstance;
    }

    public boolean isFirstEntryVideo() {
        return mIsFirstEntryVideo;
    }

    public void setFirstEntryVideo(boolean mIsFirstEntryVideo) {
        this.mIsFirstEntryVideo = mIsFirstEntryVideo;
    }

    public boolean isFirstEntryRadio() {
        return mIsFirstEntryRadio;
    }

    public void setFirstEntryRadio(boolean mIsFirstEntryRadio) {
        this.mIsFirstEntryRadio = mIsFirstEntryRadio;
    }

    public String getSortNewsCategory() {
        return mSortNewsCategory;
    }

    public void setSortNewsCategory(String mSortNewsCategory) {
        this.mSortNewsCategory = mSortNewsCategory;
    }

    public String getSortVideosCategory() {
        return mSortVideosCategory;
    }

    public void setSortVideosCategory(String mSortVideosCategory) {
        this.mSortVideosCategory = mSortVideosCategory;
    }

    public String getSortRadioCategory() {
        return mSortRadioCategory;
    }

    public void setSortRadioCategory(String mSortRadioCategory) {
        this.mSortRadioCategory = mSortRadioCategory;
    }

    /**
     * Type 1 is news, 2 videos and 3 radio. Any other type falls back to the news order, so
     * getSortCategory(7) returns mSortNewsCategory.
     */
    public String getSortCategory(int type) {
        switch (type) {
            case 1:
                return mSortNewsCategory;
            case 2:
                return mSortVideosCategory;
            case 3:
                return mSortRadioCategory;
            default:
                return mSortNewsCategory;
        }
    }

    /**
     * Unlike the getter, an unknown type changes nothing.
     */
    public void setSortCategory(int type, String sortCategory) {
        switch (type) {
            case 1:
                mSortNewsCategory = sortCategory;
                break;
            case 2:
                mSortVideosCategory = sortCategory;
                break;
            case 3:
                mSortRadioCategory = sortCategory;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the English area name, or "" when none has been set, so callers never receive null
     * here.
     */
    public String getCurrentArea() {
        if (mCurrentAreaNameEn == null)
            return "";
        else
            return mCurrentAreaNameEn;
    }

    /**
     * Writes the English area name that getCurrentArea reads.
     */
    public void setCurrentArea(String mCurrentArea) {
        this.mCurrentAreaNameEn = mCurrentArea;
    }

    public int getCurrentAreaId() {
        return mCurrentAreaId;
    }

    public void setCurrentAreaId(int mCurrentAreaId) {
        this.mCurrentAreaId = mCurrentAreaId;
    }

    public void setCurrentTab(int mCurrentTab) {
        this.mCurrentTab = mCurrentTab;
    }


    public String getCurrentAreaNameVi() {
        return mCurrentAreaNameVi;
    }

    public void setCurrentAreaNameVi(String mCurrentAreaNameVi) {
        this.mCurrentAreaNameVi = mCurrentAreaNameVi;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    public void setRemoteConfig(FirebaseRemoteConfig mRemoteConfig) {
        this.mRemoteConfig = mRemoteConfig;
    }

    /**
     * Example: a remote version_code of "5250" parses to 5250, which exceeds 5245, so
     * hasNewVersion becomes true and a VersionUpEvent is posted. A non-numeric code throws, both
     * values revert to the defaults, and no event is sent. Without remote config the previous
     * values stay. Each call that finds a higher code posts another event.
     */
    public void setupLatestVersion() {
        try {
            if (mRemoteConfig != null) {
                latestVersionCode = Integer.parseInt(mRemoteConfig.getString("version_code"));
                latestVersionName = mRemoteConfig.getString("version_name");
            }
        } catch (Exception e) {
            latestVersionCode = 5245;
            latestVersionName = "5.2.45";
        }
        Log.d("AppStateProvider", "setupLatestVersion: versionCode: " + latestVersionCode);
        if (latestVersionCode > 5245) {
            hasNewVersion = true;
            EventBus.getDefault().post(new VersionUpEvent());
        } else {
            hasNewVersion = false;
        }
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    public int getCurrentRadioPlayId() {
        return currentRadioPlayId;
    }

    public void setCurrentRadioPlayId(int currentRadioPlayId) {
        this.currentRadioPlayId = currentRadioPlayId;
    }

    public void setCurrentRadioPlayCid(int cRadioPlayCid) {
        this.currentRadioPlayCid = cRadioPlayCid;
    }

    /**
     * Does nothing when no listener is set; setPlayingChangeListener replaces the single listener
     * rather than adding one.
     */
    public void playItemChange(boolean forceRefresh) {
        if (listener != null) {
            listener.onUpdatePlayItem(forceRefresh);
        }
    }

    public void setPlayingChangeListener(PlayingItemListener listener) {
        this.listener = listener;
    }

    public boolean isUserVip() {
        return isUserVip;
    }

    /**
     * The flag is set first, so it changes even if updating the API header fails. The header gets
     * "1" or "0" so later protected requests carry the VIP state.
     */
    public void setUserVip(boolean userVip) {
        isUserVip = userVip;

        try {
            MvpApp.getInstance().getComponent().getDataManager().
                    getApiHeader().getProtectedApiHeader().setIsVip(isUserVip ? "1" : "0");
        } catch (Exception e) {
        }
    }

    public void systemSupportWebView(boolean isSystemSupportWebView) {
        this.isSystemSupportWebView = isSystemSupportWebView;
    }

    /**
     * True only for non-VIP users on systems that support web view.
     */
    public boolean isAudienceNetworkAd() {
        return !isUserVip && isSystemSupportWebView;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public boolean isNewsVideoSound() {
        return isNewsVideoSound;
    }

    public void setNewsVideoSound(boolean newsVideoSound) {
        isNewsVideoSound = newsVideoSound;
    }

    /**
     * Receives play item changes from playItemChange together with its forceRefresh flag.
     */
    public interface PlayingItemListener {
        public void onUpdatePlayItem(boolean forceRefresh);
    }
}
