/*
 * View model for the address screen: observable input items for the layout, a picker flag with its
 * numeric level, and a ParcelableInfo holding the ids. bindAddress and applyRegion write into it,
 * and the fragment reads it to validate and submit.
 */
package com.jalmevio.sht.address.create;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;

import com.jalmevio.sht.core.model.ParcelableInfo;
import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.model.RegionInfo;

public class AddressForm {

  public final FormInputItem receiverName = new FormInputItem("收件人");
  public final FormInputItem phone = new FormInputItem("联系电话");
  public final FormTextSelectItem region = new FormTextSelectItem("所在地区", "activity_address_select");
  public final FormInputItem detailAddress = new FormInputItem("详细地址");

  /**
   * Kept in step with pickerVisible only through setPickerVisible; assigning it directly would let
   * the two disagree.
   */
  public int pickerLevel = 0;
  public final ObservableBoolean pickerVisible = new ObservableBoolean(false);

  /**
   * Final and never replaced; bindAddress and applyRegion write values into this one instance.
   */
  public final ParcelableInfo address = new ParcelableInfo();

  public AddressForm() {
    this.phone.inputType.set(InputType.TYPE_CLASS_PHONE);
  }

  private void setPickerVisible(boolean visible) {
    pickerVisible.set(visible);
    pickerLevel = (visible ? 1 : 0);
  }

  public void togglePicker() {
    setPickerVisible(!pickerVisible.get());
  }

  /**
   * The display text joins province and city with a space and appends the region name directly, so
   * names A, B, C give "A BC".
   */
  public void applyRegion(RegionInfo province, RegionInfo city, RegionInfo region) {
    this.address.extRegionId1 = province.regionId;
    this.address.extRegionId2 = city.regionId;
    this.address.extRegionId3 = region.regionId;

    this.region.content.set(
        province.regionName + " " + city.regionName + region.regionName);
  }

  public void bindAddress(@NonNull ParcelableInfo address) {
    this.address.copyFrom(address);
    this.receiverName.content.set(address.consignee);
    this.phone.content.set(address.phoneMob);
    this.region.content.set(address.regionName);
    this.detailAddress.content.set(address.address);

    // The picker is shown, and its level set to 1, when the bound address reports isDefault.
    setPickerVisible(address.isDefault());
  }

  public int getPickerLevel() {
    return pickerLevel;
  }

  /**
   * A null or empty addrId counts as a new, unsaved address.
   */
  public boolean hasSavedAddress() {
    return !TextUtils.isEmpty(address.addrId);
  }
}
