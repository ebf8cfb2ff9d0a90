/*
 * Drives the app's radio player through Robolectric as a user would, checking after each step the
 * shared Player singleton, the PlaybackService shadow and the on-screen views. Both tests start
 * from TestApp.launchMain and radioHomeRows, which opens the radio tab on served media and waits
 * for its home rows; tapping row 1 then starts playback and fills the play list. The first test
 * covers the player on screen: the offline tap, controls, seeking, dragging and swiping queue
 * rows, car mode and closing. The second covers the notification's actions, audio focus, the daily
 * alarm and the sleep timer. Small helpers read view text and drawable ids, turn songs and news
 * items into id lists so the player's play list can be compared with the queue adapter, and
 * dispatch raw touch events.
 */
package com.sellania.tinnganradio;

import static com.sellania.tinnganradio.RadioScreens.fragment;
import static com.sellania.tinnganradio.TestApp.pass;
import static com.sellania.tinnganradio.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.core.music.core.Player;
import com.sellania.kelib.core.music.model.Song;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment.HomeRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment.TabRadioFragment;
import com.sellania.tinnganradio.mvp.media.music.adapter.QueueListAdapter;
import com.sellania.tinnganradio.mvp.dialog.SetOnMusicReceiver;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;
import com.sellania.tinnganradio.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The music player as a person uses it, playing the server's radio items through the bound
 * PlaybackService (Player on MediaPlayer), and what keeps playing in the background.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicPlayerJobsTest {

    /** The radio tab opened on the server's items (their media given to MediaPlayer's shadow): its home rows, shown. */
    private static RecyclerView radioHomeRows(MainActivity activity) throws Exception {
        MvpApp app = (MvpApp) activity.getApplication();
        RadioScreens.giveServerMedia(app);
        RadioScreens.tapBottomTab(activity, app.getString(R.string.tab_radio));
        pass(activity, 1000);
        // The home list sits two fragment levels down: the main fragment's children hold
        // TabRadioFragment, whose own child manager holds HomeRadioFragment, and fragment is asked
        // for the one of each class.
        TabRadioFragment tabs = fragment(RadioScreens.mainFragment(activity).getChildFragmentManager().getFragments(),
                TabRadioFragment.class);
        HomeRadioFragment home = fragment(tabs.getChildFragmentManager().getFragments(), HomeRadioFragment.class);
        RecyclerView rows = home.getView().findViewById(R.id.recycler_view);
        // Returning only once position 1 is laid out lets callers use findViewByPosition(1) as the
        // first radio item without null checks; the tests treat position 1, not 0, as that item.
        until(activity, () -> rows.getLayoutManager().findViewByPosition(1) != null);
        return rows;
    }

    /**
     * One user journey in order: later steps depend on the queue, the playing item and the
     * reordered list left by earlier ones, so the steps cannot be split or reordered without
     * reworking the expected ids.
     */
    @Test
    public void tappingARadioItemPlaysItWithItsControlsQueueAndCarMode() throws Exception {
        MainActivity activity = TestApp.launchMain();
        MvpApp app = (MvpApp) activity.getApplication();
        RecyclerView rows = radioHomeRows(activity);
        View firstRow = rows.getLayoutManager().findViewByPosition(1);
        // The title is read before anything plays so it can be matched later against the player's
        // title label.
        String first = ((TextView) firstRow.findViewById(R.id.tvTitle)).getText().toString();

        View player = activity.getPlayerFragment().getView();

        // Without a network nothing plays: the app says so.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back once the offline tap is checked; every
        // later tap needs it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        firstRow.performClick();
        pass(activity, 500);
        assertEquals(app.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        // The offline tap must leave the player stopped and its layout hidden, not only show the
        // toast.
        assertFalse(Player.getInstance().isPlaying());
        assertFalse(activity.findViewById(R.id.layout_music_player).isShown());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Tapping the item plays it: title, pause button, total and elapsed time; its row is marked.
        firstRow.performClick();
        // After 3500 ms the elapsed label reads 00:03, and the total reads 02:00 for the served
        // media.
        pass(activity, 3500);
        assertTrue(activity.findViewById(R.id.layout_music_player).isShown());
        assertEquals(first, text(player, R.id.tvReadNews));
        assertTrue(Player.getInstance().isPlaying());
        assertEquals(R.drawable.ic_pause_player, drawableOf(player, R.id.btnPlayMini));
        assertEquals("02:00", text(player, R.id.tvEndTime));
        assertEquals("00:03", text(player, R.id.tvStartTime));
        TextView firstTitle = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvTitle);
        // The playing row's title switches to textColorHeader, which is how the list marks it.
        assertEquals(app.getResources().getColor(R.color.textColorHeader), firstTitle.getCurrentTextColor());

        // The related items of its category fill the queue, the item itself first.
        until(activity, () -> songIds().size() >= 10);
        List<Integer> queue = songIds();
        assertTrue("related items queued: " + queue, queue.size() >= 10);
        assertEquals(Player.getInstance().getPlayingSong().getId(), (int) queue.get(0));
        RecyclerView queueRows = player.findViewById(R.id.recycler_view);
        QueueListAdapter queueAdapter = (QueueListAdapter) queueRows.getAdapter();
        // The adapter holds NewsModel items and the player holds Song items, so both become id
        // lists to prove the shown queue matches the play list in order.
        assertEquals(queue, ids(queueAdapter.getData()));

        // Next and previous.
        player.findViewById(R.id.btnNextMini).performClick();
        pass(activity, 1000);
        // Next moves to queue index 1 and the title label follows it; previous then returns to
        // index 0.
        assertEquals(queue.get(1).intValue(), Player.getInstance().getPlayingSong().getId());
        assertEquals(queueAdapter.getData().get(1).getTitle(), text(player, R.id.tvReadNews));
        player.findViewById(R.id.btnPrevMini).performClick();
        pass(activity, 1000);
        assertEquals(queue.get(0).intValue(), Player.getInstance().getPlayingSong().getId());

        // The seek bar: tapping its middle plays from the middle.
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // A down and an up at half the bar's width, sent as raw touch events rather than
        // setProgress, so the seek bar's own touch handling passes the position to the player.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f);
        pass(activity, 200);
        // Half the media length is accepted within 5000 ms either side.
        assertTrue(Math.abs(Player.getInstance().getProgress() - RadioScreens.MEDIA_MS / 2) < 5000);
        // With the 02:00 total the middle reads 01:0x; only the first four characters are
        // compared, so any seconds digit from 0 to 9 passes.
        assertEquals("01:0", text(player, R.id.tvStartTime).substring(0, 4));

        // Paused, then another queue row tapped: that row plays, from its start.
        player.findViewById(R.id.btnPlayMini).performClick();
        pass(activity, 300);
        assertFalse(Player.getInstance().isPlaying());
        assertEquals(R.drawable.ic_play_player, drawableOf(player, R.id.btnPlayMini));
        // The queue list is opened with the player paused, so the row tap below also proves that
        // picking a row resumes playback.
        player.findViewById(R.id.btnQueueList).performClick();
        pass(activity, 1000);
        assertTrue(player.findViewById(R.id.layout_queue_list).isShown());
        queueRows.getLayoutManager().findViewByPosition(3).performClick();
        pass(activity, 1000);
        assertEquals(queue.get(3).intValue(), Player.getInstance().getPlayingSong().getId());
        assertTrue(Player.getInstance().isPlaying());
        // Progress under 5000 ms shows the new row starts at its beginning, not at the seek
        // position of the previous item.
        assertTrue("from its start", Player.getInstance().getProgress() < 5000);
        assertEquals(queueAdapter.getData().get(3).getTitle(), text(player, R.id.tvReadNews));

        // Dragging row 1 below row 2 reorders the queue and the player's list alike.
        View handle = queueRows.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnMoveList);
        // The drag starts at the handle's horizontal centre and row 1's vertical centre; five
        // moves of a quarter row each carry it 1.25 rows down, three quarters into row 2 when rows
        // touch, which swaps the two rows.
        int rowHeight = queueRows.getLayoutManager().findViewByPosition(1).getHeight();
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = queueRows.getLayoutManager().findViewByPosition(1).getTop() + rowHeight / 2f;
        touch(queueRows, MotionEvent.ACTION_DOWN, x, y);
        // The long click on the handle, after the down event, starts the drag that the moves then
        // carry.
        handle.performLongClick();
        for (int step = 1; step <= 5; step++) {
            touch(queueRows, MotionEvent.ACTION_MOVE, x, y + step * rowHeight / 4f);
            pass(activity, 100);
        }
        touch(queueRows, MotionEvent.ACTION_UP, x, y + 5 * rowHeight / 4f);
        pass(activity, 1000);
        List<Integer> dragged = new ArrayList<>(queue);
        // Expected order after the move: with [a, b, c, d], remove(1) gives [a, c, d] and add(2,
        // b) gives [a, c, b, d]; the playing item at index 3 is not moved by the swap.
        dragged.add(2, dragged.remove(1));
        assertEquals(dragged, ids(queueAdapter.getData()));
        assertEquals(dragged, songIds());
        // The reorder must not change which item is playing.
        assertEquals(queue.get(3).intValue(), Player.getInstance().getPlayingSong().getId());

        // Swiping row 0 away removes it from both.
        View row0 = queueRows.getLayoutManager().findViewByPosition(0);
        // The swipe starts 50 px in and moves right in eight steps of an eighth of the list's
        // width, ending a full width past its start, so the row is carried off the list.
        float y0 = row0.getTop() + row0.getHeight() / 2f;
        touch(queueRows, MotionEvent.ACTION_DOWN, 50, y0);
        for (int step = 1; step <= 8; step++) {
            touch(queueRows, MotionEvent.ACTION_MOVE, 50 + step * queueRows.getWidth() / 8f, y0);
            pass(activity, 50);
        }
        touch(queueRows, MotionEvent.ACTION_UP, 50 + queueRows.getWidth(), y0);
        pass(activity, 1500);
        // Row 0 is dropped from the expected list too; the playing item stays playing, one index
        // lower.
        dragged.remove(0);
        assertEquals(dragged, ids(queueAdapter.getData()));
        assertEquals(dragged, songIds());
        assertEquals(queue.get(3).intValue(), Player.getInstance().getPlayingSong().getId());
        player.findViewById(R.id.btnClose).performClick();
        pass(activity, 1000);
        assertFalse(player.findViewById(R.id.layout_queue_list).isShown());

        // Car mode: its title, "next fast" 15 s on, next, favourite, back.
        player.findViewById(R.id.btnReadCar).performClick();
        pass(activity, 1000);
        assertTrue(player.findViewById(R.id.layout_car_mode).isShown());
        // Car mode shows the same title as the player's title label.
        assertEquals(text(player, R.id.tvReadNews), text(player, R.id.tvTitleCarMode));
        // Progress is read just before the tap, so at least 15000 ms more afterwards proves the
        // jump; there is no upper bound, so time passing in between is tolerated.
        int before = Player.getInstance().getProgress();
        player.findViewById(R.id.btnNextFastCarMode).performClick();
        pass(activity, 100);
        assertTrue("15 s forward", Player.getInstance().getProgress() >= before + 15000);
        player.findViewById(R.id.btnFavoriteCarMode).performClick();
        // The favourite may not be stored at once, so the test waits for checkFavoriteById to
        // report it before asserting.
        until(activity, () -> app.getComponent().getDataManager().checkFavoriteById(queue.get(3), 3));
        assertTrue(app.getComponent().getDataManager().checkFavoriteById(queue.get(3), 3));
        player.findViewById(R.id.btnNextCarMode).performClick();
        pass(activity, 1000);
        // Next in car mode plays the item after the playing one in the reordered, trimmed list,
        // not in the original queue.
        assertEquals(dragged.get(dragged.indexOf(queue.get(3)) + 1).intValue(), Player.getInstance().getPlayingSong().getId());
        assertEquals(text(player, R.id.tvReadNews), text(player, R.id.tvTitleCarMode));
        RadioScreens.picture(activity, "player-car-mode");
        player.findViewById(R.id.btnBackCarMode).performClick();
        pass(activity, 1000);
        assertFalse(player.findViewById(R.id.layout_car_mode).isShown());

        // Swiping the player away closes it and stops the music.
        ((SlidingPaneLayout) player.findViewById(R.id.slidingPaneLayout)).openPane();
        pass(activity, 1500);
        assertFalse(Player.getInstance().isPlaying());
        assertFalse(activity.findViewById(R.id.layout_music_player).isShown());
    }

    /**
     * Drives playback from outside the activity: notification buttons, audio focus changes, the
     * alarm and the sleep timer, each checked against the same queue snapshot.
     */
    @Test
    public void playsOnInTheBackgroundThenTheAlarmIsSetAndTheSleepTimerClosesTheApp() throws Exception {
        MainActivity activity = TestApp.launchMain();
        MvpApp app = (MvpApp) activity.getApplication();
        RecyclerView rows = radioHomeRows(activity);
        rows.getLayoutManager().findViewByPosition(1).performClick();
        pass(activity, 2000);
        View player = activity.getPlayerFragment().getView();
        until(activity, () -> songIds().size() >= 10);
        List<Integer> queue = songIds();
        assertTrue(Player.getInstance().isPlaying());

        // The service's notification: the song playing, with its four actions reaching the service.
        PlaybackService service = (PlaybackService) activity.getPlayerFragment().getPlayer();
        // The foreground notification is expected under id 101; its content view supplies the
        // buttons tapNotification presses.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        RemoteViews content = shadowOf(service).getLastForegroundNotification().contentView;
        View shown = content.apply(app, new FrameLayout(app));
        assertEquals(text(player, R.id.tvReadNews), text(shown, R.id.tvTitle));
        // Play toggles: the first tap pauses and switches the player's icon to play, the second
        // resumes.
        tapNotification(activity, service, R.id.btnPlay);
        assertFalse(Player.getInstance().isPlaying());
        assertEquals(R.drawable.ic_play_player, drawableOf(player, R.id.btnPlayMini));
        tapNotification(activity, service, R.id.btnPlay);
        assertTrue(Player.getInstance().isPlaying());

        // The notification's close stops the music and takes the notification and the player away.
        tapNotification(activity, service, R.id.btnClose);
        assertFalse(Player.getInstance().isPlaying());
        // Close must both end the foreground state and ask for the notification to be removed.
        assertTrue(shadowOf(service).isForegroundStopped() && shadowOf(service).getNotificationShouldRemoved());
        assertFalse(activity.findViewById(R.id.layout_music_player).isShown());
        // Tapping the row again restarts playback, so next and previous can be checked against the
        // same queue order.
        rows.getLayoutManager().findViewByPosition(1).performClick();
        pass(activity, 1000);
        assertTrue(Player.getInstance().isPlaying());
        tapNotification(activity, service, R.id.btnNext);
        assertEquals(queue.get(1).intValue(), Player.getInstance().getPlayingSong().getId());
        assertEquals(Player.getInstance().getPlayingSong().getName(), text(player, R.id.tvReadNews));
        tapNotification(activity, service, R.id.btnPrev);
        assertEquals(queue.get(0).intValue(), Player.getInstance().getPlayingSong().getId());

        // Another app taking the sound for a moment pauses it until the sound comes back; for good, it stays paused.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The listener comes from the shadow's last focus request, so the focus changes below
        // reach the app as the system would send them.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        pass(activity, 300);
        assertFalse(Player.getInstance().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        pass(activity, 300);
        assertTrue(Player.getInstance().isPlaying());
        // After a lasting loss no gain is sent; playback resumes only when the notification's play
        // is tapped.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        pass(activity, 300);
        assertFalse(Player.getInstance().isPlaying());
        assertEquals(R.drawable.ic_play_player, drawableOf(player, R.id.btnPlayMini));
        tapNotification(activity, service, R.id.btnPlay);
        assertTrue(Player.getInstance().isPlaying());


        // Alarm, from the player: a daily alarm at the time picked, that opens the app.
        player.findViewById(R.id.btnSchedule).performClick();
        pass(activity, 300);
        Dialog alarmDialog = ShadowDialog.getLatestDialog();
        TimePicker picker = alarmDialog.findViewById(R.id.timePicker1);
        Calendar now = Calendar.getInstance();
        // Two hours ahead, wrapped past midnight: at 23:10 the hour is (23 + 2) % 24 = 1. With
        // minute 30 the alarm lands between 1 h 30 and 2 h 30 ahead, so it is later than now and
        // less than a day away, as the bounds below require.
        int hour = (now.get(Calendar.HOUR_OF_DAY) + 2) % 24;
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(30);
        alarmDialog.findViewById(R.id.btn_set_update).performClick();
        pass(activity, 300);
        // The on_time text holds ?g and ?p placeholders, replaced by the hour and minute set to
        // build the expected toast.
        assertEquals(app.getString(R.string.on_time).replace("?g", "" + hour).replace("?p", "30"),
                ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm is found by its receiver rather than by position, so other scheduled alarms do
        // not matter.
        ShadowAlarmManager.ScheduledAlarm alarm = musicAlarm(alarms);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > now.getTimeInMillis() && alarm.getTriggerAtMs() - now.getTimeInMillis() < AlarmManager.INTERVAL_DAY);
        // Earlier started activities are cleared so the next one read is the one the alarm's
        // PendingIntent starts.
        shadowOf(app).clearNextStartedActivities();
        // Sending the alarm's PendingIntent does what the alarm firing would: SplashActivity must
        // open with KEY_ALARM true.
        alarm.operation.send();
        pass(activity, 300);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("KEY_ALARM", false));

        // ... cleared from the More tab, where the picker shows the time set.
        RadioScreens.tapBottomTab(activity, app.getString(R.string.tab_more));
        pass(activity, 1000);
        View more = RadioScreens.mainFragment(activity).getView();
        more.findViewById(R.id.layout_schedule_on).performClick();
        pass(activity, 300);
        alarmDialog = ShadowDialog.getLatestDialog();
        // The More tab's dialog reopens with the hour set from the player, so both entry points
        // share the stored time.
        assertEquals(hour, (int) ((TimePicker) alarmDialog.findViewById(R.id.timePicker1)).getCurrentHour());
        alarmDialog.findViewById(R.id.btn_clear).performClick();
        pass(activity, 300);
        assertNull(musicAlarm(alarms));
        // With default true, reading false proves KEY_ALARM was stored as false, not merely
        // missing.
        assertFalse(new SharedPref(app).getBoolean("KEY_ALARM", true));

        // Sleep timer: set for a minute, then cancelled, nothing happens after the minute ...
        more.findViewById(R.id.layout_schedule).performClick();
        pass(activity, 300);
        Dialog timer = ShadowDialog.getLatestDialog();
        // With no timer running the clear button is hidden.
        assertFalse(timer.findViewById(R.id.btn_clear).isShown());
        ((SeekBar) timer.findViewById(R.id.progress_sleep_time)).setProgress(1);
        // Progress 1 on the sleep seek bar is shown by the label as one minute.
        assertEquals("1 Phút", ((TextView) timer.findViewById(R.id.lbl_sleep_time)).getText().toString());
        timer.findViewById(R.id.btn_set_update).performClick();
        pass(activity, 300);
        // off_time's ? placeholder is replaced by the minute count.
        assertEquals(app.getString(R.string.off_time).replace("?", "1"), ShadowToast.getTextOfLatestToast());
        more.findViewById(R.id.layout_schedule).performClick();
        pass(activity, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear).performClick();
        // idleFor runs the main looper through 61 s of simulated time, past the one-minute timer;
        // exits must report false, so the cancelled timer closes nothing and the music still
        // plays.
        assertFalse(TestApp.exits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))));
        assertTrue(Player.getInstance().isPlaying());

        // ... set again, after the minute playback stops and the app closes.
        more.findViewById(R.id.layout_schedule).performClick();
        pass(activity, 300);
        timer = ShadowDialog.getLatestDialog();
        ((SeekBar) timer.findViewById(R.id.progress_sleep_time)).setProgress(1);
        timer.findViewById(R.id.btn_set_update).performClick();
        // 50 s and then 11 s more bracket the minute: no exit before it, an exit within the next
        // 11 s.
        assertFalse(TestApp.exits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))));
        assertTrue(TestApp.exits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))));
        assertFalse(Player.getInstance().isPlaying());
        // Once the timer closes the app, the service has stopped itself and the activity is
        // finishing.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(activity.isFinishing());
    }

    /** The alarm that broadcasts to SetOnMusicReceiver, or null. */
    private static ShadowAlarmManager.ScheduledAlarm musicAlarm(AlarmManager alarms) {
        // Each scheduled alarm's saved intent is checked; intents without a component are skipped,
        // and the first aimed at SetOnMusicReceiver is returned.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(SetOnMusicReceiver.class.getName())) {
                return alarm;
            }
        }
        // Null when none matches, which the clear step asserts.
        return null;
    }

    /** A tap on the notification's button: the broadcast its PendingIntent holds, as the system sends it. */
    private static void tapNotification(MainActivity activity, PlaybackService service, int button) throws Exception {
        // The last foreground notification is read on each tap, so buttons come from the latest
        // one the service posted; its content view is inflated into a throwaway FrameLayout to get
        // views that can be clicked.
        RemoteViews content = shadowOf(service).getLastForegroundNotification().contentView;
        View shown = content.apply(activity.getApplication(), new FrameLayout(activity.getApplication()));
        shown.findViewById(button).performClick();
        // A second of pass gives the service time to handle the broadcast before the caller
        // asserts.
        pass(activity, 1000);
    }

    private static String text(View player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int drawableOf(View player, int id) {
        // Robolectric's shadow gives the resource id the drawable was created from, so icons are
        // compared by id, such as ic_pause_player against ic_play_player.
        return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<Integer> songIds() {
        List<Integer> ids = new ArrayList<>();
        // Read from Player's current play list on each call, so it reflects reorders and removals.
        for (Song song : Player.getInstance().getPlayList().getSongs()) {
            ids.add(song.getId());
        }
        return ids;
    }

    private static List<Integer> ids(List<NewsModel> items) {
        List<Integer> ids = new ArrayList<>();
        for (NewsModel item : items) {
            // NewsModel ids are collected with getID so the list compares directly with songIds.
            ids.add(item.getID());
        }
        return ids;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now, with no meta state; the event is recycled after
        // dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
