package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EditCategoryNewsPresenter<V extends IEditCategoryNewsView> extends BasePresenter<V> implements IEditCategoryNewsPresenter<V> {

    @Inject
    public EditCategoryNewsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateSettingCategory(String categorySort, int type) {
        // Type 1, 2 and 3 pick the news, video and radio sort caches; any other type stores nothing.
        if (type == 1) {
            getDataManager().setNewsCategorySortCache(categorySort);
        } else if (type == 2) {
            getDataManager().setVideoCategorySortCache(categorySort);
        } else if (type == 3) {
            getDataManager().setRadioCategorySortCache(categorySort);
        }
        // The view is told even when no cache matched, and gets the string unchanged.
        getMvpView().updateDataSuccess(categorySort, type);
    }
}
