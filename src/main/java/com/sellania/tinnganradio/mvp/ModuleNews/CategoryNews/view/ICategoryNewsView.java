/*
 * Callbacks a category-news screen receives: the loaded response, and whether the load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface ICategoryNewsView extends MvpView {
    void loadDataSuccess(boolean success);
    void bindData(NewsResponse newsResponse);

}
