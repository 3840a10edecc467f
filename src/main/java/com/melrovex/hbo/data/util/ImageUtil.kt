/*
 * Builds product image URLs by putting the requested width, height or both into a transformation
 * segment and appending the image suffix.
 */
package com.melrovex.hbo.data.util

class ImageUtil {

    val BASE_PRODUCT_IMAGE_URL: String = "http://img.shop.example/image/upload/"
    val IMAGE_WIDTH_HEIGHT_URL = "${BASE_PRODUCT_IMAGE_URL}w_%d,h_%d,c_lfill,f_auto,q_auto"
    val IMAGE_WIDTH_URL = "${BASE_PRODUCT_IMAGE_URL}w_%d,c_lfill,f_auto,q_auto"
    val IMAGE_HEIGHT_URL = "${BASE_PRODUCT_IMAGE_URL}h_%d,c_lfill,f_auto,q_auto"
    /**
     * A zero dimension is left out: width 300 with height 0 picks the width-only template and
     * gives w_300; both zero still take the first branch and give w_0.
     */
    fun getImageUrl(suffix : String, width : Int = 0, height : Int = 0) : String {
        if (height == 0) {
            return String.format(IMAGE_WIDTH_URL, width) + suffix
        }
        else if (width == 0) {
            return String.format(IMAGE_HEIGHT_URL, height) + suffix
        }
        else {
            return String.format(IMAGE_WIDTH_HEIGHT_URL, width, height) + suffix
        }
    }
}
