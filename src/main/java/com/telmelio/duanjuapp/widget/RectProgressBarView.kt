/*
 * Draws a round-capped stroke that grows clockwise along an outline made of a half circle at the
 * top and another at the bottom, joined by straight sides. onSizeChanged splits the outline into
 * three paths and measures them. onDraw turns sweepAngle into a share of their total length, then
 * draws the finished paths whole and the current one in part. A main-thread Handler runnable steps
 * sweepAngle once per tick between start and stop, and reports each completed loop through
 * onFinishedOnceEvent.
 */
package com.telmelio.duanjuapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class RectProgressBarView(context: Context,attrs: AttributeSet?):View(context, attrs) {

    /**
     * Progress in degrees: 0 draws nothing, and 360 or more draws the whole outline.
     */
    private var sweepAngle = 0f
    private var isRunning = false

    private val mArcPaint:Paint = Paint()
    private val handler = Handler(Looper.getMainLooper())

    var speedValue = SPEED_MEDIUM

    /**
     * Each run advances the angle one degree and posts itself again after speedValue ms while
     * isRunning. Once the angle passes 360 it restarts from 0 and fires the callback, so at
     * SPEED_MEDIUM one loop is 361 ticks of 60 ms, about 21.7 s.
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

    private var pathMeasure01:PathMeasure? = null
    private var pathMeasure02:PathMeasure? = null
    private var pathMeasure03:PathMeasure? = null

    /**
     * These stay 0 until onSizeChanged measures the paths, and onDraw draws nothing while any of
     * them is 0.
     */
    private var length01 = 0f
    private var length02 = 0f
    private var length03 = 0f

    private  val path01 = Path()
    private  val path02 = Path()
    private  val path03 = Path()

    private val drawnPath = Path()

    /**
     * Half of this width insets every coordinate so the stroke is not clipped at the view's edges.
     */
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
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path01.reset()
        path02.reset()
        path03.reset()
        // Quarter arc from the top centre to the right edge, inside a width-by-width square at the
        // top, then a line down the right side to where the bottom arc starts.
        path01.addArc(progressBarWidth/2, progressBarWidth/2, measuredWidth - progressBarWidth/2, measuredWidth - progressBarWidth/2, -90F, 90F)
        path01.lineTo(measuredWidth - progressBarWidth/2, measuredHeight - measuredWidth/2F + progressBarWidth/2)
        // Half arc through the bottom, inside a width-sized square at the bottom, from the right
        // edge to the left, then a line up the left side.
        path02.addArc(progressBarWidth/2,measuredHeight - measuredWidth + progressBarWidth/2,measuredWidth - progressBarWidth/2,measuredHeight - progressBarWidth/2,0F,180F)
        path02.lineTo(progressBarWidth/2,measuredWidth/2F + progressBarWidth/2)
        // Final quarter from the left edge back to the top centre, closing the outline.
        path03.addArc(progressBarWidth/2, progressBarWidth/2, measuredWidth - progressBarWidth/2, measuredWidth - progressBarWidth/2, -180F, 90F)

        // forceClosed is false, so each length covers only the open stroke as drawn.
        pathMeasure01 = PathMeasure(path01, false)
        length01 = pathMeasure01!!.length
        pathMeasure02 = PathMeasure(path02, false)
        length02 = pathMeasure02!!.length
        pathMeasure03 = PathMeasure(path03, false)
        length03 = pathMeasure03!!.length
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(length01 != 0F && length02 != 0F && length03 != 0F){
            // getSegment appends to its destination, so leftovers from the previous frame are
            // cleared first.
            drawnPath.reset()
            // Example: lengths 100, 200 and 100 with sweepAngle 180 give 200. path01 is drawn
            // whole and the first 100 units of path02 are copied into drawnPath.
            val length = (length02 + length01 + length03) * (sweepAngle / 360)
            if(length > 0){
                if(length > length01){
                    canvas.drawPath(path01,mArcPaint)
                    if(length - length01 > length02){
                        canvas.drawPath(path02,mArcPaint)
                        if(length - length01 - length02 > length03){
                            canvas.drawPath(path03,mArcPaint)
                        }else{
                            pathMeasure03?.getSegment(0F,length - length01 - length02,drawnPath,true)
                            canvas.drawPath(drawnPath,mArcPaint)
                        }
                    }else{
                        pathMeasure02?.getSegment(0F,length - length01,drawnPath,true)
                        canvas.drawPath(drawnPath,mArcPaint)
                    }
                }else{
                    pathMeasure01?.getSegment(0F,length,drawnPath,true)
                    canvas.drawPath(drawnPath,mArcPaint)
                }
            }
        }
    }

    /**
     * The guard stops a second call from posting a second runnable, which would double the speed.
     * The first tick comes after 100 ms.
     */
    fun start(){
        if(!isRunning){
            isRunning = true
            handler.postDelayed(runnable, 100)
        }
    }

    /**
     * Removing the pending tick freezes the stroke at its current angle.
     */
    fun stop(){
        isRunning = false
        handler.removeCallbacks(runnable)
    }

    /**
     * If the animation is running, its next tick continues from this angle.
     */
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

    /**
     * Invoked on the main thread each time the angle wraps past 360.
     */
    var onFinishedOnceEvent:(()->Unit)? = null
}
