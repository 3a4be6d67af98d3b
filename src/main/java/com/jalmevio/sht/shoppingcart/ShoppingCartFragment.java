/*
 * Shows the shopping cart list. After injection, a ListPresenter loads CartItemViewModel rows
 * through CartItemRepository. The RecyclerView adapter is built directly over the presenter's item
 * list. ShoppingCartViewModel holds the selection and delete mode, and it acts as each row's
 * change listener. The toolbar's edit item toggles delete mode on the cart and on every row. The
 * bottom button either deletes the selected rows or checks out. Each time the page is resumed or
 * shown again, it leaves edit mode, resets the selection and loads only if the list is empty.
 */
package com.jalmevio.sht.shoppingcart;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.jalmevio.sht.shoppingcart.binding.ShoppingCartFragmentBinding;
import com.jalmevio.sht.shoppingcart.binding.ShoppingCartItemBinding;

import io.reactivex.functions.Consumer;

import java.util.ListIterator;

/**
 * Cart list screen. Edit mode is held in the edit menu item's title, not in a field: "编辑" means
 * normal mode and "完成" means edit (delete) mode. presenter, api, navigator and repo are filled
 * by injection in onCreate.
 */
public class ShoppingCartFragment extends SwipeRefreshFragment {
    /**
     * Its getAdapter list is the same list the RecyclerView adapter shows, so changes to it appear
     * after reloadItems.
     */
    ListContract.ListView presenter;
    CartApi api;
    ToastHelper navigator;
    Refresher repo;
    /**
     * Tracks checked ids, delete mode, select-all and edit visibility; it is null until
     * onViewCreated.
     */
    private ShoppingCartViewModel handler;
    private MenuItem editMenuItem;

