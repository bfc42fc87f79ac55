/*
 * Singleton Size with no dimensions, parcelled as one placeholder int that the creator reads and
 * discards, so unparcelling always yields this same object.
 */
package coil.size

import android.os.Parcel
import android.os.Parcelable

object OriginalSize : Size(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "coil.size.OriginalSize"

    @JvmField val CREATOR: Parcelable.Creator<OriginalSize> = OriginalSizeCreator()

    private class OriginalSizeCreator: Parcelable.Creator<OriginalSize> {
        override fun createFromParcel(parcel: Parcel): OriginalSize {
            // Consume the int written by writeToParcel so the parcel position stays aligned.
            parcel.readInt()
            return OriginalSize
        }

        override fun newArray(size: Int): Array<OriginalSize?> = arrayOfNulls(size)

    }
}
