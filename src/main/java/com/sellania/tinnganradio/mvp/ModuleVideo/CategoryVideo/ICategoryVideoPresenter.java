/*
 * Lets the fragment request one page by pid, cid, page number and unix-time cursor.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import com.sellania.tinnganradio.base.MvpPresenter;

public interface ICategoryVideoPresenter<V extends ICategoryVideoView> extends MvpPresenter<V> {

  void loadData(int pid, int cid, int page, long unixTime);
}
