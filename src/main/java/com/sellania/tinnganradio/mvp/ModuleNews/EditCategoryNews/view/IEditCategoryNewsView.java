package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view;

import com.sellania.tinnganradio.base.MvpView;

public interface IEditCategoryNewsView extends MvpView {
    /**
     * Called once the presenter has stored the sort string for categoryType.
     */
    void updateDataSuccess(String list, int categoryType);
}
