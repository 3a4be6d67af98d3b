package com.jalmevio.sht.core.base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    // 返回上一页
    public void navigateBack() {
        onBackPressed();
    }
}
