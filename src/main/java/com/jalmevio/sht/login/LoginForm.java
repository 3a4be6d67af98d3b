/*
 * Holds bound credentials; loading is true while idle and false during a request.
 */
package com.jalmevio.sht.login;

import android.databinding.ObservableBoolean;

public class LoginForm {
    public String username;
    public String password;
    public ObservableBoolean loading = new ObservableBoolean(true);
}
