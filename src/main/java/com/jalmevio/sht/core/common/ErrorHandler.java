/*
 * RxJava error consumer that shows ApiException messages as a toast and only logs every other
 * error.
 */
package com.jalmevio.sht.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.jalmevio.sht.api.ApiException;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.ToastHelper;

public class ErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    private ToastHelper toaster;

    public ErrorHandler(Context context) {
        this.toaster = new ToastHelper(context.getApplicationContext());
    }

    @Override
    public void accept(Throwable target) throws Exception {
        // One level of wrapping is removed, so an ApiException set as the cause is still shown;
        // deeper nesting is not searched.
        Throwable cause = target.getCause();
        if (cause != null) {
            target = cause;
        }
        String message = "";
        if (target instanceof ApiException) {
            message = target.getMessage();
        }
        // An ApiException with an empty message is logged rather than shown.
        if (!TextUtils.isEmpty(message)) {
            toaster.show(message);
        } else {
            LogUtil.log("ErrorHandler", "error:" + target.getMessage());
        }
    }
}
