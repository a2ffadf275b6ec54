/*
 * Carries one collected drama across Android components via a Parcel. Fields are written and read
 * back in the same fixed order, and each nullable Int is preceded by a presence flag.
 */
package com.telmelio.duanjuapp.mine.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 收藏的剧bean
 */
data class CollectBean(
    val cover: String?,
    val createTime: String?,
    val dramaId: String,

    /**
     * 更新到第几集
     */
    var newNumber: Int?,
    val number: Int?,
    val synopsis: String?,
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(createTime)
        dest.writeString(dramaId)
        // A null writes only a 0 flag. A newNumber of 5 writes 1 then 5, and the reader takes the
        // second Int only after a nonzero flag.
        if (newNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newNumber!!)
        }
        if (number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(number!!)
        }
        dest.writeString(synopsis)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectBean> = object : Parcelable.Creator<CollectBean> {
            override fun createFromParcel(source: Parcel): CollectBean {
                // The third read uses !! because dramaId is non-null, so a null string there
                // throws.
                return CollectBean(
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<CollectBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
