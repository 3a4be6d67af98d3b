/*
 * Adds pull-to-refresh to RecyclerFragment. It inflates a layout holding the SwipeRefreshLayout
 * and the recycler view, reruns loadData on a pull, and shows the presenter's refreshing state on
 * the spinner.
 */
package com.jalmevio.sht.core.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.R;

public abstract class SwipeRefreshFragment extends RecyclerFragment {

    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onRefreshViewCreated(View view, SwipeRefreshLayout refreshLayout, Bundle savedInstanceState) {

    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refresh);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_swipe_refresh_recyclerview, container, false);
    }

    @Override
    public void onDestroyView() {
        // The parent cancels the pending load first. The spinner is then stopped and the reference
        // dropped, so setRefreshing becomes a no-op.
        super.onDestroyView();
        refreshLayout.setRefreshing(false);
        refreshLayout = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs onRecyclerViewCreated before refreshLayout is assigned, so any setRefreshing
        // calls made during it are dropped. The first load's setRefreshing(true) comes later, in
        // onActivityCreated.
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        onRefreshViewCreated(view, refreshLayout, savedInstanceState);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshFragment.this.loadData();
            }
        });
    }

}
