/*
 * Something that can re-fetch its data on demand; SettingsRefresher implements it.
 */
package com.jalmevio.sht.repo;

public interface Refresher {
  void refresh();
}
