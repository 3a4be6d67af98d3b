// A stand-in for Tencent Bugly's Beta (upgrades and hot fixes), written for this project: it
// installs nothing, it only keeps what it is given.
package com.tencent.bugly.beta;

import com.tencent.tinker.loader.app.DefaultApplicationLike;

public final class Beta {
    private static DefaultApplicationLike applicationLike;

    private Beta() {
    }

    public static void installTinker(DefaultApplicationLike applicationLike) {
        Beta.applicationLike = applicationLike;
    }
}
