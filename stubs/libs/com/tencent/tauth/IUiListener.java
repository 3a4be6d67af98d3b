// A stand-in for the QQ open SDK, written for this project: QQ sharing is not rebuilt.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
