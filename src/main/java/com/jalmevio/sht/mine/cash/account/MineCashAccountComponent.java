/*
 * Declares the two injection entry points for the cash account screens: one for the info activity
 * and one for the form fragment.
 */
package com.jalmevio.sht.mine.cash.account;

public interface MineCashAccountComponent {
    void injectActivity(MineCashAccountInfoActivity activity);

    void injectFragment(MineCashAccountFormFragment fragment);
}
