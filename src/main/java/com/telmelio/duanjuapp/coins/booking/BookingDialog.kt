/*
 * Shows a full-screen booking dialog for a coin task that cannot be cancelled, labelled with the
 * task's maximum coin reward. onCreate sets the style, onCreateView builds the view and click
 * handlers, and onViewCreated sets the window's size, transparency and cancel rules. Tapping the
 * booking text starts a coroutine that sends the task id and user id, shows a toast with the
 * result and then closes the dialog.
 */
package com.telmelio.duanjuapp.coins.booking

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.databinding.DialogBookingBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 预约弹窗 - 使用FullScreenDialog样式
 */
class BookingDialog(
    val coinTaskDetail: CoinTaskDetail = CoinTaskDetail()
) : BaseDialogFragment() {
    private lateinit var binding:DialogBookingBinding
    /**
     * Set to true as soon as the booking text is tapped, whether or not the request later
     * succeeds.
     */
    var isChange=false

    /**
     * onCreate方法，在对话框创建时调用
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框样式为全屏对话框样式
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=DialogBookingBinding.inflate(LayoutInflater.from(mContext))
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textBooking.text= "预约最高领${coinTaskDetail.maxTaskRewardCount}金币"
        binding.textBooking.setOnClickListener {
            // Runs in the fragment's lifecycleScope, so the request is cancelled once the fragment
            // is destroyed.
            lifecycleScope.launch {
                try {
                    isChange=true
                    // A missing id only shows a toast and sends no request. The dialog is still
                    // dismissed below.
                    if (coinTaskDetail.id==null){
                        MyToast(mContext,"任务id缺失,无法提交").show()
                    }else{
                        val response  = RetrofitClient.getInstance().apiService.taskAppointment(
                            ApiService.TaskAppointment(userId = Constant.uid, id =coinTaskDetail.id!! )
                        )
                        if (response.success){
                            MyToast(mContext,"预约成功").show()
                        }else{
                            MyToast(mContext,"预约失败").show()
                        }
                    }
                }catch (e:CancellationException){
                    throw e
                }catch (e:Exception){
                    MyToast(mContext,"预约出错").show()
                }
                // Reached after success, failure, a missing id or any exception other than
                // cancellation.
                dismiss()
            }
        }
        return binding.root
    }

    /**
     * onViewCreated - 在视图创建后配置窗口属性
     * @param view 创建的视图
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretches the dialog window over the whole screen and lets the layout draw behind a
        // transparent status bar.
        dialog?.window?.let { window ->
            // 配置窗口属性，实现全屏
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // 移除默认背景
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // 设置全屏标志
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // 设置状态栏透明
            window.statusBarColor = Color.TRANSPARENT
        }
        // With back presses and outside taps turned off, only the close image or the booking flow
        // can dismiss the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

    }


}
