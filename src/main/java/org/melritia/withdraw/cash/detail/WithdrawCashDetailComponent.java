/*
 * Injection entry point for the detail screen: pass an activity to have its dependencies set.
 */
package org.melritia.withdraw.cash.detail;

public interface WithdrawCashDetailComponent {
    void inject(WithdrawCashDetailActivity activity);
}
