/*
 * Robolectric test that writes a small tree of files under the emulated external storage and
 * registers tags for two of them with the metadata retriever shadow. It then runs the scan on its
 * executor and pumps the main looper until the finish callback arrives. Finally it checks the
 * order of the start, progress and finish events and reads each recorded LocalMediaInfo field by
 * reflection.
 */
package com.sellania.kelib.core.music.core.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import com.sellania.kelib.core.music.model.LocalMediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The local media scan: the .mp3 and .mp4 files anywhere under the device's storage, with the tags
 * MediaMetadataRetriever reads from them (its shadow gives the device's part), reported through
 * ScanTaskListener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLocalMediaTaskTest {

    @Test
    public void findsTheAudioAndVideoFilesUnderTheStorageAndReportsThem() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Only the 3000-byte mp3 and the 5000-byte mp4 are expected back. The result size of 2
        // shows that the empty mp3, the .txt, the upper-case HOA.MP3 and everything in the dot
        // folder are left out.
        File song = write(new File(storage, "Music/bai-hat.mp3"), 3000);
        File clip = write(new File(storage, "Movies/2024/clip.mp4"), 5000);
        write(new File(storage, "Music/trong.mp3"), 0);
        write(new File(storage, "Music/ghi-chu.txt"), 10);
        write(new File(storage, "Music/HOA.MP3"), 10);
        write(new File(storage, ".an/an.mp3"), 10);
        // Tags are keyed by canonical path so the shadow finds them under the data source the scan
        // hands the retriever. This song's title tag then becomes its recorded name.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(song.getCanonicalPath()),
                MediaMetadataRetriever.METADATA_KEY_TITLE, "Bài hát mẫu");
        // The HAS_VIDEO tag is what marks the clip as a video.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.getCanonicalPath()),
                MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");

        final ArrayList<String> events = new ArrayList<>();
        final ArrayList<LocalMediaInfo> found = new ArrayList<>();
        ScanLocalMediaTask task = new ScanLocalMediaTask();
        task.setListener(new ScanTaskListener<LocalMediaInfo>() {
            @Override
            public void onScanStart() {
                events.add("start");
            }

            @Override
            public void onScanProgress(int totalScanned) {
                events.add("" + totalScanned);
            }

            @Override
            public void onScanFinish(ArrayList<LocalMediaInfo> result) {
                events.add("finish");
                found.addAll(result);
            }
        });
        ScanLocalMediaTask.execute(task);
        // Callbacks arrive on the main thread, so the loop must idle the main looper itself. The
        // sleep gives the background scan time to work, and the 10-second deadline stops a stuck
        // scan from hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("finish") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("start", events.get(0));
        assertEquals("finish", events.get(events.size() - 1));
        // every entry looked at is counted: 5 files and the hidden folder (not entered)
        assertEquals("[start, 0, 1, 2, 3, 4, 5, 6, finish]", events.toString());
        Map<String, LocalMediaInfo> byPath = new TreeMap<>();
        for (LocalMediaInfo info : found) {
            byPath.put((String) field(info, "path"), info);
        }
        assertEquals(2, found.size());
        // Lookup uses getPath rather than the canonical path, which checks that the recorded path
        // has the File's own form.
        LocalMediaInfo audio = byPath.get(song.getPath());
        LocalMediaInfo video = byPath.get(clip.getPath());
        assertEquals("Bài hát mẫu", field(audio, "name"));
        assertEquals(false, field(audio, "video"));
        // The clip has no title tag, so its name is the file name without the extension.
        assertEquals("clip", field(video, "name"));
        assertEquals(true, field(video, "video"));
        assertEquals(clip.getParent(), field(video, "folder"));
        assertEquals(5000L, field(video, "fileSize"));
    }

    /**
     * Creates any missing parent folders; 0 bytes gives an empty file.
     */
    private static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** What the scan recorded (LocalMediaInfo has setters only: nothing in the app reads it yet). */
    private static Object field(LocalMediaInfo info, String name) throws Exception {
        // A renamed field makes getDeclaredField throw NoSuchFieldException, which fails the test.
        Field field = LocalMediaInfo.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(info);
    }
}
