/*
 * Describes the outcome of one load. The shared EMPTY and END constants carry no range, while page
 * builds a state with the offset and count of the items just placed in the list.
 */
package com.jalmevio.sht.repo;

public interface Loadable {
  class LoadState {
    private LoadState(int type, int offset, int size) {
      this.type = type;
      this.offset = offset;
      this.size = size;
    }
    public static final LoadState EMPTY = new LoadState(3, 0, 0);
    public static final LoadState END = new LoadState(4, 0, 0);

    public static LoadState page(int offset, int size) {
      return new LoadState(5, offset, size);
    }

    public final int type;
    public final int offset;
    public final int size;
  }
}
