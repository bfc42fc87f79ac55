package com.evvetia.commons.android.anrlib.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer to a dialog that asks for a value: onYes gets the typed value.
 * It travels in the dialog's arguments, but nothing is written: it can't be rebuilt from a parcel.
 */
public abstract class EditInfoCallback implements Parcelable {

    public void onYes(String value) {
    }

    public void onNo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<EditInfoCallback> CREATOR = new Creator<EditInfoCallback>() {
        @Override
        public EditInfoCallback createFromParcel(Parcel source) {
            throw new UnsupportedOperationException();
        }

        @Override
        public EditInfoCallback[] newArray(int size) {
            return new EditInfoCallback[size];
        }
    };
}
