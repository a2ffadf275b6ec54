/*
 * Shows the signed-in user's followed dramas in a pull-to-refresh list, fetched from the API and
 * turned into CollectBean rows. A list is loaded on open and on each refresh, but only when a
 * stored token exists. Each load rebuilds the adapter and switches between the list and the empty
 * layout. Tapping a row opens the player with that row's bean. Unfollowing asks for confirmation
 * first, then sends the request and reloads the list if it succeeds.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.enableEdgeToEdge
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityMyCollectBinding
import com.telmelio.duanjuapp.mine.adapter.CollectRvAdapter
import com.telmelio.duanjuapp.mine.bean.CollectBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCollectActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any listener or coroutine can touch it.
     */
    private lateinit var binding: ActivityMyCollectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMyCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.backIv.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#48F2BE"))
        // With no token, no request runs and so no finally block clears the spinner, so it is
        // stopped here at once.
        binding.refreshLayout.setOnRefreshListener {
            val tokenStr = SharedPreferencesHelper(this).getString("TOKEN")
            if (tokenStr.isNullOrEmpty()) {
                binding.refreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            getCollectList()
        }


        // With no token the first load is skipped, so neither the list nor the empty layout is
        // switched by this screen.
        val tokenStr = SharedPreferencesHelper(this).getString("TOKEN")
        if (tokenStr.isNullOrEmpty()) {
            return
        }
        getCollectList()
    }


    private fun getCollectList() {
        // lifecycleScope cancels the request if the activity is destroyed. The call runs on IO,
        // and the view updates after withContext run back on the main thread.
        lifecycleScope.launch {
            try {
                val result =
                    withContext(Dispatchers.IO) { RetrofitClient.getInstance().apiService.getCollectList(Constant.uid, 1) }
                // On an unsuccessful response, the current list and adapter stay as they were.
                if (result.success) {
                    setCollectAdapter(result.result.records.map {
                        CollectBean(it.coverPreviewUrl, null, it.dataId, it.episodeCount, it.episodeCount, it.shortDramaDescribe, it.dataName)
                    }.toMutableList())
                }
            } catch (e: Exception) {
                // Request failures are ignored; the refresh indicator is reset below.
            } finally {
                // The spinner is cleared after success, failure or cancellation alike.
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Each call replaces the layout manager and adapter, so the list after an unfollow comes from
     * fresh server data rather than being edited in place.
     */
    private fun setCollectAdapter(result: MutableList<CollectBean>) {
        if (result.isEmpty()) {
            binding.noCollectLayout.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        } else {
            binding.noCollectLayout.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        val adapter = CollectRvAdapter(this, result)
        binding.recyclerview.adapter = adapter

        // Both callbacks index into the same list given to the adapter, so a position maps to the
        // row shown.
        adapter.listener = object : CollectRvAdapter.OnCollectListener {
            override fun onWatchVideo(position: Int) {

                val data = result[position]

                startActivity(Intent(this@MyCollectActivity, VideoPlayWebActivity::class.java)
                    .putExtra("data", data))
            }

            override fun onCancelCollect(position: Int) {
                showTipsDialog(result[position].dramaId)
            }

        }
    }

    private fun showTipsDialog(dramaId: String) {
        val dialog = TipsDialog(this, "")
        dialog.binding.title.text = "确定取消追剧？"
        dialog.show()
        // Unfollowing happens only through this confirm button; closing the dialog any other way
        // sends nothing.
        dialog.binding.confirmTv.setOnClickListener {
            dialog.dismiss()
            cancelCollect(dramaId)
        }
    }

    private fun cancelCollect(dramaId: String) {
        lifecycleScope.launch {
            try {
                // The body carries a one-item list holding just this drama's id.
                val result = withContext(Dispatchers.IO) { RetrofitClient.getInstance().apiService.cancelCollect(ApiService.CancelCollectBody(Constant.uid, listOf(dramaId))) }

                // The server's message is shown whether or not the call succeeded, and only
                // success triggers a reload.
                MyToast(this@MyCollectActivity, result.message).show()
                if (result.success) {
                    getCollectList()
                }

            } catch (e: Exception) {
                // Request failures are ignored.
            }
        }
    }

}
