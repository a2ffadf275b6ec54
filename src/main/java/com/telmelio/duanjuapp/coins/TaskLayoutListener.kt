/*
 * Runs the coins page's initial task refresh once the task layout has been laid out. It updates
 * the state of the Eat, Booking, DailyFlop and, on some devices, AddWidget tasks. It then requests
 * details for FinishFiveDrama, WatchTheAD and Share by their numeric values.
 */
package com.telmelio.duanjuapp.coins

import android.view.ViewTreeObserver
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.utils.getDeviceManufacturer

class TaskLayoutListener(private val fragment: CoinsFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first makes this run once per registration, since global layout callbacks
        // fire on every layout pass.
        fragment.binding.taskLayout.viewTreeObserver.removeOnGlobalLayoutListener(
            this
        )

        fragment.updateTaskState(CoinTaskType.Eat)

        fragment.updateTaskState(CoinTaskType.Booking)

        fragment.updateTaskState(CoinTaskType.DailyFlop)

        // The widget task is only offered on Huawei devices
        if (getDeviceManufacturer().contains("huawei", true)) {
            fragment.updateTaskState(CoinTaskType.AddWidget)
        }

        fragment.getTaskDetail(
            CoinTaskType.FinishFiveDrama.value
        )
        fragment.getTaskDetail(
            CoinTaskType.WatchTheAD.value
        )
        fragment.getTaskDetail(
            CoinTaskType.Share.value
        )
    }
}
