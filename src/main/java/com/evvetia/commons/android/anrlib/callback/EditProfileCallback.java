/*
 * Abstract base for end-of-operation callbacks: onCancel and onSuccess only log at debug level, so
 * subclasses override what they need.
 */
package com.evvetia.commons.android.anrlib.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvetia.mobile.component.security.model.User;

import timber.log.Timber;

/**
 * Permet de définir le callback de fin d'opération
 *
 */

public abstract class EditProfileCallback implements Parcelable {

    public void onCancel(String springOpName, User stemUser) {
        Timber.Forest.d("onCancel : no-op");
    }

    public void onSuccess(String springOpName, User stemUser) {
        Timber.Forest.d("onSuccess : no-op");
    }

    // Implémentation nécessaire pour le parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, so a parcelled instance carries no state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
