/*
 * A Parcelable form of AddressInfo. copyFrom fills the nine address fields from another address,
 * and the Parcel constructor reads them back in the same order that writeToParcel writes them.
 */
package com.jalmevio.sht.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmevio.sht.model.AddressInfo;

public class ParcelableInfo extends AddressInfo implements Parcelable {

    /**
     * Creates an empty address to be filled later, for example by copyFrom.
     */
    public ParcelableInfo() {
    }

    protected ParcelableInfo(Parcel in) {
        addrId = in.readString();
        consignee = in.readString();
        phoneMob = in.readString();
        regionName = in.readString();
        address = in.readString();
        extRegionId1 = in.readString();
        extRegionId2 = in.readString();
        extRegionId3 = in.readString();
        // defaultFlag comes last on both sides, matching writeToParcel.
        defaultFlag = in.readInt();
    }

    public ParcelableInfo(AddressInfo info) {
        copyFrom(info);
    }

    public void copyFrom(AddressInfo info) {
        // Fields are assigned one by one, so any new field in AddressInfo must also be added here,
        // in the Parcel constructor and in writeToParcel.
        addrId = info.addrId;
        consignee = info.consignee;
        phoneMob = info.phoneMob;
        regionName = info.regionName;
        address = info.address;
        extRegionId1 = info.extRegionId1;
        extRegionId2 = info.extRegionId2;
        extRegionId3 = info.extRegionId3;
        defaultFlag = info.defaultFlag;
    }

    public void copyFrom(ParcelableInfo info) {
        // The cast selects the AddressInfo overload; without it, this method would call itself
        // forever.
        copyFrom((AddressInfo) info);
    }

    @Override
    public boolean isDefault() {
        return defaultFlag == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addrId);
        dest.writeString(consignee);
        dest.writeString(phoneMob);
        dest.writeString(regionName);
        dest.writeString(address);
        dest.writeString(extRegionId1);
        dest.writeString(extRegionId2);
        dest.writeString(extRegionId3);
        dest.writeInt(defaultFlag);
    }

    public static final Creator<ParcelableInfo> CREATOR = new Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel in) {
            return new ParcelableInfo(in);
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };


}
