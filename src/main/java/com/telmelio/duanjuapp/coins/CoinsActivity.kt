/*
 * Hosts the coin screen. On creation it starts fetching the watch-drama welfare task detail in the
 * background, wires the back button to close the screen, and places a CoinsFragment into the
 * content container. The fetch result is exposed as a Deferred that resolves to null on any
 * failure.
 */
package com.telmelio.duanjuapp.coins

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.databinding.ActivityCoinsBinding
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CoinsActivity : BaseActivity() {
    private lateinit var binding: ActivityCoinsBinding
    /**
     * Assigned in onCreate, so reading it earlier throws because it is lateinit. It is public so
     * the result can be awaited outside this class.
     */
    lateinit var coinTaskDetailDeferred: Deferred<CoinTaskDetail?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // 获取视图绑定
        binding = ActivityCoinsBinding.inflate(layoutInflater)

        // 异步加载金币任务数据
        coinTaskDetailDeferred = loadWatchDramaTaskDetail()

        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }

        val main2Fragment = CoinsFragment(false)
        // Commits a new fragment on each onCreate, including after recreation, replacing whatever
        // fl_content holds.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, main2Fragment)
            .commit()
    }


    /**
     * Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. An
     * unsuccessful response and a thrown exception both yield null, so whoever awaits the result
     * cannot tell the two apart.
     */
    fun loadWatchDramaTaskDetail(): Deferred<CoinTaskDetail?> = lifecycleScope.async {
        try {
            val result = RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
                Constant.uid,
                CoinTaskType.WatchDrama.value
            );
            if (result.success) {
                result.result
            } else null
        } catch (e: Exception) {
            null
        }
    }
}
