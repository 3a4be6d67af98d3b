/*
 * The single injection entry point, which PhoneBindComponent implements for PhoneBindFragment.
 */
package com.jalmevio.sht.phonebind;

public interface PhoneBindPresenter {
  void inject(PhoneBindFragment target);
}
