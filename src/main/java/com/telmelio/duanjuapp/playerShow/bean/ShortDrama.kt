/*
 * Holds one short drama with its episodes and paging counters, and carries it between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order. The Parcel
 * constructor, reached through CREATOR, must read them back in exactly that order and with the
 * same types, or every later field is misread. categoryList is written as a presence flag, then a
 * size, then each item. episodeList, which is never null, is written as a size, then each item.
 */
package com.telmelio.duanjuapp.playerShow.bean

import android.os.Parcel
import android.os.Parcelable
import com.telmelio.duanjuapp.square.bean.CategoryBean
import kotlinx.parcelize.parcelableCreator

data class ShortDrama(
    val categoryIds: List<String>?,
    val categoryIdsText: String?,
    val categoryList: List<CategoryBean>?,
    val coverPreviewUrl: String?,
    val episodeCount: Int,
    val episodeList: ArrayList<Episode>,
    val favoriteCount: Int,
    val filingNumber: String?,
    val freeType: Int,
    val heatCount: Int,
    /**
     * 剧集ID
     */
    val id: String,
    val likeCount: Int,
    /**
     * 剧集名称
     */
    val name: String?,
    val playCount: Int,
    /**
     * 剧集简介
     */
    val shortDramaDescribe: String?,
    val updateStatus: Int,
    val pages: Int,
    val current: Int,
    val total: Int,
    var collectStatus: Int
) : Parcelable {
    /**
     * Reads the parcel in the order writeToParcel wrote it; the id read uses !!, so a parcel
     * carrying a null id string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        // 先读是否存在的标记，再读列表长度
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt().let { size ->
                ArrayList<CategoryBean>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<CategoryBean>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readInt(), parcel.readInt().let { size ->
            ArrayList<Episode>(size).apply {
                repeat(size) {
                    add(parcelableCreator<Episode>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(categoryIds)
        parcel.writeString(categoryIdsText)
        // The 0 or 1 flag keeps a null list distinct from an empty one when read back.
        if (categoryList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(categoryList.size)
            categoryList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(coverPreviewUrl)
        parcel.writeInt(episodeCount)
        // The size must come before the items, because the reader has no other way to know where
        // the episode entries end.
        parcel.writeInt(episodeList.size)
        episodeList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(favoriteCount)
        parcel.writeString(filingNumber)
        parcel.writeInt(freeType)
        parcel.writeInt(heatCount)
        parcel.writeString(id)
        parcel.writeInt(likeCount)
        parcel.writeString(name)
        parcel.writeInt(playCount)
        parcel.writeString(shortDramaDescribe)
        parcel.writeInt(updateStatus)
        parcel.writeInt(pages)
        parcel.writeInt(current)
        parcel.writeInt(total)
        parcel.writeInt(collectStatus)
    }

    /**
     * Android locates the creator through the static CREATOR name, so the companion object must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ShortDrama> {
        override fun createFromParcel(parcel: Parcel): ShortDrama {
            return ShortDrama(parcel)
        }

        /**
         * Every slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<ShortDrama?> {
            return arrayOfNulls(size)
        }
    }
}
