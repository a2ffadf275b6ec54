/*
 * Shows a full-screen poster filled from a SharePosterBean and lets the user save it to the
 * gallery or send it as an image to Douyin or WeChat. Every action first rasterizes
 * binding.layout_2 through captureViewModern into the bitmap field. The WeChat path recycles that
 * bitmap after use, and savePicture captures again when it finds it recycled. Saving and the
 * Douyin path both call saveBitmapToGallery, which writes a PNG into MediaStore and returns its
 * content Uri. Saving needs WRITE_EXTERNAL_STORAGE, and when it is missing a TipsDialog explains
 * why before XXPermissions asks.
 */
package com.telmelio.duanjuapp.widget

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telmelio.duanjuapp.databinding.DialogSharePosterBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.utils.MyToast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.ByteArrayOutputStream
import java.io.OutputStream

class SharePosterDialog(private val activity: Activity, sharePosterBean: ShareDialog.SharePosterBean?) : Dialog(activity) {
    val binding = DialogSharePosterBinding.inflate(layoutInflater)
    /**
     * Last captured poster. It is null until a share or save runs and may be recycled after a
     * WeChat share.
     */
    private var bitmap: Bitmap? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val window = window!!
        val params = window.attributes
        params?.let {
            it.height = WindowManager.LayoutParams.MATCH_PARENT
            it.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // With a null bean the views keep their layout defaults. For a category "Drama" and 12
        // episodes the desc line reads "Drama/12集全"; an empty category gives "12集全".
        if (sharePosterBean != null) {
            Glide.with(activity).load(sharePosterBean.coverImg).into(binding.imageView)
            binding.nameTv.text = sharePosterBean.name
            binding.recStringTv.text = sharePosterBean.description
            if (sharePosterBean.category.isEmpty()) {
                binding.descTv.text = "${sharePosterBean.episodeCount}集全"
            } else {
                binding.descTv.text = "${sharePosterBean.category}/${sharePosterBean.episodeCount}集全"
            }
        }
        binding.closeIv.setOnClickListener { dismiss() }
        binding.savePicture.setOnClickListener {
            // When the permission is missing, the rationale dialog runs first, and the save itself
            // waits for a later tap.
            if (XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                savePicture()
            } else {
                applyPermission()
            }
        }
        binding.doyin.setOnClickListener { shareBitmapToDouyin() }
        binding.wx.setOnClickListener { shareBitmapToWx(1) }
        // shareBitmapToWx treats 1 as a chat session and any other value, here 2, as the timeline.
        binding.wxFriends.setOnClickListener { shareBitmapToWx(2) }
    }

