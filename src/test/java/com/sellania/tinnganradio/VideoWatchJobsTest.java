/*
 * Runs MainActivity under Robolectric on a fixed 360×640 dp screen and drives the watch page
 * through the shared VideoScreens helpers. One app-wide player view is tracked as it moves between
 * row frames, with playingUrl showing which media it was last given. The first test enters from a
 * home row's title and checks the chosen video first, related pages, scroll-stop playback,
 * end-of-video advance and picture reset on rebind. The second enters from a search result and
 * from notification items, including one the server lacks. The shown, frame and title helpers read
 * the watch page's RecyclerView by adapter position, so frame and title need that row laid out.
 */
package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.VideoScreens.idleFor;
import static com.sellania.tinnganradio.VideoScreens.ids;
import static com.sellania.tinnganradio.VideoScreens.list;
import static com.sellania.tinnganradio.VideoScreens.openVideoTab;
import static com.sellania.tinnganradio.VideoScreens.page;
import static com.sellania.tinnganradio.VideoScreens.player;
import static com.sellania.tinnganradio.VideoScreens.playerView;
import static com.sellania.tinnganradio.VideoScreens.playingUrl;
import static com.sellania.tinnganradio.VideoScreens.rows;
import static com.sellania.tinnganradio.VideoScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.sellania.kelib.core.video.ExoPlayerView;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.VideoRequest;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleSearch.fragment.SearchFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.adapter.MoreVideoAdapter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The watch page, MoreVideoFragment: the chosen video and its related
 * videos, the row that stops in view plays, the next row at a video's end; a video opened from
 * elsewhere (search, a notification's item without its media URL).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoWatchJobsTest {

    @Test
    public void theWatchPagePlaysTheChosenVideoThenTheRowThatStopsInViewThenTheNextAtTheEnd() throws Exception {
        // Each test starts its own activity, so favourites or playback from another test do not
        // carry over.
        final MainActivity activity = TestApp.launchMain();
        DataManager data = ((MvpApp) activity.getApplication()).getComponent().getDataManager();
        Fragment home = page(openVideoTab(activity), 0);
        // More than three rows are needed because position 2 is the chosen row and the page must
        // scroll to it.
        TestApp.waitFor(() -> list(home).getData().size() > 3);
        RecyclerView homeRows = rows(home);
        // The holder for position 2 exists only once it is laid out, so the list is scrolled and
        // idled before the lookup.
        homeRows.scrollToPosition(2);
        TestApp.idle();
        NewsModel chosen = (NewsModel) list(home).getData().get(2);
        // a row's title opens the watch page
        tap(homeRows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle));
        assertTrue(activity.currentFragment instanceof MoreVideoFragment);
        final MoreVideoFragment watch = (MoreVideoFragment) activity.currentFragment;
        final RecyclerView rows = rows(watch);
        ExoPlayerView view = playerView(activity);

        // the chosen video first, playing in its row
        assertTrue(TestApp.waitFor(() -> rows.getAdapter().getItemCount() > 1));
        // Position 0 holds the chosen video, and the related videos start at position 1.
        assertEquals(chosen.getID(), shown(watch, 0).getID());
        assertEquals(chosen.getTitle(), title(watch, 0));
        assertSame(frame(watch, 0), view.getParent());
        assertEquals(chosen.getMediaUrl(), playingUrl(view));
        // its related videos after it, a second page once scrolled to the end
        List<Integer> related = new ArrayList<>();
        for (int p = 1; p <= 2; p++) {
            // The related pages are fetched straight from the DataManager, giving the expected IDs
            // without going through the UI.
            related.addAll(ids(data.getVideoRelate(new VideoRequest(chosen.getID(), p, 0)).blockingFirst().getData()));
        }
        // With 11 related videos over pages 1 and 2 plus the chosen one, a fully loaded list holds
        // 12 rows.
        assertEquals(11, related.size());
        // Scrolling to the last row makes the list load its second related page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 12));
        List<Integer> after = new ArrayList<>();
        for (int i = 1; i < 12; i++) {
            after.add(shown(watch, i).getID());
        }
        // Sets are compared, so the order in which the related rows were added does not matter.
        assertEquals(new HashSet<>(related), new HashSet<>(after));

        // scrolled, the row that stops at the top plays in place
        rows.smoothScrollToPosition(3);
        // 700 ms of main-looper time lets the smooth scroll finish, so the list is idle when
        // checked.
        idleFor(700);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, rows.getScrollState());
        // The first completely visible row is the one expected to take the player after scrolling
        // stops.
        int top = ((LinearLayoutManager) rows.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        assertEquals(3, top);
        NewsModel stopped = shown(watch, top);
        assertEquals(stopped.getMediaUrl(), playingUrl(view));
        assertEquals(stopped.getTitle(), title(watch, top));
        assertSame(frame(watch, top), view.getParent());

        // at the video's end (2 s; the player's clock is the device's) the next row plays
        assertTrue(TestApp.waitFor(() -> player(view).getPlaybackState() == Player.STATE_READY));
        // This waits at most 6 × 500 ms = 3 s for the next row to take over. That covers the 2 s
        // video, and the loop exits as soon as the URL matches.
        for (int i = 0; i < 6 && !shown(watch, top + 1).getMediaUrl().equals(playingUrl(view)); i++) {
            idleFor(500);
        }
        assertEquals(shown(watch, top + 1).getMediaUrl(), playingUrl(view));
        // The player view must be re-parented into the next row's frame, not only given the new
        // URL.
        assertSame(frame(watch, top + 1), view.getParent());
        assertTrue(player(view).getPlayWhenReady());

        // a row reused for a video without a picture drops the last video's picture
        RecyclerView.ViewHolder reused = rows.findViewHolderForAdapterPosition(top + 1);
        ImageView picture = reused.itemView.findViewById(R.id.imvImage);
        ColorDrawable last = new ColorDrawable(Color.RED);
        picture.setImageDrawable(last);
        // The row's model gets an empty image value, and the same holder is rebound directly
        // without a scroll. A drawable left from the earlier bind would then still be showing.
        shown(watch, top + 1).setImage("");
        rows.getAdapter().bindViewHolder(reused, top + 1);
        TestApp.idle();
        // Identity is checked, so the test passes whatever the bind puts in place of the red
        // drawable.
        assertNotSame(last, picture.getDrawable());
    }

    @Test
    public void aVideoFromASearchOrANotificationPlaysOnTheWatchPage() throws Exception {
        final MainActivity activity = TestApp.launchMain();
        TabVideoFragment tabs = openVideoTab(activity);
        ExoPlayerView view = playerView(activity);

        // search from the video tab: the video found plays on the watch page
        tap(tabs.getView().findViewById(R.id.btnSearch));
        assertTrue(activity.currentFragment instanceof SearchFragment);
        final Fragment search = activity.currentFragment;
        EditText keyword = search.getView().findViewById(R.id.edtSearch);
        keyword.setText("múa rối");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestApp.waitFor(() -> list(search).getData().size() == 1));
        NewsModel found = (NewsModel) list(search).getData().get(0);
        assertEquals(135, found.getPid());
        tap(rows(search).findViewHolderForAdapterPosition(0).itemView);
        // 300 ms of looper time lets the move from the search page to the watch page run before it
        // is checked.
        idleFor(300);
        assertTrue(activity.currentFragment instanceof MoreVideoFragment);
        assertEquals(found.getID(), shown(activity.currentFragment, 0).getID());
        assertEquals(found.getMediaUrl(), playingUrl(view));
        // There are two backs, one for each page opened after the video tab.
        activity.onBackPressed();
        activity.onBackPressed();
        TestApp.idle();

        // a notification's video carries no media URL: its details are fetched first
        NewsModel pushed = new NewsModel();
        pushed.setPid(135);
        pushed.setCid(23);
        pushed.setID(2006);
        pushed.setTitle("Tập luyện cùng đội tuyển trẻ");
        activity.processItemClick(pushed, "NOTIFICATION_CLICK");
        idleFor(300);
        assertTrue(TestApp.waitFor(() -> activity.currentFragment instanceof MoreVideoFragment));
        TestApp.idle();
        NewsModel fetched = shown(activity.currentFragment, 0);
        assertEquals(2006, fetched.getID());
        // The URL suffix shows the details came from the server for ID 2006, not from the pushed
        // item.
        assertTrue(fetched.getMediaUrl().endsWith("video.mp4?v=2006"));
        assertEquals(fetched.getMediaUrl(), playingUrl(view));
        activity.onBackPressed();
        TestApp.idle();

        // one the server no longer has: a message, and no watch page
        NewsModel gone = new NewsModel();
        // ID 2999 has no details on the test server, so the fetch fails.
        gone.setPid(135);
        gone.setID(2999);
        activity.processItemClick(gone, "NOTIFICATION_CLICK");
        idleFor(300);
        // The failure toast is awaited rather than asserted at once because the fetch finishes
        // asynchronously.
        assertTrue(TestApp.waitFor(() -> activity.getString(R.string.failed_load).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.currentFragment instanceof MoreVideoFragment);
    }

    /** The video of the watch page's row at that position. */
    private static NewsModel shown(Fragment watch, int position) {
        // The adapter's items wrap the video, and getNewsModel unwraps it. The data is read, so
        // the row does not need to be laid out.
        return ((MoreVideoAdapter) rows(watch).getAdapter()).getItem(position).getNewsModel();
    }

    /** The frame of a laid-out row of the watch page that takes the player. */
    private static View frame(Fragment watch, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers use only
        // positions in view.
        return rows(watch).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_video);
    }

    private static String title(Fragment watch, int position) {
        View row = rows(watch).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }
}
