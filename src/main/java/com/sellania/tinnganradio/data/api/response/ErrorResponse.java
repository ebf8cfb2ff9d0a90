/*
 * Empty serializable base that the response wrappers here extend.
 */
package com.sellania.tinnganradio.data.api.response;

import java.io.Serializable;

public class ErrorResponse implements Serializable {
}
