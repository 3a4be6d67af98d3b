/*
 * Lists addresses in a swipe-refresh list and, in select mode, returns the tapped address id to
 * the caller. onCreate injects the presenter and hands it to the base class. onRecyclerViewCreated
 * then builds an adapter whose rows come from that presenter, so injection must run first. Each
 * onResume refreshes the presenter, reloading rows whenever the screen returns to the front.
 */
package com.jalmevio.sht.address.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.address.list.binding.AddressListItemBinding;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.model.ParcelableInfo;

/**
 * 收货地址
 */
public class AddressListFragment extends SwipeRefreshFragment
{
    /**
     * Null until onCreate runs the injection; after that it is both the adapter's row source and
     * the refresh target in onResume.
     */
    ListContract.ListView presenter;

    /**
     * Stores the select flag under the same key the host activity reads, so onItemClick can check
     * it later through getArguments.
     */
    public static AddressListFragment newInstance(boolean addrIdSelect)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_address_id_select", addrIdSelect);

        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onRecyclerViewCreated(View v, RecyclerView recyclerView, Bundle savedInstanceState)
    {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        BindingDelegate delegate = new BindingDelegate<AddressListItemBinding, AddressListItemViewModel>()
        {
            @Override
            protected void bind(BindingViewHolder<AddressListItemBinding> holder, AddressListItemViewModel item)
            {
                holder.binding.setItem(item);
            }

            @Override
            protected AddressListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent)
            {
                return AddressListItemBinding.inflate(inflater, parent, false);
            }
        };
        // Only edit_address is registered as a click view; any other view id reaching the listener
        // takes the select-mode branch.
        delegate.setClickViewIds(new int[]{R.id.edit_address}).setOnItemClickListener(new OnItemClickListener<BindingViewHolder<AddressListItemBinding>,
          AddressListItemViewModel>()
        {
            @Override
            public void onItemClick(View view, BindingViewHolder<AddressListItemBinding> holder,
                                          AddressListItemViewModel item)
            {
                if(view.getId() == R.id.edit_address)
                {
                    Bundle bundle = new Bundle();
                    // ParcelableInfo lets the address travel in the bundle to the
                    // activity_address_create route.
                    bundle.putParcelable("bundle_address", new ParcelableInfo(item.address));
                    Router.with(view.getContext()).open("activity_address_create", bundle);
                }else{
                    FragmentActivity activity = getActivity();
                    // Missing arguments count as not selecting, so outside select mode a row tap
                    // does nothing.
                    boolean addrIdSelect = getArguments() != null && getArguments().getBoolean("bundle_address_id_select");

                    if(addrIdSelect && activity != null)
                    {
                        // 选择模式
                        Intent data = new Intent();
                        // The caller receives the address id under address_result with RESULT_OK,
                        // and finishing right after delivers it.
                        data.putExtra("address_result", item.address.addrId);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                }
            }
        });

        // The adapter reads its rows from the presenter, so presenter must already be injected by
        // onCreate.
        AdapterBuilder adapter = AdapterBuilder.builder().items(presenter.getAdapter()).addDelegate(delegate).build();
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A new component, and with it a new presenter, is built each time onCreate runs; the
        // fragment itself is the module's list-state view.
        DaggerAddressListComponent.builder()
          .coreComponent(AppComponent.get())
          .addressListModule(new AddressListModule(this))
          .build()
          .inject(this);

        // Handing the injected presenter to the base class must follow inject, otherwise null
        // would be passed.
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
      savedInstanceState)
    {
        return inflater.inflate(R.layout.address_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.add_new_address).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the create route with no bundle, unlike the edit branch.
                Router.with(view.getContext()).open("activity_address_create");
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first after creation, so the list is fetched again
        // whenever the screen comes back to the front.
        presenter.refresh();
    }

    @Override
    protected void loadMore()
    {

    }
}
