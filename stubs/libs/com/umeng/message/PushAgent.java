// A stand-in for Umeng push, written for this project: no push service is reached. Registration
// answers at once with a device token made from the package name, and aliases are kept in memory.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushAgent {
    private static PushAgent instance;

    private final String deviceToken;
    private final Map<String, String> aliasesByType = new HashMap<>();

    private PushAgent(Context context) {
        byte[] seed = context.getPackageName().getBytes(Charset.forName("UTF-8"));
        deviceToken = UUID.nameUUIDFromBytes(seed).toString().replace("-", "");
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext() == null
                    ? context : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The body is empty, so the flag changes nothing, unlike Umeng, which turns on its debug
     * logging.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onSuccess(deviceToken);
        }
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean valid = !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(type);
        if (valid) {
            synchronized (aliasesByType) {
                aliasesByType.put(type, alias);
            }
        }
        answer(callback, valid, valid ? "alias added" : "alias or type is empty");
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliasesByType) {
            removed = alias != null && alias.equals(aliasesByType.get(type));
            if (removed) {
                aliasesByType.remove(type);
            }
        }
        answer(callback, removed, removed ? "alias removed" : "alias not found");
    }

    private static void answer(UTrack.ICallBack callback, boolean success, String message) {
        if (callback != null) {
            callback.onMessage(success, message);
        }
    }
}
