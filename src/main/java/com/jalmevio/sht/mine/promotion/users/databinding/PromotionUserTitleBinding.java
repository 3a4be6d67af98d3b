/*
 * Binds the header of the promotion-user list: a title showing the view model's observable
 * totalCount, and a description holding a fixed string. setViewModel or setVariable stores a
 * MinePromotionUsersHeader. executeBindings reads it, registers totalCount as local observable 0
 * and writes both texts. When totalCount changes later, onFieldChange routes to
 * onChangeViewModelText, which sets a dirty bit so the next rebind refreshes only the title.
 */
package com.jalmevio.sht.mine.promotion.users.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.mine.promotion.users.MinePromotionUsersHeader;
import com.jalmevio.sht.mine.promotion.users.R;

/**
 * mine_promotion_users_title
 * @layout layout/mine_promotion_users_title_0
 */
public class PromotionUserTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final TextView titleText;

    private final TextView descriptionText;

    private MinePromotionUsersHeader mViewModel;

    /**
     * Bit 0x1 means totalCount changed, 0x2 a new view model, and 0x4 invalidateAll. The title
     * uses mask 0x7 and the description uses mask 0x6.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PromotionUserTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds totalCount once executeBindings
        // registers it.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which falls inside both masks, so the next rebind rewrites the title
            // and the description.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public static PromotionUserTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static PromotionUserTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PromotionUserTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_promotion_users_title, root, attachToRoot, bindingComponent);
    }


    public static PromotionUserTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mine_promotion_users_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PromotionUserTitleBinding(bindingComponent, view);
    }


    private boolean onChangeViewModelText(android.databinding.ObservableField<String> ViewModelText,
                                          int fieldId) {
        // Field id 0 sets bit 0x1 and reports the change. Any other id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(MinePromotionUsersHeader viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses variable id 1, the same id that setVariable matches.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((MinePromotionUsersHeader) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered totalCount, exists; any other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String javaLangStringGetViewModelText = null;
        java.lang.String viewModelDescriptionString = null;
        MinePromotionUsersHeader viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The description is produced only when a view model is present and bit 0x2 or 0x4 is
            // set. With a null view model it stays null and the TextView is cleared.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelDescriptionString = "\u52a0\u5165\u6211\u7684\u9080\u8bf7\u7801\uff0c\u5e76\u8ba4\u8bc1\u6210\u4e3a\u4ee3\u9500\u5546\u540e\n\u5373\u53ef\u51fa\u73b0\u5728\u672c\u63a8\u5e7f\u540d\u5355\u4e2d";
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelText = viewModel.totalCount;
                    }
                // Runs on every pass through this block, even when viewModelText is null, so the
                // listener follows the current totalCount object. Without it, a later set() on
                // that field would never reach onFieldChange.
                updateRegistration(0, viewModelText);


                // A null view model or a null totalCount leaves the title text null.
                if (viewModelText != null) {
                    // read viewModel.totalCount value
                    javaLangStringGetViewModelText = viewModelText.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringGetViewModelText);
        }
        // Example: totalCount.set(...) raises the flags to 0x1. 0x1 & 0x7 is nonzero, so the title
        // is rewritten, but 0x1 & 0x6 is zero, so the description is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionString);
        }
    }
}
