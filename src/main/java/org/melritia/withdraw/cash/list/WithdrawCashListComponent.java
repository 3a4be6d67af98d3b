/*
 * Injection entry point for the list screen: pass a fragment to have its presenter set.
 */
package org.melritia.withdraw.cash.list;

public interface WithdrawCashListComponent {

    void inject(WithdrawCashListFragment fragment);

}
