/*
 * Builds the message list presenter from three parts: the view given at construction, a
 * MessageRepository over the AgentApi, and the ToastHelper. Each call makes new presenter and
 * repository instances.
 */
package com.jalmevio.sht.message;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class MessageModule {

    private ListContract.ListStateView view;

    public MessageModule(ListContract.ListStateView view) {
        this.view = view;
    }

    ListContract.ListView provideMessageUseCase(AgentApi api, ToastHelper toastHelper) {
        return new ListPresenter(view, new MessageRepository(api), toastHelper);
    }
}
