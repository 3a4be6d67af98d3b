/*
 * Immutable Parcelable holding three strings. The public constructor fills them directly,
 * writeToParcel writes goodsId, imageUrl and name in that order, and CREATOR rebuilds the object
 * through the Parcel constructor.
 */
package com.jalmevio.sht.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The goods handed from the detail page to the distribution page: its id, first image and name.
 */
public class GoodsAgentParcel implements Parcelable {
    /**
     * The fields are final, so a changed value needs a new instance. Any of them may be null,
     * because writeString and readString carry null through.
     */
    public final String goodsId;
    public final String imageUrl;
    public final String name;

    public GoodsAgentParcel(String goodsId, String imageUrl, String name) {
        this.goodsId = goodsId;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them.
     */
    protected GoodsAgentParcel(Parcel in) {
        goodsId = in.readString();
        imageUrl = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(imageUrl);
        dest.writeString(name);
    }

    /**
     * Android needs this exact field name to rebuild the object when a Bundle is read back.
     */
    public static final Creator<GoodsAgentParcel> CREATOR = new Creator<GoodsAgentParcel>() {
        @Override
        public GoodsAgentParcel createFromParcel(Parcel in) {
            return new GoodsAgentParcel(in);
        }

        @Override
        public GoodsAgentParcel[] newArray(int size) {
            return new GoodsAgentParcel[size];
        }
    };
}
