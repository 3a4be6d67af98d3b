/*
 * Contract that DaggerMainComponent implements to fill a MainActivity's dependencies.
 */
package com.jalmevio.splash;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
