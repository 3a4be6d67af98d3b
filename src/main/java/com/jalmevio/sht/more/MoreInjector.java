/*
 * Single-method contract through which MoreComponent fills a MoreFragment's injected fields.
 */
package com.jalmevio.sht.more;

public interface MoreInjector {
    void inject(MoreFragment fragment);
}
