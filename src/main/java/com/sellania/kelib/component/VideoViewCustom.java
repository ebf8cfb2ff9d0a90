/*
 * Ties a MediaPlayer's life to the TextureView's surface. openVideo needs both a uri and a
 * surface, so a uri set before the surface exists is opened in onSurfaceTextureAvailable. prepared
 * and startWhenPrepared carry state between the asynchronous prepare and calls to start or pause.
 * release clears prepared and drops the player; it runs before each open, on errors, in
 * stopPlayback and when the surface is destroyed. updateTransform rescales the texture when the
 * video size, view size or scale type changes.
 */
package com.sellania.kelib.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * Plays one video on a TextureView with a MediaPlayer, scaled to fit or to fill the view
 * (CENTER_CROP), and tells its MediaPlayerListener when the video is ready, ends, buffers or fails.
 * start() before the video is ready plays it as soon as it is.
 */
public class VideoViewCustom extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

    private static final String TAG = "VideoViewCustom";

    public enum ScaleType {
        FIT_CENTER,
        CENTER_CROP
    }

    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();

        void onBufferStart();

        void onBufferEnd();

        void onError();
    }

    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private MediaPlayerListener listener;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private Uri uri;
    /**
     * True only between onPrepared and the next release; every player call that needs a prepared
     * player checks it.
     */
    private boolean prepared;
    /**
     * Remembers a start request made before preparation finished; onPrepared acts on it.
     */
    private boolean startWhenPrepared;

    public VideoViewCustom(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public VideoViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        if (mediaPlayer != null) updateTransform(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    /** Loads this video in place of the current one. */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A pending start belonged to the previous video, so it is cleared.
        startWhenPrepared = false;
        // Opens at once if the surface exists; otherwise the open waits for
        // onSurfaceTextureAvailable.
        openVideo();
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        } else {
            // The request is saved and carried out in onPrepared, whether the player is still
            // preparing or there is no surface yet.
            startWhenPrepared = true;
        }
    }

    public void pause() {
        // Clearing the flag also cancels a start that is still waiting for preparation.
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Stops and lets go of the video. */
    public void stopPlayback() {
        startWhenPrepared = false;
        // Clearing uri keeps a later surface from reopening the video.
        uri = null;
        release();
    }

    private void openVideo() {
        // Any previous player is freed first, so at most one exists at a time.
        release();
        // Without a uri or a surface nothing is created; onSurfaceTextureAvailable tries again
        // once the surface exists.
        if (uri == null || surface == null) return;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            // Returns at once; onPrepared or onError reports the result later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "openVideo: " + uri, e);
            release();
            if (listener != null) listener.onError();
        }
    }

    private void release() {
        prepared = false;
        if (mediaPlayer != null) {
            // reset returns the player to idle before release frees its resources.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void updateTransform(int videoWidth, int videoHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Unknown sizes, such as 0 before the video size is known or a view not yet laid out,
        // leave the transform as it is.
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return;
        // the texture is stretched over the view; scale it back to the video's proportions
        float sx = (float) videoWidth / viewWidth;
        // Example: a 1920x1080 video in a 1000x1000 view gives sx 1.92 and sy 1.08. FIT_CENTER
        // takes fit = min(0.52, 0.93) = 0.52, giving scales 1.0 and 0.5625, which letterbox the
        // video; CENTER_CROP takes 0.93, giving 1.78 and 1.0, which crop the sides.
        float sy = (float) videoHeight / viewHeight;
        float fit = scaleType == ScaleType.CENTER_CROP ? Math.max(1f / sx, 1f / sy) : Math.min(1f / sx, 1f / sy);
        Matrix matrix = new Matrix();
        // Scaling about the view's centre keeps the video centred.
        matrix.setScale(sx * fit, sy * fit, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the texture so that MediaPlayer can draw into it.
        surface = new Surface(surfaceTexture);
        // Opens a video that was set while no surface existed.
        if (uri != null) openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        if (mediaPlayer != null) updateTransform(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        release();
        if (surface != null) surface.release();
        surface = null;
        // Returning true tells the TextureView it may release the SurfaceTexture now, since the
        // player has already been let go.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        updateTransform(mp.getVideoWidth(), mp.getVideoHeight());
        if (listener != null) listener.onVideoPrepared();
        // A start requested during preparation runs here, after the listener has been told the
        // video is ready.
        if (startWhenPrepared) mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onVideoEnd();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) listener.onBufferStart();
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) listener.onBufferEnd();
        }
        // Returning false marks the info as not handled; the listener calls above are the only
        // reaction.
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what + " " + extra);
        // The player is freed at once; setVideoURI, or a new surface while uri is still set, opens
        // the video again.
        release();
        if (listener != null) listener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        updateTransform(width, height);
    }
}
