/*
 * Binds the header of the express page to an ExpressInfoViewModel whose three
 * ObservableField<String> values feed three TextViews. Setting the view model sets bit 0x8. Each
 * observable field is registered as local field 0, 1 or 2 in executeBindings. When one of them
 * reports a change, onFieldChange sets that field's own bit (0x1, 0x2 or 0x4) so only its text is
 * refreshed. Bit 0x10 is the invalidate-all bit, and until a view model is set every text is set
 * to null.
 */
package com.jalmevio.sht.order.express.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.order.express.ExpressInfoViewModel;
import com.jalmevio.sht.order.express.R;

public class OrderExpressTitleBinding extends ViewDataBinding {
    private ExpressInfoViewModel viewModel;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    private final TextView labelText;
    private final TextView statusText;
    private final TextView titleText;

    public OrderExpressTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of local observable fields this binding can listen to, matching the
        // LOCAL_FIELD constants below.
        super(bindingComponent, root, 3);
        // All four views carry expressions, so none is id-mapped and sViewsWithIds stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OrderExpressTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OrderExpressTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            android.databinding.DataBindingComponent bindingComponent) {
        return (OrderExpressTitleBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.order_express_title, parent, attachToParent,
                bindingComponent);
    }

    public static OrderExpressTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; the tag check throws before any cast.
        if (!"layout/order_express_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderExpressTitleBinding(bindingComponent, view);
    }

    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new view model sets bit 0x8, which every text mask includes, so all three fields are
     * re-read and re-registered against the new object on the next pass.
     */
    public void setViewModel(ExpressInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * These local field ids are passed to updateRegistration and come back as localFieldId in
     * onFieldChange; each maps to one dirty bit (0x1, 0x2, 0x4).
     */
    private static final int LOCAL_FIELD_viewModelTitle = 0;
    private static final int LOCAL_FIELD_viewModelSubtitle = 1;
    private static final int LOCAL_FIELD_viewModelStatus = 2;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is known here; any other id returns false and leaves state untouched.
        if (1 == variableId) {
            setViewModel((ExpressInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback from a registered ObservableField to the handler for its slot;
        // an unknown slot is ignored and returns false.
        switch (localFieldId) {
            case LOCAL_FIELD_viewModelTitle: {
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }
            case LOCAL_FIELD_viewModelSubtitle: {
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            }
            case LOCAL_FIELD_viewModelStatus: {
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Field id 0 means the whole value changed. It marks bit 0x1 and returns true so the
        // framework schedules a rebind; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        // Same rule as the title handler, on bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> viewModelStatus, int fieldId) {
        // Same rule, on bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps a change that arrives mid-pass for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        com.jalmevio.sht.order.express.ExpressInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleB = null;
        ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelStatusB = null;
        ObservableField<String> viewModelStatus = null;
        java.lang.String viewModelSubtitleB = null;

        // 0x1f is the union of all five bits. Each of the three inner masks pairs one field bit
        // with the view model bit 0x8 and the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means flags 0x1 (title field changed) or 0x8 (new view model) both re-read
            // this field, while 0x2 alone skips it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getOrderNo();
                    }
                    // Registration happens even when viewModel is null, so passing null drops the
                    // listener on an old view model's field and later changes there no longer
                    // dirty this binding.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.b
                    viewModelTitleB = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getCompany();
                    }
                    // Local slot 1 now listens to the view model's getCompany field.
                    updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.b
                    viewModelSubtitleB = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getTrackingNo();
                    }
                    // Local slot 2 listens to the getTrackingNo field.
                    updateRegistration(2, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.b
                    viewModelStatusB = viewModelStatus.get();
                }
            }
        }
        // Setting the views is kept apart from reading the values, using the same masks, so a text
        // is set only when its own inputs changed. labelText shows the getTrackingNo value.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelStatusB);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // statusText shows the getCompany value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSubtitleB);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleText shows the getOrderNo value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleB);
        }
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone matches all three masks, so every field is re-read and re-registered.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
