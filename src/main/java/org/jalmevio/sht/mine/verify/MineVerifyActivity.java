/*
 * Loads the user's verification record and shows the fragment that fits its status. onCreate
 * builds the component, injects the API and toaster, then requests the record. On success it keeps
 * the record in verifyResult and picks a fragment by isVerify; on a request error or an unknown
 * status it closes itself. The failure fragment later calls retryVerify, which reuses the stored
 * record to open the form, and the form fragment injects itself through getComponent.
 */
package org.jalmevio.sht.mine.verify;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.model.ParcelableDetail;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.AgentVerify;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MineVerifyActivity extends ToolbarActivity {

    /**
     * Created in onCreate; MineVerifyFormFragment.onCreate reads it through getComponent to inject
     * its own fields.
     */
    private MineVerifyComponent component;

    @Inject
    AgentApi apiService;

    @Inject
    ToastHelper toaster;

    /**
     * Null until the request succeeds; retryVerify depends on it.
     */
    private AgentVerify verifyResult;

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("我的认证");
    }

    public void retryVerify() {
        // A retry before the record has loaded does nothing.
        if (verifyResult != null) {
            replaceFragment(MineVerifyFormFragment.newInstance(new ParcelableDetail(verifyResult)));
        }
    }

    public MineVerifyComponent getComponent() {
        return component;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        component = MineVerifyComponentImpl.builder()
                .appModule(AppComponent.get())
                .build();
        // Injection has to happen before the request below, which calls apiService.
        component.injectActivity(this);

        apiService.getUserVerify()
                .flatMap(new ObjectResultMapper())
                .compose(new SchedulerTransformer())
                .doOnError(new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        // Any failure of the request closes the screen.
                        finish();
                    }
                })
                .subscribe(new Consumer<AgentVerify>() {
                    @Override public void accept(AgentVerify verify) throws Exception {
                        verifyResult = verify;
                        // Example: isVerify 2 shows the failure fragment, 3 shows the editable
                        // form prefilled from the record, and 7 shows a toast and closes the
                        // screen.
                        switch (verify.isVerify) {
                            case 0: // 审核中
                            case 1: // 认证成功
                                replaceFragment(MineVerifyIngOrOkFragment.newInstance(new ParcelableDetail(verify)));
                                break;
                            case 2: // 认证失败
                                replaceFragment(MineVerifyFailFragment.newInstance(new ParcelableDetail(verify)));
                                break;
                            case 3:
                                replaceFragment(MineVerifyFormFragment.newInstance(new ParcelableDetail(verify)));
                                break;
                            default:
                                toaster.show("verify 数据异常");
                                finish();
                                break;
                        }
                    }
                });
    }
}
