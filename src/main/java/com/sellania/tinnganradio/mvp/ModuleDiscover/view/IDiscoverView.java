/*
 * View callbacks for the discover screen: receive a loaded response and learn whether loading
 * succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.DiscoverResponse;

public interface IDiscoverView extends MvpView {

    void loadDataSuccess(boolean flag);

    void bindData(DiscoverResponse data);
}
