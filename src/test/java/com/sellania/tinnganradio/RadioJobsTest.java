/*
 * Drives the radio tab through its screens under Robolectric against the in-process content
 * server, and checks what is shown, stored and played. Each test launches MainActivity, gives the
 * app server media, taps the radio bottom tab, and then uses pass or until between steps, because
 * loading, paging and playback happen after the taps return. The first test sets the first-entry
 * flag so that the category choice appears, and the order chosen there sets the tab strip. The
 * second test stores an order before launch instead. The helpers reduce adapters to ID lists,
 * reach the server's item list by reflection so a test can add an item, and check how the home
 * rows are grouped by day.
 */
package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.RadioScreens.fragment;
import static com.sellania.tinnganradio.TestApp.pass;
import static com.sellania.tinnganradio.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sellania.kelib.core.music.core.Player;
import com.sellania.kelib.utils.DateTimeUtils;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.RadioSectionModel;
import com.sellania.tinnganradio.mvp.ManageNews.fragment.SelectTabsFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.adapter.ChildRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment.ChildRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.adapter.HomeRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment.HomeRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment.TabRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.adapter.StoryDetailRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment.StoryDetailRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;

import contentserver.ContentServer;
import contentserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The radio tab as a person uses it, on the server's content: the first visit's category choice,
 * the tabs, the home list (days, paging, refreshes, a day's "listen", the in-house ad), a category
 * tab and a category opened full screen, a story's episodes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RadioJobsTest {

    /**
     * Walks a first radio visit from start to end: the category choice, the tab strip built from
     * it, paging and refreshes of the home list, a day's listen button, and search.
     */
    @Test
    public void firstVisitChoosesCategoriesThenHomeListsTheDaysPagesAndPlaysADay() throws Exception {
        MainActivity activity = TestApp.launchMain();
        MvpApp app = (MvpApp) activity.getApplication();
        RadioScreens.giveServerMedia(app);
        // what the start leaves after a first run (SplashActivity, no category order stored yet)
        AppStateProvider.getInstance().setFirstEntryRadio(true);

        // Radio tab: the first visit opens the radio category choice; two are chosen.
        RadioScreens.tapBottomTab(activity, app.getString(R.string.tab_radio));
        // Gives the tab's fragment transaction time to run before the fragment list is searched
        // for the choice screen.
        pass(activity, 500);
        SelectTabsFragment choice = fragment(activity.getSupportFragmentManager().getFragments(), SelectTabsFragment.class);
        assertNotNull("the category choice opens", choice);
        ListView list = choice.getView().findViewById(R.id.cateListView);
        assertEquals(3, list.getAdapter().getCount());
        // Rows are clicked in the order 2, then 0; the stored cache checked after Complete shows
        // which order the choice keeps.
        for (int i : new int[]{2, 0}) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        }
        choice.getView().findViewById(R.id.button_complete).performClick();
        pass(activity, 1000);
        assertNull(fragment(activity.getSupportFragmentManager().getFragments(), SelectTabsFragment.class));
        // The choice is stored as category IDs, each followed by a comma; the second test seeds
        // the same cache in the reverse order before launch.
        assertEquals("31,444,", app.getComponent().getDataManager().getRadioCategorySortCache());

        // The tabs: home (an icon) first, then the chosen categories in the stored order.
        TabRadioFragment tabs = fragment(RadioScreens.mainFragment(activity).getChildFragmentManager().getFragments(),
                TabRadioFragment.class);
        TabLayout strip = tabs.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getTabCount(); i++) {
            // A tab without text is recorded as an empty string, so the home tab, which shows an
            // icon through a custom view, appears as the empty first entry.
            titles.add(strip.getTabAt(i).getText() == null ? "" : strip.getTabAt(i).getText().toString());
        }
        assertEquals("[, Bản tin, Truyện]", titles.toString());
        assertNotNull(strip.getTabAt(0).getCustomView());

        // Home: the server's radio items under day headers, the newest first.
        HomeRadioFragment home = fragment(tabs.getChildFragmentManager().getFragments(), HomeRadioFragment.class);
        RecyclerView rows = home.getView().findViewById(R.id.recycler_view);
        HomeRadioAdapter adapter = (HomeRadioAdapter) rows.getAdapter();
        until(activity, () -> TestApp.shownTexts(activity.getWindow().getDecorView(), true).contains("Bản tin radio buổi sáng"));
        // The result of until is not checked, so this assertion is what fails the test if the
        // title never appears.
        assertTrue(TestApp.shownTexts(activity.getWindow().getDecorView(), true).contains("Bản tin radio buổi sáng"));
        // items() drops the header rows, so 20 is the count of news items on the first page.
        assertEquals(20, items(adapter).size());
        assertDays(app, adapter.getData());

        // Scrolling to the end loads the next page; a tab refresh after it keeps the list as it is.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last row triggers load-more. A total of 24 means the next page added 4,
        // and the set check proves the merge added no duplicates.
        until(activity, () -> items(adapter).size() > 20);
        assertEquals(24, items(adapter).size());
        assertEquals(24, new HashSet<>(items(adapter)).size());
        assertDays(app, adapter.getData());
        // Leaving the home tab and coming back refreshes it. The two checks after the wait prove
        // that this refresh neither resets nor duplicates the 24 items already loaded.
        strip.getTabAt(1).select();
        pass(activity, 500);
        strip.getTabAt(0).select();
        pass(activity, 3000);
        assertEquals("tab refresh after a load-more", 24, new HashSet<>(items(adapter)).size());
        assertEquals(24, items(adapter).size());

        // Pull to refresh: the first page again, and the in-house banner in row 5.
        home.onRefresh();
        // Calling onRefresh directly reloads only the first page, so the count drops back to 20.
        until(activity, () -> items(adapter).size() == 20);
        assertEquals(20, items(adapter).size());
        // Row 5 has a view only once it is laid out, so the list is scrolled to the top before
        // banner() is polled.
        rows.scrollToPosition(0);
        until(activity, () -> banner(rows) != null && banner(rows).isShown());
        assertTrue("in-house banner shown", banner(rows) != null && banner(rows).isShown());

        // A day's "listen" plays that day's items, from its first.
        List<NewsModel> firstDay = new ArrayList<>();
        // Starts at 1 because row 0 is the first day's header, which assertDays requires. It stops
        // at the next header, so firstDay holds exactly that day's items.
        for (int i = 1; i < adapter.getData().size() && !adapter.getData().get(i).isHeader; i++) {
            firstDay.add(adapter.getData().get(i).getData());
        }
        View header = ((LinearLayoutManager) rows.getLayoutManager()).findViewByPosition(0);
        header.findViewById(R.id.btnListen).performClick();
        pass(activity, 1000);
        assertTrue(Player.getInstance().isPlaying());
        // The playlist must hold only that day's items, start at its first item, and show that
        // item's title in the player bar.
        assertEquals(firstDay.size(), Player.getInstance().getPlayList().getNumOfSongs());
        assertEquals(firstDay.get(0).getID(), Player.getInstance().getPlayingSong().getId());
        assertEquals(firstDay.get(0).getTitle(), ((TextView) activity.findViewById(R.id.tvReadNews)).getText().toString());

        RadioScreens.picture(activity, "radio-home");

        // The search button opens the search screen.
        tabs.getView().findViewById(R.id.btnSearch).performClick();
        pass(activity, 500);
        assertNotNull(fragment(activity.getSupportFragmentManager().getFragments(), SearchFragment.class));
    }

    /**
     * Starts from a stored category order and covers a category tab's paging, its reload when
     * newer news appears, playing an item, a category opened full screen from a link, and a
     * story's episodes.
     */
    @Test
    public void categoryTabsPageAndPlayACategoryOpensFullScreenAStoryListsItsEpisodes() throws Exception {
        // a category order stored by an earlier visit: stories first, then the news bulletins
        ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager().setRadioCategorySortCache("444,31,");
        MainActivity activity = TestApp.launchMain();
        MvpApp app = (MvpApp) activity.getApplication();
        RadioScreens.giveServerMedia(app);
        RadioScreens.tapBottomTab(activity, app.getString(R.string.tab_radio));
        pass(activity, 500);
        TabRadioFragment tabs = fragment(RadioScreens.mainFragment(activity).getChildFragmentManager().getFragments(),
                TabRadioFragment.class);
        TabLayout strip = tabs.getView().findViewById(R.id.tab_layout);
        assertEquals("Truyện", strip.getTabAt(1).getText().toString());
        assertEquals("Bản tin", strip.getTabAt(2).getText().toString());

        // A category tab: its items, the next page when scrolled to the end.
        strip.getTabAt(2).select();
        pass(activity, 500);
        ChildRadioFragment bulletins = (ChildRadioFragment) pageOf(tabs, 2);
        RecyclerView rows = bulletins.getView().findViewById(R.id.recycler_view);
        ChildRadioAdapter adapter = (ChildRadioAdapter) rows.getAdapter();
        until(activity, () -> adapter.getData().size() > 0);
        assertEquals(20, adapter.getData().size());
        // The first page of the bulletins tab holds 20 items, and its first item belongs to
        // category 31, the ID stored for that tab.
        assertEquals(31, adapter.getData().get(0).getCid());
        rows.scrollToPosition(adapter.getItemCount() - 1);
        until(activity, () -> adapter.getData().size() > 20);
        // The next page adds a single item, and the set check shows it repeats none of the first
        // 20.
        assertEquals(21, ids(adapter.getData()).size());
        assertEquals(21, new HashSet<>(ids(adapter.getData())).size());

        // News published meanwhile: coming back to the tab replaces its list from the first page.
        List<JsonObject> content = serverItems();
        // Copies item 3001 so the stored item stays unchanged, then gives the copy a new ID and a
        // time 60 seconds later. Inserting it at index 0 makes it the newest item served.
        JsonObject fresh = content.get(content.indexOf(byId(content, 3001))).deepCopy();
        fresh.addProperty("ID", 3900);
        fresh.addProperty("UnixTime", fresh.get("UnixTime").getAsLong() + 60);
        content.add(0, fresh);
        // The finally block takes the inserted item back out, so the server's content is restored
        // even if the wait below fails.
        try {
            strip.getTabAt(1).select();
            pass(activity, 500);
            strip.getTabAt(2).select();
            until(activity, () -> adapter.getData().get(0).getID() == 3900);
        } finally {
            content.remove(fresh);
        }
        assertEquals(3900, (int) ids(adapter.getData()).get(0));
        // The reload replaced the list rather than adding to it, so there are 20 distinct items
        // with the new one first, not 22.
        assertEquals(20, new HashSet<>(ids(adapter.getData())).size());
        assertEquals(20, adapter.getData().size());

        // Tapping an item plays it.
        rows.scrollToPosition(0);
        // Lets the scroll lay out row 1 before it is looked up, because findViewByPosition returns
        // null for rows that have no view.
        pass(activity, 300);
        rows.getLayoutManager().findViewByPosition(1).performClick();
        pass(activity, 1000);
        assertTrue(Player.getInstance().isPlaying());
        // The test expects the tapped row 1 to play the item at data index 1.
        assertEquals(adapter.getData().get(1).getID(), Player.getInstance().getPlayingSong().getId());

        // A link to a category that has no tab opens it full screen, with its title and items.
        NewsModel link = new NewsModel();
        link.setPid(41405);
        link.setID(32);
        link.setCategory("Âm nhạc");
        link.setPosition(2);
        activity.processItemClick(link, "");
        until(activity, () -> fragment(activity.getSupportFragmentManager().getFragments(), CategoryRadioFragment.class) != null);
        CategoryRadioFragment music = fragment(activity.getSupportFragmentManager().getFragments(), CategoryRadioFragment.class);
        assertNotNull(music);
        assertEquals("Âm nhạc", ((TextView) music.getView().findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView musicRows = music.getView().findViewById(R.id.recycler_view);
        // The load-end view appears only when paging has finished, so the item IDs read next are
        // the whole category.
        until(activity, () -> music.getView().findViewById(R.id.load_more_load_end_view) != null
                && music.getView().findViewById(R.id.load_more_load_end_view).isShown());
        List<Integer> musicIds = ids(((ChildRadioAdapter) musicRows.getAdapter()).getData());
        assertEquals("[3005, 3006, 3007]", musicIds.toString());
        assertTrue("paged to its end", music.getView().findViewById(R.id.load_more_load_end_view).isShown());
        // Closes the full-screen category before the story tab is used, so the story screen found
        // later is the only one on top.
        music.getView().findViewById(R.id.btnBack).performClick();
        pass(activity, 500);

        // A story opens its episode list; tapping an episode plays the episodes from it.
        strip.getTabAt(1).select();
        // Tab 1 holds the stories because of the order stored at the start of the test.
        RecyclerView stories = pageOf(tabs, 1).getView().findViewById(R.id.recycler_view);
        until(activity, () -> stories.getLayoutManager().findViewByPosition(0) != null);
        stories.getLayoutManager().findViewByPosition(0).performClick();
        pass(activity, 1000);
        StoryDetailRadioFragment story = fragment(activity.getSupportFragmentManager().getFragments(),
                StoryDetailRadioFragment.class);
        assertNotNull("the story's episodes open", story);
        assertEquals("Chuyến tàu đêm", ((TextView) story.getView().findViewById(R.id.tvStoryName)).getText().toString());
        RecyclerView episodes = story.getView().findViewById(R.id.recycler_view);
        // Row 1 is the second episode, 3112. Playback must queue all three episodes and start at
        // the tapped one.
        until(activity, () -> episodes.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("[3111, 3112, 3113]", ids(((StoryDetailRadioAdapter) episodes.getAdapter()).getData()).toString());
        episodes.getLayoutManager().findViewByPosition(1).performClick();
        pass(activity, 1000);
        assertTrue(Player.getInstance().isPlaying());
        assertEquals(3, Player.getInstance().getPlayList().getNumOfSongs());
        assertEquals(3112, Player.getInstance().getPlayingSong().getId());
        RadioScreens.picture(activity, "radio-story");
    }

    /**
     * Takes the page from the pager's adapter by position; the caller reads its view, which it
     * expects to be the page already on screen.
     */
    private static Fragment pageOf(TabRadioFragment tabs, int position) {
        ViewPager pager = tabs.getView().findViewById(R.id.tab_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Keeps the adapter's order, so callers can compare positions as well as contents.
     */
    private static List<Integer> ids(List<NewsModel> items) {
        List<Integer> ids = new ArrayList<>();
        for (NewsModel item : items) {
            ids.add(item.getID());
        }
        return ids;
    }

    /** The content server's items (newest first), as it serves them. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> serverItems() throws Exception {
        // Reflection reaches the store's private items field. Field.get returns the list object
        // itself, so a caller's add or remove changes the store's content.
        Field items = Store.class.getDeclaredField("items");
        items.setAccessible(true);
        return (List<JsonObject>) items.get(ContentServer.startForApp().store());
    }

    /**
     * Returns null when no item has the ID. Every item is expected to have an ID field, because
     * getAsInt is called on it without a check.
     */
    private static JsonObject byId(List<JsonObject> items, int id) {
        for (JsonObject item : items) {
            if (item.get("ID").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    /** The in-house banner's image in row 5, or null. */
    private static View banner(RecyclerView rows) {
        // Null when row 5 has no view, for example when it is scrolled out of sight; the caller
        // then polls again.
        View adRow = rows.getLayoutManager().findViewByPosition(5);
        return adRow == null ? null : adRow.findViewById(R.id.imgAdvertise);
    }

    /** The news items of the rows (headers left out), in order. */
    private static List<Integer> items(HomeRadioAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (RadioSectionModel row : adapter.getData()) {
            if (!row.isHeader) {
                ids.add(row.getData().getID());
            }
        }
        return ids;
    }

    /** Each item sits under the header of its own day, and days don't repeat. */
    private static void assertDays(MvpApp app, List<RadioSectionModel> rows) {
        // The first row must be a header, so every item has a day to be compared with.
        assertTrue(rows.get(0).isHeader);
        String day = null;
        List<String> days = new ArrayList<>();
        for (RadioSectionModel row : rows) {
            if (row.isHeader) {
                day = row.getHeader();
                // days keeps every header seen so far, so a day that returns later in the list
                // fails too, not only one that repeats right away.
                assertTrue("one header a day", !days.contains(day));
                days.add(day);
            } else {
                // The item's timestamp, converted to a day label the way the screen does it, must
                // equal the header most recently passed.
                assertEquals(DateTimeUtils.convertLongTimeToDay(app, "" + row.getData().getTimeStamp()), day);
            }
        }
        // At least two headers are required so that the grouping is really tested across a day
        // boundary.
        assertTrue("items of more than one day", days.size() > 1);
    }
}
