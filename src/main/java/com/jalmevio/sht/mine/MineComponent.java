/*
 * Declares the single entry point that injects a MineFragment's dependencies.
 */
package com.jalmevio.sht.mine;

public interface MineComponent {

  void inject(MineFragment fragment);
}
