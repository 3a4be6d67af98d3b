/*
 * Builds a new ToastHelper from the given Context each time createApiHelper is called.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.core.util.ToastHelper;

public class ApiHelperModule {

    // ToastHelper真实实现者
    ToastHelper createApiHelper(Context context) {
        return new ToastHelper(context);
    }
}
