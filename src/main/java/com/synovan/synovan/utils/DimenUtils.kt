package com.synovan.synovan.utils

import android.content.res.Resources

/**
 * Density-independent pixels to screen pixels, by the display's density.
 */
object DimenUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}

fun Int.dp2px(): Int = DimenUtils.dpToPx(this)
