package com.evvetia.commons.android.anrlib.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Buttons of a dialog that offers to open the settings or to close.
 * It travels in the dialog's arguments, but nothing is written: it can't be rebuilt from a parcel.
 */
public abstract class SettingsCloseCallback implements Parcelable {

    public void onSettings() {
    }

    public void onClose() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<SettingsCloseCallback> CREATOR = new Creator<SettingsCloseCallback>() {
        @Override
        public SettingsCloseCallback createFromParcel(Parcel source) {
            throw new UnsupportedOperationException();
        }

        @Override
        public SettingsCloseCallback[] newArray(int size) {
            return new SettingsCloseCallback[size];
        }
    };
}
