/*
 * Callbacks a story-detail radio presenter calls on its screen: one takes a NewsResponse, the
 * other a success flag.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface IStoryDetailRadioView extends MvpView {

    void bindData(NewsResponse response);

    void loadDataSuccess(boolean isSuccess);
}
