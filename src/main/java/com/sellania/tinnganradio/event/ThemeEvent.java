package com.sellania.tinnganradio.event;

/**
 * Night mode was switched; screens redraw their colours.
 */
public class ThemeEvent {
}
