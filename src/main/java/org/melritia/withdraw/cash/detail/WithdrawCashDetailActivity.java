/*
 * Shows one withdrawal record on a data-bound layout. setToolbarLayout inflates the layout and
 * attaches a new view model. onCreate injects the API and toast helper, then reads the record id
 * from the intent. Each onResume fetches the record by that id and hands it to the view model. The
 * id arrives under "bundle_id", the same key the list fragment writes and
 * WithdrawCashDetailIntentFactory checks.
 */
package org.melritia.withdraw.cash.detail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.WithdrawRecord;
import com.jalmevio.sht.repo.SchedulerTransformer;

import org.melritia.withdraw.cash.R;
import org.melritia.withdraw.cash.databinding.FragmentWithdrawCashDetailBinding;

public class WithdrawCashDetailActivity extends ToolbarActivity {

    private String bundleId = "";

    /**
     * Package-private so WithdrawCashDetailActivityMembersInjector can assign it.
     */
    AgentApi apiService;

    ToastHelper toaster;

    private WithdrawCashDetailViewModel viewModel;

    @Override
    protected void setToolbarLayout() {
        FragmentWithdrawCashDetailBinding binding = (FragmentWithdrawCashDetailBinding)
                android.databinding.DataBindingUtil.setContentView(this, R.layout.fragment_withdraw_cash_detail);
        viewModel = new WithdrawCashDetailViewModel();
        binding.setModel(viewModel);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("提现记录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the id check below, because that check uses toaster.
        WithdrawCashDetailComponentImpl.builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
        bundleId = getIntent().getStringExtra("bundle_id");
        // A missing or empty id shows a toast and closes the screen.
        if (TextUtils.isEmpty(bundleId)) {
            toaster.show("数据异常");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is fetched again on every resume, so returning to the screen shows its
        // current status.
        apiService.getWithdrawApply(bundleId)
                .flatMap(new ObjectResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<WithdrawRecord>() {
                    @Override
                    public void accept(WithdrawRecord withdrawRecord) throws Exception {
                        // viewModel is created in setToolbarLayout, so that method must have run
                        // before a record arrives.
                        viewModel.bind(withdrawRecord);
                    }
                });
    }
}
