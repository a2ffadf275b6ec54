/*
 * Draws three rounded bars centred in the view whose heights are animated between a short and a
 * long value. The constructor reads the bar colour from the PlayingView styleable and builds the
 * animators. Attaching to a window starts them and detaching cancels them. Each animation frame
 * rewrites lineHeights through updateLineHeights and calls invalidate, so onDraw only paints the
 * heights currently stored there.
 */
package com.telmelio.duanjuapp.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.telmelio.duanjuapp.R

class PlayingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animatorSet: AnimatorSet? = null

    private var lineHeights: FloatArray
    private var lineSpacing: Float

    private var shortLineHeight: Float
    private var longLineHeight: Float

    private var bgColor:Int

    init {
        lineSpacing = dp2Px(2f,context)

        shortLineHeight = dp2Px(4f,context)
        longLineHeight = dp2Px(8f,context)

        // The outer bars start long and the middle bar short, so the first draw shows this shape
        // before any animation update arrives.
        lineHeights = floatArrayOf(longLineHeight, shortLineHeight, longLineHeight)

        bgColor = 0xFFFFFFFF.toInt()
        val attrArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayingView)
        bgColor = attrArray.getColor(R.styleable.PlayingView_bgColor,0xFFFFFFFF.toInt())
        attrArray.recycle()

        setupAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = android.graphics.Paint().apply {
            color = bgColor
            strokeWidth = dp2Px(1.5f,context)
            style = android.graphics.Paint.Style.FILL
            isAntiAlias = true
        }

        // Each step is the bar width plus the spacing, and the first bar starts 1.5 steps left of
        // the centre. At density 1 a step is 1.5 + 2 = 3.5 px, so on a 100 px wide view the bars
        // sit at 44.75, 48.25 and 51.75.
        val startX = width / 2 - (paint.strokeWidth + lineSpacing) * 1.5f
        val bottomY = height / 2
        val rectRadius = dp2Px(2f,context)

        for (i in 0 until 3) {
            canvas.save()

            canvas.translate(startX + i * (paint.strokeWidth + lineSpacing), bottomY.toFloat())

            // The rect is centred on the translated origin, so each bar grows and shrinks equally
            // above and below the vertical middle of the view.
            val rect = RectF(
                -paint.strokeWidth / 2,
                -lineHeights[i] / 2,
                paint.strokeWidth / 2,
                lineHeights[i] / 2
            )

            canvas.drawRoundRect(rect, rectRadius, rectRadius, paint)
            canvas.restore()
        }
    }

    private fun setupAnimation() {
        val growAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 350
                // Infinite repeats with REVERSE make the fraction run from 0 to 1 and back to 0,
                // taking 700 ms per round trip.
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE

                addUpdateListener {
                    updateLineHeights(it.animatedValue as Float,true)
                    invalidate()
                }
            }

        val shrinkAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 350
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE

                addUpdateListener {
                    updateLineHeights(it.animatedValue as Float,false)
                    invalidate()
                }
            }

        animatorSet = AnimatorSet().apply {
            playSequentially(growAnimator, shrinkAnimator)
        }
    }

    /**
     * When isShrinking is true, the outer bars move from long to short and the middle bar from
     * short to long; when it is false, the directions swap. With 4 dp and 8 dp at density 1 and a
     * value of 0.25, true gives heights of 7, 5 and 7 px.
     */
    private fun updateLineHeights(value: Float, isShrinking: Boolean) {
        val line1Start = if (isShrinking) longLineHeight else shortLineHeight
        val line1End = if (isShrinking) shortLineHeight else longLineHeight
        val line1Height = lerp(line1Start, line1End, value)

        val line2Start = if (isShrinking) shortLineHeight else longLineHeight
        val line2End = if (isShrinking) longLineHeight else shortLineHeight
        val line2Height = lerp(line2Start, line2End, value)

        val line3Start = if (isShrinking) longLineHeight else shortLineHeight
        val line3End = if (isShrinking) shortLineHeight else longLineHeight
        val line3Height = lerp(line3Start, line3End, value)

        lineHeights = floatArrayOf(line1Height, line2Height, line3Height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
    }

    /**
     * Multiplies by the display density; for example, 2 dp at density 3 gives 6 px.
     */
    fun dp2Px(dp:Float,context:Context):Float{
        return dp * context.resources.displayMetrics.density
    }

    private fun lerp(start: Float, end: Float, t: Float): Float {
        return start + t * (end - start)
    }
}
