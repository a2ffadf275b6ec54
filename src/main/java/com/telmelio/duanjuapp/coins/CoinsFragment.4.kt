package com.telmelio.duanjuapp.coins

import android.view.View
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.TaskBean
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.getDeviceManufacturer

class CoinsFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding : FragmentCoinsBinding

    /**
     * Builds the cards for the generic task list in the order the API returns them; sign-in,
     * watch-drama and blind-box types toggle their own layouts instead of adding a card. Unknown
     * types are skipped, and an empty input gives an empty list.
     */
    private suspend fun loadCoinTaskView(taskBeanList: ArrayList<TaskBean>): ArrayList<CoinTask>{
        //按照api返回的列表预办显示
        binding.layoutSignIn.visibility = View.GONE
        binding.boxFloatLayout.visibility = View.GONE
        val list = ArrayList<CoinTask>()
        // A duplicated type adds a second card and repeats its detail request.
        taskBeanList.forEach {
            if(it.taskType == CoinTaskType.WatchDrama.value){//看短剧
                // Sequential suspend call inside the loop; an exception or an unsuccessful
                // response both become null, so a failure hides the section instead of aborting
                // the whole list.
                val result : CoinTaskDetail? = try {
                    RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
                        Constant.uid, CoinTaskType.WatchDrama.value
                    ).let { if(it.success)it.result else null }
                } catch (e: Exception) {
                    null
                }
                if (result != null){//有数据才展示
                    // Watch-drama visibility changes only when the list contains this type.
                    binding.layoutWatchDramas.visibility = View.VISIBLE
                    addWatchDramaFragment(result)
                }else{//没数据或请求失败不展示
                    binding.layoutWatchDramas.visibility = View.GONE
                }
            }else if(it.taskType == CoinTaskType.WatchTheAD.value){//看小视频领金币，在广告开关开了之后才展示
                // Any value other than 1 drops the ad task entirely.
                if(Constant.adSwitchStatue == 1){
                    list.add(CoinTask(CoinTaskType.WatchTheAD,"看小视频领金币",
                        it.maxTaskRewardCount.toString(),"每天可点*次，已完成***","去领取"
                            ,it.userRange))
                    getTaskDetail(CoinTaskType.WatchTheAD.value)
                }
            }else if(it.taskType == CoinTaskType.Share.value){//分享领金币
                list.add(CoinTask(CoinTaskType.Share,"分享领金币",
                    it.maxTaskRewardCount.toString(),"每天分享给朋友，领金币奖励***",
                    "去分享",it.userRange, bgRes = R.mipmap.big_coins))
                getTaskDetail(CoinTaskType.Share.value)
            }else if(it.taskType == CoinTaskType.Eat.value){//吃饭
                list.add(CoinTask(CoinTaskType.Eat,"吃饭补贴",
                    it.maxTaskRewardCount.toString(),"","去领取",it.userRange, iconRes = R.mipmap.eat))
            }else if(it.taskType == CoinTaskType.AddWidget.value){//添加手机桌面小组件，在华为手机上才展示
                // Case-insensitive substring match, so any manufacturer string containing "huawei"
                // qualifies.
                if(getDeviceManufacturer().contains("huawei", ignoreCase = true)){
                    list.add(CoinTask(CoinTaskType.AddWidget,"添加桌面组件",
                        it.maxTaskRewardCount.toString(),"添加桌面小组件，领金币不错过","去添加",it.userRange))
                }
            }else if(it.taskType == CoinTaskType.FinishFiveDrama.value){//完看5部短剧
                list.add(CoinTask(CoinTaskType.FinishFiveDrama,"看完5部短剧",
                    it.maxTaskRewardCount.toString(),"看完${it.maxTaskRewardCount}部短剧，达成看剧达人成就（0/${it.maxTaskRewardCount}）"
                    ,"去看剧",it.userRange))
                getTaskDetail(CoinTaskType.FinishFiveDrama.value)
            }else if(it.taskType == CoinTaskType.CoinRain.value){//金币红包雨
                list.add(CoinTask(CoinTaskType.CoinRain,"金币红包雨",it.maxTaskRewardCount.toString()
                    ,"一大波红包来袭，先到先得","去参加",it.userRange, iconRes =  R.mipmap.small_money, bgRes = R.mipmap.new_play))
                getTaskDetail(CoinTaskType.CoinRain.value)
            }else if (it.taskType == CoinTaskType.Booking.value){//预约领金币
                list.add(CoinTask(CoinTaskType.Booking,"预约领金币",it.maxTaskRewardCount.toString()
                    ,"今日预约，明日一键领金币","去预约",it.userRange))
            }else if (it.taskType == CoinTaskType.DailyFlop.value){//每日翻卡
                list.add(CoinTask(CoinTaskType.DailyFlop,"每日翻卡",it.maxTaskRewardCount.toString()
                    ,"每日翻卡得金币，欧气满满","去翻卡",it.userRange))
            }else if (it.taskType == CoinTaskType.SignTask.value){//签到
                binding.layoutSignIn.visibility = View.VISIBLE
                addSignItemFragment()
            }else if (it.taskType == CoinTaskType.InviteUser.value){//邀请新用户领金币
                //此处不处理

            }else if (it.taskType == CoinTaskType.OpenBox.value){//开盲盒
                binding.boxFloatLayout.visibility = View.VISIBLE
                setupDragAndAttach()
                getTaskDetail(CoinTaskType.OpenBox.value)
            }
        }
        return list
    }

    /**
     * Every listener routes to this fragment's onClick.
     */
    private fun addClickListener() {
        binding.apply {
            textRule.setOnClickListener(this@CoinsFragment)
            textActivityRule.setOnClickListener(this@CoinsFragment)
            layout02.setOnClickListener(this@CoinsFragment)
            toInviteTv.setOnClickListener(this@CoinsFragment)
            coinsCountLayout.setOnClickListener(this@CoinsFragment)
            coinsDayLayout.setOnClickListener(this@CoinsFragment)
            textLogin.setOnClickListener(this@CoinsFragment)
            topToExchangeTv.setOnClickListener(this@CoinsFragment)
            textNewUserTaskToGet.setOnClickListener(this@CoinsFragment)
        }
    }

}
