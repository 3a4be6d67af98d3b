/*
 * Hosts the withdrawal screen and owns the WithdrawCashComponent that its fragments and the
 * account sheet inject from. onCreate builds the component and injects the API and the shared
 * holder. Every onResume fetches account details, stores them in the holder, and only then swaps
 * in a fresh WithdrawCashFragment, which reads the holder in its own onCreate. The toolbar gets a
 * single always-visible action that opens the withdrawal record list.
 */
package org.melritia.withdraw.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.biao.intent.router.Router;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.AccountDetail;
import com.jalmevio.sht.repo.SchedulerTransformer;

public class WithdrawCashActivity extends ToolbarActivity {
	
	AgentApi repository;
	
	WithdrawInfoHolder withdrawInfo;
	
	/**
	 * Built in onCreate; getComponent returns null before that.
	 */
	private WithdrawCashComponent component;
	
	@Override
	protected void onToolbarReady(Toolbar toolbar) {
		toolbar.setTitle("提现");
		MenuItem actionItem = toolbar.getMenu().add(Menu.NONE, 1, 1, "提现记录");
		actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Only the item with id 1, the one added above, is consumed; every other item
				// returns false.
				boolean handled = false;
				if(item.getItemId() == 1) {
					Router.with(WithdrawCashActivity.this).open("activity_withdraw_cash_list");
					handled = true;
				}
				
				return handled;
			}
		});
	}
	
	public WithdrawCashComponent getComponent() {
		return component;
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Saved fragments are not restored: onResume loads the account info and puts up a new form,
		// and a restored form or dialog would read the info before it is loaded.
		super.onCreate(null);
		
		component = WithdrawCashComponentImpl.builder()
				.setAppComponent(AppComponent.get())
				.setModule(new WithdrawCashModule())
				.build();
		
		component.injectActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so coming back from another screen, such as account creation,
		// reloads the accounts and replaces the form, discarding any amount already entered.
		repository.getAccountInfo()
				.flatMap(new ObjectResultMapper<AccountDetail>())
				.compose(new SchedulerTransformer<AccountDetail>())
				.subscribe(new io.reactivex.functions.Consumer<AccountDetail>() {
					@Override
					public void accept(AccountDetail info) throws Exception {
						withdrawInfo.setInfo(info);
						replaceFragment(new WithdrawCashFragment());
					}
				});
	}
}
