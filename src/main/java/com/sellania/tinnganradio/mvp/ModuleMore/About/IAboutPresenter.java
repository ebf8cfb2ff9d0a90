/*
 * Presenter contract for the About screen: on top of the MvpPresenter attach and detach, it sends
 * a debug device registration request.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;

public interface IAboutPresenter<V extends IAboutView> extends MvpPresenter<V> {
  void showLogDebug(RegisterDeviceRequest registerDeviceRequest);
}
