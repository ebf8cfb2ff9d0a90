/*
 * View contract for the tab-selection screen; it adds nothing to MvpView.
 */
package com.sellania.tinnganradio.mvp.ManageNews.view;

import com.sellania.tinnganradio.base.MvpView;

public interface ISelectTabsView extends MvpView {
}
