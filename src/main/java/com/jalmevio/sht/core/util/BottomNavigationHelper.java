/*
 * Turns off shifting mode on a BottomNavigationView by writing a private field of its menu view
 * through reflection, then switching each item view out of shifting mode.
 */
package com.jalmevio.sht.core.util;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the menu view is the first child; any other child type throws a
        // ClassCastException, which is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            // Depends on the menu view class declaring a field with this exact name; if it is
            // absent, the NoSuchFieldException branch logs and the items stay as they were, since
            // the loop is never reached.
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // Reapplies each item's checked state from its menu item after the mode change.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            LogUtil.log("BNVHelper", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            LogUtil.log("BNVHelper", "Unable to change value of shift mode");
        }
    }
}
