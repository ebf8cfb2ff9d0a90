/*
 * Drives the home page and the news tabs of MainActivity under Robolectric, with a shadow geocoder
 * so the device's place can be set before launch. Expected titles and counts come from blocking
 * DataManager calls. Tab sets are changed by posting EditCategoryEvent on the default EventBus or
 * by driving the category editor, and most-read order is changed by reading articles through
 * readByOthers. Lists are checked by their rows' shown texts; a paged list shows its items plus
 * one extra row, which is where counts like 21, 26 and 41 come from.
 */
package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.NewsScreens.list;
import static com.sellania.tinnganradio.NewsScreens.row;
import static com.sellania.tinnganradio.NewsScreens.rows;
import static com.sellania.tinnganradio.NewsScreens.tabTitles;
import static com.sellania.tinnganradio.NewsScreens.tabs;
import static com.sellania.tinnganradio.TestApp.pass;
import static com.sellania.tinnganradio.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sellania.kelib.component.CustomImageRatio;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.request.NormalRequest;
import com.sellania.tinnganradio.event.EditCategoryEvent;
import com.sellania.tinnganradio.model.EventModel;
import com.sellania.tinnganradio.model.HomeNewsModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.model.TopNowModel;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment.CategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment.ChildNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment.MainNewsDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment.EditCategoryNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.adapter.EditCategoryNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment.EventDetailFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news lists from the start: the home page, the latest and category
 * tabs with their paging, the tabs built from the stored order and rebuilt by the category
 * editor, and a category that is not a tab opened full screen.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = NewsScreens.PlaceGeocoder.class)
public class NewsListJobsTest {

    private MainActivity launch() throws Exception {
        return TestApp.launchMain();
    }

    /**
     * The application singleton's DataManager, shared with the screens, so stored orders,
     * last-news IDs and read counts written by the UI or by the tests are seen on both sides.
     */
    private static DataManager data() {
        return MvpApp.getInstance().getComponent().getDataManager();
    }

