/*
 * Serves the splash view from the DataManager. Cache reads and writes run directly and answer
 * synchronously. The settings fetch and device registration run on the io scheduler and deliver on
 * the ui scheduler. Both network subscriptions go into the shared CompositeDisposable, and their
 * results reach the view only while it is still attached.
 */
package com.sellania.tinnganradio.mvp.splash.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.SettingResponse;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;
import com.sellania.tinnganradio.utils.Utilities;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SplashPresenter<V extends ISplashView> extends BasePresenter<V> implements ISplashPresenter<V> {

    @Inject
    public SplashPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public long loadTimeCache() {
        return getDataManager().getTimeCache();
    }

    @Override
    public void updateTimeCache(long currentTimeMillis) {
        getDataManager().setTimeCache(currentTimeMillis);
    }

    @Override
    public void loadSetting() {
        // Disposing the composite cancels this request together with any other pending ones.
        getCompositeDisposable().add(getDataManager().getSetting()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SettingResponse>() {
                    @Override
                    public void accept(SettingResponse settingResponse) throws Exception {
                        // Kept for the starts of the same day (loadSettingCache).
                        getDataManager().setSettingCache(settingResponse);
                        // The cache write above runs before this check, so a fetch that finishes
                        // after the splash closed still serves the next same-day launch.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindSettingData(settingResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Errors other than ANError are dropped without any view update.
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        }

                    }
                }));
    }

    @Override
    public void loadSettingCache() {
        // Reads whatever the last loadSetting stored. The view receives it without an attachment
        // check, so this must run while the view is attached, as setUp does.
        SettingResponse settingResponse = (SettingResponse) getDataManager().getSettingCache();
        getMvpView().bindSettingDataCache(settingResponse);
    }

    @Override
    public int loadFontSize() {
        return getDataManager().getFontSizeCache();
    }

    @Override
    public void regDevice(String regId, String msisdn) {
        // Combines the device id, UIID, push token and msisdn with the fixed values 0 and "5245"
        // into one registration request.
        RegisterDeviceRequest request = new RegisterDeviceRequest(Utilities.getDeviceID(MvpApp.getInstance(), true),
                Utilities.getUIID(MvpApp.getInstance()), regId, 0, msisdn, "5245");

        getCompositeDisposable().add(getDataManager().registerDevice(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NormalResponse>() {
                    @Override
                    public void accept(NormalResponse normalResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindRegDevice(normalResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Binding null makes the activity record the registration as not sent, so
                        // it is retried on a later launch.
                        getMvpView().bindRegDevice(null);
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        }

                    }
                }));
    }

    @Override
    public void loadSettingCategory() {
        String newsCategory = getDataManager().getNewsCategorySortCache();
        String audioCategory = getDataManager().getRadioCategorySortCache();
        String videoCategory = getDataManager().getVideoCategorySortCache();
        // Joining the three saved orders gives one value to test: "" + "" + "" stays empty and
        // routes to tab selection, while any non-empty part makes it non-empty. A null part
        // becomes the text "null" here.
        String categoryData = newsCategory + audioCategory + videoCategory;

        getMvpView().binSettingCategory(categoryData);
    }

}
