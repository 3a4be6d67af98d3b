package android.databinding;

import android.view.View;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // area: core
            case com.jalmevio.sht.core.R.layout.share_item:
                return com.jalmevio.sht.core.binding.ShareItemBinding.bindShareItem(view, bindingComponent);
            case com.jalmevio.splash.R.layout.dialog_img_code:
                return com.jalmevio.sht.core.binding.ImgCodeDialogBinding.bindImgCode(view, bindingComponent);
            // area: start
            // area: account
            // area: goods
            case com.jalmevio.sht.goods.R.layout.home_title:
                return com.jalmevio.sht.goods.databinding.HomeTitleBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.R.layout.goods_list_item:
                return com.jalmevio.sht.goods.databinding.GoodsListItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.R.layout.goods_search_bottom:
                return com.jalmevio.sht.goods.databinding.GoodsSearchBottomBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.R.layout.goods_search_help_fragment:
                return com.jalmevio.sht.goods.databinding.GoodsSearchHelpFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.R.layout.goods_search_help_list_item:
                return com.jalmevio.sht.goods.databinding.GoodsSearchHelpListItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.R.layout.sort_title:
                return com.jalmevio.sht.goods.databinding.SortTitleBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.brands.R.layout.goods_brands_item:
                return com.jalmevio.sht.goods.brands.databinding.CategoryItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.brands.R.layout.goods_brands_content_item:
                return com.jalmevio.sht.goods.brands.databinding.ContentItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.brands.R.layout.goods_brands_content_title:
                return com.jalmevio.sht.goods.brands.databinding.TitleItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.category.R.layout.goods_category_item:
                return com.jalmevio.sht.goods.category.viewholder.GoodsCategoryItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.category.R.layout.goods_category_content_item:
                return com.jalmevio.sht.goods.category.viewholder.GoodsCategoryContentItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.category.R.layout.goods_category_content_item_title:
                return com.jalmevio.sht.goods.category.viewholder.GoodsCategoryContentItemTitleBinding.bind(view, bindingComponent);
            // area: goods-detail
            // area: cart-address-withdraw
            // area: order
            // area: mine
        }
        return null;
    }

    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            // area: core
            case "layout/share_item_0":
                return com.jalmevio.sht.core.R.layout.share_item;
            case "layout/dialog_img_code_0":
                return com.jalmevio.splash.R.layout.dialog_img_code;
            // area: start
            // area: account
            // area: goods
            case "layout/home_title_0":
                return com.jalmevio.sht.goods.R.layout.home_title;
            case "layout/goods_list_item_0":
                return com.jalmevio.sht.goods.R.layout.goods_list_item;
            case "layout/goods_search_bottom_0":
                return com.jalmevio.sht.goods.R.layout.goods_search_bottom;
            case "layout/goods_search_help_fragment_0":
                return com.jalmevio.sht.goods.R.layout.goods_search_help_fragment;
            case "layout/goods_search_help_list_item_0":
                return com.jalmevio.sht.goods.R.layout.goods_search_help_list_item;
            case "layout/sort_title_0":
                return com.jalmevio.sht.goods.R.layout.sort_title;
            case "layout/goods_brands_item_0":
                return com.jalmevio.sht.goods.brands.R.layout.goods_brands_item;
            case "layout/goods_brands_content_item_0":
                return com.jalmevio.sht.goods.brands.R.layout.goods_brands_content_item;
            case "layout/goods_brands_content_title_0":
                return com.jalmevio.sht.goods.brands.R.layout.goods_brands_content_title;
            case "layout/goods_category_item_0":
                return com.jalmevio.sht.goods.category.R.layout.goods_category_item;
            case "layout/goods_category_content_item_0":
                return com.jalmevio.sht.goods.category.R.layout.goods_category_content_item;
            case "layout/goods_category_content_item_title_0":
                return com.jalmevio.sht.goods.category.R.layout.goods_category_content_item_title;
            // area: goods-detail
            // area: cart-address-withdraw
            // area: order
            // area: mine
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all",
                "item",
                "viewModel"};
    }
}
