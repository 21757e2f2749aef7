/*
 * Describes one tutorial video as a data class that can travel in an Intent or Bundle as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, because a Parcel
 * is read back in sequence, without names.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One tutorial video: its title, its thumbnail (a drawable resource), its address and its length
 * in seconds.
 */
data class Tutorial(
    val title: String,
    val thumbnail: Int,
    val videoUri: String?,
    val duration: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(thumbnail)
        parcel.writeString(videoUri)
        parcel.writeInt(duration)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Tutorial> {
        /**
         * title is always written non-null, so the !! holds; videoUri may be null in both
         * directions.
         */
        override fun createFromParcel(parcel: Parcel) =
            Tutorial(parcel.readString()!!, parcel.readInt(), parcel.readString(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Tutorial>(size)
    }
}