    /**
     * The flag is stored in the arguments and read by initToolbar, which defaults to false when it
     * is missing.
     */
    public static ShoppingCartFragment newInstance(boolean showNaviBack) {
        Bundle args = new Bundle();
        args.putBoolean("showNaviBack", showNaviBack);
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void deleteItems(final ArraySet<String> ids) {
        // An empty set only shows a toast; no request is sent.
        if (ids.size() == 0) {
            navigator.show("没有可删除的");
            return;
        }

        // Joins the ids with commas: {"a","b"} builds ",a,b", and substring(1) gives "a,b".
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(",").append(id);
        }
        api.deleteItem(sb.substring(1))
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ignored) throws Exception {
                        // The ListIterator removes matching rows during the walk, which a for-each
                        // over the list could not do.
                        ItemList adapter = (ItemList) presenter.getAdapter();
                        ListIterator iterator = adapter.getItems().listIterator();
                        while (iterator.hasNext()) {
                            CartItemViewModel item = (CartItemViewModel) iterator.next();
                            if (ids.contains(item.goods.recId)) {
                                iterator.remove();
                            }
                        }
                        // The list is pruned before reloading so the view, the empty state and the
                        // edit menu all see the shorter list.
                        reloadItems();
                        setEmptyViewVisible(adapter.size() == 0);
                        updateEditMenu();
                    }
                });

    }

    private void initToolbar(View root, Bundle savedInstanceState) {
        boolean showNaviBack = getArguments().getBoolean("showNaviBack", false);
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        if (showNaviBack) {
            toolbar.setNavigationIcon(R.drawable.ic_left_black_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.navigateBack();
                    }
                }
            });
        }
        // Item id 1 is what the click listener below matches; the title "编辑" marks normal mode.
        editMenuItem = toolbar.getMenu().add(Menu.NONE, 1, 1, "编辑");
        editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        updateEditMenu();
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean ret = false;
                switch (item.getItemId()) {
                    case 1:
                        toggleEditMode();
                        ret = true;
                        break;
                }
                return ret;
            }
        });
    }

    private void toggleEditMode() {
        MenuItem diffMenu = editMenuItem;
        boolean editMode;
        // The current title decides the new mode; a title other than the two known ones leaves
        // everything unchanged.
        switch (diffMenu.getTitle().toString()) {
            case "编辑": {
                diffMenu.setTitle("完成");
                editMode = true;
                break;
            }
            case "完成": {
                diffMenu.setTitle("编辑");
                editMode = false;
                break;
            }
            default:
                return;
        }
        // The cart view model switches first, then each row; setEditMode also clears every row's
        // check.
        handler.setDeleteMode(editMode);
        for (int i = 0; i < presenter.getAdapter().size(); i++) {
            CartItemViewModel adapter = (CartItemViewModel) presenter.getAdapter().get(i);
            adapter.setEditMode(editMode);
        }
    }

    private void exitEditModeIfDone() {
        // Toggles only when in edit mode, so calling it in normal mode does nothing.
        if (TextUtils.equals(editMenuItem.getTitle(), "完成")) {
            toggleEditMode();
        }
    }

    private void updateEditMenu() {
        // When the list becomes empty while in edit mode, edit mode is left first, and then the
        // menu is disabled and the edit controls hidden.
        boolean haveItems = presenter.getAdapter().size() > 0;
        if (!haveItems) {
            exitEditModeIfDone();
        }
        editMenuItem.setEnabled(haveItems);
        handler.setEditVisible(haveItems);
    }

    /**
     * Left empty because the repository returns the whole cart in one page.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    public void setPageInfo(int positionStart, int itemCount) {
        super.setPageInfo(positionStart, itemCount);
        // Each page delivery re-evaluates the edit menu against the new item count.
        updateEditMenu();
    }

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        BindingDelegate adapterDelegate = new BindingDelegate() {

            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                bindItem((BindingViewHolder) holder, (CartItemViewModel) item);
            }

            @Override
            protected ShoppingCartItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return ShoppingCartItemBinding.inflate(layoutInflater, parent, false);
            }

            protected void bindItem(BindingViewHolder<ShoppingCartItemBinding> holder, final CartItemViewModel item) {
                // Clicking the box flips the row through the cart view model, which owns the
                // selection, rather than through the row directly.
                holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.setItemChecked(item, !item.selected.get());
                    }
                });
                // Check state is restored from the cart view model's ids by recId, so rebinding or
                // rebuilt rows keep their checks.
                item.selected.set(handler.isSelected(item.goods.recId));
                holder.binding.setItem(item);
                // Quantity changes in the row notify the cart view model.
                item.setListener(handler);
            }

        };
        // Clicks on the delete view arrive with that view's id and delete just that row. A row
        // click opens goodsDetail for a valid item, or shows a toast for an invalid one. In delete
        // mode, row clicks do nothing.
        adapterDelegate.setClickViewIds(new int[]{R.id.delete})
                .setOnItemClickListener(new OnItemClickListener<BindingViewHolder<ShoppingCartItemBinding>, CartItemViewModel>() {
                    @Override
                    public void onItemClick(View view, BindingViewHolder<ShoppingCartItemBinding> holder, CartItemViewModel item) {
                        if (view.getId() == R.id.delete) {
                            ArraySet<String> ids = new ArraySet<>();
                            ids.add(item.goods.recId);
                            deleteItems(ids);
                        } else if (!handler.isDeleteMode()) {
                            if (item.valid) {
                                Bundle args = new Bundle();
                                args.putString("goodsId", item.goods.goodsId);
                                Router.with(view.getContext())
                                        .open("goodsDetail", args);
                            } else {
                                navigator.show("商品已失效");
                            }
                        }
                    }
                });
        // The adapter wraps presenter.getAdapter() itself, not a copy, so removals in deleteItems
        // reach the screen.
        AdapterBuilder builder = AdapterBuilder.builder()
                .items(presenter.getAdapter())
                .addDelegate(adapterDelegate)
                .build();
        setAdapter(builder);
        recyclerView.setAdapter(builder);
    }

    @Override
    public void reloadItems() {
        super.reloadItems();
        updateEditMenu();
    }

    /**
     * Loads only when nothing is shown; returning to a filled cart does not refetch.
     */
    private void onPageShown() {
        if (presenter.getAdapter().size() == 0) {
            setRefreshing(true);
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before setPresenter, which is handed the injected presenter. The
        // module gets this fragment as the list view.
        DaggerShoppingCartComponent.builder()
                .coreComponent(AppComponent.get())
                .module(new ShoppingCartModule(this))
                .build()
                .inject(this);
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shopping_cart_fragment, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, it leaves edit mode, clears the selection and
        // loads if empty, the same as onResume.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            exitEditModeIfDone();
            handler.reset();
            onPageShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        exitEditModeIfDone();
        handler.reset();
        onPageShown();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShoppingCartFragmentBinding binding = ShoppingCartFragmentBinding.bind(view);
        // Created here, after injection in onCreate, because it needs presenter and navigator.
        // initToolbar below relies on it already being set.
        handler = new ShoppingCartViewModel(presenter, navigator);
        binding.setViewModel(handler);
        initToolbar(view, savedInstanceState);
        binding.selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all flips from the view's current selected state. For example, an
                // unselected view sets allChecked true, and every valid row is then checked.
                // Invalid rows are skipped either way.
                handler.allChecked.set(!v.isSelected());
                for (int i = 0; i < presenter.getAdapter().size(); i++) {
                    CartItemViewModel item = (CartItemViewModel) presenter.getAdapter().get(i);
                    if (item.valid) {
                        handler.setItemChecked(item, handler.isAllChecked());
                    }
                }
            }
        });
        binding.settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes the checked ids in delete mode and starts checkout
                // otherwise.
                if (handler.isDeleteMode()) {
                    deleteItems(handler.getSelectedIds());
                } else {
                    handler.checkout(v.getContext());
                }
            }
        });
    }
}
