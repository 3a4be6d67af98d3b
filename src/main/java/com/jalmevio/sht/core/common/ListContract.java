/*
 * Pairs the list actions a screen calls (ListView) with the state callbacks the presenter drives
 * (ListStateView), as ListPresenter does.
 */
package com.jalmevio.sht.core.common;

public interface ListContract {
    interface ListView {
        com.biao.badapter.ItemSource getAdapter();

        void refresh();

        void loadMore();

        void cancelLoad();
    }

    interface ListStateView {
        void setPageInfo(int offset, int size);

        void reloadItems();

        void setEmptyViewVisible(boolean visible);

        void setRefreshing(boolean refreshing);

        void setHasMore(boolean hasMore);
    }
}
