/*
 * View contract that adds a banner callback to the list-state view it extends.
 */
package com.jalmevio.sht.goods;

import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.model.HotGoodsInfo;

import java.util.List;

public interface HomeView extends ListContract.ListStateView {
    void showBanners(List<HotGoodsInfo> hotGoodsInfos);
}
