/*
 * Callbacks the presenter uses to hand a NewsResponse to the screen and report whether loading
 * succeeded.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IMoreVideoView extends MvpView {
    void loadDataSuccess(boolean isSuccess);

    void bindData(NewsResponse newsResponse);

}
