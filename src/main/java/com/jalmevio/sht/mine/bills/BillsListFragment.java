/*
 * Shows bill rows as a list. Each BillItem is bound into the bills_item layout through its
 * binding, and the presenter driving the list is injected in onCreate and then handed to the base
 * ListFragment.
 */
package com.jalmevio.sht.mine.bills;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.ListFragment;
import com.jalmevio.sht.mine.R;
import com.jalmevio.sht.mine.a.BillsItemBinding;

public class BillsListFragment extends ListFragment<BillsItemBinding, BillItem> {
    /**
     * Package-private so the members injector can assign it. It stays null until inject(this)
     * runs.
     */
    ListContract.ListView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.bills_item;
    }

    @Override
    protected void bindItem(BindingViewHolder<BillsItemBinding> holder, BillItem item) {
        holder.binding.setItem(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before setPresenter, or a null presenter would be passed. The
        // module receives this fragment as the view the presenter reports to.
        DaggerBillsComponent.builder()
                .appComponent(AppComponent.get())
                .presenterModule(new BillsPresenterModule(this))
                .build()
                .inject(this);
        setPresenter(presenter);
    }
}
