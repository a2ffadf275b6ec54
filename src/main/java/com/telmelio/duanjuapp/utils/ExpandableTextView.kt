/*
 * Shows long text collapsed to a set number of lines ending in a clickable expand marker, and
 * swaps to a full version ending in a clickable collapse marker. setContent waits for a global
 * layout pass so that the view width is known. setupContent then lays the text out with
 * StaticLayout using the view's own paint, builds both SpannableStrings and keeps them in fields.
 * Each click span reads the other field when tapped, so the two versions toggle back and forth.
 * Text that fits within the collapsed line count is set as is, with no markers.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.telmelio.duanjuapp.R

/**
 * 可折叠文本自定义view
 */
class ExpandableTextView : AppCompatTextView {
    // 折叠时的文本，末尾为...展开
    private lateinit var ellipsizeString: SpannableString

    // 展开时的文本，末尾为收起
    private lateinit var notEllipsizeString: SpannableString

    /**
     * Number of lines kept when collapsed, and the line count that must be exceeded before
     * collapsing happens; read from the ellipsizeLines attribute, default 3.
     */
    private var ellipsizeLines = 3
    /**
     * Cap on lines in the expanded version; 0, the default, means no cap.
     */
    private var expandableMaxLines = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        ellipsizeLines = typedArray.getInteger(R.styleable.ExpandableTextView_ellipsizeLines, 3)
        expandableMaxLines = typedArray.getInteger(R.styleable.ExpandableTextView_expandableMaxLines, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setContent(content: String) {
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Width is only known after layout; if the view is hidden or has zero width at
                // this pass, the listener is still removed and the text is not set.
                if (isShown && width > 0) {
                    val viewWidth = width
                    setupContent(content, viewWidth)
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private fun setupContent(content: String, width: Int) {
        val paint = paint
        val staticLayout = StaticLayout.Builder
            .obtain(content, 0, content.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0.0f, 1.0f)
            .setIncludePad(false)
            .build()
        // Collapsing only happens when the measured layout has more lines than ellipsizeLines,
        // e.g. 5 lines with the default 3.
        if (staticLayout.lineCount > ellipsizeLines) {

            var notEllipsizeStr = ""

            if (expandableMaxLines != 0) {
                // 限定最多显示expandableMaxLines行
                if (staticLayout.lineCount > expandableMaxLines) {
                    //计算预留的宽度，防止最后一行的文字会遮挡上...收起
                    val textWidth = paint.measureText("...展开")
                    // getLineWidth gives the width of the text on that line, not the view width,
                    // so the line is cut until it is at least a marker's width shorter; e.g. a
                    // 300px line and a 60px marker leave at most 240px of text.
                    val lastLineWidth = staticLayout.getLineWidth(expandableMaxLines - 1) - textWidth
                    val lastLineStart = staticLayout.getLineStart(expandableMaxLines - 1)
                    var lastLineEnd = staticLayout.getLineEnd(expandableMaxLines - 1)
                    // Drops one character at a time from the line end, stopping at the line start
                    // if nothing fits.
                    while (lastLineEnd > lastLineStart) {
                        val lineTextWidth = paint.measureText(content, lastLineStart, lastLineEnd)
                        if (lineTextWidth > lastLineWidth) {
                            lastLineEnd--
                        } else {
                            break
                        }
                    }
                    notEllipsizeStr = content.substring(0, lastLineEnd) + "...收起"
                } else {
                    val tempStr = "$content 收起"
                    val tempStaticLayout = StaticLayout.Builder
                        .obtain(tempStr, 0, tempStr.length, paint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0.0f, 1.0f)
                        .setIncludePad(false)
                        .build()
                    // Appending the collapse marker inline would push it onto an extra line, so it
                    // is put on its own line and padded with spaces instead.
                    if (tempStaticLayout.lineCount > staticLayout.lineCount) {
                        val spaceWidth = paint.measureText(" ")
                        val textWidth = paint.measureText("收起")
                        //剩余空白的宽度
                        val occupyWidth = staticLayout.getLineWidth(0) - textWidth
                        //能放下的空格数量
                        val occupy = (occupyWidth / spaceWidth).toInt().coerceAtLeast(0)
                        // The space count is the first line's width minus the marker width,
                        // divided by the width of one space, floored at 0 because repeat rejects a
                        // negative count; e.g. (600 - 40) / 10 gives 56 spaces, pushing the marker
                        // toward the right.
                        notEllipsizeStr = "$content\n${" ".repeat(occupy)}收起"
                    } else {
                        notEllipsizeStr = "$content 收起"
                    }
                }
            } else {
                //不限定显示行数
                val tempStr = "$content 收起"
                val tempStaticLayout = StaticLayout.Builder
                    .obtain(tempStr, 0, tempStr.length, paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .build()
                if (tempStaticLayout.lineCount > staticLayout.lineCount) {
                    val spaceWidth = paint.measureText(" ")
                    val textWidth = paint.measureText("收起")
                    //剩余空白的宽度
                    val occupyWidth = staticLayout.getLineWidth(0) - textWidth
                    //能放下的空格数量
                    val occupy = (occupyWidth / spaceWidth).toInt()
                    notEllipsizeStr = "$content\n${" ".repeat(occupy)}收起"
                } else {
                    notEllipsizeStr = "$content 收起"
                }
            }

            notEllipsizeString = SpannableString(notEllipsizeStr)
            // The span reads ellipsizeString at click time, and that field is only assigned
            // further down, so both versions must be built before any click.
            val spanShrink = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    text = ellipsizeString
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#FFFFFF")
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                }
            }
            // Only the last two characters, the action word of the marker, are clickable; the dots
            // before it are not.
            notEllipsizeString.setSpan(
                spanShrink,
                notEllipsizeStr.length - 2,
                notEllipsizeStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            //折叠的文本
            var ellipsizeStr = content

            //计算...展开的宽度，防止最后一行的文字会遮挡上...展开
            val textWidth = paint.measureText("...展开")
            val lastLineWidth = staticLayout.getLineWidth(ellipsizeLines - 1) - textWidth
            val lastLineStart = staticLayout.getLineStart(ellipsizeLines - 1)
            var lastLineEnd = staticLayout.getLineEnd(ellipsizeLines - 1)
            while (lastLineEnd > lastLineStart) {
                val lineTextWidth = paint.measureText(content, lastLineStart, lastLineEnd)
                if (lineTextWidth > lastLineWidth) {
                    lastLineEnd--
                } else {
                    break
                }
            }
            // lastLineEnd is 0 only when the trimmed line starts at offset 0 and none of it fits,
            // in which case the content is used without the marker.
            if (lastLineEnd > 0) {
                ellipsizeStr = content.substring(0, lastLineEnd) + "...展开"
            }

            ellipsizeString = SpannableString(ellipsizeStr)
            val spanExpand = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    text = notEllipsizeString
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#FFFFFF")
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                }
            }
            ellipsizeString.setSpan(
                spanExpand,
                ellipsizeStr.length - 2,
                ellipsizeStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // ClickableSpan receives taps only when LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
            text = ellipsizeString
        } else {
            //如果文本没有超过ellipsizeLines行，则不处理
            text = content
        }
    }
}
