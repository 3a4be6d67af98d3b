/*
 * Maps layout resource ids and layout tags to binding classes across the app's feature modules.
 * getLayoutId turns a tag of the form "layout/<name>_0" into a resource id. getDataBinder turns
 * that id plus a root view into the matching binding by calling the binding class's static
 * factory. convertBrIdToString turns a small integer into a property name. The two switches must
 * list the same layouts: a tag with no case yields 0, and 0 or any id with no case makes
 * getDataBinder return null. No state is kept apart from the fixed name table in InnerBrLookup.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create it; every lookup reads only its
 * arguments and static data, so any instance answers the same way.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Takes no arguments and sets nothing, since there are no instance fields to prepare.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding for a single-root layout by matching layoutId against each known resource
     * id and calling that binding class's static factory with the root view and the component. The
     * view itself is not inspected here, so the caller must pass the root inflated from layoutId;
     * the id alone decides the class. Ids from getLayoutId feed straight in: for example, the tag
     * "layout/order_item_0" gives the order module's order_item id, which selects
     * OrderItemBinding.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // Cases are resource ids from several module R classes; each must be distinct, since Java
        // rejects duplicate case labels at compile time.
        switch (layoutId) {
            // area: core
            case com.jalmevio.sht.core.R.layout.share_item:
                // Core's share_item uses a factory named bindShareItem rather than bind; any class
                // placed here must expose a static method taking the (View, DataBindingComponent)
                // arguments shown.
                return com.jalmevio.sht.core.binding.ShareItemBinding.bindShareItem(view, bindingComponent);
            case com.jalmevio.splash.R.layout.dialog_img_code:
                // The id is the splash module's dialog_img_code while the binding class sits in
                // the core binding package; getLayoutId maps "layout/dialog_img_code_0" to the
                // same splash id, so the tag and id lookups agree.
                return com.jalmevio.sht.core.binding.ImgCodeDialogBinding.bindImgCode(view, bindingComponent);
            // area: start
            case com.jalmevio.splash.R.layout.splash_activity:
                // splash_activity is taken from the splash R but bound by a class in
                // com.jalmevio.sht.binding.
                return com.jalmevio.sht.binding.SplashActivityBinding.bind(view, bindingComponent);
            // area: account
            case com.jalmevio.sht.login.R.layout.activity_login:
                // Login and both sign-up steps share the login module's R and its databinding
                // package.
                return com.jalmevio.sht.login.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.login.R.layout.sign_up_step_01:
                return com.jalmevio.sht.login.databinding.SignUpStep01Binding.bind(view, bindingComponent);
            case com.jalmevio.sht.login.R.layout.sign_up_step_02:
                return com.jalmevio.sht.login.databinding.SignUpStep02Binding.bind(view, bindingComponent);
            case com.jalmevio.sht.message.R.layout.message_item:
                // message_item is grouped under the account area here and in getLayoutId, but uses
                // the message module's R and binding package.
                return com.jalmevio.sht.message.databinding.MessageItemBinding.bind(view, bindingComponent);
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
                // Brand layouts are bound by classes named after their role rather than after the
                // layout: goods_brands_item goes to CategoryItemBinding, the content item to
                // ContentItemBinding, and the content title to TitleItemBinding.
                return com.jalmevio.sht.goods.brands.databinding.CategoryItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.brands.R.layout.goods_brands_content_item:
                return com.jalmevio.sht.goods.brands.databinding.ContentItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.brands.R.layout.goods_brands_content_title:
                return com.jalmevio.sht.goods.brands.databinding.TitleItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.category.R.layout.goods_category_item:
                // Category bindings live in a viewholder package rather than a databinding one;
                // only the class named here matters to this switch.
                return com.jalmevio.sht.goods.category.viewholder.GoodsCategoryItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.category.R.layout.goods_category_content_item:
                return com.jalmevio.sht.goods.category.viewholder.GoodsCategoryContentItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.category.R.layout.goods_category_content_item_title:
                return com.jalmevio.sht.goods.category.viewholder.GoodsCategoryContentItemTitleBinding.bind(view, bindingComponent);
            // area: goods-detail
            case com.jalmevio.sht.goods.detail.R.layout.goods_detail_activity:
                return com.jalmevio.sht.goods.detail.databinding.GoodsDetailActivityBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.detail.R.layout.goods_spec_item:
                return com.jalmevio.sht.goods.detail.databinding.GoodsSpecItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.detail.R.layout.minus_and_plus_edit:
                // minus_and_plus_edit is keyed by the goods-detail R yet bound by
                // QuantityEditBinding from the shared lib package, so any view passed with this id
                // gets that lib class.
                return com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.goods.distribution.R.layout.goods_distribution_spec_item:
                // The three distribution layouts call bindWithComponent instead of bind, with the
                // same view and component arguments.
                return com.jalmevio.sht.goods.distribution.databinding.GoodsDistributionSpecItemBinding.bindWithComponent(view, bindingComponent);
            case com.jalmevio.sht.goods.distribution.R.layout.goods_distribution_modify_all_price:
                return com.jalmevio.sht.goods.distribution.databinding.GoodsDistributionModifyAllPriceBinding.bindWithComponent(view, bindingComponent);
            case com.jalmevio.sht.goods.distribution.R.layout.goods_distribution_goods_item:
                return com.jalmevio.sht.goods.distribution.databinding.GoodsDistributionGoodsItemBinding.bindWithComponent(view, bindingComponent);
            // area: cart-address-withdraw
            case com.jalmevio.sht.shoppingcart.R.layout.shopping_cart_fragment:
                // Shopping-cart ids map to classes in a binding package, while the address and
                // withdraw cases that follow use databinding packages; only the id and the class
                // named matter.
                return com.jalmevio.sht.shoppingcart.binding.ShoppingCartFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.shoppingcart.R.layout.shopping_cart_item:
                return com.jalmevio.sht.shoppingcart.binding.ShoppingCartItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.address.create.R.layout.address_create_fragment:
                return com.jalmevio.sht.address.create.databinding.AddressCreateFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.address.create.R.layout.address_regions_dialog_fragment:
                return com.jalmevio.sht.address.create.databinding.AddressRegionsDialogFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.address.create.R.layout.address_regions_item:
                return com.jalmevio.sht.address.create.databinding.AddressRegionsItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.address.list.R.layout.address_list_item:
                return com.jalmevio.sht.address.list.binding.AddressListItemBinding.bind(view, bindingComponent);
            case org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash:
                // Withdraw-cash layouts come from the org.melritia module; each of their tags in
                // getLayoutId resolves to these same R fields.
                return org.melritia.withdraw.cash.databinding.FragmentWithdrawCashBinding.bind(view, bindingComponent);
            case org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash_detail:
                return org.melritia.withdraw.cash.databinding.FragmentWithdrawCashDetailBinding.bind(view, bindingComponent);
            case org.melritia.withdraw.cash.R.layout.dialog_fragment_withdraw_type_item:
                return org.melritia.withdraw.cash.databinding.DialogFragmentWithdrawTypeItemBinding.bind(view, bindingComponent);
            case org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash_list_item:
                // fragment_withdraw_cash_list_item maps to WithdrawCashListItemBinding, the only
                // withdraw binding whose class name drops the fragment prefix.
                return org.melritia.withdraw.cash.databinding.WithdrawCashListItemBinding.bind(view, bindingComponent);
            // lib/form includes (address_create_fragment, fragment_withdraw_cash; mine's screens include them too)
            case com.jalmevio.sht.R.layout.form_input_edit_text:
                // form_input_edit_text is keyed by the app module's R and bound by
                // FormInputViewModel.bind; its result is returned as a ViewDataBinding like every
                // other case.
                return com.jalmevio.sht.lib.form.input.databinding.FormInputViewModel.bind(view, bindingComponent);
            case com.jalmevio.sht.R.layout.form_single_text_select:
                return com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding.bind(view, bindingComponent);
            // area: order
            case com.jalmevio.sht.order.R.layout.order_item:
                // Order list bindings live in an item package, except order_buttons, which uses
                // buttons.actions.
                return com.jalmevio.sht.order.item.OrderItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.R.layout.order_goods_item:
                return com.jalmevio.sht.order.item.OrderGoodsItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.R.layout.goods_image_with_stroke:
                return com.jalmevio.sht.order.item.GoodsImageBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.R.layout.order_buttons:
                return com.jalmevio.sht.order.buttons.actions.OrderButtonsBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.common.R.layout.consignee_address:
                // consignee_address is keyed by the order.common module's R and bound by
                // ConsigneeBinding.
                return com.jalmevio.sht.order.common.binding.ConsigneeBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.confirm.R.layout.order_confirm_activity:
                // order_confirm_activity and its store and goods rows each have their own case, so
                // a row view must be passed with its own row id, not the activity's, to get the
                // row binding.
                return com.jalmevio.sht.order.confirm.databinding.OrderConfirmActivityBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.confirm.R.layout.order_confirm_store_item:
                return com.jalmevio.sht.order.confirm.databinding.OrderConfirmStoreItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.confirm.R.layout.order_confirm_goods_item:
                return com.jalmevio.sht.order.confirm.databinding.OrderConfirmGoodsItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.detail.R.layout.order_detail_content:
                // order_detail_content is the only case calling bindChecked; it receives the same
                // view and component as the plain bind calls.
                return com.jalmevio.sht.order.detail.content.OrderDetailContentBinding.bindChecked(view, bindingComponent);
            case com.jalmevio.sht.order.detail.R.layout.order_detail_goods_item:
                return com.jalmevio.sht.order.detail.content.OrderDetailGoodsItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.express.R.layout.order_express_title:
                return com.jalmevio.sht.order.express.databinding.OrderExpressTitleBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.order.express.R.layout.order_express_item:
                return com.jalmevio.sht.order.express.databinding.OrderExpressItemBinding.bind(view, bindingComponent);
            // area: mine
            case com.jalmevio.sht.mine.R.layout.mine_title_item_01:
                // mine_title_item_01 and _02, plus the bills and cash-account layouts, bind
                // through classes in the mine.a package.
                return com.jalmevio.sht.mine.a.MineTitleItem01Binding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.R.layout.mine_title_item_02:
                return com.jalmevio.sht.mine.a.MineTitleItem02Binding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.R.layout.bills_item:
                return com.jalmevio.sht.mine.a.BillsItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.R.layout.mine_cash_account_info_ing_or_ok:
                return com.jalmevio.sht.mine.a.CashAccountInfoBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.level.R.layout.mine_level_fragment:
                // mine_level_fragment resolves through the mine.level module's R; passing its root
                // with the lib layout_level id would build LevelProgressBinding instead.
                return com.jalmevio.sht.mine.level.binding.MineLevelFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.lib.level.progress.R.layout.layout_level:
                // The level progress layouts come from the lib.level.progress module's R rather
                // than mine's, yet sit in this area; their tags are handled the same way in
                // getLayoutId.
                return com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.lib.level.progress.R.layout.layout_level_item:
                return com.jalmevio.sht.lib.level.progress.databinding.LevelItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.profile.R.layout.mine_profile_fragment:
                return com.jalmevio.sht.mine.profile.databinding.MineProfileFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.sale.bounty.R.layout.mine_sale_bounty_fragment:
                return com.jalmevio.sht.mine.sale.bounty.binding.MineSaleBountyFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.sale.bounty.R.layout.mine_sale_bounty_item:
                return com.jalmevio.sht.mine.sale.bounty.binding.MineSaleBountyItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.sale.bounty.rules.R.layout.mine_sale_bounty_rules_item:
                return com.jalmevio.sht.mine.sale.bounty.rules.binding.RuleItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_fragment:
                // Promotion-bounty layouts map the fragment, item, title and total rows to four
                // separate classes in one databinding package.
                return com.jalmevio.sht.mine.promotion.bounty.databinding.BountyFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_item:
                return com.jalmevio.sht.mine.promotion.bounty.databinding.BountyItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_title_item:
                return com.jalmevio.sht.mine.promotion.bounty.databinding.BountyTitleItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_total_item:
                return com.jalmevio.sht.mine.promotion.bounty.databinding.BountyTotalItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.users.R.layout.mine_promotion_users_item:
                // Promotion users item and title take their ids from their own module's R.
                return com.jalmevio.sht.mine.promotion.users.databinding.PromotionUserItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.users.R.layout.mine_promotion_users_title:
                return com.jalmevio.sht.mine.promotion.users.databinding.PromotionUserTitleBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.promotion.page.R.layout.promotion_page_fragment:
                return com.jalmevio.sht.mine.promotion.page.databinding.PromotionPageFragmentBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.R.layout.identity_item:
                // The three verify layouts use ids from com.jalmevio.sht.mine.R but binding
                // classes under org.jalmevio.sht.mine.verify; both names must resolve for this to
                // compile.
                return org.jalmevio.sht.mine.verify.databinding.IdentityItemBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.R.layout.mine_verify_info_fail:
                return org.jalmevio.sht.mine.verify.databinding.MineVerifyInfoFailBinding.bind(view, bindingComponent);
            case com.jalmevio.sht.mine.R.layout.mine_verify_info_ing_or_ok:
                return org.jalmevio.sht.mine.verify.databinding.MineVerifyInfoIngOrOkBinding.bind(view, bindingComponent);
        }
        // Reached for any id with no case, including the 0 that getLayoutId returns for unknown
        // tags; Android never assigns 0 as a resource id, so 0 always lands here.
        return null;
    }

    /**
     * Overload for layouts with several root views; it returns null for every id, so none of the
     * layouts above can be bound from an array of roots.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its layout id. The tag must match exactly:
     * "layout/goods_list_item_0" returns goods_list_item, while "layout/goods_list_item_1" or
     * "layout/goods_list_item" return 0. Its result can be passed to getDataBinder, so every tag
     * here needs a matching id case there, and the reverse.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view without a tag is
        // answered with 0 here instead.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with equals, so matching is exact and case-sensitive.
        switch (tag) {
            // area: core
            case "layout/share_item_0":
                // Tags follow "layout/" + layout file name + "_0", and each returns the same R
                // field used as the matching case in getDataBinder.
                return com.jalmevio.sht.core.R.layout.share_item;
            case "layout/dialog_img_code_0":
                // Like its getDataBinder case, this tag resolves to the splash module's id, not
                // core's.
                return com.jalmevio.splash.R.layout.dialog_img_code;
            // area: start
            case "layout/splash_activity_0":
                return com.jalmevio.splash.R.layout.splash_activity;
            // area: account
            case "layout/activity_login_0":
                // Account tags: login and both sign-up steps resolve to the login module's ids.
                return com.jalmevio.sht.login.R.layout.activity_login;
            case "layout/sign_up_step_01_0":
                return com.jalmevio.sht.login.R.layout.sign_up_step_01;
            case "layout/sign_up_step_02_0":
                return com.jalmevio.sht.login.R.layout.sign_up_step_02;
            case "layout/message_item_0":
                return com.jalmevio.sht.message.R.layout.message_item;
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
            case "layout/goods_detail_activity_0":
                return com.jalmevio.sht.goods.detail.R.layout.goods_detail_activity;
            case "layout/goods_spec_item_0":
                return com.jalmevio.sht.goods.detail.R.layout.goods_spec_item;
            case "layout/minus_and_plus_edit_0":
                // Returns the goods-detail id, which getDataBinder binds with the shared
                // QuantityEditBinding.
                return com.jalmevio.sht.goods.detail.R.layout.minus_and_plus_edit;
            case "layout/goods_distribution_spec_item_0":
                return com.jalmevio.sht.goods.distribution.R.layout.goods_distribution_spec_item;
            case "layout/goods_distribution_modify_all_price_0":
                return com.jalmevio.sht.goods.distribution.R.layout.goods_distribution_modify_all_price;
            case "layout/goods_distribution_goods_item_0":
                return com.jalmevio.sht.goods.distribution.R.layout.goods_distribution_goods_item;
            // area: cart-address-withdraw
            case "layout/shopping_cart_fragment_0":
                // Cart, address and withdraw tags resolve to the same module ids used in
                // getDataBinder's cart-address-withdraw area.
                return com.jalmevio.sht.shoppingcart.R.layout.shopping_cart_fragment;
            case "layout/shopping_cart_item_0":
                return com.jalmevio.sht.shoppingcart.R.layout.shopping_cart_item;
            case "layout/address_create_fragment_0":
                return com.jalmevio.sht.address.create.R.layout.address_create_fragment;
            case "layout/address_regions_dialog_fragment_0":
                return com.jalmevio.sht.address.create.R.layout.address_regions_dialog_fragment;
            case "layout/address_regions_item_0":
                return com.jalmevio.sht.address.create.R.layout.address_regions_item;
            case "layout/address_list_item_0":
                return com.jalmevio.sht.address.list.R.layout.address_list_item;
            case "layout/fragment_withdraw_cash_0":
                return org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash;
            case "layout/fragment_withdraw_cash_detail_0":
                return org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash_detail;
            case "layout/dialog_fragment_withdraw_type_item_0":
                return org.melritia.withdraw.cash.R.layout.dialog_fragment_withdraw_type_item;
            case "layout/fragment_withdraw_cash_list_item_0":
                return org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash_list_item;
            // lib/form includes
            case "layout/form_input_edit_text_0":
                // Form tags resolve to the app module's R, matching the ids used for the form
                // cases in getDataBinder.
                return com.jalmevio.sht.R.layout.form_input_edit_text;
            case "layout/form_single_text_select_0":
                return com.jalmevio.sht.R.layout.form_single_text_select;
            // area: order
            case "layout/order_item_0":
                // Order tags include order.common's consignee_address; each returns the id from
                // the module that getDataBinder keys on.
                return com.jalmevio.sht.order.R.layout.order_item;
            case "layout/order_goods_item_0":
                return com.jalmevio.sht.order.R.layout.order_goods_item;
            case "layout/goods_image_with_stroke_0":
                return com.jalmevio.sht.order.R.layout.goods_image_with_stroke;
            case "layout/order_buttons_0":
                return com.jalmevio.sht.order.R.layout.order_buttons;
            case "layout/consignee_address_0":
                return com.jalmevio.sht.order.common.R.layout.consignee_address;
            case "layout/order_confirm_activity_0":
                return com.jalmevio.sht.order.confirm.R.layout.order_confirm_activity;
            case "layout/order_confirm_store_item_0":
                return com.jalmevio.sht.order.confirm.R.layout.order_confirm_store_item;
            case "layout/order_confirm_goods_item_0":
                return com.jalmevio.sht.order.confirm.R.layout.order_confirm_goods_item;
            case "layout/order_detail_content_0":
                return com.jalmevio.sht.order.detail.R.layout.order_detail_content;
            case "layout/order_detail_goods_item_0":
                return com.jalmevio.sht.order.detail.R.layout.order_detail_goods_item;
            case "layout/order_express_title_0":
                return com.jalmevio.sht.order.express.R.layout.order_express_title;
            case "layout/order_express_item_0":
                return com.jalmevio.sht.order.express.R.layout.order_express_item;
            // area: mine
            case "layout/mine_title_item_01_0":
                return com.jalmevio.sht.mine.R.layout.mine_title_item_01;
            case "layout/mine_title_item_02_0":
                return com.jalmevio.sht.mine.R.layout.mine_title_item_02;
            case "layout/bills_item_0":
                return com.jalmevio.sht.mine.R.layout.bills_item;
            case "layout/mine_cash_account_info_ing_or_ok_0":
                return com.jalmevio.sht.mine.R.layout.mine_cash_account_info_ing_or_ok;
            case "layout/mine_level_fragment_0":
                return com.jalmevio.sht.mine.level.R.layout.mine_level_fragment;
            case "layout/layout_level_0":
                // Level progress tags return the lib.level.progress ids, matching the mine-area
                // cases in getDataBinder.
                return com.jalmevio.sht.lib.level.progress.R.layout.layout_level;
            case "layout/layout_level_item_0":
                return com.jalmevio.sht.lib.level.progress.R.layout.layout_level_item;
            case "layout/mine_profile_fragment_0":
                return com.jalmevio.sht.mine.profile.R.layout.mine_profile_fragment;
            case "layout/mine_sale_bounty_fragment_0":
                return com.jalmevio.sht.mine.sale.bounty.R.layout.mine_sale_bounty_fragment;
            case "layout/mine_sale_bounty_item_0":
                return com.jalmevio.sht.mine.sale.bounty.R.layout.mine_sale_bounty_item;
            case "layout/mine_sale_bounty_rules_item_0":
                return com.jalmevio.sht.mine.sale.bounty.rules.R.layout.mine_sale_bounty_rules_item;
            case "layout/mine_promotion_bounty_fragment_0":
                return com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_fragment;
            case "layout/mine_promotion_bounty_item_0":
                return com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_item;
            case "layout/mine_promotion_bounty_title_item_0":
                return com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_title_item;
            case "layout/mine_promotion_bounty_total_item_0":
                return com.jalmevio.sht.mine.promotion.bounty.R.layout.mine_promotion_bounty_total_item;
            case "layout/mine_promotion_users_item_0":
                return com.jalmevio.sht.mine.promotion.users.R.layout.mine_promotion_users_item;
            case "layout/mine_promotion_users_title_0":
                return com.jalmevio.sht.mine.promotion.users.R.layout.mine_promotion_users_title;
            case "layout/promotion_page_fragment_0":
                return com.jalmevio.sht.mine.promotion.page.R.layout.promotion_page_fragment;
            case "layout/identity_item_0":
                // Verify tags return com.jalmevio.sht.mine ids, which getDataBinder binds with the
                // org.jalmevio classes.
                return com.jalmevio.sht.mine.R.layout.identity_item;
            case "layout/mine_verify_info_fail_0":
                return com.jalmevio.sht.mine.R.layout.mine_verify_info_fail;
            case "layout/mine_verify_info_ing_or_ok_0":
                return com.jalmevio.sht.mine.R.layout.mine_verify_info_ing_or_ok;
        }
        // Unknown tags give 0, which makes getDataBinder return null.
        return 0;
    }

    /**
     * Turns a numeric property id into its name by indexing InnerBrLookup.sKeys: 0 gives "_all", 1
     * gives "item", and 2 gives "viewModel".
     */
    String convertBrIdToString(int id) {
        // Ids below 0, or at or above the table length of 3, return null instead of throwing
        // ArrayIndexOutOfBoundsException; for example, -1 and 3 both give null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds the name table in a nested class, so the array is created only when
     * convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        /**
         * The position in this array is the id, so reordering or inserting names changes what
         * every existing id returns.
         */
        static String[] sKeys = new String[]{
                "_all",
                "item",
                "viewModel"};
    }
}
