/*
 * Wraps the Umeng PushAgent for registering the device and adding or removing a user alias under
 * the fixed alias type "NONE". Results only reach the debug log; nothing is returned to callers.
 */
package com.jalmevio.sht.core.util;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class PushUtil {

    public static void addAlias2(Context context, String alias) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The success flag is ignored; only the message text is logged, and LogUtil drops empty
        // messages.
        mPushAgent.addAlias(alias, "NONE", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                LogUtil.log("UmengUtil", s);
            }
        });
    }

    public static void removeAlias2(Context context, String alias) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.removeAlias(alias, "NONE", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean b, String s) {
                LogUtil.log("UmengUtil", s);
            }
        });
    }

    public static void initPush(Context context, final boolean debug) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // debug drives both the agent's own debug mode and whether the register callbacks log
        // anything.
        mPushAgent.setDebugMode(debug);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                if (debug) {
                    LogUtil.log("UmengUtil", "PushAgent onSuccess deviceToken = " + s);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (debug) {
                    LogUtil.log("UmengUtil", "PushAgent onFailure s = " + s + ", s1 = " + s1);
                }
            }
        });
    }
}
