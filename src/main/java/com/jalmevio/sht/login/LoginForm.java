package com.jalmevio.sht.login;

import android.a.i;

public class LoginForm {
    public String username;
    public String password;
    public i loading = new i(true);
}
