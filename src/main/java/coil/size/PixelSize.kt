package coil.size

import android.os.Parcel
import android.os.Parcelable

/**
 * A [Size] for an image with the exact dimensions of [width] x [height] pixels.
 *
 * @param width The width of the image in pixels. Must be greater than 0.
 * @param height The height of the image in pixels. Must be greater than 0.
 */
data class PixelSize constructor(val width: Int, val height: Int) : Size(), Parcelable {

    /**
     * Zero or negative dimensions are rejected here, including ones read from a parcel, with
     * IllegalArgumentException.
     */
    init {
        require(width > 0 && height > 0) {
            "width and height must be > 0."
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    override fun toString(): String = "PixelSize(width=$width, height=$height)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PixelSize> = PixelSizeCreator()
    }

    private class PixelSizeCreator: Parcelable.Creator<PixelSize> {
        /**
         * Arguments evaluate left to right, so width is read before height, matching the order in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = PixelSize(parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int): Array<PixelSize?> = arrayOfNulls(size)
    }
}
