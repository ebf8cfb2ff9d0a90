/*
 * Callbacks a presenter uses to hand the view a loaded CategoryResponse and to report whether
 * loading succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.CategoryResponse;

public interface ISettingTopNowView extends MvpView {

    void loadDataSuccess(boolean success);
    void bindData(CategoryResponse response);
}
