/*
 * Makes IdentityInfo parcelable, carrying its id and identityType and reading them back in the
 * order they are written. ParcelableDetail stores these objects as its cover and covers.
 */
package com.jalmevio.sht.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmevio.sht.model.IdentityInfo;

public class ParcelableItem extends IdentityInfo implements Parcelable {

    protected ParcelableItem(Parcel in) {
        id = in.readString();
        identityType = in.readString();

    }

    /**
     * Copies both fields from info, which must not be null.
     */
    public ParcelableItem(IdentityInfo info) {
        this.id = info.id;
        this.identityType = info.identityType;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first, and the Parcel constructor depends on this order.
        dest.writeString(id);
        dest.writeString(identityType);

    }

    public static final Creator<ParcelableItem> CREATOR = new Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel in) {
            return new ParcelableItem(in);
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };
}
