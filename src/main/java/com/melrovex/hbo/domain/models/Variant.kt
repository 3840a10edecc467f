/*
 * Describes one product variant's size, color code and color, each possibly null, mapped from JSON
 * by Moshi and parcelable between Android components.
 */
package com.melrovex.hbo.domain.models

import android.support.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Keep
@Parcelize
data class Variant (
        @Json(name = "size") val size: String?,
        @Json(name = "colorCode") val colorCode: String?,
        @Json(name = "color") val color: String?
) : Parcelable
