/*
 * Stores AppSettings in the private SharedPreferences file "global", with one key per value.
 * Getters fall back to an empty string or 0 when nothing is stored, so a missing value and a
 * stored empty value look the same. Writes go through apply(), which saves in the background. The
 * exception is setEnv, which uses commit() and returns only after writing.
 */
package com.jalmevio.sht.core.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalmevio.sht.core.util.HashUtil;
import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.model.StartPage;
import com.jalmevio.sht.model.UserProfile;

import java.util.UUID;

public class SharedPrefsSettings implements AppSettings {
    private final boolean defaultEnv;
    private SharedPreferences prefs;

    /**
     * These strings are the stored names; renaming one makes values saved under the old name
     * unreachable.
     */
    private final String splashImageKey = "sp_key_splash_image_url";
    private final String splashSkipKey = "sp_key_splash_skip_url";
    private final String nickNameKey = "sp_key_nick_name";
    private final String gradeKey = "sp_key_grade";
    private final String avatarKey = "sp_key_avatar";
    private final String userIdKey = "sp_key_user_id";
    private final String tokenKey = "sp_key_token";
    private final String countDownKey = "sp_code_count_down";
    private final String versionCodeKey = "sp_version_code";
    private final String envKey = "sp_env";
    private final String payWayKey = "pay_way";

    public SharedPrefsSettings(Context context, boolean defaultEnv) {
        prefs = context.getSharedPreferences("global", Context.MODE_PRIVATE);
        this.defaultEnv = defaultEnv;
    }

    @NonNull
    private String generateDeviceToken() {
        // Each call yields a new token from a random UUID, so getDeviceToken generates it once and
        // then stores it.
        return HashUtil.md5Hex(UUID.randomUUID().toString());
    }

    @Nullable
    @Override
    public StartPage getSplashInfo() {
        String imageUrl = prefs.getString(splashImageKey, "");
        StartPage startPageInfo = null;
        // With no stored image URL there is no splash: null is returned even if a skip URL is
        // saved, and the skip URL defaults to empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            startPageInfo = new StartPage();
            startPageInfo.startPicUrl = imageUrl;
            startPageInfo.startUrl = prefs.getString(splashSkipKey, "");
        }
        return startPageInfo;
    }

    @Override
    public void setVersionCode(int version) {
        prefs.edit().putInt(versionCodeKey, version).apply();
    }

    @Override
    public void setCountDown(long startTime) {
        prefs.edit().putLong(countDownKey, startTime).apply();
    }

    @Override
    public void saveUser(@NonNull UserProfile user) {
        // saveUser and setUserProfile both write the grade key, so whichever runs last wins.
        prefs.edit()
                .putInt(gradeKey, user.disGradeId)
                .putString(userIdKey, user.userId)
                .putString(tokenKey, user.token)
                .apply();
    }

    @Override
    public void setSplashInfo(@NonNull StartPage startPage) {
        prefs.edit()
                .putString(splashImageKey, startPage.startPicUrl)
                .putString(splashSkipKey, startPage.startUrl)
                .apply();
    }

    @Override
    public void setUserProfile(@NonNull DistributorInfo info) {
        prefs.edit()
                .putInt(gradeKey, info.disGradeId)
                .putString(nickNameKey, info.nickName)
                .apply();
    }

    @Override
    public void setPayWay(String payWay) {
        prefs.edit().putString(payWayKey, payWay).apply();
    }

    @Override
    public void setEnv(boolean isStaging) {
        prefs.edit().putBoolean(envKey, isStaging).commit();
    }

    @Override
    public String getDeviceToken() {
        final String keyDeviceToken = "sp_key_device_token";
        // Generated on first request and stored, so later calls return the same token until the
        // preferences are cleared.
        String deviceToken = prefs.getString(keyDeviceToken, "");
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = generateDeviceToken();
            prefs.edit().putString(keyDeviceToken, deviceToken).apply();
        }
        return deviceToken;
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUserId());
    }

    @Override
    public int getGrade() {
        return prefs.getInt(gradeKey, 0);
    }

    @Override
    public String getUserId() {
        return prefs.getString(userIdKey, "");
    }

    @Override
    public String getNickName() {
        return prefs.getString(nickNameKey, "");
    }

    @Override
    public String getToken() {
        return prefs.getString(tokenKey, "");
    }

    @Override
    public int getVersionCode() {
        return prefs.getInt(versionCodeKey, 0);
    }

    @Override
    public void clearCountDown() {
        // Zero is also the default for a missing value, so getCountDown cannot tell a cleared
        // countdown from one never set.
        setCountDown(0);
    }

    @Override
    public void logout() {
        // Overwrites grade, user id and token with a new UserProfile's values; the nickname, pay
        // way, splash data and device token stay.
        saveUser(new UserProfile());
    }

    @Override
    public long getCountDown() {
        return prefs.getLong(countDownKey, 0);
    }

    @Override
    public boolean isEnv() {
        // Until setEnv is called, the defaultEnv given to the constructor is returned.
        return prefs.getBoolean(envKey, defaultEnv);
    }

    @Override
    public String getPayWay() {
        return prefs.getString(payWayKey, "");
    }
}
