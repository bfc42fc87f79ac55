package com.evvetia.commons.android.anrlib.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the user, or of a step, to a yes/no question. An answer that is not overridden does
 * nothing. It travels in a dialog's arguments, but nothing is written: it can't be rebuilt from a
 * parcel.
 */
public abstract class YesNoCallback implements Parcelable {

    public void onYes() {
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

    public static final Creator<YesNoCallback> CREATOR = new Creator<YesNoCallback>() {
        @Override
        public YesNoCallback createFromParcel(Parcel source) {
            throw new UnsupportedOperationException();
        }

        @Override
        public YesNoCallback[] newArray(int size) {
            return new YesNoCallback[size];
        }
    };
}
