/*
 * Drives the app's remaining news screens under Robolectric and checks what each one shows against
 * the same data fetched straight from the DataManager with blockingFirst. Most tests launch
 * MainActivity first, which fills the activity field that the waits (pass, until) and searchFrom
 * rely on. They then click or touch the screen, let device time pass, and read the screen on top
 * of MainActivity's container with top. Screens the app never opens are added to the container
 * with NewsScreens.show. The first-run test is the exception: it builds a new process, starts the
 * content server, and follows the activities started from the splash screen.
 */
package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.NewsScreens.list;
import static com.sellania.tinnganradio.NewsScreens.row;
import static com.sellania.tinnganradio.NewsScreens.show;
import static com.sellania.tinnganradio.NewsScreens.top;
import static com.sellania.tinnganradio.TestApp.pass;
import static com.sellania.tinnganradio.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.kelib.component.VideoViewCustom;
import com.sellania.kelib.component.customRecyclerView.BaseItemDraggableAdapter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.request.NormalRequest;
import com.sellania.tinnganradio.data.api.request.SearchRequest;
import com.sellania.tinnganradio.data.api.request.TopNowRequest;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.DiscoverModel;
import com.sellania.tinnganradio.model.EventModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.TopNowModel;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity;
import com.sellania.tinnganradio.mvp.ModuleDiscover.fragment.DiscoverFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment.EventFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.fragment.MostNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment.SettingCategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment.SourceTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment.HomeTopNowFragment;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment.SettingTopNowFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The other news screens: events, search, a source's news, the first-run
 * category choice, and the screens nothing in the app opens, shown in MainActivity's container.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensJobsTest {

    /**
     * Set by launch and read by searchFrom and every pass and until call, so it is null until
     * launch has run.
     */
    private MainActivity activity;

    /**
     * The app's DataManager, used to load each screen's expected data from the same source the
     * screens load from.
     */
    private static DataManager data() {
        return MvpApp.getInstance().getComponent().getDataManager();
    }

    /**
     * Starts MainActivity through TestApp and keeps it in the activity field; every container test
     * calls this first.
     */
    private MainActivity launch() throws Exception {
        activity = TestApp.launchMain();
        return activity;
    }

    /**
     * Text of the TextView with this id inside view; the cast throws ClassCastException if the id
     * names another kind of view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * First shown text of a row; get(0) throws IndexOutOfBoundsException if the row shows no text.
     */
    private static String firstText(View row) {
        return TestApp.shownTexts(row, false).get(0);
    }

    @Test
    public void theEventBlockOpensTheEventsThenAnEventsNews() throws Exception {
        launch();
        // The home list, read through list, so newInstance must hand back the home fragment
        // already on screen; otherwise getView would be null.
        RecyclerView home = list(HomeNewsFragment.newInstance());
        // First page of up to 10 events; the home block shows names upper-cased, so find searches
        // for the upper-cased name.
        List<EventModel> events = data().getEventList(new NormalRequest(1, 10)).blockingFirst().getData();
        row(home, NewsScreens.find(home, events.get(0).getEventName().toUpperCase())).findViewById(R.id.tvTitle).performClick();
        pass(activity, 500);
        final Fragment list = top(activity);
        assertTrue(list instanceof EventFragment);
        // The count is one more than the events, so the loop below checks only the first
        // events.size() rows: name upper-cased in the first text, first news title in the second.
        assertTrue(until(activity, () -> list(list).getAdapter().getItemCount() == events.size() + 1));
        for (int i = 0; i < events.size(); i++) {
            List<String> row = TestApp.shownTexts(row(list(list), i), false);
            assertEquals(events.get(i).getEventName().toUpperCase(), row.get(0));
            assertEquals(events.get(i).getData().get(0).getTitle(), row.get(1));
        }

        // Row 1 opens events.get(1), so the detail title and its news are checked against that
        // event, not the first one.
        row(list(list), 1).findViewById(R.id.tvTitle).performClick();
        pass(activity, 500);
        final Fragment event = top(activity);
        assertTrue(event instanceof EventDetailFragment);
        assertEquals(events.get(1).getEventName(), text(event.getView(), R.id.tvTitle));
        // The first page of 20 news for that event's category, which the detail list is expected
        // to show.
        final List<NewsModel> news = data().getNewsByEvent(new NewsRequest(events.get(1).getCategoryID(), 1, 20, 0))
                .blockingFirst().getData();
        // Greater than, not equal: the detail list holds more items than the news it was given.
        assertTrue(until(activity, () -> list(event).getAdapter().getItemCount() > news.size()));
        assertEquals(news.get(0).getTitle(), firstText(row(list(event), 0)));

        // Its news open with the event's other news to swipe to.
        row(list(event), 0).performClick();
        pass(activity, 500);
        final Fragment detail = top(activity);
        assertTrue(detail instanceof MainNewsDetailFragment);
        // Every one of the event's news becomes a page of the detail pager, so a swipe reaches the
        // others.
        assertTrue(until(activity, () -> ((androidx.viewpager.widget.ViewPager) detail.getView()
                .findViewById(R.id.tab_view_pager)).getAdapter().getCount() == news.size()));
    }

    /**
     * Opens search from a tab's search button and returns the screen on top; the assert message
     * names the tab's class, so a failure shows which tab lacked search.
     */
    private SearchFragment searchFrom(Fragment tab) throws Exception {
        tab.getView().findViewById(R.id.btnSearch).performClick();
        pass(activity, 500);
        Fragment search = top(activity);
        assertTrue(tab.getClass().getSimpleName(), search instanceof SearchFragment);
        return (SearchFragment) search;
    }

    /**
     * Sets the keyword and fires IME_ACTION_SEARCH as the keyboard's search key would; it does not
     * wait, so callers follow it with pass or until.
     */
    private static void typeAndSearch(SearchFragment search, String keyword) {
        EditText box = search.getView().findViewById(R.id.edtSearch);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFromTheNewsVideoAndRadioTabsPagesAndOpensAResult() throws Exception {
        launch();
        // MainFragment is the parent of the news tabs fragment, and its pager holds the main tabs.
        MainFragment main = (MainFragment) NewsScreens.tabs().getParentFragment();
        androidx.viewpager.widget.ViewPager tabs = main.getView().findViewById(R.id.tab_view_pager);
        // Pages 1 and 2 of the main pager, fetched with instantiateItem. Each search screen is
        // closed with back before the next, so top always returns the new one.
        for (int i = 1; i <= 2; i++) {
            Fragment tab = (Fragment) tabs.getAdapter().instantiateItem(tabs, i);
            searchFrom(tab);
            activity.onBackPressed();
            pass(activity, 300);
        }
        // The news tab's search is opened last and stays open for the rest of the test.
        final SearchFragment search = searchFrom(NewsScreens.tabs());
        final RecyclerView results = list(search);

        // An empty keyword asks nothing.
        typeAndSearch(search, "   ");
        // A blank keyword loads nothing, so the list stays at 0 items.
        pass(activity, 500);
        assertEquals(0, results.getAdapter().getItemCount());

        final String keyword = "giải bóng đá";
        final List<NewsModel> page1 = data().getSearch(new SearchRequest(1, 20, keyword)).blockingFirst().getData();
        // Total results over two pages of 20; requiring more than 20 makes sure a second page
        // exists for load-more.
        final int total = page1.size() + data().getSearch(new SearchRequest(2, 20, keyword)).blockingFirst().getData().size();
        assertTrue(total > 20);
        typeAndSearch(search, keyword);
        // 21 is the first 20 results plus one extra item. Scrolling to row 20, the extra one,
        // loads page 2, after which the count is total + 1.
        assertTrue(until(activity, () -> results.getAdapter().getItemCount() == 21));
        assertEquals(page1.get(0).getTitle(), firstText(row(results, 0)));
        row(results, 20);
        assertTrue(until(activity, () -> results.getAdapter().getItemCount() == total + 1));

        // Row 2 should open page1.get(2), whose title must appear somewhere in the detail screen.
        row(results, 2).performClick();
        pass(activity, 800);
        final Fragment detail = top(activity);
        assertTrue(detail instanceof MainNewsDetailFragment);
        assertTrue(until(activity, () -> TestApp.shownTexts(detail.getView(), true).contains(page1.get(2).getTitle())));
    }

    @Test
    public void aSourceLabelOpensThatSourcesNews() throws Exception {
        launch();
        RecyclerView home = list(HomeNewsFragment.newInstance());
        // Third news of the second home block; its source label (tvCategory) is what gets clicked,
        // not the row.
        NewsModel item = data().getNewsHome().blockingFirst().getData().get(1).getData().get(2);
        row(home, NewsScreens.find(home, item.getTitle())).findViewById(R.id.tvCategory).performClick();
        pass(activity, 500);
        final Fragment source = top(activity);
        assertTrue(source instanceof SourceTopNowFragment);
        assertEquals(item.getSourceName(), text(source.getView(), R.id.tvTitle));
        // The sid is parsed as an int, so a non-numeric sid fails here with NumberFormatException.
        final List<NewsModel> news = data().getNewsBySource(new NewsRequest(1, Integer.parseInt(item.getSid()), 20))
                .blockingFirst().getData();
        assertTrue(until(activity, () -> list(source).getAdapter().getItemCount() == news.size() + 1));
        for (int i = 0; i < news.size(); i++) {
            // Every fetched news belongs to the clicked item's source.
            assertEquals(item.getSid(), news.get(i).getSid());
            assertEquals(news.get(i).getTitle(), text(row(list(source), i), R.id.tvTitle));
        }
        // A touch, not a click: NewsScreens.tap sends down and up events at the row.
        NewsScreens.tap(list(source), 1);
        pass(activity, 500);
        assertTrue(top(activity) instanceof MainNewsDetailFragment);
    }

    @Test
    public void theFirstRunNeedsThreeCategoriesAndLinksThePolicy() throws Exception {
        // A fresh process gives first-run state. The splash's next started intent is then used to
        // build the category selection activity.
        TestApp.newProcess();
        ContentServer.startForApp();
        TestApp.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SelectTabsActivity select = Robolectric.buildActivity(SelectTabsActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ListView categories = select.findViewById(R.id.cateListView);
        Button complete = select.findViewById(R.id.button_complete);
        // Positions in the category list, clicked out of order: after two of them the button is
        // off and shows the uncompleted text, and the third turns it on.
        List<Integer> chosen = Arrays.asList(4, 1, 5);
        for (int i = 0; i < 2; i++) {
            categories.performItemClick(null, chosen.get(i), 0);
        }
        assertFalse(complete.isEnabled());
        assertEquals(select.getString(R.string.select_cate_button_uncompleted), complete.getText().toString());
        categories.performItemClick(null, chosen.get(2), 0);
        assertTrue(complete.isEnabled());

        TextView policy = select.findViewById(R.id.tvAgreePolicy);
        ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(policy);
        Intent web = shadowOf(select).getNextStartedActivity();
        assertEquals("com.thefinestartist.finestwebview.FinestWebViewActivity", web.getComponent().getClassName());
        assertEquals("http://vip.portal.example/quy-dinh-su-dung-dich-vu.html", web.getStringExtra("FinestWebView.url"));

        // Completing the choice starts MainActivity.
        complete.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // The chosen categories in list order become the tab order.
        StringBuilder order = new StringBuilder();
        // Walks the list in position order, so the choice 4,1,5 saves ids of positions 1, 4 and 5
        // joined as "id1,id4,id5", with no trailing comma.
        for (int i = 0; i < categories.getCount(); i++) {
            if (chosen.contains(i)) {
                order.append(order.length() == 0 ? "" : ",").append(((CategoryModel) categories.getItemAtPosition(i)).getId());
            }
        }
        assertEquals(order.toString(), data().getNewsCategorySortCache());
    }

    @Test
    public void mostReadAndTopNowWithItsSourceSettingsWorkInTheContainer() throws Exception {
        launch();
        // Shown in the container directly, as nothing in the app opens it.
        MostNewsFragment most = new MostNewsFragment();
        show(activity, most);
        final RecyclerView mostList = list(most);
        // Pages of 20 plus one extra row: 21 after the first page, and 41 once scrolling to row 20
        // loads the second.
        assertTrue(until(activity, () -> mostList.getAdapter().getItemCount() == 21));
        List<NewsModel> read = data().getNewsByCategory(new NewsRequest(3000, 1, 20, 0)).blockingFirst().getData();
        assertEquals(read.get(0).getTitle(), firstText(row(mostList, 0)));
        row(mostList, 20);
        assertTrue(until(activity, () -> mostList.getAdapter().getItemCount() == 41));
        activity.onBackPressed();
        pass(activity, 300);

        HomeTopNowFragment topNow = new HomeTopNowFragment();
        show(activity, topNow);
        final RecyclerView cards = list(topNow);
        // First page of up to 10 followed sources; each card shows its source's first news title,
        // and the list has one row more than the sources.
        final List<TopNowModel> sources = data().getHomeTopNow(new TopNowRequest("0", 1, 10)).blockingFirst().getData();
        assertTrue(until(activity, () -> cards.getAdapter().getItemCount() == sources.size() + 1));
        for (int i = 0; i < sources.size(); i++) {
            assertEquals(sources.get(i).getData().get(0).getTitle(), text(row(cards, i), R.id.tvTitle));
        }

        // Its settings: unfollow the first source, move the last one up.
        topNow.getView().findViewById(R.id.btnSourceNews).performClick();
        pass(activity, 500);
        final Fragment settings = top(activity);
        assertTrue(settings instanceof SettingTopNowFragment);
        final RecyclerView list = list(settings);
        assertTrue(until(activity, () -> list.getAdapter().getItemCount() == sources.size()));
        row(list, 0).findViewById(R.id.btnFollow).performClick();
        pass(activity, 300);
        // After unfollowing source 0, the cache holds the ids of sources 1 and 2, each followed by
        // a comma, so this test expects exactly three sources.
        String ids = sources.get(1).getCategoryID() + "," + sources.get(2).getCategoryID() + ",";
        assertEquals(ids, data().getSourceListCache());
        // Calls the drag callbacks in the order a touch helper would: start on row 2, move onto
        // row 1, end. That swaps the two in the cache.
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        adapter.onItemDragStart(last);
        adapter.onItemDragMoving(last, list.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(last);
        pass(activity, 300);
        assertEquals(sources.get(2).getCategoryID() + "," + sources.get(1).getCategoryID() + ",", data().getSourceListCache());
        activity.onBackPressed();
        // Back on the cards, the reload shows two sources plus the extra row, in the cache's new
        // order: source 2 first, then source 1.
        assertTrue(until(activity, () -> cards.getAdapter().getItemCount() == 3
                && text(row(cards, 0), R.id.tvTitle).equals(sources.get(2).getData().get(0).getTitle())));
        assertEquals(sources.get(1).getData().get(0).getTitle(), text(row(cards, 1), R.id.tvTitle));

        // One source must stay followed.
        topNow.getView().findViewById(R.id.btnSourceNews).performClick();
        pass(activity, 500);
        // Row 0 is now source 2 and row 1 is source 1. Unfollowing row 0 leaves only source 1, so
        // the second unfollow is refused with a toast and the cache keeps "id1,".
        RecyclerView again = list(top(activity));
        row(again, 0).findViewById(R.id.btnFollow).performClick();
        row(again, 1).findViewById(R.id.btnFollow).performClick();
        assertEquals(activity.getString(R.string.error_top_now), ShadowToast.getTextOfLatestToast());
        assertEquals(sources.get(1).getCategoryID() + ",", data().getSourceListCache());
    }

    @Test
    public void categorySettingsAndDiscoverWorkInTheContainer() throws Exception {
        launch();
        SettingCategoryNewsFragment settings = new SettingCategoryNewsFragment();
        Bundle args = new Bundle();
        // Sort string "2,3,4" gives rows: header, the three categories in that order, then the
        // second header.
        args.putString("KEY_SORT_CATEGORY", "2,3,4");
        args.putInt("KEY_SORT_CATEGORY_TYPE", 1);
        settings.setArguments(args);
        show(activity, settings);
        RecyclerView list = list(settings);
        List<String> rows = new ArrayList<>();
        for (List<String> row : NewsScreens.rows(list)) {
            rows.add(row.get(0));
        }
        assertEquals(Arrays.asList("CHUYÊN MỤC CỦA TÔI", "Thời sự", "Giải trí", "Thể thao", "CHUYÊN MỤC KHÁC"), rows.subList(0, 5));
        settings.getView().findViewById(R.id.btnEdit).performClick();
        pass(activity, 100);
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.tvDone).getVisibility());
        // Drag "Thể thao" to the top of my categories, swipe "Giải trí" away, as the touch helper does.
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        // Position 3 holds id 4. It moves one step at a time onto 2 and then 1, as the touch
        // helper reports adjacent moves, and the cache becomes "4,2,3,".
        RecyclerView.ViewHolder sports = list.findViewHolderForAdapterPosition(3);
        adapter.onItemDragStart(sports);
        adapter.onItemDragMoving(sports, list.findViewHolderForAdapterPosition(2));
        adapter.onItemDragMoving(sports, list.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(sports);
        assertEquals("4,2,3,", data().getNewsCategorySortCache());
        // After the drag, position 3 holds id 3; swiping it removes it from my categories, leaving
        // "4,2,", and it then shows under the other categories.
        adapter.onItemSwiped(list.findViewHolderForAdapterPosition(3));
        pass(activity, 300);
        assertEquals("4,2,", data().getNewsCategorySortCache());
        settings.getView().findViewById(R.id.tvDone).performClick();
        rows.clear();
        // Re-reads the rows after Done, since NewsScreens.rows scrolls through the whole list and
        // back to the top.
        for (List<String> row : NewsScreens.rows(list)) {
            rows.add(row.get(0));
        }
        assertEquals(Arrays.asList("CHUYÊN MỤC CỦA TÔI", "Thể thao", "Thời sự", "CHUYÊN MỤC KHÁC"), rows.subList(0, 4));
        assertTrue(rows.contains("Giải trí"));
        activity.onBackPressed();
        pass(activity, 300);

        // Discover: the server's videos in a grid; a tap plays the video in the detail player.
        final List<DiscoverModel> videos = data().getDiscoverList(new NormalRequest(1, 50)).blockingFirst().getData();
        // Gives the shadow media player each video's path, with a 2000 ms duration and no
        // preparation delay, so the player can prepare them.
        for (DiscoverModel video : videos) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(video.getAndroidPath())),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        DiscoverFragment discover = new DiscoverFragment();
        show(activity, discover);
        final RecyclerView grid = list(discover);
        assertTrue(until(activity, () -> grid.getAdapter().getItemCount() == videos.size() + 1));
        // The grid has videos.size() + 1 items, and tapping position 1 plays and shares
        // videos.get(0), so position 0 is not a video.
        NewsScreens.tap(grid, 1);
        pass(activity, 300);
        assertTrue(discover.isShowDetail());
        final VideoViewCustom player = activity.findViewById(R.id.textureVideo);
        // The device's renderer gives the video view its surface.
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        assertTrue(until(activity, player::isPlaying));
        // a long press shows the share button, which shares the video's link
        View detail = activity.findViewById(R.id.layoutDiscoveryDetail);
        // Down, then 1100 ms of device time, then up: longer than the long-press timeout, so the
        // press counts as long.
        long now = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pass(activity, 1100);
        detail.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, 100, 100, 0));
        activity.findViewById(R.id.btnShare).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT; the shared text is the first
        // video's path.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(videos.get(0).getAndroidPath(),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        activity.onBackPressed();
        pass(activity, 300);
        assertFalse(discover.isShowDetail());
        // closed at once after a tap, the detail plays nothing
        NewsScreens.tap(grid, 2);
        activity.onBackPressed();
        pass(activity, 300);
        assertFalse(player.isPlaying());
    }
}
