/*
 * Builds a horizontal row of one-character EditText boxes from styled attributes. Each box gets a
 * text watcher and a key listener that capture its index and reach its neighbours through the
 * shared boxes list. Boxes are added to that list in the same loop that creates them, so the
 * closures only read it later, on user input, when every box exists. The watcher moves focus
 * forward and joins all boxes into one string for the listener.
 */
package com.telmelio.duanjuapp.utils.verification

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.telmelio.duanjuapp.R

/**
 * A row of one-character boxes for a numeric code. Typing moves to the next box and delete goes
 * back; the listener hears every change and, once every box is filled, the whole code.
 */
class VerificationCodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * onTextChange gets the joined text after every edit in any box, clears included. onComplete
     * follows it in the same call once that text reaches the box count.
     */
    interface OnCodeFinishListener {
        fun onTextChange(view: View?, content: String?)
        fun onComplete(view: View?, content: String?)
    }

    /**
     * Boxes in screen order; the index i captured below is a position in this list, so neighbours
     * are boxes[i - 1] and boxes[i + 1].
     */
    private val boxes = mutableListOf<EditText>()
    private var listener: OnCodeFinishListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Converts the fallback sizes to pixels; at density 3 a default box is 144 px wide, with
        // 36 px between boxes.
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView)
        val number = a.getInteger(R.styleable.vericationCodeView_vcv_et_number, 4)
        val w = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_width, (48 * dp).toInt())
        val h = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_height, (48 * dp).toInt())
        val spacing = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_spacing, (12 * dp).toInt())
        val textColor = a.getColor(R.styleable.vericationCodeView_vcv_et_text_color, Color.BLACK)
        // getDimension already returns pixels, which is why the size is applied below with
        // COMPLEX_UNIT_PX rather than as sp.
        val textSize = a.getDimension(R.styleable.vericationCodeView_vcv_et_text_size, 20 * dp)
        // A resource id of 0 means the attribute is unset, so the platform background or cursor is
        // kept.
        val bg = a.getResourceId(R.styleable.vericationCodeView_vcv_et_bg, 0)
        val cursor = a.getResourceId(R.styleable.vericationCodeView_vcv_et_cursor, 0)
        val cursorVisible = a.getBoolean(R.styleable.vericationCodeView_vcv_et_cursor_visible, true)
        val type = a.getInt(R.styleable.vericationCodeView_vcv_et_inputType, InputType.TYPE_CLASS_NUMBER)
        a.recycle()
        for (i in 0 until number) {
            val box = EditText(context)
            // Only boxes after the first get a start margin, so 4 boxes of 48 dp with 12 dp
            // spacing take 4 × 48 + 3 × 12 = 228 dp.
            box.layoutParams = LayoutParams(w, h).apply { if (i > 0) marginStart = spacing }
            box.gravity = Gravity.CENTER
            box.setTextColor(textColor)
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            box.inputType = type
            // Capping each box at one character makes the joined length equal the number of filled
            // boxes.
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.isCursorVisible = cursorVisible
            if (bg != 0) box.setBackgroundResource(bg)
            if (cursor != 0 && android.os.Build.VERSION.SDK_INT >= 29) box.setTextCursorDrawable(cursor)
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Focus moves forward only when this box gained text and is not the last;
                    // clearing a box leaves focus where it is.
                    if (!s.isNullOrEmpty() && i < number - 1) boxes[i + 1].requestFocus()
                    // Empty boxes add nothing, so boxes "1", "", "3", "4" give "134": length 3,
                    // and onComplete does not fire.
                    val content = boxes.joinToString("") { it.text.toString() }
                    listener?.onTextChange(this@VerificationCodeView, content)
                    if (content.length == number) listener?.onComplete(this@VerificationCodeView, content)
                }
            })
            // Acts only on the key-down of delete in an empty box that is not the first, and
            // consumes that event. Otherwise it returns false, so the EditText deletes its own
            // character.
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && box.text.isEmpty() && i > 0) {
                    // Clearing the previous box runs that box's watcher, so the listener hears the
                    // shortened code.
                    boxes[i - 1].text.clear()
                    boxes[i - 1].requestFocus()
                    true
                } else false
            }
            boxes.add(box)
            addView(box)
        }
    }

    /**
     * Holds a single listener, so a later call replaces it; edits made before any call are not
     * reported.
     */
    fun setOnCodeFinishListener(listener: OnCodeFinishListener) {
        this.listener = listener
    }

    /** Clears every box and puts the cursor back in the first one. */
    fun setEmpty() {
        // Each clear runs that box's watcher, so the listener receives one onTextChange per box.
        boxes.forEach { it.text.clear() }
        boxes.firstOrNull()?.requestFocus()
    }
}
