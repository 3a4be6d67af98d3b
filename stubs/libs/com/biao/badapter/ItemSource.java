// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter;

/**
 * The items an adapter shows, by position.
 */
public interface ItemSource<T> {
    int size();

    T get(int position);
}
