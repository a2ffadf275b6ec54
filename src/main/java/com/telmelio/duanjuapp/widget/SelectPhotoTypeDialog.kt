/*
 * Bottom dialog that offers camera capture or picking a photo, plus a cancel action. Each choice
 * checks its permission with XXPermissions. If the permission is granted, it calls the matching
 * OnSelectPhotoListener method and dismisses. Otherwise it shows a TipsDialog whose confirm button
 * requests the permission through ApplyPermissionHelper. Set the listener before the user taps,
 * because calls on a null listener are skipped.
 */
package com.telmelio.duanjuapp.widget

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.hjq.permissions.XXPermissions
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogSelectPhotoTypeBinding
import com.telmelio.duanjuapp.utils.ApplyPermissionHelper

class SelectPhotoTypeDialog(context:Context):Dialog(context){
    val binding:DialogSelectPhotoTypeBinding = DialogSelectPhotoTypeBinding.inflate(layoutInflater)
    var onSelectPhotoListener:OnSelectPhotoListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes
        // Full screen width, with the height taken from the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height =  WindowManager.LayoutParams.WRAP_CONTENT

        dialogWindow.attributes = layoutParams
        layoutParams.gravity = Gravity.BOTTOM

        // Removes the default window background so only the inflated layout is visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)


        binding.cancelTv.setOnClickListener {
            dismiss()
        }

        // Capture needs CAMERA; without it the explanation dialog is shown instead and this dialog
        // stays open.
        binding.cameraTv.setOnClickListener {
            if(XXPermissions.isGranted(context,Manifest.permission.CAMERA)){
                onSelectPhotoListener?.capture()
                dismiss()
            }else{
                showPermissionTipsDialog(context,0,Manifest.permission.CAMERA)
            }
        }

        binding.selectPhotoTv.setOnClickListener {
            // Picking a photo checks READ_MEDIA_IMAGES, the media permission introduced in Android
            // 13.
            if(XXPermissions.isGranted(context,Manifest.permission.READ_MEDIA_IMAGES)){
                onSelectPhotoListener?.selectPhoto()
                dismiss()
            }else{
                showPermissionTipsDialog(context,1,Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
    }

    /**
     * type 0 selects the camera text, and any other value selects the photo text. Title and body
     * join the app name with fixed text.
     */
    private fun showPermissionTipsDialog(context: Context, type:Int,permission:String) {
        val appName = context.resources.getString(R.string.app_name)
        val title: String
        val content: String
        if (type == 0) {
            title = "\u201c" + appName + "\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u76f8\u673a"
            content = appName + "\u9700\u8981\u60a8\u540c\u610f\u62cd\u7167\u6743\u9650\u6765\u5b8c\u6210\u610f\u89c1\u53cd\u9988\u7684\u56fe\u7247\u4e0a\u4f20\u529f\u80fd"
        } else {
            title = "\u201c" + appName + "\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u7167\u7247"
            content = appName + "\u9700\u8981\u60a8\u540c\u610f\u76f8\u518c\u6743\u9650\u6765\u5b8c\u6210\u610f\u89c1\u53cd\u9988\u7684\u56fe\u7247\u4e0a\u4f20\u529f\u80fd"
        }
        val tipsDialog = TipsDialog(context, title, content)
        tipsDialog.show()
        // Attaching the listener after show works because the user can only click once the dialog
        // is on screen.
        tipsDialog.binding.confirmTv.setOnClickListener {
            tipsDialog.dismiss()
            // The lambda passed here calls the listener method matching type and then closes this
            // dialog.
            ApplyPermissionHelper().checkPermission(context, arrayOf(permission)
            ) {
                if (type == 0){
                    onSelectPhotoListener?.capture()
                    dismiss()
                }else{
                    onSelectPhotoListener?.selectPhoto()
                    dismiss()
                }
            }
        }

    }

    /**
     * Implemented by the caller to act on the chosen source; each method is called just before the
     * dialog dismisses.
     */
    interface OnSelectPhotoListener{
        fun capture()
        fun selectPhoto()
    }
}
