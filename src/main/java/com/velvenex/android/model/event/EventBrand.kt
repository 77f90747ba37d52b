/*
 * Holds a brand with an id, a name, a logo URL and a nullable list of EventBranches, and makes it
 * Parcelable by nesting each branch's own parcel format. writeToParcel writes the three strings,
 * then an int flag for whether the list exists, then the list size and each branch. CREATOR reads
 * everything back in exactly that order, so any change to one side must be made on the other.
 */
package com.velvenex.android.model.event

import android.os.Parcel
import android.os.Parcelable
import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventBrand(
    @Json(name = "id")
    val id: String?="",

    @Json(name = "name")
    val name: String?="",

    @Json(name = "logo_url")
    val logo_url: String?="",

    @Json(name = "branches")
    val branches: List<EventBranches>?= arrayListOf()
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventBrand> {
            override fun createFromParcel(parcel: Parcel): EventBrand {
                val brandId = parcel.readString()
                val brandName = parcel.readString()
                val brandLogo = parcel.readString()
                // A flag of 0 restores a null list, while an empty list was written as flag 1 with
                // size 0 and comes back as an empty ArrayList.
                val branches = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<EventBranches>(size).apply {
                        repeat(size) {
                            // Each branch is read straight through EventBranches.CREATOR with no
                            // class tag, which matches how writeToParcel writes them.
                            this.add(EventBranches.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return EventBrand(brandId, brandName, brandLogo, branches)
            }

            override fun newArray(size: Int): Array<EventBrand?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(logo_url)
        when (branches) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(branches.size)
                branches.forEach {
                    // Writes only the branch's fields, with no type header, so the reader must
                    // know the element type in advance.
                    it.writeToParcel(out, flags)
                }
            }
        }
    }
}
