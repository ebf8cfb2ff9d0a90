package com.sellania.tinnganradio.event;

/**
 * Remote Config reports a newer app version.
 */
public class VersionUpEvent {
}
