/*
 * Shared constants: an application package name, the SimpleDateFormat pattern that
 * DateTimeUtils.getTimeStamp formats with, a notification id, a default buffer size and byte-size
 * units where ONE_MEGABYTE is 1024 × 1024 = 1,048,576.
 */
package com.sellania.kelib.utils;

public final class AppConstants {
    public static final String PACKET = "com.sellania.tinnganradio";
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

    public static final int NOTIFICATION_PLAYER_ID = 101;

    public static final class FILE {
        public static final int BUFFER_SIZE_DEFAULT = 4096;

        public static final long ONE_KILOBYTE = 1024;
        public static final long ONE_MEGABYTE = ONE_KILOBYTE * ONE_KILOBYTE;
    }
}
