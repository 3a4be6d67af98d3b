/*
 * Injection contract that fills the fragment's repo and toaster fields;
 * DaggerAddressCreateComponent implements it.
 */
package com.jalmevio.sht.address.create;

public interface AddressCreateComponent {
  void inject(AddressCreateFragment fragment);
}
