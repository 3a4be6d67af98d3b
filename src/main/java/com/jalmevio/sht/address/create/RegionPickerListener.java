package com.jalmevio.sht.address.create;

/**
 * Injection component for RegionPickerDialog; AddressCreateComponent2 builds it.
 */
public interface RegionPickerListener {
  void inject(RegionPickerDialog fragment);
}
