/*
 * Shows a floating coin-reward widget that moves through three visual states: 0 shows layout01
 * with img01, 1 adds the coin layout and the "get now" text, and 2 shows only layout03. Ring
 * progress bars drive coin gains: each time the active bar reports a finished cycle, a random
 * amount is added to currentCoinValue, mirrored into Constant.watchDramaCoinsCount, and the text
 * and bar speed are refreshed. Callers should pass task data through readInitCoinCountToText
 * before start(). While the total in taskLogList is below the total from taskRewardCountList,
 * start() plays the bars and animations. Once it reaches that total, stop() runs and the widget
 * turns half transparent.
 */
package com.telmelio.duanjuapp.coins

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.watchDrama.isCanGetCoins
import com.telmelio.duanjuapp.databinding.MonetaryGiftLayoutNewBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import com.telmelio.duanjuapp.widget.ViewWrapper

class MonetaryGiftView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet){

    private lateinit var binding : MonetaryGiftLayoutNewBinding
    private var minAddCoinValue = 50
    private var maxAddCoinValue = 150
    private val coinGetValueList = arrayListOf<Int>()
    /**
     * Sum of taskRewardCountList, rebuilt by setData. While it is 0, start() never plays, because
     * a logged total of 0 is not below 0.
     */
    private var taskCoinCountTotal = 0 //任务可获得的金币总数

    /**
     * Every assignment re-runs updateViewByState, even when the value is unchanged. Any value
     * other than 0, 1 or 2 hides the whole root view.
     */
    var state = 1  //当前所处状态，如果为0则为起始状态
        set(value) {
            field = value
            updateViewByState(field)
        }

    var isShowTip = true  //是否触发过点击显示 ‘立即领取’
    /**
     * Picks the img02 asset. The init block reads it while it still holds 2, so the first asset
     * loaded is money_scale.json. runnable02 later sets it to 1 and loads coin_jump.json.
     */
    var img02LoadAnimTag = 2
    private val mHandler = Handler(Looper.getMainLooper())

    //进入状态0并展开提示文字
    private val runnable01 = Runnable {
        state = 0 //进入状态0
        isShowTip = true
        binding.text01.visibility = GONE
        binding.imgCoin.visibility = GONE

        binding.imgCoin.cancelAnimation()
        binding.img02.cancelAnimation()

        // The pivot is taken from the measured size of view0102Layout, so it is only meaningful
        // after layout has run.
        binding.view0102.pivotX = binding.view0102Layout.measuredWidth.toFloat()
        binding.view0102.pivotY = binding.view0102Layout.measuredHeight.toFloat()/2

        // Widens view0102 from its current width to 112dp over 300ms through the wrapper's "width"
        // property. When it ends, the text appears and runnable02 is queued 1200ms later, which
        // closes the tip again.
        val animator = ObjectAnimator.ofInt(ViewWrapper(binding.view0102),"width",binding.view0102.width,
            AbScreenUtils.dp2px(context,112F)
        )
        animator.duration = 300
        animator.start()

        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                //播放立即领取文字
                binding.text01.visibility = VISIBLE
                mHandler.postDelayed(runnable02,1200)
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    //进入状态1
    private val runnable02 = Runnable {
        //立即领取文字消失
        binding.view0102.pivotX = binding.view0102Layout.measuredWidth.toFloat()
        binding.view0102.pivotY = binding.view0102Layout.measuredHeight.toFloat()/2

        // Collapses view0102 back to width 0 while text01 fades out over 200ms. When the collapse
        // ends, the alpha is restored and the view returns to state 1 with coin_jump.json playing
        // on img02.
        val animator = ObjectAnimator.ofInt(ViewWrapper(binding.view0102),"width",binding.view0102.width,
            0
        )
        animator.duration = 300
        animator.start()

        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {

                binding.text01.alpha = 1F
                state = 1 //进入状态1
                binding.imgCoin.visibility = VISIBLE
                img02LoadAnimTag = 1
                binding.img02.setAnimation("coin_jump.json")
                binding.img02.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })

        //提示文字渐隐
        binding.text01.animate().alpha(0F).setDuration(200).start()
    }

