// A stand-in for Umeng push, written for this project: no push service is reached.
package com.umeng.message;

public final class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
