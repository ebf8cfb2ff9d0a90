/*
 * Callbacks the presenter makes on the ui scheduler: bindData only on success, then
 * loadDataSuccess with the outcome.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

public interface ICategoryVideoView extends MvpView {

  void loadDataSuccess(boolean success);

  void bindData(NewsResponse obj);
}
