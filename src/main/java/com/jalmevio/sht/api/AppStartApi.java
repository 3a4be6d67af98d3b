package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.StartPage;

import d.ad;

import f.c.f_2;
import f.c.w;
import f.c.x;

public interface AppStartApi {

    /**
     * The path is fixed; takes no arguments.
     */
    @f_2(a = "/index.php?pf=agent&app=default&act=app_start")
    c.a.i<ApiResponse<StartPage>> getAppStart();

    /**
     * This call has no path of its own; fileUrl supplies the whole target.
     */
    @f_2
    @w
    f.b_2<ad> downloadFile(@x String fileUrl);

}
