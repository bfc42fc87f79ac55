/*
 * Models the three transfer-control failures that the error dialog reacts to, as a sealed
 * Parcelable hierarchy so a value can travel in fragment arguments. GenericError writes its
 * message string. The two singleton objects write one placeholder int, and their creators read
 * that int back and return the same object. Returning the same object keeps equality checks and
 * when branches against those objects matching after the value is unparcelled. Each subtype
 * exposes its own static CREATOR, which Android looks up on the concrete class that was written.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Specifies the error codes that may exist
 */
internal sealed class ControlErrorCode: Parcelable {

    /**
     * Describes a generic error code with its own message
     *
     * @param message [String] with a error description
     */
    @SuppressLint("ParcelCreator")
    data class GenericError(
        val message: String
    ): ControlErrorCode() {

        /**
         * Overrides the data class default, so the text reads Generic(message=...) instead of
         * GenericError(message=...).
         */
        override fun toString(): String = "Generic(message=$message)"

        /**
         * Writes only the message, so createFromParcel must read exactly one string back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        private class GenericErrorCreator:
            Parcelable.Creator<GenericError> {
            override fun createFromParcel(parcel: Parcel): GenericError {
                // The message was non-null when written, so the assertion holds for parcels from
                // writeToParcel; a null string here throws.
                return GenericError(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GenericError?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GenericError> = GenericErrorCreator()
        }
    }

    /**
     * Error code for a duplicated transfer
     */
    @SuppressLint("ParcelCreator")
    object DuplicatedError: ControlErrorCode() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object has no state; this placeholder must stay paired with the readInt in the
            // creator, or reads after it go out of step.
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        private class DuplicatedErrorCreator:
            Parcelable.Creator<DuplicatedError> {
            override fun createFromParcel(parcel: Parcel): DuplicatedError {
                // Reads and discards the placeholder, then returns the singleton so identity
                // comparisons still hold.
                parcel.readInt()
                return DuplicatedError
            }

            override fun newArray(size: Int): Array<DuplicatedError?> = arrayOfNulls(size)
        }

        /**
         * Static CREATOR field on the object class, the same requirement as for GenericError.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DuplicatedError> = DuplicatedErrorCreator()
    }

    /**
     * Error code for a reached transfer ceiling
     */
    @SuppressLint("ParcelCreator")
    object CeilingLimitError: ControlErrorCode() {

        /**
         * Same placeholder scheme as DuplicatedError; keep the write and the read paired.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        private class CeilingLimitErrorCreator:
            Parcelable.Creator<CeilingLimitError> {
            override fun createFromParcel(parcel: Parcel): CeilingLimitError {
                parcel.readInt()
                return CeilingLimitError
            }

            override fun newArray(size: Int): Array<CeilingLimitError?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CeilingLimitError> = CeilingLimitErrorCreator()
    }
}
