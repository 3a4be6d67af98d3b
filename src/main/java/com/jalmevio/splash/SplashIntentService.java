package com.jalmevio.splash;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.jalmevio.sht.api.ApiException;
import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponentHolder;
import com.jalmevio.sht.core.util.HashUtil;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.StartPage;

import c.a.d.d_2;
import c.a.d.e_2;
import c.a.i;
import c.a.k;
import d.ad;
import f.m;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplashIntentService extends IntentService {
    AppSettings localStore;
    MemberApi apiService;
    AppStartApi adService;

    public SplashIntentService() {
        super("SplashIntentService");

        DaggerSplashComponent.builder()
                .setComponent(AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }

    private String hashFileName(String url) {
        return TextUtils.isEmpty(url) ? null : HashUtil.md5Hex(url);
    }

    private boolean writeResponseToFile(ad body, File file) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            byte[] buf = new byte[4096];
            long total = 0;

            body.b();
            inputStream = body.c();
            outputStream = new FileOutputStream(file);

            while (true) {
                int count = inputStream.read(buf);
                if (count == -1) {
                    break;
                }
                outputStream.write(buf, 0, count);
                total += count;
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // a stream that cannot be closed counts as a failed save
                return false;
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 获取广告图链接地址
        adService.getAppStart()
                .a(new e_2<ApiResponse<StartPage>, k<StartPage>>() {
                    @Override
                    public k<StartPage> a(ApiResponse<StartPage> response) throws Exception {
                        return response.isSuccess() ?
                                i.a(response.data == null ? new StartPage() : response.data) :
                                i.a(new ApiException(response.msg));
                    }
                })
                .a(new e_2<StartPage, k<StartPage>>() {
                    @Override
                    public k<StartPage> a(final StartPage data) throws Exception {
                        if (TextUtils.isEmpty(data.startPicUrl)) {
                            // 更新 store
                            localStore.setSplashInfo(data);
                            return i.a(new Exception("广告图已删除"));
                        }

                        String fileName = hashFileName(data.startPicUrl);
                        if (TextUtils.isEmpty(fileName)) {
                            return i.a(new Exception("文件名称生成失败"));
                        }

                        // 下载广告图
                        File splashFile = new File(getCacheDir(), fileName);
                        if (splashFile.exists()) {
                            return i.a(new Exception("文件已经下载"));
                        }

                        LogUtil.log("SplashIntentService", "splashFile path:" + splashFile.getAbsolutePath());
                        m<ad> imgResponse = adService.downloadFile(data.startPicUrl)
                                .a();
                        if (!imgResponse.c()) {
                            return i.a(new Exception("文件下载 连接失败"));
                        }

                        boolean bSuccess = writeResponseToFile(imgResponse.d(), splashFile);
                        if (bSuccess) {
                            // 替换链接地址为本地文件路径
                            data.startPicUrl = splashFile.getAbsolutePath();
                            return i.a(data);
                        } else {
                            return i.a(new Exception("文件下载 保存失败"));
                        }
                    }
                })
                .c(new d_2<StartPage>() {
                    @Override
                    public void a(StartPage data) throws Exception {
                        // 更新 store
                        localStore.setSplashInfo(data);
                    }
                });
    }
}
