/*
 * A ValueAnimator moves the start angle linearly from 0 to 360 degrees every 1000 ms and
 * invalidates on each frame. draw paints a 270 degree arc from that angle inside the bounds.
 * Animatable start and stop go straight to the animator, and alpha and colour filter go to the
 * shared paint.
 */
package com.telmelio.duanjuapp.utils.refresh

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The loading spinner: an arc that turns once a second between start() and stop().
 */
class RefreshProgressDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFF4A5C.toInt()
    }
    private val arc = RectF()
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // The stroke is a tenth of the shorter side, and the arc is inset by a full stroke so the
        // round-capped line stays inside the bounds. Example: 60 x 80 bounds give a stroke of 6
        // and an arc inset by 6 on every side.
        val stroke = minOf(bounds.width(), bounds.height()) / 10f
        paint.strokeWidth = stroke
        arc.set(bounds)
        arc.inset(stroke, stroke)
        canvas.drawArc(arc, angle, 270f, false, paint)
    }

    override fun start() = animator.start()

    /**
     * Cancelling leaves the arc at its last angle, and the next start begins again from 0.
     */
    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the arc covers only part of the bounds.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
