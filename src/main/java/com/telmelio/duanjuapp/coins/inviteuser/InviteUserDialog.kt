/*
 * Builds a bottom-anchored invite dialog that shows the user's invite code with a QR code, and
 * lets the user scan, share the card to WeChat or save it to the gallery. Scan and save first
 * check a runtime permission. When it is missing, applyPermission shows an explanation dialog
 * whose confirm button leads to applyStoragePermission, which requests the permission and, on full
 * grant, resumes the same action. Saving and sharing both render layout_2 to a rounded bitmap
 * through captureViewModern; the save copy is kept in saveBitmap and reused, while sharing renders
 * a fresh one each time.
 */
package com.telmelio.duanjuapp.coins.inviteuser

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogInviteUserBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.TipsDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.ByteArrayOutputStream
import java.io.OutputStream

class InviteUserDialog(
    private val activity: Activity,
    inviteCode: String,
    inviteType: Int
) : Dialog(activity) {

    val binding: DialogInviteUserBinding = DialogInviteUserBinding.inflate(layoutInflater)
    /**
     * Cached capture for saving; once set it is never rebuilt, so later saves write the same
     * image.
     */
    private var saveBitmap: Bitmap? = null
    private var shareBitmap: Bitmap? = null

    /**
     * Run when the user taps scan with camera permission granted; the dialog itself does no
     * scanning, so a tap does nothing while this is null.
     */
    var onScanEvent: (() -> Unit)? = null

    init {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        //设置宽高
        val window: Window = window!!
        val wl = window.attributes
        // Full width plus bottom gravity makes the dialog sit along the bottom edge, and the
        // transparent background below lets the layout's own shape show.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        wl.gravity = Gravity.BOTTOM
        window.attributes = wl

        window.setBackgroundDrawableResource(android.R.color.transparent)

        binding.closeIv.setOnClickListener { dismiss() }

        // inviteType 1 selects the alternate card background; any other value, including 0, uses
        // the default one.
        if (inviteType == 1) {
            binding.layout_2.setBackgroundResource(R.mipmap.bg_invite_user_share2)
        } else {
            binding.layout_2.setBackgroundResource(R.mipmap.bg_invite_user_share)
        }

        binding.inviteCodeTv.text = "我的邀请码：$inviteCode"
        //创建选项对象
        val options = HmsBuildBitmapOption.Creator().create()
        try {
            // The QR bitmap is 150dp square, e.g. 450 px at a density of 3; a RuntimeException
            // from buildBitmap is caught, so the dialog still opens with an empty QR view.
            val size: Int = AbScreenUtils.dp2px(context, 150f)
            val qrCodeBitmap = ScanUtil.buildBitmap(
                "https://invite.example/ai_vrbt/v4?channelId=juHaiShortDrama&&inviteCode=$inviteCode",
                HmsScan.QRCODE_SCAN_TYPE, size, size, options
            )
            binding.qrcodeIv.setImageBitmap(qrCodeBitmap)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }


        //扫码按钮
        binding.scan.setOnClickListener {
            // With camera permission already held, scan runs at once; otherwise type 1 routes
            // through the explanation dialog and request flow.
            if (XXPermissions.isGranted(
                    activity,
                    android.Manifest.permission.CAMERA
                )
            ) {
                scan()
            } else {
                applyPermission(1)
            }
        }
        binding.wx.setOnClickListener {
            shareBitmapToWx(1)
        }
        binding.save.setOnClickListener {
            if (XXPermissions.isGranted(
                    activity,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                savePicture()
            } else {
                applyPermission(0)
            }
        }
    }


    /**
     * Forwards to onScanEvent; the null check turns a tap into a no-op when no handler was set.
     */
    private fun scan() {
        if (onScanEvent != null) {
            onScanEvent?.invoke()
        }
    }


    /**
     * Captures layout_2 only on the first save, then inserts it into the gallery as a timestamped
     * PNG and reports the outcome by toast.
     */
    private fun savePicture() {


        if (saveBitmap == null) {
            saveBitmap = captureViewModern(binding.layout_2)
        }
        if (saveBitmap != null) {
            // The millisecond timestamp gives each save a distinct file name.
            val fileName = "screenshot_" + System.currentTimeMillis() + ".png"
            val uri = saveBitmapToGallery(activity, saveBitmap!!, fileName)
            if (uri != null) {
                //保存成功
                MyToast(activity, "保存成功").show()
            } else {
                MyToast(activity, "保存失败").show()
            }
        } else {
            MyToast(activity, "保存失败").show()
        }

    }

    @Suppress("ConstantConditionIf")
    private fun applyPermission(type: Int) {

        // type selects both this message and, later, the permission: 1 means camera for scanning,
        // any other value means storage for saving.
        val message = if (type == 1) {
            "需要您开启相机权限用于扫码，您也可以在设置-应用与权限-权限管理中更改权限配置"
        } else {
            "需要您开启存储权限用于保存图片到相册，您也可以在设置-应用与权限-权限管理中更改权限配置"
        }
        val tipsDialog = TipsDialog(
            activity,
            "提示",
            message
        )
        tipsDialog.show()
        // Replaces the confirm button's action so that closing the tips dialog also starts the
        // system permission request.
        tipsDialog.binding.confirmTv.setOnClickListener {
            tipsDialog.dismiss()
            applyStoragePermission(type)
        }
    }

    /**
     * Requests the permission chosen by type and continues with scan or savePicture only when
     * every requested permission was granted; on denial a toast appears only when the system will
     * not ask again.
     */
    private fun applyStoragePermission(type: Int) {
        val permission = if (type == 1) {
            android.Manifest.permission.CAMERA
        } else {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        XXPermissions.with(activity).permission(
            permission
        ).request(object :
            OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    if (type == 1) {
                        scan()
                    } else {
                        savePicture()
                    }
                } else {
                    MyToast(activity, "权限被拒绝").show()
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    MyToast(activity, "被拒绝授权，请手动授予存储权限").show()
                }
            }
        })
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, then repaints it through a
     * BitmapShader onto a second bitmap, filling only a rounded rectangle with 8 px corner radii
     * so the corners outside the curve stay transparent. The view must already be laid out, since
     * a zero width or height makes createBitmap throw.
     */
    private fun captureViewModern(view: View): Bitmap {
        // 创建与 View 相同尺寸的 Bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // 使用 Canvas 绘制 View
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // 绘制圆角的位图
        val roundedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val cornerCanvas = Canvas(roundedBitmap)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val shader =
            BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        paint.shader = shader

        // 设置圆角
        cornerCanvas.drawRoundRect(
            rectF, 8f,
            8f, paint
        )

        // 回收 View 绘制的 Bitmap
        if (bitmap != roundedBitmap) {
            // The intermediate bitmap is released because only the rounded copy is returned.
            bitmap.recycle()
        }

        return roundedBitmap
    }


    /**
     * Inserts a MediaStore image row first, then writes the PNG into the returned URI. If writing
     * throws, the row is deleted so no empty entry remains, and null signals failure.
     */
    private fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String
    ): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // DATE_ADDED is stored in seconds, hence the millisecond clock divided by 1000.
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        }

        val contentResolver: ContentResolver = context.contentResolver
        val uri: Uri? = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
        )
        if (uri != null) {
            try {
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                // use closes the stream even when compress throws; a null stream skips writing,
                // yet the URI is still returned.
                outputStream.use {
                    if (it != null) {
                        // PNG is lossless, so the quality value 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
                return uri
            } catch (e: Exception) {
                e.printStackTrace()
                // Error occurred, delete the URI
                contentResolver.delete(uri, null, null)
            }
        }

        return null
    }

    /*---------------------微信分享---------------------*/
    private fun shareBitmapToWx(type: Int) {
        // Sharing always recaptures the card instead of reusing saveBitmap.
        shareBitmap = captureViewModern(binding.layout_2)
        if (shareBitmap == null) {
            MyToast(activity, "图片分享失败").show()
        }
        val imgObj = WXImageObject(shareBitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // 设置缩略图
        val thumbBmp = Bitmap.createScaledBitmap(shareBitmap!!, 150, 150, true)
        shareBitmap!!.recycle()
        msg.thumbData = bmpToByteArray(thumbBmp)

        val req = SendMessageToWX.Req()
        req.transaction = "img"
        req.message = msg

        // type 1 sends to a single chat; any other value posts to the timeline.
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }

        // Nothing is sent when the application-level API object is null.
        val api = MyApplication.wxApi
        api?.sendReq(req)
    }

    /**
     * Encodes the bitmap losslessly into an in-memory byte array.
     */
    private fun bmpToByteArray(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }


}
