/*
 * Wires each screen's presenter to its dependencies and puts the presenter into activities and
 * fragments on request. A Builder collects an ActivityModule and an ApplicationComponent. Its
 * build call runs initialize and then initialize2, which set up one chain per screen: a concrete
 * presenter factory fed by three providers that every chain shares (data manager, scheduler
 * provider, composite disposable); an ActivityModule factory that exposes that presenter as its
 * interface type; and a MembersInjector that places the result into the screen. After construction
 * each inject overload makes one delegated call, so all wiring cost is paid once. Only the main
 * and splash presenter providers are memoized per component; screens with nothing to inject get a
 * no-op injector.
 */
package com.sellania.tinnganradio.di.component;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.di.module.ActivityModule;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideAboutPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideCategoryNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideCategoryRadioPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideCategoryVideoPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideChildContentDataPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideChildNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideChildRadioPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideDiscoverPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideEditCategoryNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideEventDetailPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideEventPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideHomeNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideHomeRadioPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideHomeTopNowPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideHomeVideoPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideMainNewsDetailPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideMoreVideoPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideMostNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideNewsDetailPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideNotiDataPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideOfflineDataPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvidePlayerPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSearchPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSelectTabsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSettingCategoryNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSettingTopNowPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSourceTopNowPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideStoryDetailRadioPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideTabNewsPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideTabRadioPresenterFactory;
import com.sellania.tinnganradio.di.module.ActivityModule_ProvideTabVideoPresenterFactory;
import com.sellania.tinnganradio.mvp.MainNetNews.MainNetNewsFragment;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity_MembersInjector;
import com.sellania.tinnganradio.mvp.ManageNews.fragment.SelectTabsFragment;
import com.sellania.tinnganradio.mvp.ManageNews.fragment.SelectTabsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.SelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.SelectTabsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.DiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.DiscoverPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.IDiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleMore.About.IAboutPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.About.IAboutView;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.EditChildCategoriesFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.EditChildCategoriesFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.ManageCategoriesFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment.ChildContentDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment.ChildContentDataFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.ChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.ChildContentDataPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.IChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.MainContent.ContentDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment.NotiDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment.NotiDataFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.INotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.NotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.NotiDataPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.fragment.OfflineDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.fragment.OfflineDataFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.IOfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.OfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.OfflineDataPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment.CategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment.CategoryNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.CategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.CategoryNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.ICategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment.ChildNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment.ChildNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.ChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.ChildNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.IChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment.NewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment.NewsDetailFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.INewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.NewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.NewsDetailPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.IMainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.MainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.MainNewsDetailPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment.EditCategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment.EditCategoryNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.EditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.EditCategoryNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.IEditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.EventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.EventDetailPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.IEventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment.EventFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment.EventFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.EventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.EventPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.IEventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.HomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.HomeNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.IHomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.ITabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.TabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.TabNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.fragment.MostNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.fragment.MostNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.IMostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.MostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.MostNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment.SettingCategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment.SettingCategoryNewsFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.ISettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.SettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.SettingCategoryNewsPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.ICategoryRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.ICategoryRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment.ChildRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment.ChildRadioFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.ChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.ChildRadioPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.IChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment.HomeRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment.HomeRadioFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.HomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.HomeRadioPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.IHomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment.TabRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment.TabRadioFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.ITabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.TabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.TabRadioPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment.StoryDetailRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment.StoryDetailRadioFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.IStoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.StoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.StoryDetailRadioPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.ISearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.SearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.SearchPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment.SourceTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment.SourceTopNowFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.ISourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.SourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.SourceTopNowPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment.HomeTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment.HomeTopNowFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.HomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.HomeTopNowPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.IHomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment.SettingTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment.SettingTopNowFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.ISettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.SettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.SettingTopNowPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.ICategoryVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.ICategoryVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment.HomeVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment.HomeVideoFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.HomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.HomeVideoPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.IHomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.ITabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.TabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.TabVideoPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.IMoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.MoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.MoreVideoPresenter_Factory;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.media.music.fragment.MusicPlayerFragment;
import com.sellania.tinnganradio.mvp.media.music.fragment.MusicPlayerFragment_MembersInjector;
import com.sellania.tinnganradio.mvp.media.music.presenter.IPlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.presenter.PlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.presenter.PlayerPresenter_Factory;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;
import com.sellania.tinnganradio.mvp.media.video.fragment.VideoPlayerFragment;
import com.sellania.tinnganradio.mvp.root.IMainPresenter;
import com.sellania.tinnganradio.mvp.root.IMainView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.root.MainActivity_MembersInjector;
import com.sellania.tinnganradio.mvp.root.MainPresenter;
import com.sellania.tinnganradio.mvp.root.MainPresenter_Factory;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity_MembersInjector;
import com.sellania.tinnganradio.mvp.splash.presenter.ISplashPresenter;
import com.sellania.tinnganradio.mvp.splash.presenter.SplashPresenter;
import com.sellania.tinnganradio.mvp.splash.presenter.SplashPresenter_Factory;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The constructor is private, so the only way to get an instance is Builder.build. Every field
 * below is assigned once, during construction, and never reassigned, so one component holds one
 * fixed graph. Using a different ActivityModule or ApplicationComponent means building a new
 * component. The unchecked suppression covers the generic no-op injectors and the parameterized
 * presenter providers.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Reads the data manager from the ApplicationComponent each time get is called. It is the first
   * of the three providers passed to every presenter factory in this class, so replacing it
   * changes what every screen's presenter receives.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Comes from ActivityModule and is shared by all presenter factories. No DoubleCheck wrapper is
   * applied here, so whether presenters share one scheduler provider object depends only on the
   * module method.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Handed to every presenter factory, like the scheduler provider. It is not memoized in this
   * class, so whether two presenters hold the same CompositeDisposable is decided by
   * ActivityModule and not by this component.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Builds the concrete main presenter. It is read only by provideMainPresenterProvider and is
   * never handed to an injector directly.
   */
  private Provider<MainPresenter<IMainView>> mainPresenterProvider;

  /**
   * Wrapped in DoubleCheck during initialize. The first get on a given component computes the
   * presenter, and every later get on that component returns the same object.
   */
  private Provider<IMainPresenter<IMainView>> provideMainPresenterProvider;

  /**
   * Its only input is provideMainPresenterProvider, so MainActivity is filled from the memoized
   * presenter.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Concrete splash presenter factory. It is consumed only through the memoizing interface
   * provider below.
   */
  private Provider<SplashPresenter<ISplashView>> splashPresenterProvider;

  /**
   * The second and last presenter provider in this class that is wrapped in DoubleCheck. Any
   * SplashActivity injected by the same component receives one shared presenter.
   */
  private Provider<ISplashPresenter<ISplashView>> provideSplashPresenterProvider;

  /**
   * Used by inject(SplashActivity). It draws only from the memoized splash presenter provider.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Concrete presenter for the tab-selection screens. It feeds one interface provider that two
   * different injectors use.
   */
  private Provider<SelectTabsPresenter<ISelectTabsView>> selectTabsPresenterProvider;

  /**
   * Not memoized, yet shared by selectTabsActivityMembersInjector and
   * selectTabsFragmentMembersInjector. No caching happens at this level, so the activity and the
   * fragment get one presenter object only if ActivityModule returns the same one on each call.
   */
  private Provider<ISelectTabsPresenter<ISelectTabsView>> provideSelectTabsPresenterProvider;

  /**
   * Used by inject(SelectTabsActivity). It takes the same interface provider that the fragment
   * injector uses.
   */
  private MembersInjector<SelectTabsActivity> selectTabsActivityMembersInjector;

  /**
   * Concrete music player presenter factory, fed by the three shared providers.
   */
  private Provider<PlayerPresenter<IPlayerView>> playerPresenterProvider;

  /**
   * Plain, unmemoized chain. Each get goes through the ActivityModule factory again.
   */
  private Provider<IPlayerPresenter<IPlayerView>> providePlayerPresenterProvider;

  /**
   * Used by inject(MusicPlayerFragment). No injector for VideoPlayerFragment exists in this class;
   * that overload is a no-op.
   */
  private MembersInjector<MusicPlayerFragment> musicPlayerFragmentMembersInjector;

  /**
   * Concrete presenter factory for the news tab fragment.
   */
  private Provider<TabNewsPresenter<ITabNewsView>> tabNewsPresenterProvider;

  /**
   * Interface-typed view of tabNewsPresenterProvider. It is not cached, like every provider here
   * except the main and splash ones.
   */
  private Provider<ITabNewsPresenter<ITabNewsView>> provideTabNewsPresenterProvider;

  /**
   * Used by inject(TabNewsFragment).
   */
  private MembersInjector<TabNewsFragment> tabNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory for the radio tab fragment.
   */
  private Provider<TabRadioPresenter<ITabRadioView>> tabRadioPresenterProvider;

  /**
   * Unmemoized interface provider consumed only by tabRadioFragmentMembersInjector.
   */
  private Provider<ITabRadioPresenter<ITabRadioView>> provideTabRadioPresenterProvider;

  /**
   * Used by inject(TabRadioFragment).
   */
  private MembersInjector<TabRadioFragment> tabRadioFragmentMembersInjector;

  /**
   * Concrete presenter factory for the video tab fragment.
   */
  private Provider<TabVideoPresenter<ITabVideoView>> tabVideoPresenterProvider;

  /**
   * Unmemoized interface provider consumed only by tabVideoFragmentMembersInjector.
   */
  private Provider<ITabVideoPresenter<ITabVideoView>> provideTabVideoPresenterProvider;

  /**
   * Used by inject(TabVideoFragment).
   */
  private MembersInjector<TabVideoFragment> tabVideoFragmentMembersInjector;

  /**
   * Concrete presenter factory behind ChildNewsFragment.
   */
  private Provider<ChildNewsPresenter<IChildNewsView>> childNewsPresenterProvider;

  /**
   * Interface provider for ChildNewsFragment. It has no DoubleCheck wrapper, so each injection
   * asks the module again.
   */
  private Provider<IChildNewsPresenter<IChildNewsView>> provideChildNewsPresenterProvider;

  /**
   * Used by inject(ChildNewsFragment).
   */
  private MembersInjector<ChildNewsFragment> childNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind ChildRadioFragment.
   */
  private Provider<ChildRadioPresenter<IChildRadioView>> childRadioPresenterProvider;

  /**
   * Interface provider for ChildRadioFragment, not memoized.
   */
  private Provider<IChildRadioPresenter<IChildRadioView>> provideChildRadioPresenterProvider;

  /**
   * Used by inject(ChildRadioFragment).
   */
  private MembersInjector<ChildRadioFragment> childRadioFragmentMembersInjector;

  /**
   * Concrete presenter factory behind MoreVideoFragment.
   */
  private Provider<MoreVideoPresenter<IMoreVideoView>> moreVideoPresenterProvider;

  /**
   * Interface provider for MoreVideoFragment, not memoized.
   */
  private Provider<IMoreVideoPresenter<IMoreVideoView>> provideMoreVideoPresenterProvider;

  /**
   * Used by inject(MoreVideoFragment).
   */
  private MembersInjector<MoreVideoFragment> moreVideoFragmentMembersInjector;

  /**
   * Has no presenter pair of its own. It reuses provideSelectTabsPresenterProvider, which
   * therefore has to be assigned before this injector is created.
   */
  private MembersInjector<SelectTabsFragment> selectTabsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind AboutFragment.
   */
  private Provider<AboutPresenter<IAboutView>> aboutPresenterProvider;

  /**
   * Interface provider for AboutFragment, not memoized.
   */
  private Provider<IAboutPresenter<IAboutView>> provideAboutPresenterProvider;

  /**
   * Used by inject(AboutFragment).
   */
  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  /**
   * Concrete presenter factory behind NotiDataFragment.
   */
  private Provider<NotiDataPresenter<INotiDataView>> notiDataPresenterProvider;

  /**
   * Interface provider for NotiDataFragment, not memoized.
   */
  private Provider<INotiDataPresenter<INotiDataView>> provideNotiDataPresenterProvider;

  /**
   * Used by inject(NotiDataFragment).
   */
  private MembersInjector<NotiDataFragment> notiDataFragmentMembersInjector;

  /**
   * Concrete category-editing presenter factory. It is the source for two separate fragment
   * injectors.
   */
  private Provider<EditCategoryNewsPresenter<IEditCategoryNewsView>> editCategoryNewsPresenterProvider;

  /**
   * Shared by editChildCategoriesFragmentMembersInjector and
   * editCategoryNewsFragmentMembersInjector. Nothing here caches the result, so the two fragments
   * share a presenter only if ActivityModule returns one instance.
   */
  private Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> provideEditCategoryNewsPresenterProvider;

  /**
   * Used by inject(EditChildCategoriesFragment). It draws from the category-editing presenter
   * chain rather than a chain of its own.
   */
  private MembersInjector<EditChildCategoriesFragment>
      editChildCategoriesFragmentMembersInjector;

  /**
   * Concrete presenter factory behind HomeNewsFragment.
   */
  private Provider<HomeNewsPresenter<IHomeNewsView>> homeNewsPresenterProvider;

  /**
   * Interface provider for HomeNewsFragment, not memoized.
   */
  private Provider<IHomeNewsPresenter<IHomeNewsView>> provideHomeNewsPresenterProvider;

  /**
   * Used by inject(HomeNewsFragment).
   */
  private MembersInjector<HomeNewsFragment> homeNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind NewsDetailFragment.
   */
  private Provider<NewsDetailPresenter<INewsDetailView>> newsDetailPresenterProvider;

  /**
   * Interface provider for NewsDetailFragment, not memoized. It is separate from the main news
   * detail chain further down.
   */
  private Provider<INewsDetailPresenter<INewsDetailView>> provideNewsDetailPresenterProvider;

  /**
   * Used by inject(NewsDetailFragment).
   */
  private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

  /**
   * Concrete presenter factory behind HomeRadioFragment.
   */
  private Provider<HomeRadioPresenter<IHomeRadioView>> homeRadioPresenterProvider;

  /**
   * Interface provider for HomeRadioFragment, not memoized.
   */
  private Provider<IHomeRadioPresenter<IHomeRadioView>> provideHomeRadioPresenterProvider;

  /**
   * Used by inject(HomeRadioFragment).
   */
  private MembersInjector<HomeRadioFragment> homeRadioFragmentMembersInjector;

  /**
   * Concrete presenter factory behind HomeVideoFragment.
   */
  private Provider<HomeVideoPresenter<IHomeVideoView>> homeVideoPresenterProvider;

  /**
   * Interface provider for HomeVideoFragment, not memoized.
   */
  private Provider<IHomeVideoPresenter<IHomeVideoView>> provideHomeVideoPresenterProvider;

  /**
   * Used by inject(HomeVideoFragment).
   */
  private MembersInjector<HomeVideoFragment> homeVideoFragmentMembersInjector;

  /**
   * Concrete presenter factory behind HomeTopNowFragment.
   */
  private Provider<HomeTopNowPresenter<IHomeTopNowView>> homeTopNowPresenterProvider;

  /**
   * Interface provider for HomeTopNowFragment, not memoized.
   */
  private Provider<IHomeTopNowPresenter<IHomeTopNowView>> provideHomeTopNowPresenterProvider;

  /**
   * Used by inject(HomeTopNowFragment).
   */
  private MembersInjector<HomeTopNowFragment> homeTopNowFragmentMembersInjector;

  /**
   * Concrete presenter factory behind SourceTopNowFragment.
   */
  private Provider<SourceTopNowPresenter<ISourceTopNowView>> sourceTopNowPresenterProvider;

  /**
   * Interface provider for SourceTopNowFragment, not memoized.
   */
  private Provider<ISourceTopNowPresenter<ISourceTopNowView>>
      provideSourceTopNowPresenterProvider;

  /**
   * Used by inject(SourceTopNowFragment).
   */
  private MembersInjector<SourceTopNowFragment> sourceTopNowFragmentMembersInjector;

  /**
   * Concrete presenter factory behind DiscoverFragment. DiscoverDetailFragment has no chain and is
   * injected with a no-op.
   */
  private Provider<DiscoverPresenter<IDiscoverView>> discoverPresenterProvider;

  /**
   * Interface provider for DiscoverFragment, not memoized.
   */
  private Provider<IDiscoverPresenter<IDiscoverView>> provideDiscoverPresenterProvider;

  /**
   * Used by inject(DiscoverFragment).
   */
  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  /**
   * Concrete presenter factory behind SettingCategoryNewsFragment.
   */
  private Provider<SettingCategoryNewsPresenter<ISettingCategoryNewsView>>
      settingCategoryNewsPresenterProvider;

  /**
   * Interface provider for SettingCategoryNewsFragment, not memoized.
   */
  private Provider<ISettingCategoryNewsPresenter<ISettingCategoryNewsView>>
      provideSettingCategoryNewsPresenterProvider;

  /**
   * Used by inject(SettingCategoryNewsFragment).
   */
  private MembersInjector<SettingCategoryNewsFragment>
      settingCategoryNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind ChildContentDataFragment. The parent ContentDataFragment
   * receives nothing from this component.
   */
  private Provider<ChildContentDataPresenter<IChildContentDataView>>
      childContentDataPresenterProvider;

  /**
   * Interface provider for ChildContentDataFragment, not memoized.
   */
  private Provider<IChildContentDataPresenter<IChildContentDataView>>
      provideChildContentDataPresenterProvider;

  /**
   * Used by inject(ChildContentDataFragment).
   */
  private MembersInjector<ChildContentDataFragment> childContentDataFragmentMembersInjector;

  /**
   * Concrete presenter factory behind OfflineDataFragment.
   */
  private Provider<OfflineDataPresenter<IOfflineDataView>> offlineDataPresenterProvider;

  /**
   * Interface provider for OfflineDataFragment, not memoized.
   */
  private Provider<IOfflineDataPresenter<IOfflineDataView>> provideOfflineDataPresenterProvider;

  /**
   * Used by inject(OfflineDataFragment).
   */
  private MembersInjector<OfflineDataFragment> offlineDataFragmentMembersInjector;

  /**
   * Concrete presenter factory behind EventFragment.
   */
  private Provider<EventPresenter<IEventView>> eventPresenterProvider;

  /**
   * Interface provider for EventFragment, not memoized.
   */
  private Provider<IEventPresenter<IEventView>> provideEventPresenterProvider;

  /**
   * Used by inject(EventFragment).
   */
  private MembersInjector<EventFragment> eventFragmentMembersInjector;

  /**
   * Concrete presenter factory behind EventDetailFragment.
   */
  private Provider<EventDetailPresenter<IEventDetailView>> eventDetailPresenterProvider;

  /**
   * Interface provider for EventDetailFragment, not memoized.
   */
  private Provider<IEventDetailPresenter<IEventDetailView>> provideEventDetailPresenterProvider;

  /**
   * Used by inject(EventDetailFragment).
   */
  private MembersInjector<EventDetailFragment> eventDetailFragmentMembersInjector;

  /**
   * Has no presenter pair of its own. It reuses provideEditCategoryNewsPresenterProvider, the same
   * source as the child-categories injector.
   */
  private MembersInjector<EditCategoryNewsFragment> editCategoryNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind CategoryNewsFragment.
   */
  private Provider<CategoryNewsPresenter<ICategoryNewsView>> categoryNewsPresenterProvider;

  /**
   * Interface provider for CategoryNewsFragment, not memoized.
   */
  private Provider<ICategoryNewsPresenter<ICategoryNewsView>>
      provideCategoryNewsPresenterProvider;

  /**
   * Used by inject(CategoryNewsFragment).
   */
  private MembersInjector<CategoryNewsFragment> categoryNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind SettingTopNowFragment.
   */
  private Provider<SettingTopNowPresenter<ISettingTopNowView>> settingTopNowPresenterProvider;

  /**
   * Interface provider for SettingTopNowFragment, not memoized.
   */
  private Provider<ISettingTopNowPresenter<ISettingTopNowView>>
      provideSettingTopNowPresenterProvider;

  /**
   * Used by inject(SettingTopNowFragment).
   */
  private MembersInjector<SettingTopNowFragment> settingTopNowFragmentMembersInjector;

  /**
   * Concrete presenter factory behind MainNewsDetailFragment.
   */
  private Provider<MainNewsDetailPresenter<IMainNewsDetailView>>
      mainNewsDetailPresenterProvider;

  /**
   * Interface provider for MainNewsDetailFragment, not memoized.
   */
  private Provider<IMainNewsDetailPresenter<IMainNewsDetailView>>
      provideMainNewsDetailPresenterProvider;

  /**
   * Used by inject(MainNewsDetailFragment).
   */
  private MembersInjector<MainNewsDetailFragment> mainNewsDetailFragmentMembersInjector;

  /**
   * Concrete presenter factory behind SearchFragment.
   */
  private Provider<SearchPresenter<ISearchView>> searchPresenterProvider;

  /**
   * Interface provider for SearchFragment, not memoized.
   */
  private Provider<ISearchPresenter<ISearchView>> provideSearchPresenterProvider;

  /**
   * Used by inject(SearchFragment).
   */
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  /**
   * Concrete presenter factory behind StoryDetailRadioFragment.
   */
  private Provider<StoryDetailRadioPresenter<IStoryDetailRadioView>>
      storyDetailRadioPresenterProvider;

  /**
   * Interface provider for StoryDetailRadioFragment, not memoized.
   */
  private Provider<IStoryDetailRadioPresenter<IStoryDetailRadioView>>
      provideStoryDetailRadioPresenterProvider;

  /**
   * Used by inject(StoryDetailRadioFragment).
   */
  private MembersInjector<StoryDetailRadioFragment> storyDetailRadioFragmentMembersInjector;

  /**
   * Concrete presenter factory behind MostNewsFragment.
   */
  private Provider<MostNewsPresenter<IMostNewsView>> mostNewsPresenterProvider;

  /**
   * Interface provider for MostNewsFragment, not memoized.
   */
  private Provider<IMostNewsPresenter<IMostNewsView>> provideMostNewsPresenterProvider;

  /**
   * Used by inject(MostNewsFragment).
   */
  private MembersInjector<MostNewsFragment> mostNewsFragmentMembersInjector;

  /**
   * Concrete presenter factory behind CategoryRadioFragment. It is assigned in initialize.
   */
  private Provider<CategoryRadioPresenter<ICategoryRadioView>> categoryRadioPresenterProvider;

  /**
   * Assigned at the end of initialize but read in initialize2, which makes the order of the two
   * initializer calls binding.
   */
  private Provider<ICategoryRadioPresenter<ICategoryRadioView>>
      provideCategoryRadioPresenterProvider;

  /**
   * Assigned in initialize2, from the provider that initialize left behind.
   */
  private MembersInjector<CategoryRadioFragment> categoryRadioFragmentMembersInjector;

  /**
   * Concrete presenter factory behind CategoryVideoFragment. This whole chain is built in
   * initialize2.
   */
  private Provider<CategoryVideoPresenter<ICategoryVideoView>>
      categoryVideoPresenterProvider;

  /**
   * Interface provider for CategoryVideoFragment, not memoized.
   */
  private Provider<ICategoryVideoPresenter<ICategoryVideoView>>
      provideCategoryVideoPresenterProvider;

  /**
   * Used by inject(CategoryVideoFragment). It is the last field assigned during construction.
   */
  private MembersInjector<CategoryVideoFragment> categoryVideoFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after both inputs have passed their null checks. All wiring
   * happens here, so a component is fully usable as soon as build returns.
   */
  private DaggerActivityComponent(Builder builder) {
    // Must run first, because it assigns the three shared providers and
    // provideCategoryRadioPresenterProvider.
    initialize(builder);
    // Reads fields set by initialize. Swapping the two calls would pass nulls into the category
    // radio injector and the category video presenter factory.
    initialize2(builder);
  }

  /**
   * Returns an empty Builder. Both activityModule and applicationComponent must be set on it, or
   * build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field except the category radio injector and the category video chain, which
   * initialize2 sets. Order matters inside this method too: each create call copies the field's
   * current value, so a provider must be assigned before any later statement passes it along.
   * Moving an injector above its presenter provider would give the injector null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No DataManager is fetched at this point. The provider asks the ApplicationComponent each
    // time a presenter is built, so an incomplete ApplicationComponent only fails when a screen is
    // first injected.
    this.getDataManagerProvider = new DataManagerProvider(builder.applicationComponent);
    // Binds the scheduler provider to this component's ActivityModule instance. Every later
    // presenter factory receives this exact provider object.
    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);
    // Binds the composite disposable to the same ActivityModule instance. It is also handed
    // unchanged to every presenter factory.
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);
    // The pattern repeated for every screen. A no-op members injector means no fields are injected
    // into the presenter after it is made, so its dependencies come only from the three shared
    // providers passed alongside.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter<IMainView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // DoubleCheck stores the first presenter the module factory returns and hands back that stored
    // object afterwards, using locking so that concurrent first calls still end up with one
    // instance. Without this wrapper, each inject(MainActivity) could receive a different
    // presenter.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));
    // Built from the memoized provider, so the injector and any other reader of that provider see
    // the same main presenter.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideMainPresenterProvider);
    // Same three shared providers and no-op injector as the main presenter.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter<ISplashView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // The second DoubleCheck in this class. Within one component the splash presenter is created
    // at most once.
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));
    // Takes the memoized splash provider, so repeated splash injections get one presenter.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(provideSplashPresenterProvider);
    // Start of the tab-selection chain. Its interface provider below is reused later by
    // selectTabsFragmentMembersInjector.
    this.selectTabsPresenterProvider =
        SelectTabsPresenter_Factory.create(
            MembersInjectors.<SelectTabsPresenter<ISelectTabsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Unlike main and splash, there is no DoubleCheck here, and every later presenter provider in
    // both initializers lacks one as well. Each get goes through the module factory again.
    this.provideSelectTabsPresenterProvider =
        ActivityModule_ProvideSelectTabsPresenterFactory.create(
            builder.activityModule, selectTabsPresenterProvider);
    // The activity half of the two injectors that share this presenter source.
    this.selectTabsActivityMembersInjector =
        SelectTabsActivity_MembersInjector.create(provideSelectTabsPresenterProvider);
    // Player presenter built from the three shared providers.
    this.playerPresenterProvider =
        PlayerPresenter_Factory.create(
            MembersInjectors.<PlayerPresenter<IPlayerView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Maps the concrete player presenter to the interface type that MusicPlayerFragment receives.
    this.providePlayerPresenterProvider =
        ActivityModule_ProvidePlayerPresenterFactory.create(
            builder.activityModule, playerPresenterProvider);
    // Because the chain is not memoized, injecting two MusicPlayerFragment instances asks the
    // module for a presenter twice.
    this.musicPlayerFragmentMembersInjector =
        MusicPlayerFragment_MembersInjector.create(providePlayerPresenterProvider);
    // News tab presenter from the shared providers.
    this.tabNewsPresenterProvider =
        TabNewsPresenter_Factory.create(
            MembersInjectors.<TabNewsPresenter<ITabNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the news tab presenter through its interface.
    this.provideTabNewsPresenterProvider =
        ActivityModule_ProvideTabNewsPresenterFactory.create(
            builder.activityModule, tabNewsPresenterProvider);
    // Feeds inject(TabNewsFragment).
    this.tabNewsFragmentMembersInjector =
        TabNewsFragment_MembersInjector.create(provideTabNewsPresenterProvider);
    // Radio tab presenter from the shared providers.
    this.tabRadioPresenterProvider =
        TabRadioPresenter_Factory.create(
            MembersInjectors.<TabRadioPresenter<ITabRadioView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the radio tab presenter through its interface.
    this.provideTabRadioPresenterProvider =
        ActivityModule_ProvideTabRadioPresenterFactory.create(
            builder.activityModule, tabRadioPresenterProvider);
    // Feeds inject(TabRadioFragment).
    this.tabRadioFragmentMembersInjector =
        TabRadioFragment_MembersInjector.create(provideTabRadioPresenterProvider);
    // Video tab presenter from the shared providers.
    this.tabVideoPresenterProvider =
        TabVideoPresenter_Factory.create(
            MembersInjectors.<TabVideoPresenter<ITabVideoView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the video tab presenter through its interface.
    this.provideTabVideoPresenterProvider =
        ActivityModule_ProvideTabVideoPresenterFactory.create(
            builder.activityModule, tabVideoPresenterProvider);
    // Feeds inject(TabVideoFragment).
    this.tabVideoFragmentMembersInjector =
        TabVideoFragment_MembersInjector.create(provideTabVideoPresenterProvider);
    // Child news presenter from the shared providers.
    this.childNewsPresenterProvider =
        ChildNewsPresenter_Factory.create(
            MembersInjectors.<ChildNewsPresenter<IChildNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the child news presenter through its interface.
    this.provideChildNewsPresenterProvider =
        ActivityModule_ProvideChildNewsPresenterFactory.create(
            builder.activityModule, childNewsPresenterProvider);
    // Feeds inject(ChildNewsFragment).
    this.childNewsFragmentMembersInjector =
        ChildNewsFragment_MembersInjector.create(provideChildNewsPresenterProvider);
    // Child radio presenter from the shared providers.
    this.childRadioPresenterProvider =
        ChildRadioPresenter_Factory.create(
            MembersInjectors.<ChildRadioPresenter<IChildRadioView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the child radio presenter through its interface.
    this.provideChildRadioPresenterProvider =
        ActivityModule_ProvideChildRadioPresenterFactory.create(
            builder.activityModule, childRadioPresenterProvider);
    // Feeds inject(ChildRadioFragment).
    this.childRadioFragmentMembersInjector =
        ChildRadioFragment_MembersInjector.create(provideChildRadioPresenterProvider);
    // More-video presenter from the shared providers.
    this.moreVideoPresenterProvider =
        MoreVideoPresenter_Factory.create(
            MembersInjectors.<MoreVideoPresenter<IMoreVideoView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the more-video presenter through its interface.
    this.provideMoreVideoPresenterProvider =
        ActivityModule_ProvideMoreVideoPresenterFactory.create(
            builder.activityModule, moreVideoPresenterProvider);
    // Feeds inject(MoreVideoFragment).
    this.moreVideoFragmentMembersInjector =
        MoreVideoFragment_MembersInjector.create(provideMoreVideoPresenterProvider);
    // Depends on provideSelectTabsPresenterProvider, assigned earlier in this method. This
    // statement must stay below that assignment, or the injector would receive null.
    this.selectTabsFragmentMembersInjector =
        SelectTabsFragment_MembersInjector.create(provideSelectTabsPresenterProvider);
    // About presenter from the shared providers.
    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter<IAboutView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the about presenter through its interface.
    this.provideAboutPresenterProvider =
        ActivityModule_ProvideAboutPresenterFactory.create(
            builder.activityModule, aboutPresenterProvider);
    // Feeds inject(AboutFragment).
    this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(provideAboutPresenterProvider);
    // Notification data presenter from the shared providers.
    this.notiDataPresenterProvider =
        NotiDataPresenter_Factory.create(
            MembersInjectors.<NotiDataPresenter<INotiDataView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideNotiDataPresenterProvider =
        ActivityModule_ProvideNotiDataPresenterFactory.create(
            builder.activityModule, notiDataPresenterProvider);
    // Feeds inject(NotiDataFragment).
    this.notiDataFragmentMembersInjector =
        NotiDataFragment_MembersInjector.create(provideNotiDataPresenterProvider);
    // Category-editing presenter, the source for two fragment injectors.
    this.editCategoryNewsPresenterProvider =
        EditCategoryNewsPresenter_Factory.create(
            MembersInjectors.<EditCategoryNewsPresenter<IEditCategoryNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Must be assigned before both the child-categories injector right below and the
    // edit-category-news injector created further down.
    this.provideEditCategoryNewsPresenterProvider =
        ActivityModule_ProvideEditCategoryNewsPresenterFactory.create(
            builder.activityModule, editCategoryNewsPresenterProvider);
    // The first of the two injectors fed by the category-editing provider.
    this.editChildCategoriesFragmentMembersInjector =
        EditChildCategoriesFragment_MembersInjector.create(
            provideEditCategoryNewsPresenterProvider);
    // Home news presenter from the shared providers.
    this.homeNewsPresenterProvider =
        HomeNewsPresenter_Factory.create(
            MembersInjectors.<HomeNewsPresenter<IHomeNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the home news presenter through its interface.
    this.provideHomeNewsPresenterProvider =
        ActivityModule_ProvideHomeNewsPresenterFactory.create(
            builder.activityModule, homeNewsPresenterProvider);
    // Feeds inject(HomeNewsFragment).
    this.homeNewsFragmentMembersInjector =
        HomeNewsFragment_MembersInjector.create(provideHomeNewsPresenterProvider);
    // News detail presenter from the shared providers.
    this.newsDetailPresenterProvider =
        NewsDetailPresenter_Factory.create(
            MembersInjectors.<NewsDetailPresenter<INewsDetailView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the news detail presenter through its interface.
    this.provideNewsDetailPresenterProvider =
        ActivityModule_ProvideNewsDetailPresenterFactory.create(
            builder.activityModule, newsDetailPresenterProvider);
    // Feeds inject(NewsDetailFragment).
    this.newsDetailFragmentMembersInjector =
        NewsDetailFragment_MembersInjector.create(provideNewsDetailPresenterProvider);
    // Home radio presenter from the shared providers.
    this.homeRadioPresenterProvider =
        HomeRadioPresenter_Factory.create(
            MembersInjectors.<HomeRadioPresenter<IHomeRadioView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the home radio presenter through its interface.
    this.provideHomeRadioPresenterProvider =
        ActivityModule_ProvideHomeRadioPresenterFactory.create(
            builder.activityModule, homeRadioPresenterProvider);
    // Feeds inject(HomeRadioFragment).
    this.homeRadioFragmentMembersInjector =
        HomeRadioFragment_MembersInjector.create(provideHomeRadioPresenterProvider);
    // Home video presenter from the shared providers.
    this.homeVideoPresenterProvider =
        HomeVideoPresenter_Factory.create(
            MembersInjectors.<HomeVideoPresenter<IHomeVideoView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the home video presenter through its interface.
    this.provideHomeVideoPresenterProvider =
        ActivityModule_ProvideHomeVideoPresenterFactory.create(
            builder.activityModule, homeVideoPresenterProvider);
    // Feeds inject(HomeVideoFragment).
    this.homeVideoFragmentMembersInjector =
        HomeVideoFragment_MembersInjector.create(provideHomeVideoPresenterProvider);
    // Home top-now presenter from the shared providers.
    this.homeTopNowPresenterProvider =
        HomeTopNowPresenter_Factory.create(
            MembersInjectors.<HomeTopNowPresenter<IHomeTopNowView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideHomeTopNowPresenterProvider =
        ActivityModule_ProvideHomeTopNowPresenterFactory.create(
            builder.activityModule, homeTopNowPresenterProvider);
    // Feeds inject(HomeTopNowFragment).
    this.homeTopNowFragmentMembersInjector =
        HomeTopNowFragment_MembersInjector.create(provideHomeTopNowPresenterProvider);
    // Source top-now presenter from the shared providers.
    this.sourceTopNowPresenterProvider =
        SourceTopNowPresenter_Factory.create(
            MembersInjectors.<SourceTopNowPresenter<ISourceTopNowView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideSourceTopNowPresenterProvider =
        ActivityModule_ProvideSourceTopNowPresenterFactory.create(
            builder.activityModule, sourceTopNowPresenterProvider);
    // Feeds inject(SourceTopNowFragment).
    this.sourceTopNowFragmentMembersInjector =
        SourceTopNowFragment_MembersInjector.create(provideSourceTopNowPresenterProvider);
    // Discover presenter from the shared providers.
    this.discoverPresenterProvider =
        DiscoverPresenter_Factory.create(
            MembersInjectors.<DiscoverPresenter<IDiscoverView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the discover presenter through its interface.
    this.provideDiscoverPresenterProvider =
        ActivityModule_ProvideDiscoverPresenterFactory.create(
            builder.activityModule, discoverPresenterProvider);
    // Feeds inject(DiscoverFragment) only. DiscoverDetailFragment gets no injector.
    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(provideDiscoverPresenterProvider);
    // Category settings presenter from the shared providers.
    this.settingCategoryNewsPresenterProvider =
        SettingCategoryNewsPresenter_Factory.create(
            MembersInjectors.<SettingCategoryNewsPresenter<ISettingCategoryNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideSettingCategoryNewsPresenterProvider =
        ActivityModule_ProvideSettingCategoryNewsPresenterFactory.create(
            builder.activityModule, settingCategoryNewsPresenterProvider);
    // Feeds inject(SettingCategoryNewsFragment).
    this.settingCategoryNewsFragmentMembersInjector =
        SettingCategoryNewsFragment_MembersInjector.create(
            provideSettingCategoryNewsPresenterProvider);
    // Child content data presenter from the shared providers.
    this.childContentDataPresenterProvider =
        ChildContentDataPresenter_Factory.create(
            MembersInjectors.<ChildContentDataPresenter<IChildContentDataView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideChildContentDataPresenterProvider =
        ActivityModule_ProvideChildContentDataPresenterFactory.create(
            builder.activityModule, childContentDataPresenterProvider);
    // Feeds inject(ChildContentDataFragment).
    this.childContentDataFragmentMembersInjector =
        ChildContentDataFragment_MembersInjector.create(
            provideChildContentDataPresenterProvider);
    // Offline data presenter from the shared providers.
    this.offlineDataPresenterProvider =
        OfflineDataPresenter_Factory.create(
            MembersInjectors.<OfflineDataPresenter<IOfflineDataView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideOfflineDataPresenterProvider =
        ActivityModule_ProvideOfflineDataPresenterFactory.create(
            builder.activityModule, offlineDataPresenterProvider);
    // Feeds inject(OfflineDataFragment).
    this.offlineDataFragmentMembersInjector =
        OfflineDataFragment_MembersInjector.create(provideOfflineDataPresenterProvider);
    // Event presenter from the shared providers.
    this.eventPresenterProvider =
        EventPresenter_Factory.create(
            MembersInjectors.<EventPresenter<IEventView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the event presenter through its interface.
    this.provideEventPresenterProvider =
        ActivityModule_ProvideEventPresenterFactory.create(
            builder.activityModule, eventPresenterProvider);
    // Feeds inject(EventFragment).
    this.eventFragmentMembersInjector =
        EventFragment_MembersInjector.create(provideEventPresenterProvider);
    // Event detail presenter from the shared providers.
    this.eventDetailPresenterProvider =
        EventDetailPresenter_Factory.create(
            MembersInjectors.<EventDetailPresenter<IEventDetailView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideEventDetailPresenterProvider =
        ActivityModule_ProvideEventDetailPresenterFactory.create(
            builder.activityModule, eventDetailPresenterProvider);
    // Feeds inject(EventDetailFragment).
    this.eventDetailFragmentMembersInjector =
        EventDetailFragment_MembersInjector.create(provideEventDetailPresenterProvider);
    // The second injector fed by the category-editing provider. It works only because that
    // provider was assigned earlier in this method.
    this.editCategoryNewsFragmentMembersInjector =
        EditCategoryNewsFragment_MembersInjector.create(provideEditCategoryNewsPresenterProvider);
    // Category news presenter from the shared providers.
    this.categoryNewsPresenterProvider =
        CategoryNewsPresenter_Factory.create(
            MembersInjectors.<CategoryNewsPresenter<ICategoryNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideCategoryNewsPresenterProvider =
        ActivityModule_ProvideCategoryNewsPresenterFactory.create(
            builder.activityModule, categoryNewsPresenterProvider);
    // Feeds inject(CategoryNewsFragment).
    this.categoryNewsFragmentMembersInjector =
        CategoryNewsFragment_MembersInjector.create(provideCategoryNewsPresenterProvider);
    // Top-now settings presenter from the shared providers.
    this.settingTopNowPresenterProvider =
        SettingTopNowPresenter_Factory.create(
            MembersInjectors.<SettingTopNowPresenter<ISettingTopNowView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideSettingTopNowPresenterProvider =
        ActivityModule_ProvideSettingTopNowPresenterFactory.create(
            builder.activityModule, settingTopNowPresenterProvider);
    // Feeds inject(SettingTopNowFragment).
    this.settingTopNowFragmentMembersInjector =
        SettingTopNowFragment_MembersInjector.create(provideSettingTopNowPresenterProvider);
    // Main news detail presenter from the shared providers.
    this.mainNewsDetailPresenterProvider =
        MainNewsDetailPresenter_Factory.create(
            MembersInjectors.<MainNewsDetailPresenter<IMainNewsDetailView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideMainNewsDetailPresenterProvider =
        ActivityModule_ProvideMainNewsDetailPresenterFactory.create(
            builder.activityModule, mainNewsDetailPresenterProvider);
    // Feeds inject(MainNewsDetailFragment).
    this.mainNewsDetailFragmentMembersInjector =
        MainNewsDetailFragment_MembersInjector.create(provideMainNewsDetailPresenterProvider);
    // Search presenter from the shared providers.
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter<ISearchView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the search presenter through its interface.
    this.provideSearchPresenterProvider =
        ActivityModule_ProvideSearchPresenterFactory.create(
            builder.activityModule, searchPresenterProvider);
    // Feeds inject(SearchFragment).
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(provideSearchPresenterProvider);
    // Radio story detail presenter from the shared providers.
    this.storyDetailRadioPresenterProvider =
        StoryDetailRadioPresenter_Factory.create(
            MembersInjectors.<StoryDetailRadioPresenter<IStoryDetailRadioView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideStoryDetailRadioPresenterProvider =
        ActivityModule_ProvideStoryDetailRadioPresenterFactory.create(
            builder.activityModule, storyDetailRadioPresenterProvider);
    // Feeds inject(StoryDetailRadioFragment).
    this.storyDetailRadioFragmentMembersInjector =
        StoryDetailRadioFragment_MembersInjector.create(provideStoryDetailRadioPresenterProvider);
    // Most-news presenter from the shared providers.
    this.mostNewsPresenterProvider =
        MostNewsPresenter_Factory.create(
            MembersInjectors.<MostNewsPresenter<IMostNewsView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes that presenter through its interface.
    this.provideMostNewsPresenterProvider =
        ActivityModule_ProvideMostNewsPresenterFactory.create(
            builder.activityModule, mostNewsPresenterProvider);
    // Feeds inject(MostNewsFragment).
    this.mostNewsFragmentMembersInjector =
        MostNewsFragment_MembersInjector.create(provideMostNewsPresenterProvider);
    // Category radio presenter from the shared providers. Its injector is the first statement of
    // initialize2.
    this.categoryRadioPresenterProvider =
        CategoryRadioPresenter_Factory.create(
            MembersInjectors.<CategoryRadioPresenter<ICategoryRadioView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // The last assignment in initialize. Its value is read by initialize2, so that method must not
    // run earlier.
    this.provideCategoryRadioPresenterProvider =
        ActivityModule_ProvideCategoryRadioPresenterFactory.create(
            builder.activityModule, categoryRadioPresenterProvider);
  }

  /**
   * Completes the graph with the category radio injector and the full category video chain. It
   * relies on initialize having already set the shared providers and
   * provideCategoryRadioPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Reads the provider assigned at the end of initialize.
    this.categoryRadioFragmentMembersInjector =
        CategoryRadioFragment_MembersInjector.create(provideCategoryRadioPresenterProvider);
    // Category video presenter, again from the three shared providers set in initialize.
    this.categoryVideoPresenterProvider =
        CategoryVideoPresenter_Factory.create(
            MembersInjectors.<CategoryVideoPresenter<ICategoryVideoView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // Exposes the category video presenter through its interface.
    this.provideCategoryVideoPresenterProvider =
        ActivityModule_ProvideCategoryVideoPresenterFactory.create(
            builder.activityModule, categoryVideoPresenterProvider);
    // Feeds inject(CategoryVideoFragment).
    this.categoryVideoFragmentMembersInjector =
        CategoryVideoFragment_MembersInjector.create(provideCategoryVideoPresenterProvider);
  }

  /**
   * The injector draws from the DoubleCheck provider, so every MainActivity injected through this
   * component receives the same main presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Backed by the memoized splash provider, so repeated calls hand over one presenter.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Shares its presenter source with inject(SelectTabsFragment).
   */
  @Override
  public void inject(SelectTabsActivity activity) {
    selectTabsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No-op: this component has nothing to put into MainFragment, and the call leaves it unchanged.
   */
  @Override
  public void inject(MainFragment fragment) {
    MembersInjectors.<MainFragment>noOp().injectMembers(fragment);
  }

  /**
   * No-op: MainNetNewsFragment is left unchanged.
   */
  @Override
  public void inject(MainNetNewsFragment fragment) {
    MembersInjectors.<MainNetNewsFragment>noOp().injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized player chain.
   */
  @Override
  public void inject(MusicPlayerFragment fragment) {
    musicPlayerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: VideoPlayerFragment receives nothing, unlike MusicPlayerFragment.
   */
  @Override
  public void inject(VideoPlayerFragment fragment) {
    MembersInjectors.<VideoPlayerFragment>noOp().injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized news tab chain.
   */
  @Override
  public void inject(TabNewsFragment fragment) {
    tabNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized radio tab chain.
   */
  @Override
  public void inject(TabRadioFragment fragment) {
    tabRadioFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized video tab chain.
   */
  @Override
  public void inject(TabVideoFragment fragment) {
    tabVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized child news chain.
   */
  @Override
  public void inject(ChildNewsFragment fragment) {
    childNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized child radio chain.
   */
  @Override
  public void inject(ChildRadioFragment fragment) {
    childRadioFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized more-video chain.
   */
  @Override
  public void inject(MoreVideoFragment fragment) {
    moreVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the same tab-selection provider as inject(SelectTabsActivity).
   */
  @Override
  public void inject(SelectTabsFragment fragment) {
    selectTabsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized about chain.
   */
  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized notification data chain.
   */
  @Override
  public void inject(NotiDataFragment fragment) {
    notiDataFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: ManageCategoriesFragment is left unchanged.
   */
  @Override
  public void inject(ManageCategoriesFragment fragment) {
    MembersInjectors.<ManageCategoriesFragment>noOp().injectMembers(fragment);
  }

  /**
   * Filled from the category-editing provider shared with inject(EditCategoryNewsFragment).
   */
  @Override
  public void inject(EditChildCategoriesFragment fragment) {
    editChildCategoriesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized home news chain.
   */
  @Override
  public void inject(HomeNewsFragment fragment) {
    homeNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized news detail chain.
   */
  @Override
  public void inject(NewsDetailFragment fragment) {
    newsDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized home radio chain.
   */
  @Override
  public void inject(HomeRadioFragment fragment) {
    homeRadioFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized home video chain.
   */
  @Override
  public void inject(HomeVideoFragment fragment) {
    homeVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized home top-now chain.
   */
  @Override
  public void inject(HomeTopNowFragment fragment) {
    homeTopNowFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized source top-now chain.
   */
  @Override
  public void inject(SourceTopNowFragment fragment) {
    sourceTopNowFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized discover chain.
   */
  @Override
  public void inject(DiscoverFragment fragment) {
    discoverFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: DiscoverDetailFragment is left unchanged.
   */
  @Override
  public void inject(DiscoverDetailFragment fragment) {
    MembersInjectors.<DiscoverDetailFragment>noOp().injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized category settings chain.
   */
  @Override
  public void inject(SettingCategoryNewsFragment fragment) {
    settingCategoryNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: ContentDataFragment is left unchanged, although its child content fragment does get a
   * presenter.
   */
  @Override
  public void inject(ContentDataFragment fragment) {
    MembersInjectors.<ContentDataFragment>noOp().injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized child content data chain.
   */
  @Override
  public void inject(ChildContentDataFragment fragment) {
    childContentDataFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized offline data chain.
   */
  @Override
  public void inject(OfflineDataFragment fragment) {
    offlineDataFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized event chain.
   */
  @Override
  public void inject(EventFragment fragment) {
    eventFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized event detail chain.
   */
  @Override
  public void inject(EventDetailFragment fragment) {
    eventDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares the category-editing provider with inject(EditChildCategoriesFragment).
   */
  @Override
  public void inject(EditCategoryNewsFragment fragment) {
    editCategoryNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized category news chain.
   */
  @Override
  public void inject(CategoryNewsFragment fragment) {
    categoryNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized top-now settings chain.
   */
  @Override
  public void inject(SettingTopNowFragment fragment) {
    settingTopNowFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized main news detail chain.
   */
  @Override
  public void inject(MainNewsDetailFragment fragment) {
    mainNewsDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized search chain.
   */
  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized radio story detail chain.
   */
  @Override
  public void inject(StoryDetailRadioFragment fragment) {
    storyDetailRadioFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter comes from the unmemoized most-news chain.
   */
  @Override
  public void inject(MostNewsFragment fragment) {
    mostNewsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector behind this call is created in initialize2.
   */
  @Override
  public void inject(CategoryRadioFragment fragment) {
    categoryRadioFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The whole chain behind this call is created in initialize2.
   */
  @Override
  public void inject(CategoryVideoFragment fragment) {
    categoryVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Setters return this for chaining, and calling a setter again
   * before build replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule is called. build rejects a null value here.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until applicationComponent is called. It is the only source of the data manager.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so DaggerActivityComponent.builder is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Each call constructs a new component with its own providers and injectors, even when it is
     * called repeatedly on the same Builder. The main and splash presenters are therefore memoized
     * per component, not per Builder.
     */
    public ActivityComponent build() {
      // Checked before the ApplicationComponent, so when neither has been set the message names
      // the module. With the imports used here it reads
      // "com.sellania.tinnganradio.di.module.ActivityModule must be set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once the module is present. If this check fails, the message is
      // "com.sellania.tinnganradio.di.component.ApplicationComponent must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null here, so the constructor can wire everything without further
      // checks.
      return new DaggerActivityComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException right away for a null argument, so a null never
     * gets stored. build's own check therefore only catches a setter that was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once, like the module setter. The stored component is later read by
     * DataManagerProvider.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the ApplicationComponent's getDataManager method to a Provider. It caches nothing, so
   * every presenter construction asks the ApplicationComponent again, and sharing one DataManager
   * is up to that component.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    /**
     * Reference captured at construction. Builder has already rejected null before it gets here.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Stores the component without checking it again.
     */
    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Throws NullPointerException with the quoted message if getDataManager returns null, so no
     * presenter is built with a null data manager. The failure shows up during injection, not
     * during build.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
