/*
 * Shows and submits the address form. An AddressForm is built when the view is created, filled
 * from the "bundle_address" argument if there is one, and bound to the layout. The create button
 * checks the fields in order. It then edits the stored address or adds a new one, depending on
 * whether the form holds an address id, and the delete button removes by that id. Region ids come
 * from RegionPickerDialog, which reports back through onRegionsSelected. Each network call is
 * mapped, moved to its schedulers by SchedulerTransformer, and on success shows a toast and
 * finishes the activity.
 */
package com.jalmevio.sht.address.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.address.create.databinding.AddressCreateFragmentBinding;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.model.ParcelableInfo;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.AddressInfo;
import com.jalmevio.sht.model.RegionInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;

public class AddressCreateFragment extends BaseFragment
    implements RegionPickerDialog.RegionSelectionListener {

  /**
   * Written by the generated members injector during onCreate, so neither can be used before then;
   * they are package-private so that injector can set them.
   */
  AddressApi repo;
  ToastHelper toaster;

  /**
   * Created in onViewCreated; the click handlers and onRegionsSelected dereference it, so they
   * depend on the view already existing.
   */
  private AddressForm form;

  /**
   * A null address leaves the arguments unset, which onViewCreated treats as a new address;
   * otherwise the parcelable goes under the same key the activity reads.
   */
  public static AddressCreateFragment newInstance(ParcelableInfo address) {
    AddressCreateFragment fragment = new AddressCreateFragment();
    if (address != null) {
      Bundle args = new Bundle();
      args.putParcelable("bundle_address", address);
      fragment.setArguments(args);
    }
    return fragment;
  }

  /**
   * Showing through the child fragment manager makes this fragment the dialog's parent, which is
   * how the dialog finds its RegionSelectionListener in onAttach.
   */
  private void showRegionPicker() {
    RegionPickerDialog dialog = new RegionPickerDialog();
    dialog.show(getChildFragmentManager(), "");
  }

  /**
   * Sends the current field values with the id taken from the bound address; the fixed "1000000"
   * argument and the picker level are passed as they are.
   */
  private void updateAddress() {
    repo
        .editAddress(
            form.address.addrId,
            form.receiverName.content.get(),
            form.phone.content.get(),
            "1000000",
            form.address.extRegionId1,
            form.address.extRegionId2,
            form.address.extRegionId3,
            form.detailAddress.content.get(),
            form.getPickerLevel())
        .flatMap(new StringResultMapper())
        .compose(new SchedulerTransformer())
        .subscribe(
            new io.reactivex.functions.Consumer<String>() {
              @Override
              public void accept(String result) throws Exception {
                toaster.show("修改成功");
                finishActivity();
              }
            });
  }

  /**
   * Same fields as updateAddress but with no id, plus a constant 1 before the picker level; the
   * response is mapped to the created AddressInfo, which the success handler does not use.
   */
  private void addAddress() {
    repo
        .addAddress(
            form.receiverName.content.get(),
            form.phone.content.get(),
            "1000000",
            form.address.extRegionId1,
            form.address.extRegionId2,
            form.address.extRegionId3,
            form.detailAddress.content.get(),
            1,
            form.getPickerLevel())
        .flatMap(new ObjectResultMapper<AddressInfo>())
        .compose(new SchedulerTransformer())
        .subscribe(
            new io.reactivex.functions.Consumer<AddressInfo>() {
              @Override
              public void accept(AddressInfo address) throws Exception {
                toaster.show("添加成功");
                finishActivity();
              }
            });
  }

  /**
   * Deletes by the bound address id and, once the result maps to a string, toasts and finishes the
   * activity.
   */
  private void deleteAddress() {
    repo.deleteAddress(form.address.addrId)
        .flatMap(new StringResultMapper())
        .compose(new SchedulerTransformer())
        .subscribe(
            new io.reactivex.functions.Consumer<String>() {
              @Override
              public void accept(String result) throws Exception {
                toaster.show("删除成功");
                finishActivity();
              }
            });
  }

  /**
   * Writes the three region ids into the form's address and sets the display text; the create
   * button's region check reads those ids.
   */
  @Override
  public void onRegionsSelected(RegionInfo province, RegionInfo city, RegionInfo region) {
    form.applyRegion(province, city, region);
  }

  /**
   * Injection has to run here, before any click handler can reach repo or toaster.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerAddressCreateComponent.builder().appComponent(AppComponent.get()).build().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.address_create_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The form is rebuilt each time the view is created and refilled from the arguments, so edits
    // live only as long as the view.
    form = new AddressForm();
    Bundle args = getArguments();
    if (args != null) {
      ParcelableInfo address = args.getParcelable("bundle_address");
      if (address != null) {
        LogUtil.log(className, "init addressWrapper!!!");
        form.bindAddress(address);
      }
    }

    // Binding the form as the view model lets the layout's inputs write straight into the
    // observable fields that the handlers read.
    AddressCreateFragmentBinding binding = AddressCreateFragmentBinding.bind(view);
    // Tapping the subtitle flips picker visibility, which also sets the level that is submitted: 1
    // when visible, 0 when hidden.
    binding.subtitleText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            form.togglePicker();
          }
        });
    binding.setViewModel(form);

    binding.regionSelect.getRoot().setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showRegionPicker();
          }
        });

    // Checks run in order and stop at the first failure, so only one toast appears; for example,
    // an empty name together with an empty phone gives only the name message. All three region ids
    // must be set.
    view.findViewById(R.id.create)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (TextUtils.isEmpty(form.receiverName.content.get())) {
                  toaster.show("收件人不能为空");
                } else if (TextUtils.isEmpty(form.phone.content.get())) {
                  toaster.show("电话号码不能为空格式不正确");
                } else if (TextUtils.isEmpty(form.address.extRegionId1)
                    || TextUtils.isEmpty(form.address.extRegionId2)
                    || TextUtils.isEmpty(form.address.extRegionId3)) {
                  toaster.show("请选择地区");
                } else if (TextUtils.isEmpty(form.detailAddress.content.get())) {
                  toaster.show("地址不能为空");
                } else {
                  // save
                  if (form.hasSavedAddress()) {
                    updateAddress();
                  } else {
                    addAddress();
                  }
                }
              }
            });

    view.findViewById(R.id.delete)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                deleteAddress();
              }
            });
  }
}
