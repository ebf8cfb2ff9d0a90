/*
 * Supplies Dagger with the objects that screen-level code asks for: a CompositeDisposable, the
 * app's SchedulerProvider, and one presenter per screen. Each presenter method receives the
 * concrete presenter, which Dagger builds from that class's own binding. It returns that presenter
 * unchanged under its interface type, so injection sites depend only on the interface paired with
 * its view interface. The module is constructed with an Activity. Its provider methods are reached
 * through factory classes in this package, which call them when the component needs a value.
 */
package com.sellania.tinnganradio.di.module;

import android.app.Activity;

import com.sellania.kelib.utils.rx.AppSchedulerProvider;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.SelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.DiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.IDiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.About.IAboutPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.About.IAboutView;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.ChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.IChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.INotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.NotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.IOfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.OfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.CategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.ICategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.ChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.IChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.INewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.NewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.IMainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.MainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.EditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.IEditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.EventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.IEventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.EventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.IEventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.HomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.IHomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.ITabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.TabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.IMostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.MostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.ISettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.SettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.ICategoryRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.ICategoryRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.ChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.IChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.HomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.IHomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.ITabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.TabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.IStoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.StoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.ISearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.SearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.ISourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.SourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.HomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.IHomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.ISettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.SettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.ICategoryVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.ICategoryVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.HomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.IHomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.ITabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.TabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.IMoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.MoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;
import com.sellania.tinnganradio.mvp.media.music.presenter.IPlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.presenter.PlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;
import com.sellania.tinnganradio.mvp.root.IMainPresenter;
import com.sellania.tinnganradio.mvp.root.IMainView;
import com.sellania.tinnganradio.mvp.root.MainPresenter;
import com.sellania.tinnganradio.mvp.splash.presenter.ISplashPresenter;
import com.sellania.tinnganradio.mvp.splash.presenter.SplashPresenter;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;

import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

/**
 * No method here carries a scope annotation, so Dagger invokes a provider again for every request
 * of its type instead of caching one result in the component.
 */
@Module
public class ActivityModule {
    /**
     * Set once by the constructor; holding it keeps that Activity reachable for as long as this
     * module instance is reachable.
     */
    private Activity mActivity;

    /**
     * Because the only constructor takes an argument, Dagger cannot instantiate this module
     * itself; the code that builds the component has to pass an ActivityModule to the builder.
     */
    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns a new, empty container on every call, so two objects that each request a
     * CompositeDisposable get separate containers, and disposing one leaves the other's
     * subscriptions live.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable(){
        return new CompositeDisposable();
    }

    /**
     * Binds the SchedulerProvider interface to AppSchedulerProvider; every consumer of this
     * binding gets a new AppSchedulerProvider, and changing the class created here changes it for
     * all of them at once.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }


    /**
     * Dagger keys bindings on the full generic type, so this answers only requests for
     * IMainPresenter<IMainView>; a request for the raw IMainPresenter or another view type
     * argument is reported as a missing binding.
     */
    @Provides
    IMainPresenter<IMainView> provideMainPresenter(MainPresenter<IMainView> presenter) {
        return presenter;
    }

    @Provides
    ITabNewsPresenter<ITabNewsView> provideTabNewsPresenter(TabNewsPresenter<ITabNewsView> presenter) {
        return presenter;
    }

