/*
 * Hosts the profile editor. onCreate builds the profile component, injects itself and keeps the
 * component so the fragment can inject from it. It then loads the user's profile. On success a
 * MineProfileFragment is created with the nickname and invite code and shown; on error the
 * activity finishes.
 */
package com.jalmevio.sht.mine.profile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MineProfileActivity extends ToolbarActivity {
    @Inject
    AgentApi apiService;

    @Inject
    ToastHelper toastHelper;

    private MineProfileComponent component;

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("个人资料");
    }

    /**
     * Returns null until onCreate has built the component, so fragments must not ask for it
     * earlier.
     */
    public MineProfileComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = com.jalmevio.sht.core.di.AppComponent.get();
        component = DaggerMineProfileComponent.builder()
                .appComponent(appComponent)
                .build();

        component.inject(this);

        apiService
                .getProfile()
                .flatMap(new ObjectResultMapper<DistributorInfo>())
                .compose(new SchedulerTransformer())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finish();
                    }
                })
                .subscribe(new Consumer<DistributorInfo>() {

                    @Override
                    public void accept(DistributorInfo profile) throws Exception {
                        // The fragment is only created after the profile arrives, which is after
                        // onCreate has set component.
                        MineProfileFragment fragment = MineProfileFragment.newInstance(profile.nickName, profile.invitedCode);

                        replaceFragment(fragment);
                    }
                });
    }

}