    /**
     * Captures the poster, stores it in MediaStore and passes the Uri string as the image path of
     * a share-to-contacts request. Read access on that Uri is granted to the three listed package
     * names. A null Uri ends the method after a toast. The request is sent only when
     * isAppSupportShareToContacts is true.
     */
    private fun shareBitmapToDouyin() {
        bitmap = captureViewModern(binding.layout_2)
        if (bitmap == null) {
            MyToast(activity, "图片分享失败").show()
        }
        var uri: Uri? = null
        bitmap?.let {
            uri = saveBitmapToGallery(activity, it, "screenshot_${System.currentTimeMillis()}.png")
        } ?: run {
            MyToast(activity, "图片分享失败").show()
        }
        if (uri == null) {
            MyToast(activity, "图片分享失败").show()
            return
        }
        val douYinOpenApi : DouYinOpenApi? = DouYinOpenApiFactory.create(activity)
        val shareToContactsRequest = ShareToContact.Request().apply {
            val uris = ArrayList<String>()
            uri?.let {
                context.grantUriPermission("com.ss.android.ugc.aweme", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.grantUriPermission("com.ss.android.ugc.aweme.lite", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.grantUriPermission("com.ss.android.ugc.live", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uris.add(it.toString())
            }
            val imageObject = ImageObject().apply { mImagePaths = uris }
            val mediaObject = MediaContent().apply { mMediaObject = imageObject }
            mMediaContent = mediaObject
        }
        if (douYinOpenApi!!.isAppSupportShareToContacts)
            douYinOpenApi.shareToContacts(shareToContactsRequest)
    }

    /**
     * Sends the poster as a WXImageObject with a 150×150 PNG thumbnail through
     * MyApplication.wxApi. The thumbnail is scaled to a fixed square whatever the poster's aspect
     * ratio. The full bitmap is recycled once both objects have been built from it.
     */
    private fun shareBitmapToWx(type: Int) {
        bitmap = captureViewModern(binding.layout_2)
        if (bitmap == null) {
            MyToast(activity, "图片分享失败").show()
        }
        val imgObj: WXImageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBmp = Bitmap.createScaledBitmap(bitmap!!, 150, 150, true)
        bitmap!!.recycle()
        msg.thumbData = bmpToByteArray(thumbBmp)
        val req = SendMessageToWX.Req()
        req.transaction = "img"
        req.message = msg
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        // When wxApi is null the request is dropped without any message.
        val api = MyApplication.wxApi
        api?.sendReq(req)
    }

    /**
     * Encodes as lossless PNG, for which the quality value 100 has no effect.
     */
    private fun bmpToByteArray(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()

        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val result = baos.toByteArray()
        return result
    }


    private fun savePicture() {
        // 分享到微信后缓存的截图已被回收，需要重新截取
        if (bitmap == null || bitmap?.isRecycled == true) {
            bitmap = captureViewModern(binding.layout_2)
        }
        bitmap?.let {
            saveBitmapToGallery(activity, it, "screenshot_${System.currentTimeMillis()}.png")?.let {
                MyToast(activity, "保存成功").show()
            } ?: run {
                MyToast(activity, "保存失败").show()
            }
        }?: run {
            MyToast(activity, "保存失败").show()
        }

    }

    /**
     * The permission request starts only from the confirm button; closing the tips dialog any
     * other way asks for nothing.
     */
    private fun applyPermission() {
        val tipsDialog = TipsDialog(activity, "提示", "需要您开启存储权限用于保存图片到相册，您也可以在设置-应用与权限-权限管理中更改权限配置")
        tipsDialog.show()
        tipsDialog.binding.confirmTv.setOnClickListener {
            tipsDialog.dismiss()
            applyStoragePermission()
        }
    }

    private fun applyStoragePermission() {
        XXPermissions.with(activity)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // A grant does not start a save by itself; a partial grant only shows a toast.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        MyToast(activity, "权限被拒绝").show()
                    }
                }

                // A plain denial stays silent; only a permanent denial tells the user to grant
                // storage access by hand.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        MyToast(activity, "被拒绝授权，请手动授予存储权限").show()
                    }
                }
            })
    }

    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap. It then repaints that
     * bitmap through a BitmapShader into a second bitmap clipped to a rounded rectangle with 8px
     * corners, which leaves the corners transparent. The view must already be measured, because
     * Bitmap.createBitmap throws for a zero width or height.
     */
    private fun captureViewModern(view: View): Bitmap {
        // 创建原始位图
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // 创建目标位图
        val width = bitmap.width
        val height = bitmap.height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 设置画布并开启抗锯齿
        val canvas2 = Canvas(output)
        val paint = Paint()
        val rect = android.graphics.Rect(0, 0, width, height)
        val rectF = RectF(rect)
        val roundPx = 8f // 圆角半径

        // 使用BitmapShader绘制圆角
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        paint.shader = shader

        canvas2.drawRoundRect(rectF, roundPx, roundPx, paint)

        // 回收原始位图
        if (bitmap != output) {
            bitmap.recycle()
        }

        return output
    }

    /**
     * Inserts a new row into external image MediaStore and streams the bitmap into it as PNG.
     * DATE_ADDED is stored in seconds, hence the division by 1000. A null insert returns null. An
     * exception while writing deletes the inserted row and also yields null.
     */
    private fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png") // 根据需要修改 MIME 类型
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }

        var uri: Uri? = null
        val contentResolver: ContentResolver = context.contentResolver

        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            uri?.let {
                val outputStream: OutputStream? = contentResolver.openOutputStream(it)
                outputStream?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) // 根据需要调整压缩格式和质量
                }
            }
            return uri
        } catch (e: Exception) {
            e.printStackTrace()
            uri?.let {
                contentResolver.delete(it, null, null)
            }
        }
        return null
    }
}
