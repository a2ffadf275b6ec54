/*
 * Takes an invite code typed by the user and passes it to onConfirmClick. The dialog doesn't
 * dismiss itself after that. Empty input shows tipsTv, and a text watcher hides it again once text
 * appears. Input equal to the user's own inviteCode shows a toast telling them they can't help
 * themselves instead.
 */
package com.telmelio.duanjuapp.coins.inviteuser

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.databinding.DialogInputInviteCodeBinding
import com.telmelio.duanjuapp.utils.MyToast

@SuppressLint("CustomDialog")
class InputInviteCodeDialog(context: Context, inviteCode:String) : Dialog(context) {
    val binding: DialogInputInviteCodeBinding by lazy { DialogInputInviteCodeBinding.inflate(layoutInflater) }
    /**
     * The caller sets this after constructing the dialog. If it is null, valid input goes nowhere.
     * The caller decides when to dismiss.
     */
    var onConfirmClick:((inviteCode:String)->Unit)? = null
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window!!.attributes = window!!.attributes.also {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.confirmTv.setOnClickListener {
            val text = binding.editText.text.toString()
            // The text isn't trimmed, so input of only spaces counts as non-empty and is passed
            // on.
            if (text.isEmpty()){
                binding.tipsTv.visibility = View.VISIBLE
            }else if(text == inviteCode){
                MyToast(context,"不能为自己助力哦，试试为其他朋友助力").show()
            }else{
                onConfirmClick?.invoke(text)
            }
        }
        binding.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This only hides the hint. Clearing the field doesn't show it again until confirm is
            // pressed.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()){
                    binding.tipsTv.visibility = View.GONE
                }
            }

        })
    }
}
