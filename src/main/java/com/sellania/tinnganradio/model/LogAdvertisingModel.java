/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.sellania.tinnganradio.model;

public class LogAdvertisingModel {
}
