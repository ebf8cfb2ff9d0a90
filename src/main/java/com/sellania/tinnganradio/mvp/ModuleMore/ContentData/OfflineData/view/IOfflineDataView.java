/*
 * View side of the offline list: its presenter's loadData reports back through these two
 * callbacks.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.model.NewsModel;

import java.util.ArrayList;

public interface IOfflineDataView extends MvpView {

    void loadDataSuccess(boolean flag);

    /**
     * Items read for the content type that loadData was given.
     */
    void bindData(ArrayList<NewsModel> list);
}
