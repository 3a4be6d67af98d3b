/*
 * Sets the fragment's viewModel field from a provider when the component injects it.
 */
package com.jalmevio.sht.order.express;

import com.jalmevio.sht.core.common.ListContract;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderExpressFragmentMembersInjector
    implements MembersInjector<OrderExpressFragment> {
  /**
   * OrderExpressComponentImpl passes its DoubleCheck-wrapped provider here.
   */
  private final Provider<ListContract.ListView> viewModelProvider;

  public OrderExpressFragmentMembersInjector(Provider<ListContract.ListView> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderExpressFragment> create(Provider<ListContract.ListView> viewModelProvider) {
    return new OrderExpressFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderExpressFragment instance) {
    // A null fragment throws NullPointerException. Otherwise each call asks the provider again,
    // and the component's cached provider returns the same instance every time.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
