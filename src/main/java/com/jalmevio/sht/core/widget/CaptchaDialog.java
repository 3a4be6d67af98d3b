/*
 * Shows a dialog with an image captcha and an input field, built the first time show is called and
 * reused afterwards. The image comes from a server URL that carries the device token, and it
 * bypasses Glide's memory and disk caches so that every load fetches a new image; tapping the
 * image reloads it. The apply button rejects empty input with a toast; otherwise it checks the
 * code through the member API. When that call emits a result, the dialog passes the typed code to
 * the callback and closes.
 */
package com.jalmevio.sht.core.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;
import com.bumptech.glide.Glide;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.SchedulerTransformer;

/**
 * 图形验证码dialog
 */
public class CaptchaDialog {

    public CaptchaDialog(Context context, String serverUrl, AppSettings settings, MemberApi api, ToastHelper toaster) {
        this.context = context;
        tokenProvider = settings;
        this.api = api;
        this.toaster = toaster;
        // The URL is built once here, using the device token the settings return at construction
        // time.
        captchaUrl = serverUrl + "/index.php?pf=agent&app=member&act=get_captcha&device_token=" + settings.getDeviceToken();
    }

    private ToastHelper toaster;

    private AlertDialog dialog;

    private ImageView imageView;

    private Context context;

    private AppSettings tokenProvider;

    private String captchaUrl;

    private MemberApi api;

    private Consumer<String> callback;

    public void setCallback(Consumer<String> callback) {
        this.callback = callback;
    }

    /**
     * 调用api 看验证是否成功
     *
     * @param captcha 验证码
     */
    private void verifyCaptcha(final String captcha) {
        // The result goes through StringResultMapper, and SchedulerTransformer sets its threads.
        // The callback and the dismissal run only when the stream emits a value, and the callback
        // receives the typed code, not the server's string.
        api.checkCaptcha(tokenProvider.getDeviceToken(), captcha)
           .flatMap(new StringResultMapper())
           .compose(new SchedulerTransformer())
           .subscribe(new Consumer<String>() {
               @Override
               public void accept(String s) throws Exception {
                   if (callback != null) {
                       callback.accept(captcha);
                   }
                   dismissDialog();
               }
           });
    }

    private void loadCaptcha() {
        // With both caches skipped, each call requests a new image from the server instead of
        // reusing the last one.
        Glide.with(context)
           .load(captchaUrl)
           .skipMemoryCache(true)
           .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
           .into(imageView);
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        // The layout is inflated and the listeners are attached only once; later calls reuse the
        // same dialog and views.
        if (dialog == null) {
            final View content = LayoutInflater.from(context).inflate(R.layout.dialog_img_code, null);

            imageView = (ImageView) content.findViewById(R.id.image);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCaptcha();
                }
            });


            content.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String code = ((EditText) content.findViewById(R.id.code)).getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        toaster.show("图片验证码不能为空");
                    } else {
                        verifyCaptcha(code);
                    }
                }
            });

            content.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });

            dialog = new AlertDialog.Builder(context)
                    .setView(content)
                    .create();
        }

        //view显示加载图片
        if (!dialog.isShowing()) {
            // Loading only happens when the dialog is not already showing, so calling show again
            // while it is open leaves the current image in place.
            loadCaptcha();
            dialog.show();
        }
    }


}
