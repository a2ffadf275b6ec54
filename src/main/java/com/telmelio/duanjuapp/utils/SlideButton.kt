/*
 * Keeps its state in isChecked, whose setter redraws the view. Styled attributes supply the
 * starting state, the on, off and knob colours, and the knob margin, with defaults when they are
 * absent. The view installs its own click listener in init, so a later external setOnClickListener
 * replaces the toggle.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.telmelio.duanjuapp.R

/**
 * An on/off switch: a rounded track in the on or off colour with a round knob at the matching
 * end. A tap flips it and reports the new state; setting isChecked from code reports nothing.
 */
class SlideButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colorOn: Int
    private val colorOff: Int
    private val buttonColor: Int
    private val margin: Float
    private var listener: ((Boolean) -> Unit)? = null

    var isChecked = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideButton)
        // The XML value also goes through the setter, which calls invalidate.
        isChecked = a.getBoolean(R.styleable.SlideButton_isCheck, false)
        colorOn = a.getColor(R.styleable.SlideButton_sBackgroundColorOn, 0xFFE53935.toInt())
        colorOff = a.getColor(R.styleable.SlideButton_sBackgroundColorOff, 0xFFBDBDBD.toInt())
        buttonColor = a.getColor(R.styleable.SlideButton_sButtonColor, 0xFFFFFFFF.toInt())
        // The default margin is 2 dp converted to pixels with the display density.
        margin = a.getDimension(R.styleable.SlideButton_sMargin, 2 * resources.displayMetrics.density)
        a.recycle()
        setOnClickListener {
            isChecked = !isChecked
            listener?.invoke(isChecked)
        }
    }

    fun setOnSlideButtonClickListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 100 x 40 px view with margin 4 draws a track with corner radius 20 and a knob
        // of radius 16, centred at x 80 when on and at x 20 when off.
        val h = height.toFloat()
        paint.color = if (isChecked) colorOn else colorOff
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), h), h / 2, h / 2, paint)
        val r = h / 2 - margin
        paint.color = buttonColor
        canvas.drawCircle(if (isChecked) width - h / 2 else h / 2, h / 2, r, paint)
    }
}
