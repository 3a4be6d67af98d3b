/*
 * Declares the single injection entry point used to fill a MessageFragment's fields.
 */
package com.jalmevio.sht.message;

public interface MessageComponent {

    void inject(MessageFragment fragment);
}
