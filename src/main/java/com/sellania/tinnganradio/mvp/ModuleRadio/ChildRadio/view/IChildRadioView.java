/*
 * View contract: bindData receives fetched items, and loadDataSuccess reports whether the last
 * load succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IChildRadioView extends MvpView {

    void bindData(NewsResponse response);

    void loadDataSuccess(boolean hasConnection);
}
