/*
 * Parcelable copy of a WithdrawAccount, so its five account fields can travel in a Bundle. The
 * copy constructor fills them from an existing account, writeToParcel writes them as strings, and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.jalmevio.sht.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmevio.sht.model.WithdrawAccount;

/**
 * A WithdrawAccount that can travel in a Bundle (MineCashAccountInfoFragment's "key").
 */
public class CashAccountInfo extends WithdrawAccount implements Parcelable {

    /**
     * Reads the five fields in the order writeToParcel writes them.
     */
    protected CashAccountInfo(Parcel in) {
        alipayAccount = in.readString();
        alipayName = in.readString();
        bankAccount = in.readString();
        bankHolder = in.readString();
        bankName = in.readString();
    }

    /**
     * Copies all five fields; account must not be null.
     */
    public CashAccountInfo(WithdrawAccount account) {
        this.alipayAccount = account.alipayAccount;
        this.alipayName = account.alipayName;
        this.bankAccount = account.bankAccount;
        this.bankHolder = account.bankHolder;
        this.bankName = account.bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor. Swapping two writes on only one
        // side moves values between fields, for example bankHolder would land in bankAccount.
        dest.writeString(alipayAccount);
        dest.writeString(alipayName);
        dest.writeString(bankAccount);
        dest.writeString(bankHolder);
        dest.writeString(bankName);
    }

    /**
     * Android finds this static field by name when it unparcels the object. newArray only sizes an
     * empty array.
     */
    public static final Creator<CashAccountInfo> CREATOR = new Creator<CashAccountInfo>() {
        @Override
        public CashAccountInfo createFromParcel(Parcel in) {
            return new CashAccountInfo(in);
        }

        @Override
        public CashAccountInfo[] newArray(int size) {
            return new CashAccountInfo[size];
        }
    };
}
