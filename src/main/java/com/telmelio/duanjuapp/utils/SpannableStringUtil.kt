/*
 * Applies bold and a fixed text colour to one character range of a SpannableString, with a red
 * variant and a black variant.
 */
package com.telmelio.duanjuapp.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

//对SpannableString样式美化的工具类，例如字体颜色、加粗
object SpannableStringUtil {

    //对关键字进行样式美化，参数分别是SpannableString、要美化的关键字首位和首尾，接着就是自定义设置了
    fun spanStrDecorators(spannableStr: SpannableString,start:Int,end:Int):SpannableString {
            // The passed string is changed in place and the same instance is returned, with the
            // range running from start up to but not including end. Exclusive-exclusive spans do
            // not grow when text is inserted at either edge.
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF292B"))
            val boldSpan = StyleSpan(Typeface.BOLD)

            spannableStr.setSpan(boldSpan,start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStr.setSpan(colorSpan,start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannableStr
    }

    /**
     * Same styling as spanStrDecorators, except that the colour is black.
     */
    fun spanStrDecoratorsXiYi(spannableStr: SpannableString,start:Int,end:Int):SpannableString {
        val colorSpan = ForegroundColorSpan(Color.parseColor("#000000"))
        val boldSpan = StyleSpan(Typeface.BOLD)

        spannableStr.setSpan(boldSpan,start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(colorSpan,start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableStr
    }
}