    /**
     * Starts one imgCoin animation cycle. imgCoin's listener cancels img02 when it starts and
     * replays img02 when it ends. img02's end listener posts this runnable again after 1500ms, but
     * only while isPlaying is true, so stop() ends the loop.
     */
    private  val runnable03 = Runnable{
        binding.imgCoin.playAnimation()
    }

    //初始化金币数量显示为0
    var currentCoinValue = 0
    var currentCoinTaskDetail: CoinTaskDetail? = null
    var isPlaying = false

    /**
     * Stores the "date:count" string written by saveCurrentCoinCount and read back by
     * readInitCoinCountToText.
     */
    val sp = SharedPreferencesHelper(context)

    init {
        // Inflated without a parent and attached to this FrameLayout by addView at the end of
        // init.
        binding = MonetaryGiftLayoutNewBinding.inflate(LayoutInflater.from(context))

        //更新显示（初始化）
        updateTextCoinCountView()
        updateViewByState(state)

        binding.run {

            ringProgressBar01.onFinishedOnceEvent = {

                if(binding.textCoinCount.text == "明日再来"){
                    binding.textCoinCount.textSize = 7F
                }else{
                    // Math.random() lies in [0, 1), so the gain runs from min up to max minus 1
                    // after truncation. With 50 and 150, a random value of 0.5 gives 50 + 100 *
                    // 0.5 = 100.
                    val addValue = (Math.random() * (maxAddCoinValue - minAddCoinValue) + minAddCoinValue).toInt()
                    currentCoinValue += addValue

                    // Smaller font for longer numbers. For example, 12345 falls in the second tier
                    // and gets 9F. Negative values match no branch and keep their current size.
                    when(currentCoinValue){
                        in 0 until 10000 -> {
                            binding.textCoinCount.textSize = 10F
                        }
                        in 10000 until 100000 -> {
                            binding.textCoinCount.textSize = 9F
                        }
                        in 100000 until 1000000 -> {
                            binding.textCoinCount.textSize = 8F
                        }
                        in 1000000 until 10000000 -> {
                            binding.textCoinCount.textSize = 7F
                        }
                        in 10000000 until 100000000 -> {
                            binding.textCoinCount.textSize = 6F
                        }
                        in 100000000 until 100000000000 -> {
                            binding.textCoinCount.textSize = 5F
                        }
                    }
                    //更新已获得的金币数
                    Constant.watchDramaCoinsCount = currentCoinValue
                    //调用实时刷新金币数量方法
                    updateTextCoinCountView()
                    updateCanGetTextView()
                    //每增加一次就调用实时刷新进度条速度方法
                    calculateSpeed(currentCoinValue)
                }
            }
            //状态2的进度条完成时与状态1共用同一事件
            ringProgressBar02.onFinishedOnceEvent = {
                ringProgressBar01.onFinishedOnceEvent?.invoke()
            }

            //点击状态1的“立即领取”任然能触发的选项
            textNowGet.setOnClickListener {
                // performClick here resolves to this MonetaryGiftView, so a tap on textNowGet runs
                // whatever click listener is set on the widget itself.
                performClick()
            }

            imgCoin.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animator: Animator) {
                    binding.img02.cancelAnimation()
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.img02.playAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })

            // img02LoadAnimTag still holds its initial 2 at this point, so only the second branch
            // runs during construction.
            if (img02LoadAnimTag ==  1){
                binding.img02.setAnimation("coin_jump.json")
            }else if (img02LoadAnimTag == 2){
                binding.img02.setAnimation("money_scale.json")
            }

            img02.addAnimatorListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Continues the imgCoin/img02 loop only while playing. After stop(), the loop
                    // ends once the current img02 cycle finishes.
                    if (isPlaying){
                        mHandler.postDelayed(runnable03,1500)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }


