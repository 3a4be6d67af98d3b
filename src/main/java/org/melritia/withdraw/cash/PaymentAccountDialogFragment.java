/*
 * Bottom sheet that lists the account items held in the shared WithdrawInfoHolder and reports the
 * tapped one back to its host. onCreate injects the holder through the hosting
 * WithdrawCashActivity's component. onAttach resolves the listener, and onViewCreated fills the
 * RecyclerView, so the holder must already contain info when the sheet is shown. A tap passes the
 * underlying AccountItem to the listener and then dismisses the sheet. onDetach drops the listener
 * reference.
 */
package org.melritia.withdraw.cash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.model.AccountItem;
import org.melritia.withdraw.cash.databinding.DialogFragmentWithdrawTypeItemBinding;

import java.util.List;

public class PaymentAccountDialogFragment extends BottomSheetDialogFragment {
	
	/**
	 * Implemented by whoever shows the sheet; onAttach casts the parent fragment, or else the
	 * context, to this type.
	 */
	public interface OnAccountSelectedListener {
		void onAccountSelected(AccountItem account);
	}
	
	/**
	 * Set by PaymentAccountDialogMembersInjector during onCreate; it is the same holder instance
	 * the activity filled after its fetch.
	 */
	WithdrawInfoHolder withdrawInfo;
	
	private OnAccountSelectedListener listener;
	
	/**
	 * Wraps each AccountItem in a PaymentAccountItem for binding; a null or empty account list
	 * yields an empty adapter rather than an error.
	 */
	private void setupList(RecyclerView rv) {
		Context context = getContext();
		rv.setLayoutManager(new LinearLayoutManager(context));
		rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
		
		ItemList<PaymentAccountItem> itemList = new ItemList<>();
		List<AccountItem> accounts = withdrawInfo.getInfo().accountItems;
		if(accounts != null && accounts.size() > 0) {
			for(AccountItem item : accounts) {
				itemList.add(new PaymentAccountItem(item));
			}
		}
		
		BindingDelegate<DialogFragmentWithdrawTypeItemBinding, PaymentAccountItem> addressViewHolder =
				new BindingDelegate<DialogFragmentWithdrawTypeItemBinding, PaymentAccountItem>() {
					
					@Override
					protected DialogFragmentWithdrawTypeItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
						return DialogFragmentWithdrawTypeItemBinding.inflate(inflater, parent, false);
					}
					
					@Override
					protected void bind(BindingViewHolder<DialogFragmentWithdrawTypeItemBinding> holder, PaymentAccountItem item) {
						holder.binding.setModel(item);
					}
				};
		
		addressViewHolder.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<DialogFragmentWithdrawTypeItemBinding>, PaymentAccountItem>() {
			@Override
			public void onItemClick(View itemView, BindingViewHolder<DialogFragmentWithdrawTypeItemBinding> holder, PaymentAccountItem item) {
				// The listener may be null once onDetach has run; the sheet is dismissed whether
				// or not anyone was notified.
				if(listener != null) {
					listener.onAccountSelected(item.account);
				}
				
				dismiss();
			}
		});
		
		rv.setAdapter(AdapterBuilder.builder().addDelegate(addressViewHolder).items(itemList).build());
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		// When the sheet is shown through a child fragment manager, the parent fragment is the
		// host; otherwise the Activity is. Either one must implement OnAccountSelectedListener, or
		// the cast throws ClassCastException.
		Fragment parent = getParentFragment();
		if(parent != null) {
			listener = (OnAccountSelectedListener) parent;
		} else {
			listener = (OnAccountSelectedListener) context;
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection happens after super and casts the host to WithdrawCashActivity, whose
		// component already exists from its own onCreate; any other host fails the cast.
		super.onCreate(savedInstanceState);
		
		((WithdrawCashActivity) getActivity()).getComponent().injectDialog(this);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_fragment_withdraw_type, container, false);
	}
	
	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// The inflated layout must contain a RecyclerView with id rv.
		setupList((RecyclerView) view.findViewById(R.id.rv));
	}
	
}
