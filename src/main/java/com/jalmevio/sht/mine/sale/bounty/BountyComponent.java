/*
 * Dagger component interface whose single method fills the injected fields of a
 * MineSaleBountyFragment.
 */
package com.jalmevio.sht.mine.sale.bounty;

public interface BountyComponent {
    void inject(MineSaleBountyFragment fragment);
}
