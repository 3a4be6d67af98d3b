/*
 * Declares the single inject entry point that OrderComponentImpl implements for OrderListFragment.
 */
package com.jalmevio.sht.order;

public interface OrderListFragmentComponent {
  void inject(OrderListFragment fragment);
}
