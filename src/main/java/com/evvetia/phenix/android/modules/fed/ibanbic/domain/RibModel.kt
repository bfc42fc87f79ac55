/*
 * Holds one account's bank details and passes them between Android components through hand-written
 * Parcelable code, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RibModel(
    val accountId: String,
    val isSaving: Boolean,
    val iban: String,
    val rib: String,
    val bic: String,
    val holder: String,
    val accountType: String,
    val contractNumberEncrypted: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        with(out) {
            writeString(accountId)
            // isSaving is written as 1 or 0 and read back as true for any non-zero int.
            writeInt(if (isSaving) 1 else 0)
            writeString(iban)
            writeString(rib)
            writeString(bic)
            writeString(holder)
            writeString(accountType)
            writeString(contractNumberEncrypted)
        }
    }

    /**
     * Each string must be present: a null read throws NullPointerException through !!, so a parcel
     * not written by writeToParcel fails here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<RibModel> {
        override fun createFromParcel(parcel: Parcel) =
            RibModel(parcel)
        override fun newArray(size: Int): Array<RibModel?> =
            arrayOfNulls(size)
    }
}
