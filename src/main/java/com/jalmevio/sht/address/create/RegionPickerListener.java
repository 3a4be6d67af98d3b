package com.jalmevio.sht.address.create;

/**
 * Injection component for RegionPickerDialog; DaggerRegionPickerListener builds it.
 */
public interface RegionPickerListener {
  void inject(RegionPickerDialog fragment);
}
