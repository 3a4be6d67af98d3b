// A stand-in for the QQ open SDK, written for this project: QQ sharing is not rebuilt.
package com.tencent.tauth;

public class UiError {

    /**
     * The arguments are dropped, while the QQ SDK's UiError keeps them as its public errorCode,
     * errorMessage and errorDetail fields.
     */
    public UiError(int errorCode, String errorMessage, String errorDetail) {
    }
}
