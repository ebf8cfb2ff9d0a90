/*
 * View contract the category radio presenter drives: it receives the fetched data first and then a
 * flag saying whether the load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface ICategoryRadioView extends MvpView {

    void bindData(NewsResponse newsData);

    void loadDataSuccess(boolean checkLoad);
}
