/*
 * Callbacks a scan reports through: start, running checked-entry count, final results.
 */
package com.sellania.kelib.core.music.core.offline;

import java.util.ArrayList;

public interface ScanTaskListener<T> {
    void onScanStart();

    void onScanProgress(int totalScanned);

    void onScanFinish(ArrayList<T> result);
}
