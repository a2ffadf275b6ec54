/*
 * Uploads a local file to a storage host in two coroutine steps launched on the given lifecycle
 * scope. First it fetches a signed upload policy from the backend, then it posts a multipart form
 * with that policy and the file. The public uploadFile stores the callback in a shared field and
 * starts the chain, and every later step reports through that field. Network calls run on
 * Dispatchers.IO, while callbacks run back in the launching scope.
 */
package com.telmelio.duanjuapp.mine

import androidx.lifecycle.LifecycleCoroutineScope
import com.telmelio.duanjuapp.api.RetrofitClient
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploadHelper(private val lifecycleScope: LifecycleCoroutineScope) {

    /**
     * Overwritten by each public uploadFile call, so an upload still running reports to whichever
     * callback was stored last.
     */
    private var uploadCallback: UploadCallback? = null

    /**
     *
     * 上传文件
     * @param path 文件路径
     * @param uploadType 文件类型
     * @param uploadCallback 上传回调
     */
    fun uploadFile(path: String, uploadType: String, uploadCallback: UploadCallback) {
        // Must be assigned before getAliOssSign, because the coroutine it launches reads this
        // field when it finishes or fails.
        this.uploadCallback = uploadCallback
        // 开始获取签名的步骤
        getAliOssSign(path, uploadType)
    }

    interface UploadCallback {
        fun onSuccess(fileUrl: String)
        fun onFailure(message: String?)
    }

    private fun getAliOssSign(filePath: String, imageType: String) {
        try {
            val file = File(filePath)

            lifecycleScope.launch {
                val baseResponse = try {
                    withContext(Dispatchers.IO) {
                        RetrofitClient.getInstance().apiService.getAliOssSign()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the lifecycle scope stops the coroutine instead
                    // of being reported to the callback as a failure.
                    throw e
                } catch (e: Exception) {
                    uploadCallback?.onFailure(e.message.toString())
                    return@launch
                }

                // Only a non-null response with code 200 goes on to read the signed policy; any
                // other code reports the server message.
                if (baseResponse != null && baseResponse.code == 200) {
                    baseResponse.result?.let { aliOssSign ->
                        val date = Date(System.currentTimeMillis())
                        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        val dateStr = simpleDateFormat.format(date)
                        val uuid = UUID.randomUUID().toString()

                        val fileType = getFileTypeFromPath(filePath)
                        // 键的格式：目录/日期/UUID + 文件类型
                        val key = "${aliOssSign.dir}/$dateStr/$uuid$fileType"

                        // 使用通用上传方法
                        uploadFile(
                            file,
                            aliOssSign.host,
                            key,
                            aliOssSign.policy,
                            aliOssSign.accessId,
                            aliOssSign.signature,
                            imageType
                        )
                    }
                } else {
                    uploadCallback?.onFailure(baseResponse?.message.toString())
                }
            }
        } catch (e: Exception) {
            uploadCallback?.onFailure(e.message.toString())
        }
    }

    /**
     * This overload builds the multipart form and posts it to the host; the field names match the
     * signed policy fetched in the previous step.
     */
    private fun uploadFile(
        file: File,
        url: String,
        key: String,
        policy: String?,
        accessId: String?,
        signature: String?,
        imageType: String
    ) {
        try {
            lifecycleScope.launch {
                val response = try { withContext(Dispatchers.IO) {
                    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    // 添加表单字段

                    builder.addFormDataPart("key", key)
                    // Optional signature fields are added only when the server supplied them,
                    // because addFormDataPart needs a non-null value.
                    if (policy != null) {
                        builder.addFormDataPart("policy", policy)
                    }
                    if (accessId != null) {
                        builder.addFormDataPart("OSSAccessKeyId", accessId)
                    }
                    if (signature != null) {
                        builder.addFormDataPart("signature", signature)
                    }

                    builder.addFormDataPart("success_action_status", "200")
                    // The caller's uploadType becomes the part's media type; if it cannot be
                    // parsed, the media type is null and the part carries no content type.
                    val requestBody = file.asRequestBody(imageType.toMediaTypeOrNull())
                    builder.addFormDataPart("file", file.name, requestBody)
                    val ossResp =
                        RetrofitClient.getInstance().apiService.uploadImage(url, builder.build())
                    ossResp
                }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    uploadCallback?.onFailure(e.message.toString())
                    return@launch
                }

                // isSuccessful covers any 2xx status; otherwise the HTTP status message goes to
                // onFailure.
                if (response.isSuccessful) {
                    // 上传成功，构建文件的访问URL并返回
                    val fileUrl = "$url/$key"
                    uploadCallback?.onSuccess(fileUrl)
                } else {
                    uploadCallback?.onFailure(response.message())
                }
            }
        } catch (e: Exception) {
            uploadCallback?.onFailure(e.message.toString())
        }
    }

    /**
     * 从文件路径中获取文件类型
     *
     * @param path 文件路径
     * @return 文件类型
     */
    fun getFileTypeFromPath(path: String): String {
        if (path.contains(".")) {
            val fileTypeArray = path.split(".")
            if (fileTypeArray.isNotEmpty()) {
                // The extension is the text after the last dot, so "pic.png" gives ".png" and
                // "name." gives "." only.
                return ".${fileTypeArray[fileTypeArray.size - 1]}"
            }
        }
        // A path with no dot gives an empty extension, so the key ends with the bare UUID.
        return ""
    }
}
