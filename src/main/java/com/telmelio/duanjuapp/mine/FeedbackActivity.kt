/*
 * Collects a feedback message and up to nine optional photos, then posts them to the feedback API.
 * Photos are kept in `list`, which starts with an empty placeholder that acts as the add-photo
 * cell of a four-column grid. Camera shots are appended to it, while album picks replace
 * everything after the placeholder. On confirm, the photos are uploaded one at a time through
 * FileUploadHelper and each returned URL is stored in urlList. commitFeedback runs only after the
 * last upload succeeds, or at once when there are no photos.
 */
package com.telmelio.duanjuapp.mine

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityFeedbackBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.adapter.FeedbackPhotoRvAdapter
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.widget.SelectPhotoTypeDialog
import com.telmelio.duanjuapp.widget.TipsDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Absolute path of the temp file made for the latest camera launch; set in createImageFile and
     * read back in onActivityResult, and each new capture overwrites it.
     */
    private var currentPhotoPath: String? = null
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )
    /**
     * Shared with FeedbackPhotoRvAdapter, so every change here must be followed by a notify call;
     * entry 0 is the "" add-photo placeholder and real paths follow it.
     */
    private val list = ArrayList<String>()
    /**
     * Filled by the upload chain and sent as the image list of FeedbackBody.
     */
    val urlList = ArrayList<UrlBean>()
    var phone = ""
    private val REQUEST_IMAGE_CAPTURE = 10010   //请求码
    private val REQUEST_SELECT_PHOTO = 10011    // 请求码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //沉浸式状态栏适配
        initWindow(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
        }
        // On a null cache the safe call plus toString yields the four-character text "null", not
        // an empty string.
        phone = UserInfoCache.getCache(this)?.mobile.toString()
        clickListener()
        initPhotoRv() //初始化图片列表
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener { finish() }

        // Returning false lets the scroll view still handle the touch; every touch anywhere in it
        // focuses the editor and asks for the soft keyboard.
        binding.scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                binding.editText.requestFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
                return false
            }
        })

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the commit button state and the counter in step with the text, e.g. typing
            // "abc" enables the button and shows 3, and deleting back to "" disables it and shows
            // 0.
            override fun afterTextChanged(s: Editable?) {
                val n = s.toString().length
                if (n > 0) {
                    binding.commitTv.isSelected = true
                    binding.commitTv.isEnabled = true
                } else {
                    binding.commitTv.isSelected = false
                    binding.commitTv.isEnabled = false
                }
                binding.numTv.text = s.toString().length.toString()
            }
        })

        binding.commitTv.setOnClickListener {
            val text = binding.editText.text.toString()
            if (text.isEmpty()) {
                toast("请输入反馈内容")
                return@setOnClickListener
            }

            showTipsDialog(text)
        }
    }

    private fun showTipsDialog(text: String) {
        TipsDialog(
            this,
            "确定提交反馈？", "提交后不可撤回，是否确认提交？"
        ).apply {
            binding.confirmTv.setOnClickListener {
                dismiss()
                // Size above 1 means at least one real photo besides the placeholder; [""] has
                // size 1 and goes straight to commit with an empty urlList.
                if (list.size > 1) {
                    uploadImages()
                } else {
                    commitFeedback(text)
                }
            }
            show()
        }
    }

    private fun uploadImages() {
        // Cleared first so a repeated submit does not send URLs from an earlier attempt twice.
        urlList.clear()
        showLoadingDialog("图片上传中")
        // Starts at index 1 to skip the placeholder at index 0.
        toUploadFile(list, 1)
    }

    private fun toUploadFile(list: List<String>, i: Int) {
        // Each success schedules the next index, so uploads run strictly one after another; with
        // list ["", a, b], index 1 uploads a, then index 2 uploads b, and because 2 equals size-1
        // the feedback is committed.
        FileUploadHelper(lifecycleScope).uploadFile(list[i], "image/*", object :
            FileUploadHelper.UploadCallback {
            override fun onSuccess(fileUrl: String) {
                urlList.add(UrlBean(fileUrl))
                if (i < list.size - 1) {
                    toUploadFile(list, i + 1)
                } else {
                    val text = binding.editText.text.toString()
                    if (text.isEmpty()) {
                        toast("请输入反馈内容")
                        return
                    }
                    dismissLoadingDialog()
                    commitFeedback(text)
                }
            }

            // A failure ends the chain; later photos are not uploaded and the feedback is not
            // committed.
            override fun onFailure(message: String?) {
                dismissLoadingDialog()
                message?.let { toast(it) }
            }
        })
    }

    private fun commitFeedback(content: String) {
        lifecycleScope.launch {
            val it = try {
                // The Retrofit call runs on the IO dispatcher, and its result is handled back on
                // the lifecycle scope's main thread.
                withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .feedback(ApiService.FeedbackBody(Constant.uid, phone, content, urlList))
                }
            } catch (e: Exception) {
                // A thrown request ends the coroutine without any toast.
                return@launch
            }
            try {
                // Only a successful response closes the screen; otherwise the user stays with the
                // text and photos intact to retry.
                if (it.success) {
                    toast("提交成功")
                    finish()
                } else {
                    toast("提交失败，请重新提交")
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun initPhotoRv() {
        list.add("")  //添加一项空数据作为添加图片的入口
        // Four columns per row, so the placeholder plus nine photos fill three rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        val adapter = FeedbackPhotoRvAdapter(this, list)
        binding.recyclerView.adapter = adapter
        adapter.listener = object : FeedbackPhotoRvAdapter.OnItemClickChangeListener {
            override fun onDeletePhoto(position: Int) {    //删除图片
                // The position indexes `list` directly, placeholder included, so the label shows
                // size-1 as the photo count.
                list.removeAt(position)
                binding.photoNumTv.text = "上传图片${list.size - 1}/9（选填）"
                adapter.notifyDataSetChanged()
            }

            override fun onAddPhoto(position: Int) {    //选择图片
                selectPhoto()
            }
        }
    }

    /**
     * 选择相机、相册
     */
    private fun selectPhoto() {
        SelectPhotoTypeDialog(this).apply {
            show()

            onSelectPhotoListener = object : SelectPhotoTypeDialog.OnSelectPhotoListener {
                override fun capture() {
                    // Ten entries means the placeholder plus nine photos. The album path has no
                    // such check, because its result replaces the photos and is capped by
                    // maxSelectable(9).
                    if (list.size >= 10) {
                        toast("最多只能上传9张图片")
                        return
                    }
                    takeCapture()
                }

                override fun selectPhoto() {
                    openAlbum(false)
                }

            }
        }
    }

    /**
     * 打开相机拍照
     */
    private fun takeCapture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an activity able to handle the capture intent, a toast is shown and nothing is
        // launched.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show()
            }
            if (photoFile != null) {
                // The authority packageName + ".fileProvider" is the same one given to Matisse's
                // CaptureStrategy in openAlbum.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, packageName + ".fileProvider", photoFile
                )
                // The camera app writes the full image into this URI, so the file at
                // currentPhotoPath holds the result instead of the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        } else {
            Toast.makeText(this, "未找到可用相机应用", Toast.LENGTH_SHORT).show()
        }
    }

    private fun createImageFile(): File {
        // App-specific external Pictures directory, which needs no storage permission.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val timeStamp: String = System.currentTimeMillis().toString()
        val imageFileName = "JPEG_" + timeStamp + "_"
        // createTempFile inserts generated characters between prefix and suffix, so two captures
        // in the same millisecond still get distinct names.
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        currentPhotoPath = image.absolutePath
        return image
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving `list` unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (currentPhotoPath != null) {
                    // Appends at the end, after the placeholder and any earlier photos.
                    list.add(list.size, currentPhotoPath!!)
                    binding.photoNumTv.text = "上传图片${list.size - 1}/9（选填）"
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            } else if (requestCode == REQUEST_SELECT_PHOTO && data != null) {
                val listAll = Matisse.obtainPathResult(data)
                if (listAll.size > 0) {
                    // Album picks replace all current photos, camera ones included; the
                    // placeholder is re-added first to keep it at index 0.
                    list.clear()
                    list.add("")
                    list.addAll(listAll)
                    binding.photoNumTv.text = "上传图片${list.size - 1}/9（选填）"
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 打开系统相册
     */
    private fun openAlbum(isCapture: Boolean) {
        // Matisse opens its picker, and the chosen file paths come back to onActivityResult under
        // REQUEST_SELECT_PHOTO.
        Matisse.from(this)
            .choose(MimeType.ofImage()) // 选择的图片格式
            .countable(true) //是否显示选中图片的数量
            .showSingleMediaType(true)
            .maxSelectable(9)   //最多选择9张
            .capture(false)  // 是否提供拍照功能
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 不限制屏幕方向
            .thumbnailScale(0.85f)   //缩放比例
            .showPreview(false)
            .capture(isCapture)  // 是否提供拍照功能
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "${packageName}.fileProvider"
                )
            )  // 存储到哪里
            .theme(R.style.MatisseTheme)
            .imageEngine(GlideEngine())   //图片加载引擎
            .forResult(REQUEST_SELECT_PHOTO)
    }

    /**
     * Wraps one uploaded file URL so that FeedbackBody receives a list of url objects rather than
     * plain strings.
     */
    data class UrlBean(
        var url: String
    )
}
