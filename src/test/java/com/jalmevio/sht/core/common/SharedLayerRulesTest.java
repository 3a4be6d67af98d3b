/*
 * Checks shared-layer rules under Robolectric with the application context. It covers how
 * ThumbUrlResolver builds thumbnail and absolute URLs and how SharedPrefsSettings decides login
 * from the saved user. It also checks what logout clears and keeps, and how the device token is
 * made and persisted in the "global" preferences.
 */
package com.jalmevio.sht.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.jalmevio.sht.core.util.HashUtil;
import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedLayerRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thumbnailUrlsAreShardedByMd5AndFallBackToDefaults() {
        ThumbUrlResolver resolver = new ThumbUrlResolver(context, "http://img.test/");
        String path = "data/goods/1.jpg";
        // The characters at index 0 and 3 of the path's MD5 hex pick two directory levels, and the
        // path itself is carried as Base64 without line wrapping.
        String md5 = HashUtil.md5Hex(path);
        String base64 = Base64.encodeToString(path.getBytes(), Base64.NO_WRAP);
        assertEquals("http://img.test/ecmme/lvyoumall/thumbimg/" + md5.charAt(0) + "/" + md5.charAt(3)
                        + "/120/90/33/" + base64 + ".auto.jpg",
                resolver.resolveThumbUrl(path, 120, 90, 33));
        // Sizes of zero or below fall back to this dimension, read in pixels and truncated to int.
        int def = (int) context.getResources().getDimension(com.jalmevio.sht.core.R.dimen.default_image_size);
        // The third argument 33 was kept as given, but 7 comes out as 31, so the resolver does not
        // pass every value of it through unchanged.
        assertTrue(resolver.resolveThumbUrl(path, 0, -1, 7)
                .endsWith("/" + def + "/" + def + "/31/" + base64 + ".auto.jpg"));
        // Absolute URLs pass unchanged and a missing URL becomes an empty string.
        assertEquals("https://cdn.test/a.png", resolver.resolveUrl("https://cdn.test/a.png"));
        assertEquals("", resolver.resolveUrl(null));
    }

    @Test
    public void loginNeedsTokenAndUserIdAndLogoutKeepsTheNickname() {
        // Saved state lives in shared preferences, so it persists across settings instances within
        // a test.
        SharedPrefsSettings settings = new SharedPrefsSettings(context, false);
        assertFalse(settings.isLoggedIn());
        UserProfile user = new UserProfile();
        user.token = "t";
        settings.saveUser(user);
        // A token alone is not enough; isLoggedIn also needs a user id.
        assertFalse(settings.isLoggedIn());
        user.userId = "9";
        user.disGradeId = 2;
        settings.saveUser(user);
        assertTrue(settings.isLoggedIn());
        assertEquals(2, settings.getGrade());
        DistributorInfo profile = new DistributorInfo();
        profile.disGradeId = 2;
        profile.nickName = "小美";
        settings.setUserProfile(profile);

        // Logout drops the login and resets the grade to 0, but leaves the nickname taken from the
        // profile in place.
        settings.logout();
        assertFalse(settings.isLoggedIn());
        assertEquals(0, settings.getGrade());
        assertEquals("小美", settings.getNickName());
    }

    @Test
    public void deviceTokenIsMadeOnceAndKept() {
        String token = new SharedPrefsSettings(context, false).getDeviceToken();
        // The token is 32 characters long, and a fresh settings object returns the same one, so it
        // is stored rather than made anew for each instance.
        assertEquals(32, token.length());
        assertEquals(token, new SharedPrefsSettings(context, false).getDeviceToken());
        // Clearing the "global" preferences file forces a new token, which shows that this file is
        // where it is kept.
        context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().clear().commit();
        assertNotEquals(token, new SharedPrefsSettings(context, false).getDeviceToken());
    }
}
