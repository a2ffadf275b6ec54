/*
 * Handles the pin-success broadcast sent by addWidget. On the matching action it shows a toast and
 * stores Constant.addWidgetTime under "add_widget_state", or an empty string when that is null. It
 * then asks Constant.coinsFragment, if set, to submit the reward.
 */
package com.telmelio.duanjuapp.coins.addWidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper

class WidgetPinResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if ("add_widget_action" == intent?.action) {
            Toast.makeText(context, "组件添加成功", Toast.LENGTH_LONG).show()
            SharedPreferencesHelper(context).putString("add_widget_state", Constant.addWidgetTime ?: "")
            Constant.coinsFragment?.submitAddWidgetCoinCount()
        }

    }
}
