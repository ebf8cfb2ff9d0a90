/*
 * Static front for Timber. Each d, i, w, e and v overload passes its message, its format arguments
 * and any throwable unchanged to the matching Timber call, so nothing is printed unless a Timber
 * tree has been planted. makeLogTag builds short tags that start with a fixed prefix and stay
 * within a 23-character ceiling.
 */
package com.sellania.kelib.utils;

import timber.log.Timber;

public class AppLogger {
    private static final String LOG_PREFIX = "keapp_";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    /**
     * makeLogTag keeps every tag it returns at or under this length.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static void init () {
    }

    // Timber shortcut
    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void v(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void v(Throwable t, String message, Object... args) {
        Timber.v(t, message, args);
    }

    // end shortcut

    public static String makeLogTag(String str) {
        // The 6-character keapp_ prefix leaves 17 characters for the name. A longer name is cut to
        // its first 16 characters, so a 20-character class name gives a 22-character tag, while a
        // 17-character name is kept whole and gives exactly 23.
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }
        return LOG_PREFIX + str;
    }

    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }
}
