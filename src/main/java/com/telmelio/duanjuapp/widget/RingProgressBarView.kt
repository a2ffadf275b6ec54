/*
 * Draws a round-capped arc that starts at the top and grows clockwise around an oval filling the
 * view. A main-thread Handler advances it one degree per tick between start and stop. onMeasure
 * fixes the oval bounds, the runnable changes sweepAngle and requests a redraw, and onDraw renders
 * that angle. onFinishedOnceEvent fires each time the angle wraps past 360.
 */
package com.telmelio.duanjuapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class RingProgressBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var sweepAngle = 0f
    private var isStart = false
    private var isRunning = false

    private val mArcPaint: Paint = Paint()
    private var rectF: RectF = RectF()
    private val handler = Handler(Looper.getMainLooper())

    var speedValue = SPEED_MEDIUM

    private val progressBarWidth = 10F

    init {
        mArcPaint.color = Color.parseColor("#FFD130")
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.isAntiAlias = true
        mArcPaint.strokeWidth = progressBarWidth
        mArcPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bounds are inset by half the stroke width so the stroke stays inside the view. If width
        // and height differ, the ring becomes an oval.
        rectF.top = progressBarWidth / 2
        rectF.left = progressBarWidth / 2
        rectF.right = measuredWidth - progressBarWidth / 2
        rectF.bottom = measuredHeight - progressBarWidth / 2
    }

    /**
     * Steps one degree per tick and wraps after 360, so one loop at SPEED_MEDIUM is 361 ticks of
     * 60 ms.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if(sweepAngle > 360){
                sweepAngle = 0f
                onFinishedOnceEvent?.invoke()
            }
            sweepAngle ++
            invalidate()

            if (isRunning) {
                handler.postDelayed(this, speedValue)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // -90 puts the start at the top; angles above 360 still draw a full ring.
        canvas.drawArc(rectF, -90f, sweepAngle, false, mArcPaint)
    }

    fun start(){
        if(!isRunning){
            isRunning = true
            // The first tick comes after 200 ms, and the guard stops a second call from doubling
            // the speed.
            handler.postDelayed(runnable, 200)
        }
    }

    fun stop(){
        isRunning = false
        isStart = false
        handler.removeCallbacks(runnable)
    }

    fun setSweepAngle(angle: Float) {
        sweepAngle = angle
        invalidate()
    }

    fun getSweepAngle(): Float {
        return sweepAngle
    }

    companion object{
        const val SPEED_SLOW = 90L
        const val SPEED_MEDIUM = 60L
        const val SPEED_FAST = 25L
    }

    var onFinishedOnceEvent:(()->Unit)? = null
}
