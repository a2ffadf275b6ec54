/*
 * Shows a bottom sheet of share targets and passes each tap to ShareHelper or, for the poster
 * button, to SharePosterDialog. A null sharePosterBean hides the poster button. isCoinShare is
 * copied into Constant.isCoinShare each time a Douyin or WeChat button is tapped, before the share
 * call. Callers assign the two optional listener properties after construction, and both are
 * invoked with a null-safe call.
 */
package com.telmelio.duanjuapp.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogShareBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.ShareHelper

/**
 * 分享dialog
 */
class ShareDialog(private val activity: Activity, sharePosterBean: SharePosterBean? = null, isCoinShare: Boolean = false) : Dialog(activity) {
    val binding: DialogShareBinding
    var sharePosterListener: (() -> Unit)? = null
    /**
     * Receives a label naming the chosen channel on every button tap except cancel, before the
     * dialog is dismissed or the poster dialog opens.
     */
    var shareClickInsertCodeEvent: ((String) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The attributes are read, changed and written back so the sheet spans the full width and
        // sits at the bottom; the transparent background leaves only the layout's own drawing
        // visible.
        val window = window!!
        val attr = window.attributes
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT
        attr.width = WindowManager.LayoutParams.MATCH_PARENT
        attr.gravity = Gravity.BOTTOM
        window.attributes = attr
        window.setBackgroundDrawableResource(android.R.color.transparent)

        binding.cancel.setOnClickListener { dismiss() }
        if (sharePosterBean == null) {
            binding.sharePoster.visibility = View.GONE
        }
        binding.doyin.setOnClickListener {
            Constant.isCoinShare = isCoinShare
            ShareHelper.shareToDouyin(activity)
            shareClickInsertCodeEvent?.invoke("抖音好友")
            dismiss()
        }
        binding.wx.setOnClickListener {
            Constant.isCoinShare = isCoinShare
            // Both WeChat buttons send the same link, title and text; only the last argument
            // differs, 1 here and 0 for wxFriends.
            ShareHelper.shareUrlToWX(activity, "https://share.example/ai_vrbt/v4", "剧嗨视频", "这是什么神仙剧情。神转折一刻不停，快来和我一起追剧\n超爽短剧，就在剧嗨", 1)
            shareClickInsertCodeEvent?.invoke("微信好友")
            dismiss()
        }
        binding.wxFriends.setOnClickListener {
            Constant.isCoinShare = isCoinShare
            ShareHelper.shareUrlToWX(activity, "https://share.example/ai_vrbt/v4", "剧嗨视频", "这是什么神仙剧情。神转折一刻不停，快来和我一起追剧\n超爽短剧，就在剧嗨", 0)
            shareClickInsertCodeEvent?.invoke("微信朋友圈")
            dismiss()
        }
        // Unlike the other buttons this one does not dismiss the sheet, so the poster dialog opens
        // over it, and Constant.isCoinShare is left unchanged.
        binding.sharePoster.setOnClickListener {
            sharePosterListener?.invoke()
            shareClickInsertCodeEvent?.invoke("海报")
            showSharePosterDialog(sharePosterBean)
        }
    }

    private fun showSharePosterDialog(sharePosterBean: SharePosterBean?) {
        val sharePosterDialog = SharePosterDialog(activity, sharePosterBean)
        sharePosterDialog.show()
    }

    data class SharePosterBean(
        val coverImg: String,
        val name: String,
        val description: String,
        val category: String,
        val episodeCount: Int
    )

}
