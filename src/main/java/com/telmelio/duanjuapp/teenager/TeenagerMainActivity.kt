/*
 * Hosts the teenager mode home screen with two tabs and enforces its time rules. A radio group
 * switches between TeenagerSquareFragment and TeenagerMineFragment by hiding both, then adding or
 * showing the chosen one. From onCreate until onDestroy, a main-thread runnable checks the clock
 * once a minute. Between 22:00 and 05:59 it shows a night dialog once; during the day, while the
 * app is in the foreground, it adds one minute to today's stored counter. Once that counter
 * reaches 40, it shows a limit dialog once and posts TEENAGER_TIME_OUT. Both dialogs have a button
 * that opens SetTeenagerPwdActivity with a type extra.
 */
package com.telmelio.duanjuapp.teenager

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction

import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityTeenagerMainBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.utils.ActivityManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.TipsDialog

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class TeenagerMainActivity : BaseActivity() {
    private lateinit var binding: ActivityTeenagerMainBinding
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private var exitTime = 0L
    private var teenagerSquareFragment: TeenagerSquareFragment? = null
    private var teenagerMineFragment: TeenagerMineFragment? = null
    /**
     * Skips the increment on the first time check, which runs at once from onCreate rather than
     * after a full minute.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeenagerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)
        MyApplication.instance.initSdk()
        // Stores this instance in the companion field so other code can reach the running screen.
        teenagerMainActivity = this
        initRadioGroup()
        SharedPreferencesHelper(mContext).putBoolean("IS_TEENAGER", true)

        // Starts the check loop; the first check runs right away, and the runnable then reposts
        // itself.
        handler.post(timeCheckRunnable)
    }

    /**
     * 初始化底部菜单
     */
    private fun initRadioGroup() {
        // Picks up fragments the fragment manager already holds, for example after the activity is
        // recreated, so a tab switch shows them instead of adding a second copy under the same
        // tag.
        teenagerSquareFragment = supportFragmentManager.findFragmentByTag("TeenagerSquareFragment") as? TeenagerSquareFragment
        teenagerMineFragment = supportFragmentManager.findFragmentByTag("TeenagerMineFragment") as? TeenagerMineFragment
        // The listener is set before the default tab is checked, so that check fires it and adds
        // the square fragment on first launch.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (checkedId == R.id.buttonSquare) {
                window.navigationBarColor = resources.getColor(R.color.white)
                // Dark status icons on the white bars.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                selectedNo()
                // Hiding both fragments before adding or showing one leaves only the chosen tab
                // visible in frame_layout.
                hideAllFragment(transaction)
                binding.buttonSquare.isSelected = true
                binding.buttonSquare.typeface = Typeface.DEFAULT_BOLD
                binding.radioGroup.setBackgroundColor(resources.getColor(R.color.white))
                if (teenagerSquareFragment == null) {
                    teenagerSquareFragment = TeenagerSquareFragment()
                    transaction.add(R.id.frame_layout, teenagerSquareFragment!!, "TeenagerSquareFragment")
                } else {
                    transaction.show(teenagerSquareFragment!!)
                }
            } else if (checkedId == R.id.buttonMine) {
                window.navigationBarColor = resources.getColor(R.color.white)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                selectedNo()
                hideAllFragment(transaction)
                binding.buttonMine.isSelected = true
                binding.buttonMine.typeface = Typeface.DEFAULT_BOLD
                binding.radioGroup.setBackgroundColor(resources.getColor(R.color.white))
                if (teenagerMineFragment == null) {
                    teenagerMineFragment = TeenagerMineFragment()
                    transaction.add(R.id.frame_layout, teenagerMineFragment!!, "TeenagerMineFragment")
                } else {
                    transaction.show(teenagerMineFragment!!)
                }
            }
            transaction.commit()
        }

        // 默认选中第一个菜单
        binding.buttonSquare.isChecked = true
    }

    /**
     * 隐藏所有的Fragment
     * @param transaction
     */
    private fun hideAllFragment(transaction: FragmentTransaction) {
        if (teenagerSquareFragment != null) {
            transaction.hide(teenagerSquareFragment!!)
        }
        if (teenagerMineFragment != null) {
            transaction.hide(teenagerMineFragment!!)
        }
    }

    /**
     * 重置导航选中状态
     */
    private fun selectedNo() {
        binding.buttonSquare.isSelected = false
        binding.buttonMine.isSelected = false
        binding.buttonSquare.typeface = Typeface.DEFAULT
        binding.buttonMine.typeface = Typeface.DEFAULT
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.action == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms end the app. A press at t shows the toast and
            // records t. A second press at t+1500 finishes all activities, while one at t+2500
            // shows the toast again.
            if (System.currentTimeMillis() - this.exitTime > 2000L) {
                toast("再按一次退出程序")
                this.exitTime = System.currentTimeMillis()
            } else {
                ActivityManager.finishAllActivities()
            }
            // Returning true consumes the back key, so the default back handling for this screen
            // does not run.
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Bound to the main looper, so the runnable and the dialogs it opens run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself 60000 ms after each run, so checks repeat about once a minute until onDestroy
     * removes it.
     */
    private val timeCheckRunnable = object : Runnable {
        override fun run() {
            checkCurrentTime()
            // 下一次执行
            handler.postDelayed(this, 60000)
        }
    }

    private fun checkCurrentTime() {
        val currentTime = Calendar.getInstance()
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        // Hours 22 and 23, plus 0 through 5, count as night, so 21:59 and 06:00 both fall in the
        // day branch.
        if (currentHour in 22..23 || currentHour in 0..5) {
            //晚上10点到次日早上6点的时候
            if (isShowInNight) return
            showUseTimeInNight()
        } else {
            //早上6点到晚上10点
            //当前应用在前台中，不是后台运行
            if (MyApplication.appInBackground) return

            //获取当前日期
            val dailyUsageString = OverTimeUtil.getCurrentDate()
            //拼接当日使用时长（分钟）的存储键
            val dailyUsageKey = OverTimeUtil.PREF_KEY_PREFIX + dailyUsageString
            // The key includes the date, so each new day reads a fresh counter; the value read
            // here is the count before this tick's increment.
            val intDailyUsage = SharedPreferencesHelper(mContext).getInt(dailyUsageKey)

            L.e("TAG", "$dailyUsageKey----${intDailyUsage}")
            // Only daytime foreground ticks reach this point, so night and background minutes are
            // not added.
            if (!isFirst){
                val temp = intDailyUsage +1
                L.e("TAG", "${dailyUsageKey}--putInt--${temp}")
                SharedPreferencesHelper(mContext).putInt(dailyUsageKey, temp)
            }else{
                isFirst = false
            }
            // The limit test uses the value read before the increment. A stored 39 becomes 40 on
            // this tick without the tip, and the tip shows on the next tick, when 40 is read.
            if (intDailyUsage >= 40) {
                // Counting goes on, but the tip and the TEENAGER_TIME_OUT event fire only once per
                // instance.
                if (isShowIn40Minute) return

                showUseTime40MinuteTip()
                EventBus.getDefault().post(EventBusNotifyEvent(Constant.TEENAGER_TIME_OUT))
            }
        }
    }

    /**
     * Set once the limit dialog has shown and never reset, so within one instance the tip and
     * event fire a single time.
     */
    private var isShowIn40Minute = false
    private fun showUseTime40MinuteTip() {
        isShowIn40Minute = true
        val tipsDialog = TipsDialog(mContext, "防沉迷提示", "您今日使用时长已达上限")
        tipsDialog.show()
        // Back presses and outside taps cannot close the dialog, so leaving it goes through its
        // two buttons.
        tipsDialog.setCancelable(false)
        tipsDialog.setCanceledOnTouchOutside(false)
        tipsDialog.binding.cancelTv.text = "继续使用"
        tipsDialog.binding.confirmTv.text = "我知道了"
        // Both buttons open SetTeenagerPwdActivity and differ only in the type extra: 2 here and 1
        // on the confirm button.
        tipsDialog.binding.cancelTv.setOnClickListener {
            startActivity(
                Intent(mContext, SetTeenagerPwdActivity::class.java)
                    .putExtra("type", 2)
            )
        }
        tipsDialog.binding.confirmTv.setOnClickListener {
            startActivity(
                Intent(mContext, SetTeenagerPwdActivity::class.java)
                    .putExtra("type", 1)
            )
        }
    }

    private var isShowInNight = false
    private fun showUseTimeInNight() {
        isShowInNight = true
        val tipsDialog = TipsDialog(
            mContext, "温馨提示",
            "您当前处于青少年模式，为了保障充足的休息时间，每晚10点至次日早上6点，无法使用APP。\n若您要使用本产品，可以通过输入密码来退出青少年模式。"
        )
        tipsDialog.show()
        tipsDialog.setCancelable(false)
        tipsDialog.setCanceledOnTouchOutside(false)
        tipsDialog.binding.cancelTv.text = "退出应用"
        tipsDialog.binding.confirmTv.text = "退出青少年模式"
        // Dismisses the dialog first, then finishes all activities through ActivityManager.
        tipsDialog.binding.cancelTv.setOnClickListener { tipsDialog.dismiss();ActivityManager.finishAllActivities() }
        tipsDialog.binding.confirmTv.setOnClickListener {
            startActivity(
                Intent(mContext, SetTeenagerPwdActivity::class.java)
                    .putExtra("type", 1)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the check loop so no more ticks or dialogs are posted after this screen is
        // destroyed.
        handler.removeCallbacks(timeCheckRunnable);
    }


    companion object{
        /**
         * Set in onCreate to the most recently created instance.
         */
        var teenagerMainActivity: TeenagerMainActivity? = null
    }
}
