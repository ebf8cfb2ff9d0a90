/*
 * Builds and posts the app's notifications: an ongoing media-player notification and news
 * notifications. The player notification uses a custom view whose close, previous, next and
 * play/pause buttons send broadcast actions. News notifications show either a big picture or big
 * text with a loaded image. The player path keeps the context and small view in instance fields,
 * so showNotificationPlayer must run before the view helpers that read them. Each news
 * notification is posted under the news id plus 1002 on the fixed channel, which
 * setUpNotificationChanel creates before every post, and a static wake lock is shared by all
 * callers.
 */
package com.sellania.tinnganradio.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sellania.kelib.caches.image.GlideApp;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.core.music.model.Song;
import com.sellania.kelib.utils.AppConstants;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.concurrent.ExecutionException;

public class NotificationHelper {
    /**
     * Set by showNotificationPlayer and read by getSmallContentView and updateInfoRemoteViews;
     * null until the player notification has been shown once.
     */
    private Context context;
    /**
     * Latest player view; each getSmallContentView call replaces it.
     */
    private RemoteViews mContentViewSmall;
    /**
     * Static, so one lock is shared by every caller; null whenever no lock is held.
     */
    private static PowerManager.WakeLock wakeLock;

    /**
     * Builds the ongoing player notification, wires its buttons and song info, then puts
     * playbackService in the foreground with it under AppConstants.NOTIFICATION_PLAYER_ID.
     */
    public void showNotificationPlayer(Context service, PlaybackService playbackService){
        // Must be stored first, because getSmallContentView and the image target read this field.
        context = service;
        final Intent notifyIntent = new Intent(service, MainActivity.class);
        int pendingFlag = 0;
        final PendingIntent pendingIntent = PendingIntent.getActivity(service, 0,
                notifyIntent, pendingFlag);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(service);
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setWhen(System.currentTimeMillis());

        notification.setContentIntent(pendingIntent);
        notification.setCustomContentView(getSmallContentView());
        notification.setPriority(Notification.PRIORITY_LOW);
        // Ongoing, so the user cannot swipe the player away while it is shown.
        notification.setOngoing(true);
        // Channel ids only exist from API 26; any exception or error from setting it is swallowed
        // so the notification still builds.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                notification.setChannelId("NetNews");
            } catch (Exception ex) {
            } catch (Error ex) {
            }
        }
        final Notification notify = notification.build();
        // Gets both the built notification, which the image target re-posts, and
        // mContentViewSmall, the view getSmallContentView just created.
        setUpRemoteView(notify, mContentViewSmall, playbackService);
        NotificationManager notifyManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creates the channel before startForeground posts the notification on it.
        setUpNotificationChanel(notifyManager);

        playbackService.startForeground(AppConstants.NOTIFICATION_PLAYER_ID, notify);
    }

    /**
     * Built anew on every call. The caller then sets its listeners and text on the new instance.
     */
    private RemoteViews getSmallContentView() {
        mContentViewSmall = new RemoteViews(context.getPackageName(), R.layout.remote_view_music_player_small);
        return mContentViewSmall;
    }

    /**
     * Wires the four player buttons, each sending its own action broadcast, then fills in the song
     * details.
     */
    private void setUpRemoteView(Notification notification, RemoteViews remoteViews, PlaybackService playbackService) {
        remoteViews.setOnClickPendingIntent(R.id.btnClose, getPendingIntent("com.sellania.kelib.music.ACTION.STOP_SERVICE", playbackService));
        remoteViews.setOnClickPendingIntent(R.id.btnPrev, getPendingIntent("com.sellania.kelib.music.ACTION.PLAY_LAST", playbackService));
        remoteViews.setOnClickPendingIntent(R.id.btnNext, getPendingIntent("com.sellania.kelib.music.ACTION.PLAY_NEXT", playbackService));
        remoteViews.setOnClickPendingIntent(R.id.btnPlay, getPendingIntent("com.sellania.kelib.music.ACTION.PLAY_TOGGLE", playbackService));

        updateInfoRemoteViews(notification, remoteViews, playbackService);
    }

    /**
     * Fills title and singer from the playing song and shows the stop icon while playing, the play
     * icon otherwise. It then loads the song image into ivImage.
     */
    private void updateInfoRemoteViews(Notification notification, RemoteViews remoteViews, final PlaybackService playbackService) {
        Song song = playbackService.getPlayer().getPlayingSong();
        // With no song, title and singer keep their layout defaults, and no image is requested
        // further down.
        if (song != null) {
            remoteViews.setTextViewText(R.id.tvTitle, song.getName());
            remoteViews.setTextViewText(R.id.tvSinger, song.getSinger());
        }

        remoteViews.setImageViewResource(R.id.ivPlay, playbackService.isPlaying() ? R.drawable.notifi_icon_stop : R.drawable.notifi_icon_play);
        // Glide target that, when the bitmap arrives, sets it on ivImage in remoteViews and
        // re-posts the notification under the player id, updating the shown player in place.
        NotificationTarget notificationTarget = new NotificationTarget(context,
                R.id.ivImage,
                remoteViews,
                notification,
                AppConstants.NOTIFICATION_PLAYER_ID) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Skips the update when no service was passed in.
                if (playbackService == null) {
                    return;
                }
                super.onResourceReady(resource, transition);
            }
        };
        if (song != null) {
            ImageLoader.setNotification(context.getApplicationContext(), song.getImage(),
                    R.drawable.default_image, R.drawable.default_image, notificationTarget);
        }
    }

    /**
     * Every action uses request code 0 and flags 0. The intents differ only by action, which is
     * enough for the system to keep the pending intents apart.
     */
    private PendingIntent getPendingIntent(String action, PlaybackService playbackService) {
        return PendingIntent.getBroadcast(playbackService, 0, new Intent(action), 0);
    }

    /**
     * Downloads the news image as a centre-cropped bitmap at original size and posts it as a
     * big-picture notification. Glide's get() blocks until the load ends and is rejected on the
     * main thread. If the load is interrupted or fails, the stack trace is printed and nothing is
     * posted.
     */
    public static void genNotificationImage(Context context, NewsModel newsModel) {
        try {
            Bitmap res = GlideApp.with(context)
                    .asBitmap()
                    .load(newsModel.getImage())
                    .centerCrop()
                    .into(Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL)
                    .get();
            genNotification(context, res, newsModel);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts a big-picture notification from an already loaded bitmap. The launcher icon serves as
     * the expanded large icon, and the category is used as both content text and summary.
     */
    public static void genNotification(Context context, Bitmap res, NewsModel newsModel) {
        NotificationCompat.Builder notification;
        notification = new NotificationCompat.Builder(context);
        // Example: news id 5 gives id 1007, so posting the same news again replaces its earlier
        // notification.
        int notificationId = newsModel.getID() + 1002;
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setContentTitle(newsModel.getTitle());
        notification.setContentText(newsModel.getCategory());
        notification.setTicker(newsModel.getTitle());
        notification.setPriority(Notification.PRIORITY_MAX);
        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(res)
                .bigLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher));
        s.setSummaryText(newsModel.getCategory());
        notification.setStyle(s);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("KEY_MODEL_SCHEMA", newsModel);
        notificationIntent.putExtra("KEY_PROCESS_NOTIFY", true);

        // The request code comes from the current time cast to int, so each notification gets its
        // own pending intent. Extras do not tell pending intents apart, so a shared code would let
        // FLAG_UPDATE_CURRENT overwrite the news extra of an earlier notification.
        PendingIntent intent = PendingIntent.getActivity(context, (int)
                System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(intent);
        notification.setAutoCancel(true);
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            try {
                notification.setChannelId("NetNews");
            } catch (Exception ex) {
            } catch (Error ex) {
            }
        }

        // This reduces to a non-empty title that is not that exact word. Example: a normal
        // headline is tracked by its title, while an empty title or the word itself falls back to
        // the category.
        if (!TextUtils.isEmpty(newsModel.getTitle()) && !(!TextUtils.isEmpty(newsModel.getTitle()) && newsModel.getTitle().equals("Netnews"))) {
            Utilities.trackingEvent("V3_NOTIFY_RECEIVE", "NOTIFICATION_PUSH_IMAGE", newsModel.getTitle(), "");
        } else {
            Utilities.trackingEvent("V3_NOTIFY_RECEIVE", "NOTIFICATION_PUSH_IMAGE", newsModel.getCategory(), "");
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Ensures the channel exists before notify.
        setUpNotificationChanel(mNotificationManager);
        mNotificationManager.notify(notificationId, notification.build());
    }

    /**
     * Posts a news notification without a preloaded bitmap. From API 16 it uses the standard
     * layout with big text and a large icon from Utilities.getBitmapFromURL; below that it uses
     * the custom local_notification view. It is posted at once and again, under the same id, when
     * the image target gets its bitmap.
     */
    public static void genNotification(Context context, NewsModel newsModel) {
        Log.i("Push NotifyHelper", "genNotification");
        RemoteViews contentView;
        PendingIntent pendingInent;
        contentView = new RemoteViews(context.getPackageName(), R.layout.local_notification);
        contentView.setTextViewText(R.id.tvTitle, newsModel.getTitle());
        if (TextUtils.isEmpty(newsModel.getCategory())) {
            // INVISIBLE rather than GONE keeps the category's space in the layout.
            contentView.setViewVisibility(R.id.tvCategory, View.INVISIBLE);

        } else {
            contentView.setViewVisibility(R.id.tvCategory, View.VISIBLE);
            contentView.setTextViewText(R.id.tvCategory, newsModel.getCategory());
        }
        // Show the play icon only for news of type 1
        if (newsModel.getType() == 1) {
            contentView.setViewVisibility(R.id.ic_play, View.VISIBLE);

        } else {
            contentView.setViewVisibility(R.id.ic_play, View.GONE);

        }
        // Push notification go to activity
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("KEY_MODEL_SCHEMA", newsModel);
        notificationIntent.putExtra("KEY_PROCESS_NOTIFY", true);
        pendingInent = PendingIntent.getActivity(context, (int) System.currentTimeMillis()
                , notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification;
        notification = new NotificationCompat.Builder(context);
        // Both branches set ticker, sound, auto-cancel, time, tap intent, lights and small icon.
        // Only API 16 and up add large icon, titles and big-text style; only older versions use
        // the custom view.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.setTicker(newsModel.getTitle());
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notification.setAutoCancel(true);
            notification.setWhen(System.currentTimeMillis());
            notification.setContentIntent(pendingInent);
            notification.setLights(Color.BLUE, 1500, 1000);
            notification.setSmallIcon(R.mipmap.ic_launcher);
            notification.setLargeIcon(Utilities.getBitmapFromURL(newsModel.getImage()));
            notification.setContentTitle(newsModel.getTitle());
            if (!TextUtils.isEmpty(newsModel.getCategory())) {
                notification.setContentText(newsModel.getCategory());
            }

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(newsModel.getTitle());
            if (!TextUtils.isEmpty(newsModel.getCategory())) {
                bigTextStyle.bigText(newsModel.getCategory());

            }
            notification.setStyle(bigTextStyle);
        } else {
            notification.setTicker(newsModel.getTitle());
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notification.setAutoCancel(true);
            notification.setWhen(System.currentTimeMillis());
            notification.setContentIntent(pendingInent);
            notification.setContent(contentView);
            notification.setLights(Color.BLUE, 1500, 1000);
            notification.setSmallIcon(R.mipmap.ic_launcher);
        }

        notification.setDefaults(Notification.DEFAULT_ALL);
        notification.setPriority(Notification.PRIORITY_MAX);
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                notification.setChannelId("NetNews");
            } catch (Exception ex) {
            } catch (Error ex) {
            }
        }
        // Loads the image into contentView's ivImage and posts that result under the news id.
        NotificationTarget target = new NotificationTarget(
                context,
                R.id.ivImage,
                contentView,
                notification.build(),
                newsModel.getID() + 1002);

        ImageLoader.setNotification(context, newsModel.getImage(),
                R.drawable.default_image, R.drawable.default_image, target);

        // Acquires the screen lock and releases it at once; with ON_AFTER_RELEASE the screen stays
        // on a little longer after release.
        acquireWakeLock(context);
        releaseWakeLock();
        // Tracking notification receive:
        if (!TextUtils.isEmpty(newsModel.getTitle()) && !(!TextUtils.isEmpty(newsModel.getTitle())
                && newsModel.getTitle().equals("Netnews"))) {
            Utilities.trackingEvent("V3_NOTIFY_RECEIVE", "NOTIFICATION_PUSH", newsModel.getTitle(), "");
        } else {
            Utilities.trackingEvent("V3_NOTIFY_RECEIVE", "NOTIFICATION_PUSH", newsModel.getCategory(), "");
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        setUpNotificationChanel(mNotificationManager);
        // Same id as the image target, so the later image post replaces this one.
        mNotificationManager.notify(newsModel.getID()+ 1002, notification.build());
    }

    /**
     * Releases any lock already held before replacing it, so the field holds at most one lock.
     * FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired.
     */
    public static void acquireWakeLock(Context context) {
        if (wakeLock != null) {
            wakeLock.release();
        }
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        wakeLock = pm
                .newWakeLock(
                        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE, "WakeLock");
        wakeLock.acquire();
    }


    /**
     * Clearing the field after release stops a later call, or acquireWakeLock, from releasing the
     * same lock a second time.
     */
    public static void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    /**
     * Creates, at low importance, the channel whose id matches the one each builder here sets. It
     * is called before each post so the channel exists, and any exception or error on creation is
     * swallowed.
     */
    private static void setUpNotificationChanel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                CharSequence name = "Notification";
                String description = "NetNews";
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(description, name, importance);
                notificationManager.createNotificationChannel(mChannel);

            } catch (Exception ex) {

            } catch (Error ex) {

            }
        }
    }
}
