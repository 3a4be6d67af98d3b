/*
 * Tracks the paging position that PagedRepository advances, resets and passes to loadPage.
 */
package com.jalmevio.sht.repo;

public interface PageCounter {
  void reset();
  int getPage();
  void nextPage();
  int getPageSize();
}
