/*
 * Saves a category id string into the DataManager sort cache that matches one of three tab kinds.
 * The constructor only forwards its injected dependencies to BasePresenter, which supplies
 * getDataManager().
 */
package com.sellania.tinnganradio.mvp.ManageNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectTabsPresenter<V extends ISelectTabsView> extends BasePresenter<V> implements ISelectTabsPresenter<V> {

    @Inject
    public SelectTabsPresenter(DataManager mDataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(mDataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateSettingCategory(String categoryIdsActived, int typeTabs) {
        // 1 = news, 2 = video, 3 = radio
        switch (typeTabs) {
            case 1:
                getDataManager().setNewsCategorySortCache(categoryIdsActived);
                break;
            case 2:
                getDataManager().setVideoCategorySortCache(categoryIdsActived);
                break;
            case 3:
                getDataManager().setRadioCategorySortCache(categoryIdsActived);
                break;
        }
    }
}
