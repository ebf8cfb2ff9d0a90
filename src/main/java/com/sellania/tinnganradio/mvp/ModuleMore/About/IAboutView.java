/*
 * View contract that receives the reply to the presenter's debug request.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.model.ErrorModel;

public interface IAboutView extends MvpView {
  void showMessageDebug(ErrorModel errorModel);
}
