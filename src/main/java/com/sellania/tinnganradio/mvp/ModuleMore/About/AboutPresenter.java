/*
 * Sends the debug RegisterDeviceRequest through DataManager on the io scheduler and delivers the
 * ErrorModel reply to the view on the ui scheduler. The subscription is added to the
 * CompositeDisposable held by the base presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.model.ErrorModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AboutPresenter<V extends IAboutView> extends BasePresenter<V> implements IAboutPresenter<V> {
  @Inject
  public AboutPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    super(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }

  @Override
  public void showLogDebug(RegisterDeviceRequest registerDeviceRequest) {
    getCompositeDisposable().add(
        getDataManager().showLogDebug(registerDeviceRequest).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<ErrorModel>() {
          @Override public void accept(ErrorModel message) throws Exception {

            // The reply can arrive after onDetach, so the view is checked before getMvpView is
            // used.
            if (!isViewAttached()) {
              //SKIP IF DETACHED
              return;
            }

            getMvpView().showMessageDebug(message);
          }
        }, new Consumer<Throwable>() {
          // Errors are swallowed here, so a failed request produces no callback to the view.
          @Override public void accept(Throwable throwable) throws Exception {
          }
        }));
  }

}
