/*
 * Contract that DaggerSignUpComponent implements to fill SignUpBaseActivity's dependencies.
 */
package com.jalmevio.splash;

public interface SignUpActivityInjector {
    void injectSignUp(SignUpBaseActivity activity);
}
