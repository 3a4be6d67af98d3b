/*
 * Checked throwable that BaseResultMapper raises, carrying the message of an unsuccessful
 * response.
 */
package com.jalmevio.sht.api;

public class ApiException extends Throwable {
    public ApiException(String msg) {
        super(msg);
    }
}
