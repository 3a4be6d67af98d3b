/*
 * Refreshes the cached splash-screen start page on IntentService's worker thread. onHandleIntent
 * fetches start-page data through AppStartApi and unwraps a successful response. It then either
 * clears the stored info when there is no picture URL, reuses an image already cached under an
 * MD5-named file, or downloads the image and writes it to the cache directory. On the success
 * paths startPicUrl is replaced by the local file path before the final subscriber stores the
 * StartPage through setSplashInfo. Dependencies are injected in the constructor, so
 * AppComponent.get must already be usable when the system creates the service.
 */
package com.jalmevio.splash;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.jalmevio.sht.api.ApiException;
import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.HashUtil;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.StartPage;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import okhttp3.ResponseBody;
import retrofit2.Response;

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
                .setComponent(AppComponent.get())
                .build()
                .inject(this);
    }

    /**
     * The same URL always gives the same hex name, which lets an existing file be reused; an empty
     * or null URL yields null.
     */
    private String hashFileName(String url) {
        return TextUtils.isEmpty(url) ? null : HashUtil.md5Hex(url);
    }

    /**
     * Copies the body in 4096-byte chunks and returns true only when copying, flushing and closing
     * both streams all succeed.
     */
    private boolean writeResponseToFile(ResponseBody body, File file) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            byte[] buf = new byte[4096];
            long total = 0;

            body.contentLength();
            inputStream = body.byteStream();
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
            // A return in this finally overrides the try's true, so a close failure turns a
            // completed copy into false.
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
                .flatMap(new Function<ApiResponse<StartPage>, ObservableSource<StartPage>>() {
                    @Override
                    public ObservableSource<StartPage> apply(ApiResponse<StartPage> response) throws Exception {
                        // Success with null data becomes an empty StartPage, which the next step
                        // treats as a removed picture; failure carries the response msg into an
                        // ApiException.
                        return response.isSuccess() ?
                                Observable.just(response.data == null ? new StartPage() : response.data) :
                                Observable.error(new ApiException(response.msg));
                    }
                })
                .flatMap(new Function<StartPage, ObservableSource<StartPage>>() {
                    @Override
                    public ObservableSource<StartPage> apply(final StartPage data) throws Exception {
                        // Stored info is replaced before the error, so clearing the picture takes
                        // effect even though the final subscriber is skipped.
                        if (TextUtils.isEmpty(data.startPicUrl)) {
                            // 更新 store
                            localStore.setSplashInfo(data);
                            return Observable.error(new Exception("广告图已删除"));
                        }

                        String fileName = hashFileName(data.startPicUrl);
                        if (TextUtils.isEmpty(fileName)) {
                            return Observable.error(new Exception("文件名称生成失败"));
                        }

                        // 下载广告图
                        File splashFile = new File(getCacheDir(), fileName);
                        // A cached file is reused without any network call; a new URL hashes to a
                        // new name and triggers a download.
                        if (splashFile.exists()) {
                            data.startPicUrl = splashFile.getAbsolutePath();
                            return Observable.just(data);
                        }

                        LogUtil.log("SplashIntentService", "splashFile path:" + splashFile.getAbsolutePath());
                        // execute blocks the thread running this flatMap until the download
                        // response arrives.
                        Response<ResponseBody> imgResponse = adService.downloadFile(data.startPicUrl)
                                .execute();
                        if (!imgResponse.isSuccessful()) {
                            return Observable.error(new Exception("文件下载 连接失败"));
                        }

                        boolean bSuccess = writeResponseToFile(imgResponse.body(), splashFile);
                        // Only a successful write swaps the remote URL for the local path.
                        if (bSuccess) {
                            // 替换链接地址为本地文件路径
                            data.startPicUrl = splashFile.getAbsolutePath();
                            return Observable.just(data);
                        } else {
                            return Observable.error(new Exception("文件下载 保存失败"));
                        }
                    }
                })
                .subscribe(new Consumer<StartPage>() {
                    // Runs only on the two success paths, storing the StartPage with its local
                    // image path.
                    @Override
                    public void accept(StartPage data) throws Exception {
                        // 更新 store
                        localStore.setSplashInfo(data);
                    }
                });
    }
}
