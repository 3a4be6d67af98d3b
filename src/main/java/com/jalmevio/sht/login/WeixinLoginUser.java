/*
 * Carries a WeChat login's UserProfile plus a bind status through a Bundle to the phone-bind
 * screen. The copy constructor takes five profile fields and the status. writeToParcel and the
 * Parcel constructor must keep the same field order, since the fields are read back by position.
 */
package com.jalmevio.sht.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmevio.sht.model.UserProfile;

public class WeixinLoginUser extends UserProfile implements Parcelable {

    public static final Creator<WeixinLoginUser> CREATOR=new Creator<WeixinLoginUser>() {
        @Override public WeixinLoginUser createFromParcel(Parcel source) {
            return new WeixinLoginUser(source);
        }

        @Override public WeixinLoginUser[] newArray(int size) {
            return new WeixinLoginUser[size];
        }
    };
    /**
     * Set by LoginActivity: 0 means the user logs in directly, and 1 means a phone number must be
     * bound first.
     */
    public final int bindStatus;

    protected WeixinLoginUser(Parcel in) {
        this.token=in.readString();
        this.disGradeId=in.readInt();
        this.userId=in.readString();
        this.avatar=in.readString();
        this.nickName=in.readString();
        bindStatus = in.readInt();
    }

    public WeixinLoginUser(UserProfile user,int bindStatus){
        this.token=user.token;
        this.disGradeId=user.disGradeId;
        this.userId=user.userId;
        this.avatar=user.avatar;
        this.nickName=user.nickName;
        this.bindStatus=bindStatus;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeInt(this.disGradeId);
        dest.writeString(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeInt(this.bindStatus);
    }
}
