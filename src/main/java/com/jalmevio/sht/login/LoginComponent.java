/*
 * Declares the single injection entry point that DaggerLoginComponent implements for
 * LoginActivity.
 */
package com.jalmevio.sht.login;

public interface LoginComponent  {
	void inject(LoginActivity activity);
}
