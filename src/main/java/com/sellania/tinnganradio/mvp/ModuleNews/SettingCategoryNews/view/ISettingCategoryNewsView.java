/*
 * View callback fired once a category order string has been saved.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view;

import com.sellania.tinnganradio.base.MvpView;

public interface ISettingCategoryNewsView extends MvpView {
    void updateDataSuccess(String list, int categoryType);
}