    /**
     * Keeps list order, so the sublists below compare positions as well as content.
     */
    private static List<String> titles(List<NewsModel> items) {
        List<String> titles = new ArrayList<>();
        for (NewsModel item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Flattens the per-row texts into one list so the checks can ask whether any row shows a text.
     */
    private static List<String> all(List<List<String>> rows) {
        List<String> texts = new ArrayList<>();
        for (List<String> row : rows) {
            texts.addAll(row);
        }
        return texts;
    }

    /** The header of the home section at this position, as the home shows it. */
    private static String header(List<HomeNewsModel> sections, int position) {
        for (HomeNewsModel section : sections) {
            if (section.getPosition() == position) {
                return section.getHeader().toUpperCase();
            }
        }
        return null;
    }

    /** Other readers open the article n times (the server counts each read). */
    private static void readByOthers(NewsModel item, int n) {
        for (int i = 0; i < n; i++) {
            data().getNewsContent(new NewsContentRequest(item.getPid(), item.getCid(), item.getID()), 0).blockingFirst();
        }
    }

    /**
     * Category ID 3000 is the most-read list, asked for page by page with 20 items per page.
     */
    private static List<NewsModel> mostRead(int page) {
        return data().getNewsByCategory(new NewsRequest(3000, page, 20, 0)).blockingFirst().getData();
    }

    @Test
    public void homeShowsTheServersSectionsWithLocalNewsAndRefreshes() throws Exception {
        // The place is set before launch so the home can merge that place's province news into the
        // latest section.
        NewsScreens.locateDevice(TestApp.start(), "Hà Nội");
        final MainActivity activity = launch();
        final HomeNewsFragment home = HomeNewsFragment.newInstance();
        final RecyclerView list = list(home);
        final List<HomeNewsModel> sections = data().getNewsHome().blockingFirst().getData();
        final List<TopNowModel> categories = data().getNewsHomeCate().blockingFirst().getData();
        final String footer = android.text.Html.fromHtml(data().getFooter().blockingFirst().getData().get(0).getContent())
                .toString().trim();
        // Waits for the last category block and the start of the footer, the last parts of the
        // home, so the whole list is loaded; substring assumes the footer has at least 20
        // characters.
        assertTrue("home with its category blocks and footer", until(activity, () -> {
            List<String> texts = all(rows(list));
            return texts.contains(categories.get(categories.size() - 1).getCategoryName().toUpperCase())
                    && texts.toString().contains(footer.substring(0, 20));
        }));

        List<String> shown = all(rows(list));
        assertTrue("top story", shown.contains(sections.get(0).getData().get(0).getTitle()));
        // The first five items of the latest section must all be shown somewhere on the home.
        assertTrue("latest section", shown.containsAll(titles(sections.get(1).getData().subList(0, 5))));
        assertTrue("can-interest block", shown.contains(data().getCanIndicated("2,3,4").blockingFirst().getHeader()));
        EventModel event = data().getEventList(new NormalRequest(1, 10)).blockingFirst().getData().get(0);
        assertTrue("event block", shown.contains(event.getEventName().toUpperCase()));
        // An event of the block opens that event's news.
        row(list, NewsScreens.find(list, event.getEventName().toUpperCase())).findViewById(R.id.layout_content1).performClick();
        pass(activity, 500);
        final Fragment eventNews = NewsScreens.top(activity);
        assertTrue(eventNews instanceof EventDetailFragment);
        final List<NewsModel> news = event.getData();
        // The event screen shows one row more than the event's news; its first row is the first
        // news item.
        assertTrue(until(activity, () -> list(eventNews).getAdapter().getItemCount() > news.size()));
        assertEquals(news.get(0).getTitle(), TestApp.shownTexts(row(list(eventNews), 0), false).get(0));
        // Going back returns to the home for the rest of the checks; shown still holds the texts
        // read before leaving.
        activity.onBackPressed();
        pass(activity, 500);
        assertTrue("in-house ad", shown.contains("Ứng dụng đọc báo mới"));
        for (TopNowModel category : categories) {
            assertTrue("category block " + category.getCategoryName(), shown.contains(category.getCategoryName().toUpperCase()));
        }
        // The province news of the device's place are merged into the latest section.
        List<String> local = titles(data().getProvinceNews(1).blockingFirst().getData().get(0).getData());
        local.removeAll(titles(sections.get(1).getData()));
        int localRow = NewsScreens.find(list, local.get(0));
        assertTrue("local news", localRow > 0);
        assertTrue(TestApp.shownTexts(row(list, localRow), false).contains("HÀ NỘI"));

        // The latest tab's count of unread news shows on home; tapping it opens that tab.
        TextView count = home.getView().findViewById(R.id.tvNewsCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        // The unread count of the latest tab is formatted with "20+", the text for a full first
        // page.
        assertEquals(activity.getString(R.string.count_news, "20+"), count.getText().toString());

        // Move to top.
        list.scrollToPosition(20);
        TestApp.idle();
        list.scrollBy(0, -40);
        View moveTop = home.getView().findViewById(R.id.imvMoveTop);
        assertEquals(View.VISIBLE, moveTop.getVisibility());
        moveTop.performClick();
        pass(activity, 300);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Others read the second most-read story until it leads; a pull-to-refresh shows it first.
        final NewsModel second = mostRead(1).get(1);
        // Reads needed = leader's reads − second's reads + 2, so the second ends strictly ahead:
        // leader at 50 and second at 45 gives 7 reads, which takes the second to 52.
        readByOthers(second, mostRead(1).get(0).getReads() - second.getReads() + 2);
        home.onRefresh(); // the pull-to-refresh gesture
        assertTrue(until(activity, () -> {
            // The most-read block is the section at position 3; the new leader must be the row's
            // second text, index 1.
            int most = NewsScreens.find(list, header(sections, 3));
            return most > 0 && TestApp.shownTexts(row(list, most), false).indexOf(second.getTitle()) == 1;
        }));

        count.performClick();
        pass(activity, 1000);
        // Tapping the count moves the tab pager to the latest tab and hides the count, and the
        // first latest ID is stored as the last news seen.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) tabs().getView().findViewById(R.id.tab_view_pager)).getCurrentItem());
        assertEquals(View.GONE, count.getVisibility());
        assertEquals(data().getNewsByCategory(new NewsRequest(0, 1, 20, 0)).blockingFirst().getData().get(0).getID(),
                data().getLastNews());
    }

    @Test
    public void latestAndCategoryTabsPageRefreshAndShowTheirLayouts() throws Exception {
        NewsScreens.locateDevice(TestApp.start(), "Hà Nội");
        final MainActivity activity = launch();
        tabs().selectTab(1);
        final RecyclerView latest = list(tabs().getPagerAdapter().getItem(1));
        // The waits in this test do not assert; an item count that falls short fails at the count
        // checks that follow.
        until(activity, () -> latest.getAdapter().getItemCount() > 20);
        List<NewsModel> page1 = data().getNewsByCategory(new NewsRequest(0, 1, 20, 0)).blockingFirst().getData();
        assertEquals(titles(page1).subList(0, 3), Arrays.asList(
                TestApp.shownTexts(row(latest, 0), false).get(0), TestApp.shownTexts(row(latest, 1), false).get(0),
                TestApp.shownTexts(row(latest, 2), false).get(0)));

        // Scrolling to the end loads the next page, a pull-to-refresh goes back to the first one.
        assertEquals(21, latest.getAdapter().getItemCount());
        // Reaching position 20, the extra row after the 20 items, loads page 2: 40 items plus that
        // row give 41, and a refresh goes back to 21.
        row(latest, 20);
        assertTrue(until(activity, () -> latest.getAdapter().getItemCount() == 41));
        ((ChildNewsFragment) tabs().getPagerAdapter().getItem(1)).onRefresh(); // the pull-to-refresh gesture
        assertTrue(until(activity, () -> latest.getAdapter().getItemCount() == 21));

        // Tabs for the categories with their own layouts and for the special ids.
        EventBus.getDefault().post(new EditCategoryEvent("3,7,3000,3001,1602", 1, 2, 0, 0));
        pass(activity, 300);
        assertEquals(Arrays.asList("", "Mới nhất", "Giải trí", "Phụ nữ", "Đọc nhiều", "Tin địa phương", "Sự kiện"), tabTitles());
        final List<String> firstRows = new ArrayList<>();
        for (int i = 2; i <= 6; i++) {
            tabs().selectTab(i);
            final RecyclerView tab = list(tabs().getPagerAdapter().getItem(i));
            until(activity, () -> tab.getAdapter().getItemCount() > 1);
            View first = row(tab, 0);
            firstRows.add(TestApp.shownTexts(first, false).get(0));
            if (i == 2) {
                // Tab 2's rows have no separator line, and tab 3 is a staggered grid whose image
                // view is a CustomImageRatio.
                assertNull("entertainment rows", first.findViewById(R.id.line));
            } else if (i == 3) {
                assertTrue(tab.getLayoutManager() instanceof StaggeredGridLayoutManager);
                assertTrue(first.findViewById(R.id.imvImage) instanceof CustomImageRatio);
                // The grid's move-to-top button.
                tabs().getPagerAdapter().getItem(i).getView().findViewById(R.id.imvMoveTop).performClick();
            }
        }
        assertEquals(mostRead(1).get(0).getTitle(), firstRows.get(2));
        List<String> local = titles(data().getProvinceNews(1).blockingFirst().getData().get(0).getData());
        assertTrue(firstRows.get(3), local.contains(firstRows.get(3)));
        assertEquals(data().getNewsByEvent(new NewsRequest(1602, 1, 20, 0)).blockingFirst().getData().get(0).getTitle(),
                firstRows.get(4));
    }

    @Test
    public void tabRefreshAfterPagingReplacesTheListAndPagingGoesOn() throws Exception {
        final MainActivity activity = launch();
        // Only sports and most read follow, so they are tabs 2 and 3.
        EventBus.getDefault().post(new EditCategoryEvent("4,3000", 1, 2, 0, 0));
        pass(activity, 300);
        // Sports has 25 news: a second page of 5, then the end.
        tabs().selectTab(2);
        final RecyclerView sports = list(tabs().getPagerAdapter().getItem(2));
        until(activity, () -> sports.getAdapter().getItemCount() > 20);
        // Position 20 loads the second page of 5: 25 items plus the extra row give 26.
        row(sports, 20);
        assertTrue(until(activity, () -> sports.getAdapter().getItemCount() == 26));
        // Back to the tab with nothing new on top: the list stays, and paging goes on from its end.
        tabs().selectTab(3);
        pass(activity, 500);
        tabs().selectTab(2);
        pass(activity, 1500);
        assertEquals(26, sports.getAdapter().getItemCount());
        // At the end of the list there is no further page, so after two seconds the count is still
        // 26.
        row(sports, 25);
        pass(activity, 2000);
        assertEquals(26, sports.getAdapter().getItemCount());

        // Most read: two pages, then a new story on top; coming back to the tab shows page 1 anew.
        final RecyclerView most = list(tabs().getPagerAdapter().getItem(3));
        until(activity, () -> most.getAdapter().getItemCount() > 20);
        row(most, 20);
        assertTrue(until(activity, () -> most.getAdapter().getItemCount() == 41));
        NewsModel second = mostRead(1).get(1);
        // The same formula as on the home puts the second story strictly ahead of the leader.
        readByOthers(second, mostRead(1).get(0).getReads() - second.getReads() + 2);
        tabs().selectTab(2);
        pass(activity, 500);
        tabs().selectTab(3);
        // With a new story on top, coming back to the tab drops page 2 and shows page 1 again: 20
        // items plus the extra row, led by the new leader.
        assertTrue(until(activity, () -> most.getAdapter().getItemCount() == 21));
        assertEquals(second.getTitle(), TestApp.shownTexts(row(most, 0), false).get(0));
    }

    @Test
    public void tabsFollowTheStoredOrderAndTheCategoryEditor() throws Exception {
        final MainActivity activity = launch();
        // Before any stored order, the tabs are a blank first tab, the latest tab and three
        // categories.
        assertEquals(Arrays.asList("", "Mới nhất", "Thời sự", "Giải trí", "Thể thao"), tabTitles());

        // The editor stores IDs joined by commas with a trailing comma, and the assertions compare
        // against that exact form.
        data().setNewsCategorySortCache("2,3,4,"); // as the editor stores an order
        EditCategoryNewsFragment editor = new EditCategoryNewsFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The editor takes the stored order and a type under these keys; the followed categories
        // are listed first in that order, then the others.
        args.putString("KEY_SORT_CATEGORY", data().getNewsCategorySortCache());
        args.putInt("KEY_SORT_CATEGORY_TYPE", 1);
        editor.setArguments(args);
        NewsScreens.show(activity, editor);
        RecyclerView categories = list(editor);
        assertEquals(Arrays.asList("Thời sự", "Giải trí", "Thể thao", "Kinh doanh", "Phụ nữ"),
                Arrays.asList(titleOf(categories, 0), titleOf(categories, 1), titleOf(categories, 2),
                        titleOf(categories, 3), titleOf(categories, 4)));

        // Follow "Phụ nữ", unfollow it again (the order at open is saved back), follow it, unfollow "Giải trí".
        row(categories, 4).findViewById(R.id.btnFollow).performClick();
        pass(activity, 300);
        row(categories, 4).findViewById(R.id.btnFollow).performClick();
        pass(activity, 300);
        // Unfollowing what was just followed writes back the order the editor opened with,
        // trailing comma included.
        assertEquals("2,3,4,", data().getNewsCategorySortCache());
        row(categories, 4).findViewById(R.id.btnFollow).performClick();
        pass(activity, 300);
        assertEquals(Arrays.asList("", "Mới nhất", "Thời sự", "Giải trí", "Thể thao", "Phụ nữ"), tabTitles());
        row(categories, 1).findViewById(R.id.btnFollow).performClick();
        pass(activity, 300);
        assertEquals(Arrays.asList("", "Mới nhất", "Thời sự", "Thể thao", "Phụ nữ"), tabTitles());
        // Unfollowing "Giải trí" removes 3, and the category followed at row 4 is kept as 7,
        // giving "2,4,7,".
        assertEquals("2,4,7,", data().getNewsCategorySortCache());

        // Drag "Thể thao" (row 2) above "Thời sự", as the touch helper moves it.
        EditCategoryNewsAdapter adapter = (EditCategoryNewsAdapter) categories.getAdapter();
        RecyclerView.ViewHolder from = categories.findViewHolderForAdapterPosition(2);
        // The calls follow the touch helper's order: start, one move per row passed (2 to 1, then
        // 1 to 0), then end, after which the tabs are rebuilt.
        adapter.onItemDragStart(from);
        adapter.onItemDragMoving(from, categories.findViewHolderForAdapterPosition(1));
        adapter.onItemDragMoving(from, categories.findViewHolderForAdapterPosition(0));
        adapter.onItemDragEnd(from);
        pass(activity, 300);
        assertEquals(Arrays.asList("", "Mới nhất", "Thể thao", "Thời sự", "Phụ nữ"), tabTitles());
        // The moved category's ID leads the stored order, giving "4,2,7,".
        assertEquals("4,2,7,", data().getNewsCategorySortCache());
        assertEquals("Thể thao", TestApp.shownTexts(tabs().getView().findViewById(R.id.tab_layout), false).get(1));
    }

    /**
     * Reads the title text of a row; the row must have a tvTitle that is a TextView.
     */
    private static String titleOf(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void aCategoryThatIsNotATabOpensFullScreenWithPaging() throws Exception {
        final MainActivity activity = launch();
        // Sports is no longer a tab; its block's header on home opens it full screen.
        EventBus.getDefault().post(new EditCategoryEvent("2,3", 1, 2, 0, 0));
        pass(activity, 300);
        RecyclerView home = list(HomeNewsFragment.newInstance());
        // Home block headers are shown upper-cased, so the row is found by the upper-case name,
        // while the full-screen title keeps the name's own case.
        int block = NewsScreens.find(home, "THỂ THAO");
        row(home, block).findViewById(R.id.tvHeader).performClick();
        pass(activity, 500);
        final Fragment screen = NewsScreens.top(activity);
        assertTrue(screen instanceof CategoryNewsFragment);
        assertEquals("Thể thao", ((TextView) screen.getView().findViewById(R.id.tvTitle)).getText().toString());
        final RecyclerView list = list(screen);
        until(activity, () -> list.getAdapter().getItemCount() > 20);
        List<NewsModel> sports = data().getNewsByCategory(new NewsRequest(4, 1, 20, 0)).blockingFirst().getData();
        assertEquals(sports.get(0).getTitle(), TestApp.shownTexts(row(list, 0), false).get(0));
        row(list, 20);
        // Sports has 25 items, so the second page brings the list to 25 plus the extra row, 26.
        assertTrue(until(activity, () -> list.getAdapter().getItemCount() == 26));
        row(list, 25);
        pass(activity, 1500);
        // Once no page is left, the extra row at position 25 shows the end-of-list text.
        assertEquals(activity.getString(R.string.load_more_end), TestApp.shownTexts(row(list, 25), false).get(0));

        // Row 21 is an item of the second page, and it still opens an article with content.
        row(list, 21).performClick();
        pass(activity, 500);
        assertTrue(NewsScreens.top(activity) instanceof MainNewsDetailFragment);
        assertFalse(TestApp.shownTexts(NewsScreens.top(activity).getView(), true).isEmpty());
    }
}
