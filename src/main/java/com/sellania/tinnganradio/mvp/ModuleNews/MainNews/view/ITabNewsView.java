/*
 * View side of the news tabs: it receives fetched categories, the cached news category order as a
 * string, and whether a load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.model.CategoryModel;

import java.util.ArrayList;

public interface ITabNewsView extends MvpView {
    void bindData(ArrayList<CategoryModel> categories);

    void bindSettingData(String cacheIdNews);

    void loadDataSuccess(boolean isSuccess);
}
