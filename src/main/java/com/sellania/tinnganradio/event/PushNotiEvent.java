package com.sellania.tinnganradio.event;

/**
 * A push notification arrived (the unread count changed).
 */
public class PushNotiEvent {
}
