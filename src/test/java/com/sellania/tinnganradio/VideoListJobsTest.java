package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.VideoRequest;
import com.sellania.tinnganradio.event.EditCategoryEvent;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ManageNews.fragment.SelectTabsFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;

import contentserver.ContentServer;
import contentserver.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The video tab's lists, from the app's start on the content server's
 * videos: the first-visit category choice, the home list and category tabs, paging, refresh and
 * EditCategoryEvent; a category opened full screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoListJobsTest {

    @Test
    public void videoTabChoosesCategoriesFirstThenListsPagesRefreshesAndFollowsTheStoredOrder() throws Exception {
        final MainActivity activity = TestApp.launchMain();
        DataManager data = ((MvpApp) activity.getApplication()).getComponent().getDataManager();
        // launchMain starts as a later run; on a first run the splash marks the video tab unvisited
        AppStateProvider.getInstance().setFirstEntryVideo(true);
        MainFragment main = (MainFragment) activity.currentFragment;
        main.selectTab(1);
        VideoScreens.settle(activity);

        // first visit: the video categories to choose from; "Thể thao" then "Thời sự" chosen
        assertTrue(activity.currentFragment instanceof SelectTabsFragment);
        assertTrue(TestApp.shownTexts(activity.currentFragment.getView(), true)
                .contains(activity.getString(R.string.select_cate_video_title)));
        ListView choice = activity.findViewById(R.id.cateListView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < choice.getAdapter().getCount(); i++) {
            names.add(((CategoryModel) choice.getAdapter().getItem(i)).getName());
        }
        for (String name : Arrays.asList("Thể thao", "Thời sự")) {
            int i = names.indexOf(name);
            choice.performItemClick(choice.getAdapter().getView(i, null, choice), i, i);
        }
        activity.findViewById(R.id.button_complete).performClick();
        TestApp.idle();

        // the home tab (pid 135) then the chosen categories in the stored order
        TabVideoFragment tabs = VideoScreens.child(main, TabVideoFragment.class);
        assertEquals("21,23,", data.getVideoCategorySortCache());
        assertEquals(Arrays.asList("", "Thời sự", "Thể thao"), tabTitles(tabs));
        ViewPager pager = tabs.getView().findViewById(R.id.tab_view_pager);
        Fragment home = VideoScreens.page(tabs, 0);
        final BaseQuickAdapter homeList = VideoScreens.list(home);
        List<Integer> page1 = VideoScreens.ids(data.getVideoByCategory(new VideoRequest(135, 0, 1, 0)).blockingFirst().getData());
        assertTrue(TestApp.waitFor(() -> VideoScreens.ids(homeList.getData()).equals(page1)));
        NewsModel newest = (NewsModel) homeList.getData().get(0);
        assertTrue(TestApp.shownTexts(activity.getWindow().getDecorView(), true).contains(newest.getTitle()));

        // scrolled to the end, the next page follows (17 videos on the server)
        VideoScreens.loadMore(home, homeList, 17);
        List<Integer> all = VideoScreens.ids(homeList.getData());
        assertEquals(17, new java.util.HashSet<>(all).size());

        // another tab and back refreshes page 1: nothing new keeps the list and its paging
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        TestApp.idle();
        VideoScreens.loadMore(home, homeList, 17);
        assertEquals(all, VideoScreens.ids(homeList.getData()));

        // a video published meanwhile: the tab's refresh replaces the list with the new page 1
        Store store = ContentServer.startForApp().store();
        store.publish(2001, 2099, "Bản tin video mới nhất");
        try {
            pager.setCurrentItem(1, false);
            pager.setCurrentItem(0, false);
            assertTrue(TestApp.waitFor(() -> ((NewsModel) homeList.getData().get(0)).getID() == 2099));
            assertEquals(10, homeList.getData().size());
        } finally {
            store.withdraw(2099);
        }
        // pull-to-refresh (the layout calls the fragment) reloads page 1 from the server
        ((SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
        assertTrue(TestApp.waitFor(() -> VideoScreens.ids(homeList.getData()).equals(page1)));

        // "Thể thao" holds three videos: scrolled to its end, the end row follows the third
        pager.setCurrentItem(2, false);
        Fragment sports = VideoScreens.page(tabs, 2);
        final BaseQuickAdapter sportsList = VideoScreens.list(sports);
        assertTrue(TestApp.waitFor(() -> sportsList.getData().size() == 3));
        VideoScreens.loadMore(sports, sportsList, 3);
        pager.setCurrentItem(0, false);
        TestApp.idle();

        // EditCategoryEvent (the categories screen): unfollowing removes the tab, a move rebuilds
        CategoryModel news = null;
        for (CategoryModel c : ((MvpApp) activity.getApplication()).getVideoCategoryList()) {
            if (c.getId() == 21) {
                news = c;
            }
        }
        news.setFollow(false);
        EventBus.getDefault().post(new EditCategoryEvent("23,", 2, 1, news));
        TestApp.idle();
        assertEquals(Arrays.asList("", "Thể thao"), tabTitles(tabs));
        EventBus.getDefault().post(new EditCategoryEvent("23,22,", 2, 2, 1, 0));
        TestApp.idle();
        assertEquals(Arrays.asList("", "Thể thao", "Giải trí"), tabTitles(tabs));
        assertEquals(22, VideoScreens.page(tabs, 2).getArguments().getInt("KEY_CID"));
    }

    @Test
    public void aCategoryWithoutItsTabOpensFullScreenAndPages() throws Exception {
        // an earlier run chose "Thời sự" as its video tab
        DataManager data = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        data.setVideoCategorySortCache("21,");
        final MainActivity activity = TestApp.launchMain();

        // a link to the video category "Giải trí" (pid 41405 marks category links)
        NewsModel link = new NewsModel();
        link.setPid(41405);
        link.setID(22);
        link.setPosition(1);
        link.setCategory("Giải trí");
        activity.processItemClick(link, "TEST");
        TestApp.idle();

        assertTrue(activity.currentFragment instanceof CategoryVideoFragment);
        CategoryVideoFragment category = (CategoryVideoFragment) activity.currentFragment;
        assertEquals("Giải trí", ((TextView) category.getView().findViewById(R.id.tvTitle)).getText().toString());
        final BaseQuickAdapter videos = VideoScreens.list(category);
        List<Integer> page1 = VideoScreens.ids(data.getVideoByCategory(new VideoRequest(135, 22, 1, 0)).blockingFirst().getData());
        assertEquals(10, page1.size());
        assertTrue(TestApp.waitFor(() -> VideoScreens.ids(videos.getData()).equals(page1)));
        assertTrue(TestApp.shownTexts(category.getView(), true)
                .contains(((NewsModel) videos.getData().get(0)).getTitle()));
        // the category's 12 videos over two pages
        VideoScreens.loadMore(category, videos, 12);
        for (Object item : videos.getData()) {
            assertEquals(22, ((NewsModel) item).getCid());
        }

        // "Thể thao" (three videos) opened full screen too: its end row follows the third
        activity.onBackPressed();
        TestApp.idle();
        link.setID(23);
        link.setCategory("Thể thao");
        activity.processItemClick(link, "TEST");
        TestApp.idle();
        CategoryVideoFragment sports = (CategoryVideoFragment) activity.currentFragment;
        final BaseQuickAdapter sportsList = VideoScreens.list(sports);
        assertTrue(TestApp.waitFor(() -> sportsList.getData().size() == 3));
        VideoScreens.loadMore(sports, sportsList, 3);
    }

    private static List<String> tabTitles(TabVideoFragment tabs) {
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            CharSequence text = tabLayout.getTabAt(i).getText();
            titles.add(text == null ? "" : text.toString());
        }
        return titles;
    }
}
