/*
 * Declares the single entry point that fills a BillsListFragment's injected fields.
 */
package com.jalmevio.sht.mine.bills;

public interface BillsComponent {
    void inject(BillsListFragment fragment);
}
