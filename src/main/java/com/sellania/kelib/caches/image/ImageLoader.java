/*
 * Static helpers that start Glide loads from a URL into an ImageView, a bitmap callback or a
 * notification target, or that fetch a Drawable while blocking. Most go through the application
 * context, so those loads are not tied to an activity's lifecycle. setImageBorder,
 * setImageBlurBuilder and setImageCircle use the given context instead. Placeholders come from
 * getImageVideoDefault, which maps an index to one of twenty bundled drawables. No state is shared
 * between calls.
 */
package com.sellania.kelib.caches.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellania.kelib.R;

import java.util.Random;
import java.util.concurrent.ExecutionException;

public class ImageLoader {
    private static final String TAG = "ImageLoader";
    public static int FADE_TIME = 1000;


    public static int getImageVideoDefault(int index) {
        // The Java remainder ranges from -19 to 19, so zero and negative inputs fall through to
        // the default case. For example, 21 gives 1 (video1), 40 gives 0 (video20) and -3 gives
        // video20.
        index = index % 20;
        int idRes;
        switch (index) {
            case 1:
                idRes = R.drawable.video1;
                break;
            case 2:
                idRes = R.drawable.video2;
                break;
            case 3:
                idRes = R.drawable.video3;
                break;
            case 4:
                idRes = R.drawable.video4;
                break;
            case 5:
                idRes = R.drawable.video5;
                break;
            case 6:
                idRes = R.drawable.video6;
                break;
            case 7:
                idRes = R.drawable.video7;
                break;
            case 8:
                idRes = R.drawable.video8;
                break;
            case 9:
                idRes = R.drawable.video9;
                break;
            case 10:
                idRes = R.drawable.video10;
                break;
            case 11:
                idRes = R.drawable.video11;
                break;
            case 12:
                idRes = R.drawable.video12;
                break;
            case 13:
                idRes = R.drawable.video13;
                break;
            case 14:
                idRes = R.drawable.video14;
                break;
            case 15:
                idRes = R.drawable.video15;
                break;
            case 16:
                idRes = R.drawable.video16;
                break;
            case 17:
                idRes = R.drawable.video17;
                break;
            case 18:
                idRes = R.drawable.video18;
                break;
            case 19:
                idRes = R.drawable.video19;
                break;
            case 20:
                idRes = R.drawable.video20;
                break;
            default:
                idRes = R.drawable.video20;
                break;
        }
        return idRes;
    }

    /**
     * Always uses index 1 for both the placeholder and the error drawable. It caches the decoded
     * resource on disk and skips the transition animation.
     */
    public static void setImage(Context ctx, String url, ImageView img) {
        int ranIndex = new Random().nextInt(20);
        Glide.with(ctx.getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
                        .placeholder(ctx.getResources().getDrawable(getImageVideoDefault(1)))
                        .error(ctx.getResources().getDrawable(getImageVideoDefault(1)))).into(img);
    }

    public static void setImageDetail(Context ctx, String url, ImageView img) {
        int ranIndex = new Random().nextInt(20);
        Glide.with(ctx.getApplicationContext())
                .load(url).into(img);
    }

    /**
     * asGif makes Glide decode the URL as an animated GIF.
     */
    public static void setImageGif(Context ctx, String url, ImageView img) {
        Glide.with(ctx.getApplicationContext())
                .asGif().load(url).into(img);
    }


    /**
     * Returns null when the load fails or the thread is interrupted.
     */
    public static Drawable getDrawable(Context ctx, String url) {
        Drawable drawable = null;
        try {
            // get() blocks until the load finishes, so this must be called off the main thread.
            drawable = Glide.with(ctx.getApplicationContext())
                    .asDrawable()
                    .load(url)
                    .submit().get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

    public static void setImageSquare(Context ctx, String url, ImageView img) {
        int ranIndex = new Random().nextInt(20);
        Glide.with(ctx.getApplicationContext())
                .load(url)
                .into(img);
    }

    public static void setImageNoAnimation(Context ctx, String url, ImageView img) {
        Glide.with(ctx.getApplicationContext())
                .load(url)
                .into(img);
    }

    /**
     * Uses ctx itself, so the load is bound to that context's lifecycle.
     */
    public static void setImageBorder(Context ctx, String url, ImageView img) {
        Glide.with(ctx)
                .load(url)
                .into(img);
    }

    /**
     * The call returns at once, and the bitmap reaches onCompleted after decoding.
     */
    public static void setImage(Context ctx, String url, ImageLoaderCallback loader) {
       Glide.with(ctx.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        loader.onCompleted(bitmap);
                    }
                });
    }

    public static void setImageBlurBuilder(Context ctx, String url, ImageView img, int radius) {
        try {
            Glide.with(ctx)
                    .load(url).into(img);
        } catch (OutOfMemoryError oom) {
            Log.e(TAG, oom.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    public static void setImageCircle(Context ctx, String url, ImageView img) {
        Glide.with(ctx)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(img);
    }

    /**
     * linkIMG is the placeholder and default_image_icon is the error image. dontTransform keeps
     * the bitmap uncropped, and IMMEDIATE priority moves this load ahead of others.
     */
    public static void setNotification(Context ctx, String url, int linkIMG, int default_image_icon, NotificationTarget notification) {
        try {
            Glide.with(ctx.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .error(default_image_icon)
                            .placeholder(linkIMG)
                            .priority(Priority.IMMEDIATE)
                            .dontTransform())
                    .into(notification);
        } catch (OutOfMemoryError oom) {
            Log.e(TAG, oom.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }
}
