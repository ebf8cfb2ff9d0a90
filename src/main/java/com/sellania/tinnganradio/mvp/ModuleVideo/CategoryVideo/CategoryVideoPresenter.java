/*
 * Requests one page of category videos on the io scheduler and delivers the result on the ui
 * scheduler. On success the view first gets bindData and then loadDataSuccess(true). On error it
 * gets loadDataSuccess(false), and errors of type ANError are also passed to handleApiError. The
 * subscription is added to the composite disposable held by the base presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.VideoRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CategoryVideoPresenter<V extends ICategoryVideoView> extends BasePresenter<V>
    implements ICategoryVideoPresenter<V> {
  @Inject
  public CategoryVideoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void loadData(int pid, int cid, int page, long unixTime) {
    getCompositeDisposable().add(getDataManager()
        .getVideoByCategory(new VideoRequest(pid, cid, page, unixTime))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<NewsResponse>() {
          @Override
          public void accept(NewsResponse obj) throws Exception {
            // The fragment detaches in onDestroyView, so a response arriving after that is dropped
            // instead of touching cleared views.
            if (!isViewAttached()) {
              return;
            }
            getMvpView().bindData(obj);
            getMvpView().loadDataSuccess(true);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (!isViewAttached()) {
              return;
            }
            getMvpView().loadDataSuccess(false);
            // Any other throwable reaches the view only as a failed load.
            if (throwable instanceof ANError) {
              ANError anError = (ANError) throwable;
              handleApiError(anError);
            }
          }
        }));
  }
}
