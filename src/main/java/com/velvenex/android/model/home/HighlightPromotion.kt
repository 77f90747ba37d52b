package com.velvenex.android.model.home

import com.squareup.moshi.JsonClass
import vg.f_2

/**
 * Missing keys fall back to empty strings, but explicit JSON nulls stay null.
 */
@JsonClass(generateAdapter = true)
data class HighlightPromotion(
    @f_2(name = "cover_photo_url") var coverPhotoUrl: String? = "",
    @f_2(name = "id") var id: String? = "",
    @f_2(name = "link") var link: String? = "",
    @f_2(name = "post_url_key") var postUrlKey: String? = ""
)
