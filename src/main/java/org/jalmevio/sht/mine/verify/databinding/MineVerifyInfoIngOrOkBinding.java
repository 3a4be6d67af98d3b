/*
 * Data binding that copies a MineVerifyInfo's icon resource and seven strings onto the
 * verification status layout. setInfo stores the object, sets dirty bit 1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and, if bit 1 or 2 is set,
 * pushes every value at once. onFieldChange always returns false, so a change to a field of the
 * same object shows only after setInfo or invalidateAll runs again.
 */
package org.jalmevio.sht.mine.verify.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;

import org.jalmevio.sht.mine.verify.MineVerifyInfo;

/**
 * Binds a MineVerifyInfo onto the mine_verify_info_ing_or_ok layout: the status icon in slot 1 and
 * the seven labelled lines in slots 2 to 8. Dirty bit 1 means a new info and bit 2 a full
 * invalidation.
 */
public class MineVerifyInfoIngOrOkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final ImageView statusIcon;
    private final TextView nameText;
    private final TextView idNumberText;
    private final TextView identityTagText;
    private final TextView phoneText;
    private final TextView emailText;
    private final TextView wechatText;
    private final TextView inviteCodeText;
    private MineVerifyInfo mInfo;
    /**
     * Starts with all bits set. The constructor's invalidateAll then sets exactly 2, so the first
     * pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public MineVerifyInfoIngOrOkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots in layout order: 0 is the root, 1 the icon, and 2 to 8 the name, id number,
        // identity tag, phone, email, wechat and invite code lines.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.idNumberText = (TextView) bindings[3];
        this.idNumberText.setTag(null);
        this.identityTagText = (TextView) bindings[4];
        this.identityTagText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.wechatText = (TextView) bindings[7];
        this.wechatText.setTag(null);
        this.inviteCodeText = (TextView) bindings[8];
        this.inviteCodeText.setTag(null);
        // setRootTag links the root view to this binding, which DataBindingUtil.getBinding relies
        // on.
        setRootTag(root);
        invalidateAll();
    }

    public static MineVerifyInfoIngOrOkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineVerifyInfoIngOrOkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout before any slot is cast.
        if (!"layout/mine_verify_info_ing_or_ok_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineVerifyInfoIngOrOkBinding(bindingComponent, view);
    }

    public void setInfo(MineVerifyInfo info) {
        this.mInfo = info;
        synchronized (this) {
            // Only the flag write is locked. executeBindings reads mInfo after it has taken the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Variable id 1 must be a MineVerifyInfo, or the cast throws. Any other id returns
                // false.
                setInfo((MineVerifyInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineVerifyInfo info = mInfo;
        // These defaults are the values written when info is null. With no dirty bit set they are
        // never used.
        int statusIconRes = 0;
        String name = null;
        String idNumber = null;
        String identityTag = null;
        String phone = null;
        String email = null;
        String wechat = null;
        String inviteCode = null;
        // With a null info every text is cleared and the icon gets resource 0.
        if ((dirtyFlags & 0x3L) != 0 && info != null) {
            statusIconRes = info.statusIconRes;
            name = info.name;
            idNumber = info.idNumber;
            identityTag = info.identityTag;
            phone = info.phone;
            email = info.email;
            wechat = info.wechat;
            inviteCode = info.inviteCode;
        }
        // Example: setInfo(x) leaves flags at 1, so all eight views are rewritten from x even if
        // only one of x's fields differs from the last pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtil.setImageRes(this.statusIcon, statusIconRes);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.idNumberText, idNumber);
            TextViewBindingAdapter.setText(this.identityTagText, identityTag);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            TextViewBindingAdapter.setText(this.emailText, email);
            TextViewBindingAdapter.setText(this.wechatText, wechat);
            TextViewBindingAdapter.setText(this.inviteCodeText, inviteCode);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces all flags with 2 instead of adding to them. The next pass still rewrites every
        // view.
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
