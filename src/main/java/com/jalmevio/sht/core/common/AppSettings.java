/*
 * Declares the saved app state that other code reads and writes: login identity and token, splash
 * page data, a countdown start time, the version code, the pay way and an environment flag.
 * SharedPrefsSettings is the implementation shown here.
 */
package com.jalmevio.sht.core.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.model.StartPage;
import com.jalmevio.sht.model.UserProfile;

public interface AppSettings {
    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    StartPage getSplashInfo();

    void setVersionCode(int version);

    void setCountDown(long startTime);

    void saveUser(@NonNull UserProfile user);

    void setSplashInfo(@NonNull StartPage startPage);

    void setUserProfile(@NonNull DistributorInfo info);

    void setPayWay(String payWay);

    void setEnv(boolean isStaging);

    String getDeviceToken();

    boolean isLoggedIn();

    int getGrade();

    String getUserId();

    String getNickName();

    String getToken();

    int getVersionCode();

    void clearCountDown();

    void logout();

    long getCountDown();

    boolean isEnv();

    String getPayWay();
}
