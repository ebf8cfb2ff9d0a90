/*
 * Declares an empty public class with no fields or methods.
 */
package com.sellania.kelib.caches.files;

public class DataCacher {
}
