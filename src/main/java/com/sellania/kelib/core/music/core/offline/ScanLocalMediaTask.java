/*
 * Walks external storage on a background thread and collects metadata for every non-empty .mp3 or
 * .mp4 file into LocalMediaInfo entries. The static execute helpers start the task. onPreExecute,
 * onProgressUpdate and onPostExecute then pass the start, a running count of checked entries and
 * the final list to the optional listener on the UI thread. loadMediaFile lists the storage root,
 * scanDirectory recurses into non-hidden folders, and addMediaToList filters each remaining entry,
 * reads its tags and appends it to the shared results list.
 */
package com.sellania.kelib.core.music.core.offline;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.sellania.kelib.core.music.model.LocalMediaInfo;

import java.io.File;
import java.util.ArrayList;

public  class ScanLocalMediaTask extends AsyncTask<Void, Integer, ArrayList<LocalMediaInfo>> {

    private final static String TAG = ScanLocalMediaTask.class.getSimpleName();
    /**
     * Optional: each callback is skipped while it is null, so it must be set before execution for
     * onScanStart to be delivered.
     */
    private ScanTaskListener<LocalMediaInfo> mListener;
    private String audioPattern = ".mp3";
    private String videoPattern = ".mp4";
    /**
     * Counts every entry handed to addMediaToList, media or not, so the reported progress can
     * exceed the number of results.
     */
    private int mTotalScanned = 0;
    private final String MEDIA_PATH = Environment.getExternalStorageDirectory()
            .getPath() + "/";
    /**
     * Filled only from the background thread and returned as the task result.
     */
    private ArrayList<LocalMediaInfo> results = new ArrayList<LocalMediaInfo>();

    public void setListener(ScanTaskListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onScanStart();
        }
    }

    @Override
    protected ArrayList<LocalMediaInfo> doInBackground(Void... voids) {
        // Reports zero before any file is checked, so the listener sees progress begin at once.
        publishProgress(0);
        return loadMediaFile();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread; each publishProgress call sends a single value, so only the first
        // element is read.
        if (mListener != null && values.length > 0) {
            mListener.onScanProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(ArrayList<LocalMediaInfo> result) {
        if (mListener != null) {
            mListener.onScanFinish(result);
        }
    }

    /**
     * Non-hidden directories at the top level are scanned recursively, and everything else,
     * including hidden directories, goes to the media filter. If the root cannot be listed,
     * listFiles returns null and the result stays empty.
     */
    private ArrayList<LocalMediaInfo> loadMediaFile() {
        Log.d(TAG, "loadMediaFile: " + MEDIA_PATH);
        long t1 = System.currentTimeMillis();
        if (MEDIA_PATH != null) {
            File home = new File(MEDIA_PATH);
            File[] listFiles = home.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    if (file.isDirectory() && !file.isHidden()) {
                        scanDirectory(file);
                    } else {
                        addMediaToList(file);
                    }
                }
            }
        }
        Log.d(TAG, "loadMediaFile take: " + (System.currentTimeMillis() - t1));
        return results;
    }

    /**
     * Same split as the root loop, applied depth-first, so results follow directory listing order.
     */
    private void scanDirectory(File directory) {
        if (directory != null) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null && listFiles.length > 0) {

                // Go over all the files and directories
                for (File file : listFiles) {
                    if (file.isDirectory() && !file.isHidden()) {
                        // *Recursively* scan all the child directories
                        scanDirectory(file);
                    } else {
                        // Add the file to the media array list
                        addMediaToList(file);
                    }

                }
            }
        }

    }

    private void addMediaToList(File file) {
        try {
            // The suffix match is case-sensitive, so song.MP3 is skipped, and zero-length files
            // are skipped even when their names match.
            if (file.length() > 0
                    && (file.getName().endsWith(audioPattern) || file.getName()
                    .endsWith(videoPattern))) {
                MediaMetadataRetriever mMetadata = new MediaMetadataRetriever();
                try {
                    mMetadata.setDataSource(file.getCanonicalPath());
                    // Both suffixes are four characters long, so song.mp3 becomes song. This name
                    // is used only when the title tag is empty.
                    String fileName = file.getName().substring(0,
                            file.getName().length() - 4);
                    String path = file.getPath();
                    String author = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR);
                    String artist = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                    String album = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                    String genre = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
                    String title = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                    String duration = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    String video = mMetadata
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                    String name = !TextUtils.isEmpty(title) ? title : fileName;

                    LocalMediaInfo info = new LocalMediaInfo();
                    info.setName(name);
                    info.setPath(path);
                    info.setAuthor(author);
                    info.setArtist(artist);
                    info.setAlbum(album);
                    info.setGenre(genre);
                    info.setDurationFromMetadata(duration);
                    info.setFolder(file.getParent());
                    // Any non-empty has-video value marks the entry as video, whatever its file
                    // suffix.
                    if (!TextUtils.isEmpty(video)) {
                        info.setVideo(true);
                    }
                    info.setFileSize(file.length());
                    results.add(info);
                } finally {
                    // Frees the retriever even when reading the tags throws.
                    mMetadata.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for skipped and failed entries too, so progress reflects entries checked rather
        // than media found.
        mTotalScanned++;
        publishProgress(mTotalScanned);
    }

    /**
     * Passes a null argument array through the varargs overload below.
     */
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task) {
        execute(task, (P[]) null);
    }

    @SuppressLint("NewApi")
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task,
                                                                 P... args) {
        // Only a running task is refused here; AsyncTask itself throws if a task that has already
        // finished is started again.
        if (task.getStatus() != Status.RUNNING) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From API 11 the shared thread pool is used, so this scan can run alongside other
                // tasks instead of waiting on the default serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
            } else {
                task.execute(args);
            }
        } else {
            Log.e(TAG, "task is running");
        }
    }

}
