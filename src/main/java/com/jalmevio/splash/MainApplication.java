/*
 * Tinker entry point: passes flags, the delegate and loader class names, and a false verify flag
 * to TinkerApplication.
 */
package com.jalmevio.splash;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MainApplication extends TinkerApplication {
    public MainApplication() {
        super(7,
                "com.jalmevio.splash.MainApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
