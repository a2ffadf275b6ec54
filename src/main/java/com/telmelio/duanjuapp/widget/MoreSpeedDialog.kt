/*
 * Bottom sheet for picking one of five player speeds, kept in the shared Constant.playSpeedValue.
 * When the view is created it sizes the sheet, then marks the current speed: the matching row
 * turns red and its check image shows, found by comparing text. Tapping a row with a new speed
 * stores it and calls onSelectResultListener. Tapping the current speed or close dismisses without
 * the callback, and picking a new speed does not dismiss the sheet here.
 */
package com.telmelio.duanjuapp.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogMoreSpeedBinding
import com.telmelio.duanjuapp.utils.Constant

class MoreSpeedDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView, so reading it before then throws, because it is lateinit.
     */
    lateinit var binding: DialogMoreSpeedBinding
        private set

    /**
     * Called after a new speed has been stored, not on close or when the current speed is tapped
     * again.
     */
    var onSelectResultListener: (() -> Unit)? = null

    //播放器倍速View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMoreSpeedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no dialog or window yet, the sizing and background steps are
        // skipped.
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        // Float.toString gives the text matched below, e.g. 1.0f becomes "1.0" and 0.75f becomes
        // "0.75".
        val defaultSelectValue: String = Constant.playSpeedValue.toString()
        val textViewArray = arrayOf(
            binding.tv10x, binding.tv075x, binding.tv125x,
            binding.tv15x, binding.tv20x
        )
        val imageViewArray = arrayOf(binding.img075x, binding.img10x, binding.img125x, binding.img15x, binding.img20x)
        updateView(defaultSelectValue, textViewArray, imageViewArray)

        //倍速
        val tvClose: TextView = binding.tvClose
        tvClose.setOnClickListener(this)
        binding.ll20x.setOnClickListener(this)
        binding.ll15x.setOnClickListener(this)
        binding.ll125x.setOnClickListener(this)
        binding.ll10x.setOnClickListener(this)
        binding.ll075x.setOnClickListener(this)
    }

    //更新倍速View
    fun updateView(speedValue: String, textViewArray: Array<TextView>, imageViewArray: Array<ImageView>) {
        for (itemView in textViewArray) {
            val textString: String = itemView.text.toString()
            if (textString.contains(speedValue, ignoreCase = true)) {
                itemView.setTextColor(resources.getColor(R.color.checked_red))
            } else {
                itemView.setTextColor(resources.getColor(R.color.main_black))
            }
        }
        for (imageView in imageViewArray) {
            val tagString: String = imageView.contentDescription.toString()
            if (tagString.contains(speedValue, ignoreCase = true)) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        // Each row compares against the same literal it stores, so exact float equality holds. A
        // speed that is already selected just dismisses and returns before the callback.
        when (view?.id) {
            R.id.ll_2_0x -> {
                if (Constant.playSpeedValue == 2.0f) {
                    dismiss()
                    return
                }
                Constant.playSpeedValue = 2.0f
            }

            R.id.ll_1_5x -> {
                if (Constant.playSpeedValue == 1.5f) {
                    dismiss()
                    return
                }
                Constant.playSpeedValue = 1.5f
            }

            R.id.ll_1_25x -> {
                if (Constant.playSpeedValue == 1.25f) {
                    dismiss()
                    return
                }
                Constant.playSpeedValue = 1.25f
            }

            R.id.ll_1_0x -> {
                if (Constant.playSpeedValue == 1.0f) {
                    dismiss()
                    return
                }
                Constant.playSpeedValue = 1.0f
            }

            R.id.ll_0_75x -> {
                if (Constant.playSpeedValue == 0.75f) {
                    dismiss()
                    return
                }
                Constant.playSpeedValue = 0.75f
            }

            R.id.tv_close -> {
                dismiss()
                return
            }
        }
        // Reached only after a new speed has been stored, so the listener sees the updated
        // Constant.playSpeedValue.
        onSelectResultListener?.invoke()
    }
}
