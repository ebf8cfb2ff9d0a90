/*
 * Declares a public class with no members beyond its implicit constructor.
 */
package com.sellania.kelib.core.music.core.equalizer;

public class AnalogController {
}
