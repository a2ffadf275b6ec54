/*
 * Full-screen dialog fragment that displays the coins just earned from a box, position labels
 * built from the box task, and a confirm button whose label and action depend on
 * Constant.adSwitchStatue. Constructor values are held in fields and applied in onViewCreated,
 * after onCreateView has inflated the binding. The caller learns of a confirm only through
 * onOpenCoinBoxSuccessListener, which has to be set before the button is tapped.
 */
package com.telmelio.duanjuapp.coins.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.WindowManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.databinding.DialogOpenCoinBoxBinding
import com.telmelio.duanjuapp.utils.Constant

class OpenCoinBoxDialog(
    private var coins: Int? = 0, private var coinsCount: Int = 0,
    private val boxCoinTaskInfo: CoinTaskDetail? = null
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogOpenCoinBoxBinding
        private set

    /**
     * Called with coins, or 0 when coins is null, and only when confirm is tapped while
     * adSwitchStatue is 1.
     */
    var onOpenCoinBoxSuccessListener: ((coinsNum: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOpenCoinBoxBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists only once the fragment has created its dialog, and the layout flags
        // let content draw under the transparent status bar.
        dialog?.window?.apply {
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        binding.apply {

            coinNumTv.text = coins.toString()
            lastGetCoinNumTv.text = coins.toString()

            val coinTaskList = boxCoinTaskInfo?.taskLogList

            allNumTv.text = "第" + boxCoinTaskInfo?.taskRewardLimit.toString() + "个"
            // The labels count from the task log size: with 3 entries numTv1 shows 第4个 and numTv2
            // shows 第5个, and a null task or list counts as 0, giving 1 and 2.
            numTv1.text = "第" + ((coinTaskList?.size ?: 0) + 1).toString() + "个"
            numTv2.text = "第" + ((coinTaskList?.size ?: 0) + 2).toString() + "个"
            binding.confirmTv.text = "看视频最高再领" + coinsCount + "金币"

            // The label depends on the flag at view creation, but the click handler reads the flag
            // again when tapped.
            if (Constant.adSwitchStatue == 1) {
                confirmTv.text = "看视频最高再领" + coinsCount + "金币"
            } else {
                confirmTv.text = "20分钟后再开下一个宝箱"
            }

            closeIv.setOnClickListener {
                dismiss()
            }

            confirmTv.setOnClickListener {
                // The dialog is dismissed before the listener runs, so the listener fires after
                // dismiss has been requested.
                dismiss()
                if (Constant.adSwitchStatue == 1) {
                    onOpenCoinBoxSuccessListener?.let { it.invoke(coins ?: 0) }
                }
            }
        }
    }
}
