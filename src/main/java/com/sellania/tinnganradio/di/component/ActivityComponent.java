/*
 * Declares one inject method for each of the two root activities (main and splash), the
 * tab-selection activity, and the fragments of the news, radio, video, top-now, discover, search,
 * more and media player screens. Every method is an overload named inject, so the compile-time
 * type of the argument picks which one runs. A screen has to be passed as its own listed class,
 * because no overload takes a shared base type, and a reference typed as a base class matches none
 * of them.
 */
package com.sellania.tinnganradio.di.component;

import com.sellania.tinnganradio.mvp.MainNetNews.MainNetNewsFragment;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity;
import com.sellania.tinnganradio.mvp.ManageNews.fragment.SelectTabsFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.EditChildCategoriesFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.ManageCategoriesFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment.ChildContentDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.MainContent.ContentDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment.NotiDataFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.fragment.OfflineDataFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment.CategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment.ChildNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment.NewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment.EditCategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment.EventFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.fragment.MostNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment.SettingCategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment.ChildRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment.HomeRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment.TabRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment.StoryDetailRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment.SourceTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment.HomeTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment.SettingTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment.HomeVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.media.music.fragment.MusicPlayerFragment;
import com.sellania.tinnganradio.mvp.media.video.fragment.VideoPlayerFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;

public interface ActivityComponent {

    /**
     * MainNetNewsFragment and MainFragment are separate types with separate overloads. The shared
     * parameter name mainFragment plays no part in choosing between them.
     */
    void inject(MainNetNewsFragment mainFragment);
    /**
     * The activity and the fragment of the tab-selection screen each have their own overload.
     * Injecting one leaves the other untouched, so each object needs its own call.
     */
    void inject(SelectTabsActivity activity);
    void inject(SelectTabsFragment fragment);
    /**
     * The discover and more-module screens follow. Each content-data fragment (child, main,
     * notification, offline) is a distinct type with its own overload.
     */
    void inject(DiscoverDetailFragment fragment);
    void inject(DiscoverFragment fragment);
    void inject(AboutFragment fragment);
    void inject(EditChildCategoriesFragment fragment);
    void inject(ManageCategoriesFragment fragment);
    void inject(ChildContentDataFragment fragment);
    void inject(ContentDataFragment fragment);
    void inject(NotiDataFragment fragment);
    void inject(OfflineDataFragment fragment);
    /**
     * News fragments, from CategoryNewsFragment through SettingCategoryNewsFragment. Both detail
     * fragments, NewsDetailFragment and MainNewsDetailFragment, are listed, so each must be
     * injected as its own class.
     */
    void inject(CategoryNewsFragment fragment);
    void inject(ChildNewsFragment fragment);
    void inject(NewsDetailFragment fragment);
    void inject(MainNewsDetailFragment fragment);
    void inject(EditCategoryNewsFragment fragment);
    void inject(EventDetailFragment fragment);
    void inject(EventFragment fragment);
    void inject(HomeNewsFragment fragment);
    void inject(TabNewsFragment fragment);
    void inject(MostNewsFragment fragment);
    void inject(SettingCategoryNewsFragment fragment);
    /**
     * Radio fragments. CategoryRadioFragment and CategoryVideoFragment sit directly under their
     * module packages rather than in a fragment subpackage, but they are injected the same way.
     */
    void inject(CategoryRadioFragment fragment);
    void inject(ChildRadioFragment fragment);
    void inject(HomeRadioFragment fragment);
    void inject(TabRadioFragment fragment);
    void inject(StoryDetailRadioFragment fragment);
    /**
     * Search and the top-now fragments use the same pattern: one call per concrete fragment class.
     */
    void inject(SearchFragment fragment);
    void inject(SourceTopNowFragment fragment);
    void inject(HomeTopNowFragment fragment);
    void inject(SettingTopNowFragment fragment);
    /**
     * Video fragments. HomeVideoFragment is imported from the HomeVideoTest package, so that is
     * the class this overload accepts.
     */
    void inject(CategoryVideoFragment fragment);
    void inject(HomeVideoFragment fragment);
    void inject(TabVideoFragment fragment);
    void inject(MoreVideoFragment fragment);
    void inject(MainFragment mainFragment);
    /**
     * The music and video player fragments each take their own overload.
     */
    void inject(MusicPlayerFragment fragment);
    void inject(VideoPlayerFragment fragment);
    /**
     * The two activity overloads here, together with SelectTabsActivity above, are the only
     * non-fragment targets.
     */
    void inject(MainActivity activity);
    void inject(SplashActivity activity);
}
