/*
 * Marks a footer entry as a NewsModel that adds no state of its own.
 */
package com.sellania.tinnganradio.model;

public class FooterModel extends NewsModel {

}
