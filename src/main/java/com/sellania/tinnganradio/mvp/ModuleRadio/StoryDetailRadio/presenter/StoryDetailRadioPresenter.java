/*
 * Requests one page of a story's episodes from the data manager on the io scheduler and delivers
 * the reply to the attached view on the ui scheduler. The subscription joins the shared
 * CompositeDisposable, so disposing that cancels a load still in flight. Success calls bindData
 * and then loadDataSuccess(true); failure calls loadDataSuccess(false) and hands an ANError to
 * handleApiError.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter that loads the episodes of one radio story and hands them to the attached view. The
 * request is the one the player uses for a story's related items (PlayerPresenter.loadRadioRelate,
 * category 444): story id first, 100 items per page.
 */
public class StoryDetailRadioPresenter<V extends IStoryDetailRadioView> extends BasePresenter<V> implements IStoryDetailRadioPresenter<V> {

    @Inject
    public StoryDetailRadioPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int storyId, int page, long unixTime) {
        // storyId fills the first NewsRequest slot and the page size is fixed at 100; e.g.
        // loadData(7, 1, 0) asks for up to 100 items on the first page of story 7.
        getCompositeDisposable().add(getDataManager()
                .getRadioStoryDetail(new NewsRequest(storyId, page, 100, unixTime))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                               @Override
                               public void accept(NewsResponse response) throws Exception {
                                   // A reply after the view detached is dropped.
                                   if (!isViewAttached()) {
                                       return;
                                   }
                                   // bindData runs first, so the view already holds the items when
                                   // it is told the load ended.
                                   getMvpView().bindData(response);
                                   getMvpView().loadDataSuccess(true);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors that arrive after detach are dropped too, so no view
                                // method is called without an attached view.
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().loadDataSuccess(false);
                                // Other throwables only end the load; an ANError also goes to the
                                // base class's API error handling.
                                if (throwable instanceof ANError) {
                                    handleApiError((ANError) throwable);
                                }
                            }
                        }));
    }
}
