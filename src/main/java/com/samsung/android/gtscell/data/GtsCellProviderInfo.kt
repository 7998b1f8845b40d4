/*
 * Holds an icon resource id, label, package name and optional authority for a cell provider. Each
 * field is keyed for JSON by its gpi_ name and parcelled field by field.
 */
package com.samsung.android.gtscell.data

import android.os.Parcel
import android.os.Parcelable
import json.JsonKey

data class GtsCellProviderInfo(
    @field:JsonKey("gpi_icon") val icon: Int,
    @field:JsonKey("gpi_label") val label: String,
    @field:JsonKey("gpi_package_name") val packageName: String,
    @field:JsonKey("gpi_authority") val authority: String?
) : Parcelable {


    override fun describeContents() = 0
    /**
     * Written in the order icon, label, packageName, authority, and CREATOR must read in the same
     * order. A null authority is written as a null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(label)
        parcel.writeString(packageName)
        parcel.writeString(authority)
    }



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GtsCellProviderInfoCreator(24)
    }
}
