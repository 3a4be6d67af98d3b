/*
 * Counts pages as item offsets in steps of 20. After reset getPage returns 0, and after two
 * nextPage calls it returns 40.
 */
package com.jalmevio.sht.repo;

public class DefaultPageCounter implements PageCounter {

  private int page = 0;

  @Override public void reset() {
    this.page = 0;
  }

  @Override public int getPage() {
    return page;
  }

  @Override public void nextPage() {
    page += 20;
  }

  @Override public int getPageSize() {
    return 20;
  }
}
