/*
 * A ProgressBar that paints its own rounded track, a horizontal gradient fill sized to the current
 * progress, and a bold white percentage label that follows the end of the fill. The colors and
 * corner radius come from styleable attributes read once in the constructor. draw works out all
 * geometry again from getProgress() and getMax() on every frame. setProgressWithAnimation animates
 * the "progress" property, so each step calls setProgress, which causes a redraw.
 */
package com.telmelio.duanjuapp.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.telmelio.duanjuapp.R;

public class RoundedCornerProgressBar extends ProgressBar {
    private final Paint paint;
    private final Paint paintBg;
    private final RectF rectF;
    private final RectF rectFBg;
    private final int progressBarBackground;
    private final int progressColorStart;
    private final int progressColorEnd;
    private final float progressRadius;
    private Paint textPaint;  // 文字画笔
    private Rect textRect = new Rect(); // 文字绘制区域

    public RoundedCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundedCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Removes the standard progress drawable so that super.draw does not paint a second bar
        // beneath the custom one.
        setProgressDrawable(null);

        paint = new Paint();
        paintBg = new Paint();
        rectF = new RectF();
        rectFBg = new RectF();

        paint.setAntiAlias(true);
        try (TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerProgressBar)) {
            // Defaults apply when an attribute is absent: a gray track, #FFC107 to #FF5722 for the
            // gradient, and a radius of 16.
            progressBarBackground = typedArray.getColor(R.styleable.RoundedCornerProgressBar_progressBarBackground, Color.GRAY);
            progressColorStart = typedArray.getColor(R.styleable.RoundedCornerProgressBar_progressColorStart, Color.parseColor("#FFC107"));
            progressColorEnd = typedArray.getColor(R.styleable.RoundedCornerProgressBar_progressColorEnd, Color.parseColor("#FF5722"));
            // getDimension returns pixels, so the default of 16 is raw pixels and is not scaled by
            // density.
            progressRadius = typedArray.getDimension(R.styleable.RoundedCornerProgressBar_progressRadius, 16);
        }

        // 初始化文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);  // 白色文字
        // The text size is in raw pixels and does not change with screen density or font scale.
        textPaint.setTextSize(23);  // 文字大小
        textPaint.setAntiAlias(true);  // 抗锯齿
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);  // 居中对齐
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The base ProgressBar is drawn first, so the custom track, fill and text are painted on
        // top.
        super.draw(canvas);

        float round = progressRadius;

        float width = getWidth();
        float height = getHeight();

        // 绘制进度条背景
        paintBg.setColor(progressBarBackground);
        rectFBg.set(0, 0, width, height);
        canvas.drawRoundRect(rectFBg, round, round, paintBg);

        // 绘制进度条
        rectF.set(0, 0, width * getProgress() / getMax(), height);
        // 创建LinearGradient对象，定义渐变色
        paint.setShader(new LinearGradient(0, 0, width, 0, progressColorStart, progressColorEnd, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF, round, round, paint);

        // 绘制文字
        String progressText = String.format("%d%%", getProgress() * 100 / getMax());
        // 获取文字的边界和宽度
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);

        // With center alignment, drawText's x is the text's middle. Subtracting roughly half the
        // text width puts the text's right edge at the end of the fill.
        float textX = width * getProgress() / getMax() - textRect.centerX();
        // 判断文字是否显示不完整
        if(textX < textRect.width()){
            textX = textRect.width();
        }

        // centerY() of the text bounds is negative because they lie above the baseline.
        // Subtracting it lowers the baseline so the text is centered vertically.
        float textY = getHeight()/2 - textRect.centerY();
        canvas.drawText(progressText, textX, textY, textPaint);
    }

    public void setProgressWithAnimation(int progress, long duration) {
        // The animation runs from the current progress to the target progress through setProgress,
        // with no interpolator set here.
        ObjectAnimator animation = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animation.setDuration(duration);
        animation.start();
    }
}