        updateCanGetTextView()
        addView(binding.root)
    }

    fun start(){

        // The button text depends on whether cached user info exists.
        if (UserInfoCache.getCache(context) == null){
            binding.textNowGet.text = "登录领取"
        }else{
            binding.textNowGet.text = "立即领取"
        }

        // Sum of the rewards already logged for the task. The same loop is repeated in
        // readInitCoinCountToText, calculateSpeed and updateTextCoinCountView.
        var taskNowCoinCount = 0 //表示当前的下坠金币数量
        currentCoinTaskDetail?.taskLogList?.let {
            for (i in it) {
                taskNowCoinCount += i.taskRewardCount
            }
        }

        // Plays only while the logged rewards are below the configured total. Otherwise nothing is
        // started and isPlaying stays unchanged.
        if(taskNowCoinCount < taskCoinCountTotal){
            isPlaying = true
            updateViewByState(state)
            when (state) {
                0 -> {
                    binding.ringProgressBar01.start()
                }
                1 -> {
                    binding.ringProgressBar01.start()
                    if (!isShowTip) {
                        // Queues the tip expansion (runnable01) after 2s only when isShowTip is
                        // false. runnable01 sets it back to true.
                        mHandler.postDelayed(runnable01, 2000)
                    }
                    // Starts the coin animation loop 200ms after start.
                    mHandler.postDelayed(runnable03,200)
                }
                2 -> {
                    binding.ringProgressBar02.start()
                }
            }
        }

    }

    fun stop(){
        isPlaying = false
        // Refreshes the layout for the current state before stopping both bars, whatever the
        // state.
        updateViewByState(state)

        when(state){
            0 -> {
                binding.ringProgressBar01.stop()
                binding.ringProgressBar02.stop()
            }
            1 -> {
                binding.ringProgressBar01.stop()
                binding.ringProgressBar02.stop()
                // In state 1, a pending coin-loop restart is removed. Callbacks already posted for
                // runnable01 and runnable02 are not removed here.
                mHandler.removeCallbacks(runnable03)
            }
            2 -> {
                binding.ringProgressBar01.stop()
                binding.ringProgressBar02.stop()
            }
        }
    }

    //更新视图
    private fun updateViewByState(valueState:Int){

        when(valueState){
            //根据状态切换显示的子布局
            0 -> { //初始状态
                binding.layout01.visibility = VISIBLE
                binding.img01.visibility = VISIBLE

                binding.layout02.visibility = GONE
                binding.imgCoin.visibility = GONE
                binding.textNowGet.visibility = INVISIBLE

                binding.layout03.visibility = GONE
            }
            1 -> { //第二个布局
                binding.layout01.visibility = VISIBLE
                binding.img01.visibility = GONE

                binding.layout02.visibility = VISIBLE
                binding.imgCoin.visibility = VISIBLE

                binding.layout03.visibility = GONE
                updateCanGetTextView()
            }
            // Hides layout01 but leaves layout02's visibility as it was.
            2 -> {//第三个布局
                binding.layout01.visibility = GONE

                binding.layout03.visibility = VISIBLE
                updateCanGetTextView()
            }
            else -> {
                binding.root.visibility = GONE
            }
        }
    }

    //同步进度值
    fun syncProgressWhenState1to2(){
        // Copies the arc of bar 01 into bar 02 so progress carries over when the state switches
        // from 1 to 2. The next method copies in the opposite direction.
        binding.ringProgressBar02.setSweepAngle(binding.ringProgressBar01.getSweepAngle())
    }

    fun syncProgressWhenState2to1(){
        binding.ringProgressBar01.setSweepAngle(binding.ringProgressBar02.getSweepAngle())
    }

    /**
     *  赋值，让View随时知道能下坠的最小值最大值
     */
    fun setData(taskRewardParamsDTOBean: CoinTaskDetail.TaskRewardParamsDTOBean){
        // Both the total and the list are reset, so calling this again replaces the old data
        // rather than adding to it.
        taskCoinCountTotal = 0
        coinGetValueList.clear()

        minAddCoinValue = taskRewardParamsDTOBean.taskRewardStartCount
        maxAddCoinValue = taskRewardParamsDTOBean.taskRewardEndCount

        taskRewardParamsDTOBean.taskRewardCountList?.let { list ->
            for(i in list){
                try {
                    //添加每次给的金币数
                    coinGetValueList.add(i.toInt())
                    taskCoinCountTotal += i.toInt()
                }catch (e:Exception){
                    binding.root.visibility = GONE
                    MyToast(context,"数据转换异常").show()
                }

            }
        }
    }

    //保存当前获得金币数量
    fun saveCurrentCoinCount(timestamp:Long){
        // Stored as the date from TimeUtils, a colon, then the count, so that only the same day's
        // value is restored later.
        sp.putString("Current_Coin_Count",TimeUtils.getDateByTimestamp(timestamp) + ":" + currentCoinValue)
    }

    fun updateCanGetTextView(){
        currentCoinTaskDetail?.let {
            // The isCanGetCoins result only changes what is on screen: textNowGet in state 1, and
            // the side label and image in state 2. State 0 is left untouched.
            if (isCanGetCoins(it,currentCoinValue)){
                when(state){
                    1 -> {
                        binding.textNowGet.visibility = VISIBLE
                    }
                    //2可以领取替换掉原来“福利”这两个字
                    2 -> {
                        binding.tvSmallGetCoin.text = "领\n取"
                        binding.img03.setImageResource(R.mipmap.monetary_gift_03_get)
                    }
                }
            }else{
                when(state){
                    1 -> {
                        binding.textNowGet.visibility = INVISIBLE
                    }
                    2 -> {
                        binding.tvSmallGetCoin.text = "福\n利"
                        binding.img03.setImageResource(R.mipmap.monetary_gift_03)
                    }
                }

            }
        }

    }

    //读取数据刷新显示
    fun readInitCoinCountToText(coinTaskDetail: CoinTaskDetail ,timestamp : Long = System.currentTimeMillis()){

        binding.root.alpha = 1F
        currentCoinTaskDetail = coinTaskDetail
        // setData runs first, so the total and the thresholds used by calculateSpeed match the new
        // task.
        coinTaskDetail.taskRewardParamsDTO?.let { setData(it) }

        var taskNowCoinCount = 0
        currentCoinTaskDetail?.taskLogList?.let {
            for (i in it) {
                taskNowCoinCount += i.taskRewardCount
            }
        }

        // A nonzero in-memory count in Constant takes precedence. The stored value is read only
        // when that count is 0.
        if (Constant.watchDramaCoinsCount == 0){
            val date = sp.getString("Current_Coin_Count")

            if(date.isNotEmpty()){ //如果有值才解析 “日期:金币数”
                val dateSplitValue = date.split(":")
                // A value saved on an earlier date is discarded and its key removed, so the count
                // starts again from 0 each day.
                if (dateSplitValue[0] == TimeUtils.getDateByTimestamp(timestamp)){ //如果时间是当天就赋值给金币数量变量，如果不是当天，就不需要，并且重置sp里面的值
                    currentCoinValue = dateSplitValue[1].toInt()
                    Constant.watchDramaCoinsCount = currentCoinValue
                }else{
                    currentCoinValue = 0
                    sp.remove("Current_Coin_Count")
                }
            }else{ //如果没有则初始化值为0
                currentCoinValue = 0
            }
        }else{
            currentCoinValue = Constant.watchDramaCoinsCount
        }

        updateCanGetTextView()
        updateTextCoinCountView()
        //每增加一次就调用实时刷新进度条速度方法
        calculateSpeed(currentCoinValue)
    }

    //缓存当前进度条圆弧值
    fun cacheSweepValue(){
        // Goes through Constant, so a value cached by one instance can be restored into another
        // with updateSweepValue.
        Constant.monetaryGiftView_sweepValue = binding.ringProgressBar01.getSweepAngle()
    }

    //更新缓存进度条圆弧值到视图中
    fun updateSweepValue(){
        binding.ringProgressBar01.setSweepAngle(Constant.monetaryGiftView_sweepValue)
        binding.ringProgressBar02.setSweepAngle(Constant.monetaryGiftView_sweepValue)
    }

    /**
     *  需求：根据数组中的数据来调整进度条掉落速度
     *  逻辑：
     *       1. 数组按长度分成三段
     *       2. 累加前1/3得到SL，累加前2/3得到SF（即后1/3的起点）
     *       3. 如果当前值在上1/3的区间：【0，SL】，调整掉落速度为快速
     *          如果当前值在下1/3的区间：【SF，无穷】，调整掉落速度为慢速
     *          如果在中间1/3区间，则中速
     */
    fun calculateSpeed(getCoinsCount: Int){
        // Integer division: the thresholds are the sum of the first size/3 entries and the sum of
        // all but the last size/3. For example, [10,20,30,40,50,60] gives groupLength 2,
        // groupFront 30 and groupLast 100. A list shorter than 3 gives groupFront 0, so nothing
        // counts as fast.
        val groupLength = coinGetValueList.size / 3
        var groupFront = 0
        var groupLast = 0
        var currentCoinCount = getCoinsCount

        for ((index,value) in coinGetValueList.withIndex()){
            if (index < groupLength) groupFront += value
            if (index < (coinGetValueList.size - groupLength)) groupLast += value
        }

        // The logged task rewards are added to the caller's count before comparing it with the
        // thresholds.
        currentCoinTaskDetail?.taskLogList?.let {
            for (i in it) {
                currentCoinCount += i.taskRewardCount
            }
        }

        // With the example list, a combined count of 29 sets speedValue 25, 100 or more sets 90,
        // and anything between sets 60. An empty list makes both thresholds 0, so every
        // non-negative count sets 90. Only ringProgressBar01's speed is set.
        if (currentCoinCount in 0 until groupFront ){ //快速
            binding.ringProgressBar01.speedValue = 25L
            Log.e("TAG", "calculateSpeed: SPEED_FAST 快" )
        }else if (currentCoinCount in groupLast .. Int.MAX_VALUE){ //慢速
            binding.ringProgressBar01.speedValue = 90L
            Log.e("TAG", "calculateSpeed: SPEED_SLOW 慢" )
        }else{ //中速
            binding.ringProgressBar01.speedValue = 60L
            Log.e("TAG", "calculateSpeed: SPEED_MEDIUM 中" )
        }
    }

    //刷新金币数量的显示
    fun updateTextCoinCountView(){
        var taskNowCoinCount = 0
        // The number shown is the watched-coins count, while the check below uses the logged task
        // rewards.
        val coinCountValue = currentCoinValue
        currentCoinTaskDetail?.taskLogList?.let {
            for (i in it) {
                taskNowCoinCount += i.taskRewardCount
            }
        }

        if (taskNowCoinCount < taskCoinCountTotal){
            binding.root.alpha = 1F
            binding.textCoinCount.text = coinCountValue.toString()
            when(coinCountValue){
                in 0 until 10000 -> {
                    binding.textCoinCount.textSize = 10F
                }
                in 10000 until 100000 -> {
                    binding.textCoinCount.textSize = 9F
                }
                in 100000 until 1000000 -> {
                    binding.textCoinCount.textSize = 8F
                }
                in 1000000 until 10000000 -> {
                    binding.textCoinCount.textSize = 7F
                }
                in 10000000 until 100000000 -> {
                    binding.textCoinCount.textSize = 6F
                }
                in 100000000 until 100000000000 -> {
                    binding.textCoinCount.textSize = 5F
                }
            }
        }else{
            // Reaching the total stops the bars and the coin loop, replaces the number with a
            // fixed message and makes the whole widget half transparent. readInitCoinCountToText
            // and this method restore full opacity only when the total is not yet reached.
            stop()
            binding.textCoinCount.text = "明日再来"
            binding.textCoinCount.textSize = 7F
            //半透明显示
            binding.root.alpha = 0.5F
        }

    }

}
