/*
 * Holds one message for a list row: its content as the title, a formatted time, and an observable
 * read flag that the row binding watches.
 */
package com.jalmevio.sht.message;

import android.support.annotation.NonNull;

import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.MessageInfo;

public class MessageItemViewModel {

    public final MessageInfo message;

    public final String title;

    public final String formattedTime;

    public final android.databinding.ObservableBoolean read;

    public MessageItemViewModel(@NonNull MessageInfo message) {
        this.message = message;
        this.title = message.content;
        // The 1000L factor makes the multiplication long, so an addTime of 1500 becomes 1500000
        // without int overflow.
        this.formattedTime = DateUtil.formatDateTime(message.addTime * 1000L);
        this.read = new android.databinding.ObservableBoolean(message.isRead());
    }
}