    /**
     * Returns the same object it received, so the MostNewsPresenter that Dagger built is exactly
     * what gets injected under IMostNewsPresenter<IMostNewsView>.
     */
    @Provides
    IMostNewsPresenter<IMostNewsView> provideMostNewsPresenter(MostNewsPresenter<IMostNewsView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideCategoryNewsPresenterFactory.get calls this method by name, so
     * renaming it or changing its parameter or return type has to be matched in that class.
     */
    @Provides
    ICategoryNewsPresenter<ICategoryNewsView> provideCategoryNewsPresenter(CategoryNewsPresenter<ICategoryNewsView> presenter) {
        return presenter;
    }

    /**
     * A null return would not reach an injection site: the wrapping factory, as in
     * ActivityModule_ProvideCategoryNewsPresenterFactory.get, passes the result to
     * Preconditions.checkNotNull, which throws NullPointerException.
     */
    @Provides
    IChildNewsPresenter<IChildNewsView> provideChildNewsPresenter(ChildNewsPresenter<IChildNewsView> presenter) {
        return presenter;
    }

    @Provides
    IHomeNewsPresenter<IHomeNewsView> provideHomeNewsPresenter(HomeNewsPresenter<IHomeNewsView> presenter) {
        return presenter;
    }

    /**
     * Two fields requesting IEditCategoryNewsPresenter<IEditCategoryNewsView> each cause a
     * separate call, and they share one object only if the EditCategoryNewsPresenter binding is
     * itself scoped.
     */
    @Provides
    IEditCategoryNewsPresenter<IEditCategoryNewsView> provideEditCategoryNewsPresenter(EditCategoryNewsPresenter<IEditCategoryNewsView> presenter) {
        return presenter;
    }

    @Provides
    ISettingCategoryNewsPresenter<ISettingCategoryNewsView> provideSettingCategoryNewsPresenter(SettingCategoryNewsPresenter<ISettingCategoryNewsView> presenter) {
        return presenter;
    }

    /**
     * This and the next method bind two different interfaces, one from the MainDetailNews package
     * and one from ChildDetailNews, so a request for one key never returns the other's presenter.
     */
    @Provides
    IMainNewsDetailPresenter<IMainNewsDetailView> provideMainNewsDetailPresenter(MainNewsDetailPresenter<IMainNewsDetailView> presenter) {
        return presenter;
    }
    @Provides
    INewsDetailPresenter<INewsDetailView> provideNewsDetailPresenter(NewsDetailPresenter<INewsDetailView> presenter) {
        return presenter;
    }

    /**
     * This performs no work of its own; any cost or side effect of building the presenter happens
     * while EventPresenter is constructed, before this method runs.
     */
    @Provides
    IEventPresenter<IEventView> provideEventPresenter(EventPresenter<IEventView> presenter) {
        return presenter;
    }

    @Provides
    IEventDetailPresenter<IEventDetailView> provideEventDetailPresenter(EventDetailPresenter<IEventDetailView> presenter) {
        return presenter;
    }

    /**
     * If SplashPresenter's constructor asks for a SchedulerProvider or CompositeDisposable, Dagger
     * can satisfy those from the two provider methods at the top of this module.
     */
    @Provides
    ISplashPresenter<ISplashView> provideSplashPresenter(SplashPresenter<ISplashView> presenter) {
        return presenter;
    }

    // radio
    @Provides
    ITabRadioPresenter<ITabRadioView> provideTabRadioPresenter(TabRadioPresenter<ITabRadioView> presenter) {
        // Returns the TabRadioPresenter unchanged; the radio, video, discover, search, player,
        // about, top-now and content-data methods below all follow the same pass-through shape.
        return presenter;
    }

    /**
     * Invoked from ActivityModule_ProvideCategoryRadioPresenterFactory.get, which first fetches a
     * CategoryRadioPresenter from its Provider and then hands it in here.
     */
    @Provides
    ICategoryRadioPresenter<ICategoryRadioView> provideCategoryRadioPresenter(CategoryRadioPresenter<ICategoryRadioView> presenter) {
        return presenter;
    }

    @Provides
    IChildRadioPresenter<IChildRadioView> provideChildRadioPresenter(ChildRadioPresenter<IChildRadioView> presenter) {
        return presenter;
    }

    @Provides
    IHomeRadioPresenter<IHomeRadioView> provideHomeRadioPresenter(HomeRadioPresenter<IHomeRadioView> presenter) {
        return presenter;
    }

    @Provides
    IStoryDetailRadioPresenter<IStoryDetailRadioView> provideStoryDetailRadioPresenter(StoryDetailRadioPresenter<IStoryDetailRadioView> presenter) {
        return presenter;
    }

    // video

    @Provides
    ITabVideoPresenter<ITabVideoView> provideTabVideoPresenter(TabVideoPresenter<ITabVideoView> presenter) {
        return presenter;
    }
    /**
     * ActivityModule_ProvideCategoryVideoPresenterFactory wraps this method; its get returns
     * exactly what this returns, after a null check.
     */
    @Provides
    ICategoryVideoPresenter<ICategoryVideoView> provideCategoryVideoPresenter(CategoryVideoPresenter<ICategoryVideoView> presenter) {
        return presenter;
    }
    /**
     * The key is IHomeVideoPresenter<IHomeVideoView>; whichever HomeVideoPresenter object Dagger
     * passes here is what every injection site of that key receives.
     */
    @Provides
    IHomeVideoPresenter<IHomeVideoView> provideHomeVideoPresenter(HomeVideoPresenter<IHomeVideoView> presenter) {
        return presenter;
    }
    @Provides
    IMoreVideoPresenter<IMoreVideoView> provideMoreVideoPresenter(MoreVideoPresenter<IMoreVideoView> presenter) {
        return presenter;
    }


    @Provides
    IDiscoverPresenter<IDiscoverView> provideDiscoverPresenter(DiscoverPresenter<IDiscoverView> presenter) {
        return presenter;
    }

    /**
     * Because the binding is on the interface rather than on SearchPresenter, a different
     * implementation can be substituted by changing only this method, without touching injection
     * sites.
     */
    @Provides
    ISearchPresenter<ISearchView> provideSearchPresenter(SearchPresenter<ISearchView> presenter) {
        return presenter;
    }

    // player

    @Provides
    IPlayerPresenter<IPlayerView> providePlayerPresenter(PlayerPresenter<IPlayerView> presenter) {
        return presenter;
    }

    //about
    @Provides
    IAboutPresenter<IAboutView> provideAboutPresenter(AboutPresenter<IAboutView> presenter){
        // ActivityModule_ProvideAboutPresenterFactory calls this with presenterProvider.get(), so
        // each request for IAboutPresenter<IAboutView> goes through that Provider before reaching
        // here.
        return presenter;
    }

    @Provides
    ISelectTabsPresenter<ISelectTabsView> provideSelectTabsPresenter(SelectTabsPresenter<ISelectTabsView> presenter){
        return presenter;
    }

    //top_now
    @Provides
    IHomeTopNowPresenter<IHomeTopNowView> provideHomeTopNowPresenter(HomeTopNowPresenter<IHomeTopNowView> presenter){
        // This is the first of three top-now bindings (home, setting, source); each has its own
        // interface type, so they coexist without needing qualifiers.
        return presenter;
    }

    @Provides
    ISettingTopNowPresenter<ISettingTopNowView> provideSettingTopNowPresenter(SettingTopNowPresenter<ISettingTopNowView> presenter){
        return presenter;
    }

    @Provides
    ISourceTopNowPresenter<ISourceTopNowView> provideSourceTopNowPresenter(SourceTopNowPresenter<ISourceTopNowView> presenter){
        return presenter;
    }

    // offline data
    @Provides
    IOfflineDataPresenter<IOfflineDataView> provideOfflineDataPresenter(OfflineDataPresenter<IOfflineDataView> presenter){
        // This and the next two methods cover the ContentData packages; each returns its argument,
        // so the object injected is the one Dagger built for the concrete class.
        return presenter;
    }

    @Provides
    INotiDataPresenter<INotiDataView> provideNotiDataPresenter(NotiDataPresenter<INotiDataView> presenter){
        return presenter;
    }

    @Provides
    IChildContentDataPresenter<IChildContentDataView> provideChildContentDataPresenter(ChildContentDataPresenter<IChildContentDataView> presenter){
        return presenter;
    }
}
