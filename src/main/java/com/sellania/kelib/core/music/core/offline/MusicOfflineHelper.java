/*
 * Declares a public class with no fields or methods beyond its implicit constructor.
 */
package com.sellania.kelib.core.music.core.offline;

public class MusicOfflineHelper {
}
