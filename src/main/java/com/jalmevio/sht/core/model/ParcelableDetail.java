/*
 * Makes AgentVerify parcelable: an instance can be built from an AgentVerify, written to a Parcel,
 * and rebuilt by CREATOR. The identity entries travel as ParcelableItem copies in cover and
 * covers. The Parcel constructor must read the fields in the exact order writeToParcel writes
 * them.
 */
package com.jalmevio.sht.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmevio.sht.model.AgentVerify;

public class ParcelableDetail extends AgentVerify implements Parcelable {

    protected ParcelableDetail(Parcel in) {
        agentName = in.readString();
        agentPhone = in.readString();
        agentEmail = in.readString();
        imWechat = in.readString();
        cover = in.readParcelable(ParcelableItem.class.getClassLoader());
        identityCode = in.readString();
        // readParcelableArray returns a plain Parcelable[], so the items are copied one by one
        Parcelable[] items = in.readParcelableArray(ParcelableItem.class.getClassLoader());
        // A null array leaves covers unset.
        if (items != null) {
            covers = new ParcelableItem[items.length];
            for (int i = 0; i < items.length; i++) {
                covers[i] = (ParcelableItem) items[i];
            }
        }
        rejectReason = in.readString();
        // isVerify is an int on both sides (writeInt and readInt), which keeps the reads aligned
        // with the writes.
        isVerify = in.readInt();
        invitedCode = in.readString();
    }

    public ParcelableDetail(AgentVerify donor) {
        this.agentName = donor.agentName;
        this.agentPhone = donor.agentPhone;
        this.agentEmail = donor.agentEmail;
        this.imWechat = donor.imWechat;
        // Each identity is copied into a ParcelableItem so that it can be written with
        // writeParcelable.
        this.cover = donor.identity == null ? null : new ParcelableItem(donor.identity);
        this.identityCode = donor.identityCode;
        // A null identities array leaves covers null; otherwise each element is copied, so two
        // identities give a two-element covers array.
        if (donor.identities != null) {
            this.covers = new ParcelableItem[donor.identities.length];
            for (int i = 0; i < donor.identities.length; i++) {
                this.covers[i] = new ParcelableItem(donor.identities[i]);
            }
        }
        this.rejectReason = donor.rejectReason;
        this.isVerify = donor.isVerify;
        this.invitedCode = donor.invitedCode;

    }

    public ParcelableItem cover;
    public ParcelableItem[] covers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentName);
        dest.writeString(agentPhone);
        dest.writeString(agentEmail);
        dest.writeString(imWechat);
        dest.writeParcelable(cover, flags);
        dest.writeString(identityCode);
        // Written at the position the constructor reads it, between identityCode and rejectReason.
        dest.writeParcelableArray(covers, flags);
        dest.writeString(rejectReason);
        dest.writeInt(this.isVerify);
        dest.writeString(invitedCode);
    }

    /**
     * CREATOR is the static field that Parcel looks up to rebuild instances.
     */
    public static final Creator<ParcelableDetail> CREATOR = new Creator<ParcelableDetail>() {
        @Override
        public ParcelableDetail createFromParcel(Parcel in) {
            return new ParcelableDetail(in);
        }

        @Override
        public ParcelableDetail[] newArray(int size) {
            return new ParcelableDetail[size];
        }
    };
}
