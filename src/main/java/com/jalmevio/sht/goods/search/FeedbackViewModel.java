/*
 * Backs a feedback form through data binding: submit checks the bound phone and content, sends
 * them to the server, and on success shows a toast and closes the host activity through the
 * fragment. The enabled flag is cleared while a request is in flight and set again only on error,
 * so after a successful submit it stays false while the screen closes.
 */
package com.jalmevio.sht.goods.search;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.RegexUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.SchedulerTransformer;

public class FeedbackViewModel {

    private BaseFragment fragment;

    public FeedbackViewModel(BaseFragment _fragment) {
        fragment = _fragment;

        // Injection runs in the constructor so that api and toaster are set before any bound
        // submit call can use them.
        GoodsSearchPresenterDaggerComponent.builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
    }

    GoodsApi api;

    ToastHelper toaster;

    public ObservableBoolean enabled = new ObservableBoolean(true);

    public String phone;

    public String content;

    public void submit(View view) {

        // Validation stops at the first failure, so an invalid phone is reported even when the
        // content is also empty.
        if (!RegexUtil.isPhoneNumber(phone)) {
            toaster.show("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            toaster.show("内容不能为空");
            return;
        }

        enabled.set(false);
        api.submitDemand(phone, content)
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer<>())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        enabled.set(true);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        toaster.show("提交成功");
                        fragment.finishActivity();
                    }
                });
    }
}
