/*
 * Robolectric tests that log in as the seeded user, open the home activity, and then drive the
 * address list, the address form and its three-level region picker through the Router. They check
 * the screens, the started intents, the toasts and what the server replacement holds afterwards.
 * Helpers find views by walking the view tree and wait with until() while data loads.
 * serverAddresses() reads the stored state directly through the address API, so each test can
 * compare the UI with the data.
 */
package com.jalmevio.sht.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.sht.address.create.AddressCreateActivity;
import com.jalmevio.sht.address.list.binding.AddressListItemBinding;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.model.ParcelableInfo;
import com.jalmevio.sht.model.AddressInfo;
import com.jalmevio.sht.order.confirm.databinding.OrderConfirmActivityBinding;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Address jobs against the server replacement: 13800138000 holds 李小美 (default, 南山区) and 李大伟 (西湖区). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressJobsTest extends ShopTest {

    private Activity main;

    /**
     * Runs before each test, so every test starts logged in, with the main activity as the
     * Router's starting point.
     */
    @Before
    public void logIn() {
        login("13800138000");
        main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * blockingFirst waits for the first emission, so this returns the stored list synchronously.
     * The tests index it in the order the server returns it.
     */
    private static List<AddressInfo> serverAddresses() {
        return AppComponent.get().addressApi().getAddresses().blockingFirst().data;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(com.jalmevio.sht.address.list.R.id.rv);
    }

    private Activity openList(Bundle args) {
        Router.with(main).open("activity_address_list", args);
        Activity a = follow();
        // The count is read before waiting, so the wait ends only once there is one row per stored
        // address and the refresh spinner has stopped.
        int count = serverAddresses().size();
        android.support.v4.widget.SwipeRefreshLayout srl = a.findViewById(com.jalmevio.sht.address.list.R.id.srl);
        until("addresses", () -> list(a).getChildCount() == count && !srl.isRefreshing());
        return a;
    }

    private Activity openForm(AddressInfo address) {
        Bundle args = new Bundle();
        // Without an address the form gets no bundle_address extra, as in the add path. With an
        // address it receives a ParcelableInfo copy of it.
        if (address != null) {
            args.putParcelable("bundle_address", new ParcelableInfo(address));
        }
        Router.with(main).open("activity_address_create", args);
        return follow();
    }

    private static List<View> views(View v, Class<?> type, List<View> out) {
        // Pre-order walk: a parent is added before its children, which fixes the order that
        // field() and withText() rely on.
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** The form's name, phone and detail fields, in screen order. */
    private static EditText field(Activity form, int i) {
        // Any other EditText placed before these inside fl_container would shift every index.
        return (EditText) views(form.findViewById(com.jalmevio.sht.core.R.id.fl_container), EditText.class, new ArrayList<>()).get(i);
    }

    private static TextView withText(View root, String text) {
        for (View v : views(root, TextView.class, new ArrayList<>())) {
            // contentEquals compares only the characters, so styled text with the same characters
            // also matches. The first match in tree order wins.
            if (text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static boolean shows(View root, String text) {
        // Uses the same matching as withText but returns false instead of failing, which suits
        // polling with until().
        return views(root, TextView.class, new ArrayList<>()).stream().anyMatch(t -> text.contentEquals(((TextView) t).getText()));
    }

    private static DialogFragment regionPicker(Activity form) {
        // Assumes the form's page is the activity's first fragment and that the picker is the only
        // child fragment it adds.
        Fragment page = ((FragmentActivity) form).getSupportFragmentManager().getFragments().get(0);
        until("region picker", () -> page.getChildFragmentManager().getFragments().size() == 1);
        return (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
    }

    /** Opens the picker and taps one region on each of the three levels. */
    private static void pickRegions(Activity form, String... names) {
        tap(form.findViewById(com.jalmevio.sht.address.create.R.id.address_region_select));
        DialogFragment picker = regionPicker(form);
        for (String name : names) {
            View sheet = picker.getDialog().getWindow().getDecorView();
            BooleanSupplier listed = () -> {
                // On every poll the dialog's decor view is measured at 1080 wide and at most 1920
                // high, then laid out, so rows loaded since the last poll exist as views before
                // the search.
                sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
                return views(sheet, TextView.class, new ArrayList<>()).stream().anyMatch(t -> name.contentEquals(((TextView) t).getText()));
            };
            until(name, listed);
            if (name.equals(names[0])) {
                // A tap on the title before the first pick keeps the provinces.
                tap(sheet.findViewById(com.jalmevio.sht.address.create.R.id.regions_back));
                until(name + " after a tap on the title", listed);
            }
        // Tapping the name moves the picker to the next level, which is why the next pass of the
        // loop waits again for its own name.
        tap(withText(sheet, name));
        }
    }

    @Test
    public void theListShowsTheAddressesAndOpensEditAndAdd() {
        // With no arguments, both the edit button on a row and the add button start
        // AddressCreateActivity.
        Activity a = openList(null);
        screenshot(a, "address-list");
        AddressListItemBinding first = DataBindingUtil.getBinding(list(a).getChildAt(0));
        assertEquals("李小美", first.consigneeAddress.nameView.getText().toString());
        assertEquals("收货地址：广东省 深圳市 南山区 科技园南路88号2栋1201", first.consigneeAddress.addressView.getText().toString());
        tap(first.editAddress);
        Intent edit = nextStarted();
        assertEquals(AddressCreateActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the row's address, with id 1. The add intent below carries none.
        assertEquals("1", ((ParcelableInfo) edit.getParcelableExtra("bundle_address")).addrId);
        tap(a.findViewById(com.jalmevio.sht.address.list.R.id.add_new_address));
        Intent add = nextStarted();
        assertEquals(AddressCreateActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getParcelableExtra("bundle_address"));
    }

    @Test
    public void pickedForTheOrderConfirmationATapReturnsTheAddress() {
        Bundle ids = new Bundle();
        // Cart id 1 lets the confirmation page load a preview, which shows the default address
        // first.
        ids.putString("shopping_cart_ids", "1");
        Router.with(main).open("activity_order_confirm", ids);
        Activity confirm = follow();
        OrderConfirmActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));
        until("preview", () -> shows(binding.getRoot(), "收货人：李小美"));
        tap(binding.constraintRoot);
        // Tapping the address block starts the list for a result. The test launches that intent
        // itself to play the picking side.
        Intent forList = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity picker = launch(forList);
        until("addresses", () -> list(picker).getChildCount() == 2);
        // In this mode a row tap does not open the form. It returns the row's id as address_result
        // and finishes.
        tap(list(picker).getChildAt(1));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("2", result.getStringExtra("address_result"));
        // The result is delivered back by hand, and the preview must then switch to the second
        // consignee.
        shadowOf(confirm).receiveResult(forList, Activity.RESULT_OK, result);
        until("chosen address", () -> shows(binding.getRoot(), "收货人：李大伟"));
    }

    @Test
    public void aNewAddressIsSavedWithThePickedRegions() {
        Activity form = openForm(null);
        field(form, 0).setText("王小二");
        field(form, 1).setText("13812345678");
        pickRegions(form, "浙江省", "杭州市", "余杭区");
        screenshot(form, "address-create");
        // The region line puts a space between province and city, but none between city and
        // district.
        until("region shown", () -> shows(form.findViewById(com.jalmevio.sht.core.R.id.fl_container), "浙江省 杭州市余杭区"));
        field(form, 2).setText("文一西路1号");
        tap(form.findViewById(com.jalmevio.sht.address.create.R.id.address_default));
        tap(form.findViewById(com.jalmevio.sht.R.id.create));
        until("saved", form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new address comes back first and is the default. The stored count grows from two to
        // three.
        AddressInfo saved = serverAddresses().get(0);
        assertEquals("王小二", saved.consignee);
        assertEquals("330110", saved.extRegionId3);
        assertTrue(saved.isDefault());
        assertEquals(3, serverAddresses().size());
    }

    @Test
    public void anAddressIsEditedAndDeleted() {
        // Index 1 is the second stored address, and its name must already be filled in before it
        // is changed.
        Activity form = openForm(serverAddresses().get(1));
        assertEquals("李大伟", field(form, 0).getText().toString());
        field(form, 0).setText("李大为");
        tap(form.findViewById(com.jalmevio.sht.R.id.create));
        until("edited", form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李大为", serverAddresses().get(1).consignee);

        // The edited address is fetched again, so the delete acts on the stored state, after which
        // one address remains.
        Activity again = openForm(serverAddresses().get(1));
        tap(again.findViewById(com.jalmevio.sht.address.create.R.id.delete));
        until("deleted", again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverAddresses().size());
    }

    @Test
    public void theFormNamesWhatIsMissingAndThePickerStepsBack() {
        Activity form = openForm(null);
        View save = form.findViewById(com.jalmevio.sht.R.id.create);
        // Each tap names the first missing item, checked in the order name, phone, region, detail
        // address.
        tap(save);
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
        field(form, 0).setText("王小二");
        tap(save);
        assertEquals("电话号码不能为空格式不正确", ShadowToast.getTextOfLatestToast());
        // 12345 passes the form's own phone check, since the next message asks for a region. Only
        // the server rejects it later.
        field(form, 1).setText("12345");
        tap(save);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // The back step returns to the provinces, and a new pick starts from there.
        pickRegions(form, "北京市");
        DialogFragment picker = regionPicker(form);
        View sheet = picker.getDialog().getWindow().getDecorView();
        until("cities", () -> "请选择城市".contentEquals(((TextView) sheet.findViewById(com.jalmevio.sht.address.create.R.id.regions_title)).getText()));
        tap(sheet.findViewById(com.jalmevio.sht.address.create.R.id.regions_back));
        assertEquals("请选择省份", ((TextView) sheet.findViewById(com.jalmevio.sht.address.create.R.id.regions_title)).getText().toString());
        // Dismissing removes this picker, so pickRegions waits for the single new one its tap
        // opens.
        picker.dismiss();
        pickRegions(form, "广东省", "广州市", "天河区");
        tap(save);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());

        // The server checks the phone number; its message shows and the form stays.
        field(form, 2).setText("天河路1号");
        tap(save);
        // The refusal arrives asynchronously, hence the wait. The stored count staying at two
        // shows that nothing was saved.
        until("refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(2, serverAddresses().size());
    }
}
