/*
 * Connects the sale bounty fragment layout to a BountyHeaderViewModel and shows the model's
 * totalText in the title view. setViewModel, invalidateAll and changes to the observed text each
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, then pushes the current text to the view. The recycler and refresh views
 * are exposed for the fragment to set up but carry no bindings here.
 */
package com.jalmevio.sht.mine.sale.bounty.binding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.core.widget.pageview.PageRecyclerView;
import com.jalmevio.sht.mine.sale.bounty.BountyHeaderViewModel;
import com.jalmevio.sht.mine.sale.bounty.R;

/**
 * DataBinding,负责将ViewModel与xml中的View绑定起来
 */
public class MineSaleBountyFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and list are found by id into slots 2 and 3, while slots 0 and 1, the
        // root and the title, are found by their layout tags.
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public final PageRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private BountyHeaderViewModel viewModel;
    /**
     * Dirty bits are 0x1 when the observed title text changed, 0x2 when a new view model was set,
     * and 0x4 for a full refresh; starting at -1 keeps everything dirty until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public MineSaleBountyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields this binding can watch, which is local field id
        // 0, used for totalText.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (PageRecyclerView) bindings[3];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static MineSaleBountyFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, so bind never wraps a view
        // from a different layout.
        if (!"layout/mine_sale_bounty_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineSaleBountyFragmentBinding(bindingComponent, view);
    }

    public static MineSaleBountyFragmentBinding bindWithDefault(View view) {
        return MineSaleBountyFragmentBinding.bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public void setViewModel(BountyHeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((BountyHeaderViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the id an ObservableField reports when its value is set; any other id
            // returns false and schedules nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleGetValue = null;
        BountyHeaderViewModel viewModel = this.viewModel;
        ObservableField<String> title = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.totalText
                title = viewModel.totalText;
            }
            // Registering again on each pass moves the listener to the current model's totalText,
            // or drops it when the model or field is null, so edits to an old model's text stop
            // marking this binding dirty.
            updateRegistration(0, title);


            if (title != null) {
                // read viewModel.totalText.get()
                titleGetValue = title.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGetValue);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
