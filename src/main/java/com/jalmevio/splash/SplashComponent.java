/*
 * Declares injection entry points for SplashActivity and SplashIntentService, the two types that
 * the injectors here fill.
 */
package com.jalmevio.splash;

public interface SplashComponent {

    void inject(SplashActivity activity);

    void inject(SplashIntentService app);
}
