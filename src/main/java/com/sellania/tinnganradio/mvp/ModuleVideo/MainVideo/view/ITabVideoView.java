/*
 * View callbacks for the video tab: binding the category list, reporting the load outcome, and
 * receiving the cached category order string.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.model.CategoryModel;

import java.util.ArrayList;

public interface ITabVideoView extends MvpView {
    void bindData(ArrayList<CategoryModel> data);
    void loadDataSuccess(boolean success);
    void bindSettingData(String setting);
}
