// A stand-in for Tencent Bugly's Beta (upgrades and hot fixes), written for this project: it
// installs nothing.
package com.tencent.bugly.beta;

import com.tencent.tinker.loader.app.DefaultApplicationLike;

public final class Beta {

    private Beta() {
    }

    public static void installTinker(DefaultApplicationLike applicationLike) {
    }
}
