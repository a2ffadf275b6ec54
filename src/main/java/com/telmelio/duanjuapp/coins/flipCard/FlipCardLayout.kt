/*
 * A frame that inflates the flip card layout into itself and carries one int, the card's value,
 * which stays 0 until setValue is called.
 */
package com.telmelio.duanjuapp.coins.flipCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telmelio.duanjuapp.databinding.LayoutFlipCardViewBinding

/**
 * One face-down card of the daily flop, drawn from layout_flip_card_view. It holds the coin
 * count that turning it over wins.
 */
class FlipCardLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var value = 0

    init {
        // With attachToParent true, the inflated views become children of this frame.
        LayoutFlipCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getValue(): Int = value

    fun setValue(value: Int) {
        this.value = value
    }
}
