package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.VideoScreens.list;
import static com.sellania.tinnganradio.VideoScreens.openVideoTab;
import static com.sellania.tinnganradio.VideoScreens.page;
import static com.sellania.tinnganradio.VideoScreens.player;
import static com.sellania.tinnganradio.VideoScreens.playerView;
import static com.sellania.tinnganradio.VideoScreens.playingUrl;
import static com.sellania.tinnganradio.VideoScreens.rows;
import static com.sellania.tinnganradio.VideoScreens.tap;
import static com.sellania.tinnganradio.VideoScreens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.sellania.kelib.core.video.ExoPlayerView;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment.MoreVideoFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import contentserver.ContentServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Playing a video from a list: ExoPlayer in the app's player view, moved
 * by VideoPlayerActivity between the row, the mini player and full screen; its controls reaching
 * MainActivity's handlers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoPlayerJobsTest {

    @Test
    public void aTappedRowPlaysItsVideoInPlaceThenInTheMiniPlayerAndFullScreen() throws Exception {
        final MainActivity activity = TestApp.launchMain();
        DataManager data = ((MvpApp) activity.getApplication()).getComponent().getDataManager();
        // radio plays first (the device's media player is given the programme's file)
        NewsModel radio = data.getRadioByCategory(new NewsRequest(31, 1, 20, 0)).blockingFirst().getData().get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.getMediaUrl()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        EventBus.getDefault().post(new PlaySongEvent(radio));
        assertTrue(TestApp.waitFor(() -> com.sellania.kelib.core.music.core.Player.getInstance().isPlaying()));

        Fragment home = page(openVideoTab(activity), 0);
        TestApp.waitFor(() -> list(home).getData().size() > 2);
        NewsModel saved = (NewsModel) list(home).getData().get(0);
        NewsModel video = (NewsModel) list(home).getData().get(1);
        // the first video is among the favourites already (the row's "more" menu saved it)
        saved.setContentType(2);
        activity.doFavorite(null, saved);
        assertTrue(TestApp.waitFor(() -> data.checkFavoriteById(saved.getID(), 2)));
        ExoPlayerView view = playerView(activity);
        TextView favorite = view.findViewById(R.id.btnPlayerFavorite);

        tap(rowView(home, 0).findViewById(R.id.layout_content));
        assertEquals(saved.getMediaUrl(), playingUrl(view));
        assertEquals(activity.getString(R.string.video_favorited), favorite.getText().toString());

        View row = rowView(home, 1);
        tap(row.findViewById(R.id.layout_content));
        // the player moves into the tapped row and plays that row's media
        assertSame(row.findViewById(R.id.layout_item_video), view.getParent());
        assertEquals(video.getMediaUrl(), playingUrl(view));
        assertTrue(TestApp.waitFor(() -> player(view).getPlaybackState() == Player.STATE_READY));
        assertTrue(player(view).getPlayWhenReady());
        assertEquals(activity.getString(R.string.video_favorite), favorite.getText().toString());
        assertTrue(favorite.isShown());
        // the radio stopped and its player hid
        assertFalse(com.sellania.kelib.core.music.core.Player.getInstance().isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_music_player).getVisibility());
        // each start logged a view with the server
        assertTrue(TestApp.waitFor(() -> viewLogged(video)));

        // scrolled out of sight, it goes on in the mini player
        RecyclerView rows = rows(home);
        rows.scrollBy(0, 2500);
        TestApp.idle();
        assertSame(activity.layout_video, view.getParent());
        assertTrue(activity.layout_video.isShown());
        assertEquals(video.getMediaUrl(), playingUrl(view));

        // full screen and back (the system's back): into the window, then to where it was
        tap(view.findViewById(R.id.btnPlayerFullScreen));
        assertTrue(activity.isFullScreen());
        assertSame(activity.findViewById(android.R.id.content), view.getParent());
        activity.onBackPressed();
        TestApp.idle();
        assertFalse(activity.isFullScreen());
        assertSame(activity.layout_video, view.getParent());

        // scrolled back, it returns to its row; full screen from there and back with its own button
        rows.scrollBy(0, -2500);
        TestApp.idle();
        row = rowView(home, 1);
        assertSame(row.findViewById(R.id.layout_item_video), view.getParent());
        assertFalse(activity.layout_video.isShown());
        tap(view.findViewById(R.id.btnPlayerFullScreen));
        assertTrue(activity.isFullScreen());
        tap(view.findViewById(R.id.btnPlayerFullScreen));
        assertSame(row.findViewById(R.id.layout_item_video), view.getParent());
        assertEquals(video.getMediaUrl(), playingUrl(view));
        assertTrue(player(view).getPlayWhenReady());
    }

    @Test
    public void thePlayersControlsSaveShareOpenTheWatchPageAndClose() throws Exception {
        final MainActivity activity = TestApp.launchMain();
        DataManager data = ((MvpApp) activity.getApplication()).getComponent().getDataManager();
        Fragment home = page(openVideoTab(activity), 0);
        TestApp.waitFor(() -> list(home).getData().size() > 2);
        NewsModel video = (NewsModel) list(home).getData().get(1);
        tap(rowView(home, 1).findViewById(R.id.layout_content));
        ExoPlayerView view = playerView(activity);

        // favourite: saved among the video favourites, and the mark says so
        assertFalse(data.checkFavoriteById(video.getID(), 2));
        tap(view.findViewById(R.id.btnPlayerFavorite));
        assertTrue(TestApp.waitFor(() -> data.checkFavoriteById(video.getID(), 2)));
        assertEquals(activity.getString(R.string.add_favorite_success), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.video_favorited),
                ((TextView) view.findViewById(R.id.btnPlayerFavorite)).getText().toString());

        // share: the video's web link to the apps that take text
        tap(view.findViewById(R.id.btnPlayerShare));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(video.getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));

        // the mini player's tap opens the watch page, where the same video goes on in the first row
        rows(home).scrollBy(0, 2500);
        TestApp.idle();
        assertSame(activity.layout_video, view.getParent());
        touch(view);
        assertTrue(activity.currentFragment instanceof MoreVideoFragment);
        Fragment watch = activity.currentFragment;
        RecyclerView watchRows = watch.getView().findViewById(R.id.recycler_view);
        View first = watchRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(video.getTitle(), ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertSame(first.findViewById(R.id.layout_video), view.getParent());
        assertEquals(video.getMediaUrl(), playingUrl(view));
        // leaving the watch page stops the video
        activity.onBackPressed();
        TestApp.idle();
        assertFalse(activity.currentFragment instanceof MoreVideoFragment);
        assertEquals(Player.STATE_IDLE, player(view).getPlaybackState());
        assertNull(activity.getCurrentVideoModel());

        // close on the mini player stops the video and hides the mini player
        tap(rowView(home, 2).findViewById(R.id.layout_content));
        assertTrue(activity.isPlaying);
        rows(home).scrollBy(0, 2500);
        TestApp.idle();
        assertTrue(activity.layout_video.isShown());
        tap(view.findViewById(R.id.btnPlayerClose));
        assertEquals(Player.STATE_IDLE, player(view).getPlaybackState());
        assertFalse(activity.isPlaying);
        assertFalse(activity.layout_video.isShown());
        assertNull(activity.getCurrentVideoModel());
    }

    private static View rowView(Fragment list, int position) {
        RecyclerView rows = rows(list);
        rows.scrollToPosition(position);
        TestApp.idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean viewLogged(NewsModel video) throws Exception {
        for (JsonObject log : ContentServer.startForApp().store().videoLogs()) {
            if (log.get("video").getAsString().equals(video.getPid() + "-" + video.getID())
                    && log.get("source").getAsString().equals("CLICK")) {
                return true;
            }
        }
        return false;
    }
}
