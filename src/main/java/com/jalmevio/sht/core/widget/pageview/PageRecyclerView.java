/*
 * A RecyclerView that fires a callback once when scrolling reaches its last item, so the owner can
 * load the next page. Every constructor installs one scroll listener. On each scroll it checks
 * whether the last adapter position is visible. A private load state then blocks further callbacks
 * until the owner calls setHasMore.
 */
package com.jalmevio.sht.core.widget.pageview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PageRecyclerView extends RecyclerView {
    private RecyclerView.OnScrollListener scrollListener;
    private OnLastItemVisibleListener listener;
    /**
     * Starts IDLE. Only IDLE lets the scroll check run; LOADING and END ignore scrolling.
     */
    private LoadState loadState;

    public PageRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }


    private void initScrollListener() {
        loadState = LoadState.IDLE;
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                switch (loadState) {
                    case IDLE:
                        if (getLayoutManager() instanceof LinearLayoutManager) {
                            int position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                            // Example: with 20 items the callback fires when position 19 becomes
                            // visible. The state turns LOADING first, so later scroll events do
                            // not fire it again.
                            if (position == getAdapter().getItemCount() - 1) {
                                //调用回调
                                loadState = LoadState.LOADING;
                                if (listener != null) {
                                    listener.onLastItemVisible();
                                }
                            }
                        }
                        break;
                }
            }
        };
        addOnScrollListener(scrollListener);
    }

    /**
     * Call after each page arrives: true rearms the last-item check, while false sets END so
     * scrolling never fires the listener again.
     */
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            loadState = LoadState.IDLE;
        } else {
            loadState = LoadState.END;
        }
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.listener = listener;
    }

    private enum LoadState {
        IDLE,      //正常状态
        LOADING,   //加载中
        END,       //最后
    }

}
