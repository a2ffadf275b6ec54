/*
 * Runs the search screen: a scrolling panel of saved history and hot titles, swapped for a paged
 * result list once a search returns anything. Typing and then pressing the search button or the
 * keyboard search action, or tapping a history entry, sets keywords, passes it to
 * searchResultAdapter and calls searchVideo. searchVideo fetches a page on the IO dispatcher and
 * appends it into searchResultList, which the result adapter shares. History is stored as a JSON
 * string array under SEARCH_HISTORY: historyList holds every entry, and historyShowList holds the
 * visible ones, either the first six or all of them when expanded. onCreate builds the adapters
 * before applying the intent's keyword, and getRankList fills the hot grid asynchronously.
 */
package com.telmelio.duanjuapp.square

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivitySearchBinding
import com.telmelio.duanjuapp.square.adapter.SearchGussAdapter
import com.telmelio.duanjuapp.square.adapter.SearchHistoryAdapter
import com.telmelio.duanjuapp.square.adapter.SearchHotGridAdapter
import com.telmelio.duanjuapp.square.adapter.SearchResultAdapter
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.FlowLayoutManager
import com.telmelio.duanjuapp.utils.KeyBoardUtil
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchActivity : BaseActivity() {

    lateinit var binding: ActivitySearchBinding

    private var searchHistoryAdapter: SearchHistoryAdapter? = null
    /**
     * Null until initSearchResultAdapter runs; each search path sets its keyword before
     * requesting.
     */
    var searchResultAdapter: SearchResultAdapter? = null

    /**
     * The current query; searchVideo reads it rather than taking a parameter, so every caller
     * assigns it first.
     */
    var keywords = ""
    /**
     * The page number the server last reported with non-empty records; load-more asks for one past
     * it.
     */
    var currentPageNo = 1
    /**
     * Handed to SearchResultAdapter once and then only cleared or appended in place, never
     * reassigned, so the adapter keeps seeing the same list.
     */
    val searchResultList = mutableListOf<VideoBean>()

    /**
     * Every history entry, newest first, rewritten as JSON to preferences after each change.
     */
    private var historyList = mutableListOf<String>()
    /**
     * The slice the history adapter displays, always a prefix of historyList, so a position means
     * the same entry in both lists.
     */
    private var historyShowList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.main)

        clickListener()
        initHistoryAdapter()
        initSearchResultAdapter()
        // Page 1 of the hot list loads in the background while setup continues.
        getRankList(1)

        // Setting the text only fills the box, and the watcher added earlier shows the clear icon;
        // no search starts here.
        keywords = intent.getStringExtra("keywords") ?: ""
        binding.editText.setText(keywords)
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            // A visible result list means a search is showing, so back returns to the history
            // panel and empties the box instead of closing the screen.
            if (binding.refreshLayout.visibility == View.VISIBLE) {
                binding.scrollView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.editText.setText("")
            } else {
                finish()
            }
        }

        binding.searchTv.setOnClickListener {
            keywords = binding.editText.text.toString()
            // Empty input stops with a toast before anything is stored or requested.
            if (keywords.isEmpty()) {
                toast("请输入搜索内容")
                return@setOnClickListener
            }
            searchResultAdapter?.keyword = keywords
            // History is written before the request, so it is kept even if the search fails or
            // finds nothing.
            saveSearchHistory(keywords)
            searchVideo(1, true)
        }

        // Clearing returns to the history panel, but searchResultList is left as it was.
        binding.deleteKeywordsIv.setOnClickListener {
            keywords = ""
            binding.editText.setText("")
            binding.scrollView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear icon is shown only while the box holds text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.deleteKeywordsIv.visibility = View.GONE
                } else {
                    binding.deleteKeywordsIv.visibility = View.VISIBLE
                }
            }
        })

        // Mirrors the search button. Returning true consumes the IME search action, while false on
        // an empty query or any other action leaves the event unhandled.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keywords = binding.editText.text.toString()
                if (keywords.isEmpty()) {
                    toast("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                searchResultAdapter?.keyword = keywords
                saveSearchHistory(keywords)
                searchVideo(1, true)
                return@setOnEditorActionListener true
            }
            false
        }

        // Entering delete mode swaps the header row and switches the adapter into its delete
        // state; with no history there is nothing to delete, so a toast is shown instead.
        binding.deleteIv.setOnClickListener {
            if (historyList.isEmpty()) {
                toast("暂无搜索记录")
                return@setOnClickListener
            }
            binding.deleteLayout.visibility = View.GONE
            binding.deletingLayout.visibility = View.VISIBLE
            searchHistoryAdapter?.updateDeleteState(true)
        }

        binding.allDeleteTv.setOnClickListener {
            val dialog = TipsDialog(mContext, "是否删除所有搜索记录？")
            dialog.show()
            dialog.binding.confirmTv.setOnClickListener {
                dialog.dismiss()
                historyList.clear()
                historyShowList.clear()
                // initHistoryAdapter parses nothing when the stored string is empty, so the next
                // launch starts with no history.
                SharedPreferencesHelper(this).putString("SEARCH_HISTORY", "")
                searchHistoryAdapter?.notifyDataSetChanged()
                // Reuses the done button's handler to leave delete mode.
                binding.deleteCompleteTv.callOnClick()
                binding.historyExpandTv.visibility = View.GONE
                binding.line1.visibility = View.GONE
            }
        }

        binding.deleteCompleteTv.setOnClickListener {
            binding.deleteLayout.visibility = View.VISIBLE
            binding.deletingLayout.visibility = View.GONE
            searchHistoryAdapter?.updateDeleteState(false)
        }

        binding.historyExpandTv.setOnClickListener {
            // isSelected records the expanded state: selected means every entry is shown, so this
            // tap collapses the list back to at most six.
            if (binding.historyExpandTv.isSelected) {
                binding.historyExpandTv.isSelected = false
                binding.historyExpandTv.text = "展开"
                binding.historyExpandTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_down_search,
                    0
                )
                historyShowList.clear()
                // Example: with 9 entries, collapsing shows entries 0 to 5; with 4 entries, all 4
                // stay.
                if (historyList.size > 6) {
                    historyShowList.addAll(historyList.subList(0, 6))
                } else {
                    historyShowList.addAll(historyList)
                }
                searchHistoryAdapter?.notifyDataSetChanged()
            } else {
                binding.historyExpandTv.isSelected = true
                binding.historyExpandTv.text = "收起"
                binding.historyExpandTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_up_search,
                    0
                )
                historyShowList.clear()
                historyShowList.addAll(historyList)
                searchHistoryAdapter?.notifyDataSetChanged()
            }
        }

        binding.allHotTv.setOnClickListener {
            startActivity(Intent(this, SearchHotActivity::class.java))
        }

        // Pull-to-refresh reloads page 1 without the loading dialog, which replaces the list.
        binding.refreshLayout.setOnRefreshListener {
            searchVideo(1, false)
        }

        // Load-more requests one past currentPageNo: with current at 3, page 4 is fetched and
        // appended.
        binding.refreshLayout.setOnLoadMoreListener {
            searchVideo(currentPageNo + 1, false)
        }
    }

    /**
     * Puts a new keyword at the front of historyList; a keyword already present keeps its place,
     * so entries never repeat. The whole list is then saved as JSON and historyShowList is
     * rebuilt. With more than six entries it shows the first six, reveals the expand toggle and
     * divider, and resets an expanded state. Example: saving a seventh distinct keyword shows it
     * plus the five next-newest, and the toggle appears.
     */
    private fun saveSearchHistory(keywords: String) {
        if (historyList.isNotEmpty()) {
            if (!historyList.contains(keywords)) {
                historyList.add(0, keywords)
            }
        } else {
            historyList.add(0, keywords)
        }
        val historyListJsonStr = Gson().toJson(historyList)
        SharedPreferencesHelper(this).putString("SEARCH_HISTORY", historyListJsonStr)
        historyShowList.clear()
        if (historyList.size > 6) {
            historyShowList.addAll(historyList.subList(0, 6))
            binding.historyExpandTv.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            if (binding.historyExpandTv.isSelected) {
                binding.historyExpandTv.isSelected = false
                binding.historyExpandTv.text = "展开"
            }
        } else {
            historyShowList.addAll(historyList)
        }
        searchHistoryAdapter?.notifyDataSetChanged()
    }

    /**
     * Fetches page pageNo, ten results per page, for keywords after dropping focus and the
     * keyboard. On success, page 1 clears the list before appending and later pages only append.
     * currentPageNo moves only when records came back, so an empty later page leaves it unchanged.
     */
    private fun searchVideo(pageNo: Int, isShowLoading: Boolean) {
        binding.editText.clearFocus()

        KeyBoardUtil.hideKeyBoard(this)
        lifecycleScope.launch {
            try {
                if (isShowLoading) {
                    showLoadingDialog()
                }
                // Only the request runs on the IO dispatcher; the rest of the coroutine, including
                // every view update, runs on lifecycleScope's main dispatcher.
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.search(keywords, pageNo, 10)
                }
                if (result.success) {
                    if (result.result.records.isNotEmpty()) {
                        currentPageNo = result.result.current
                    }
                    if (pageNo == 1) {
                        searchResultList.clear()
                    }
                    searchResultList.addAll(result.result.records)
                    searchResultAdapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                // Request failures are ignored; the UI is still updated below
            } finally {
                // The finally block runs after success and failure alike, so the dialog and the
                // matching refresh or load-more spinner always close.
                dismissLoadingDialog()
                if (pageNo == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // A failed request leaves searchResultList untouched, so earlier results stay on
                // screen; only an empty list brings back the panel.
                if (searchResultList.isEmpty()) {
                    toast("暂无搜索结果")
                    binding.scrollView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                } else {
                    binding.scrollView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initSearchResultAdapter() {
        binding.recyclerViewResult.layoutManager = LinearLayoutManager(this)
        searchResultAdapter = SearchResultAdapter(this, searchResultList)
        binding.recyclerViewResult.adapter = searchResultAdapter
        // A tapped result opens the episode list for that item's id through the inherited
        // getShortDramaEpisodesList, with a fixed page label.
        searchResultAdapter?.onItemClickListener = {
            getShortDramaEpisodesList(searchResultList[it].id, fromPage = "搜索页")
        }
    }

    /**
     * Restores history by parsing the JSON array written by saveSearchHistory and onDeleteItem,
     * then fills historyShowList with at most six entries before binding a two-column grid.
     */
    private fun initHistoryAdapter() {
        val historyListJsonStr = SharedPreferencesHelper(this).getString("SEARCH_HISTORY")
        if (historyListJsonStr.isNotEmpty()) {
            val historyListArray: Array<String> =
                Gson().fromJson(historyListJsonStr, Array<String>::class.java)
            historyList = historyListArray.toMutableList()
        }
        if (historyList.size > 6) {
            historyShowList.addAll(historyList.subList(0, 6))
            binding.historyExpandTv.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
        } else {
            historyShowList.addAll(historyList)
        }
        binding.recyclerViewHistory.layoutManager = GridLayoutManager(this, 2)
        searchHistoryAdapter = SearchHistoryAdapter(this, historyShowList)
        searchHistoryAdapter?.onItemClickListener = (object :
            SearchHistoryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Tapping an entry runs it again without saving history; the cursor moves to the
                // end of the filled text.
                keywords = historyShowList[position]
                binding.editText.setText(keywords)
                binding.editText.setSelection(keywords.length)
                searchResultAdapter?.keyword = keywords
                searchVideo(1, true)
            }

            override fun onDeleteItem(position: Int) {
                // Removes the same position from both lists, which is correct only because
                // historyShowList is a prefix of historyList.
                historyShowList.removeAt(position)
                historyList.removeAt(position)
                val historyListJsonStr = Gson().toJson(historyList)
                SharedPreferencesHelper(this@SearchActivity).putString("SEARCH_HISTORY", historyListJsonStr)
                searchHistoryAdapter?.notifyDataSetChanged()
                // Deleting the last visible entry leaves delete mode automatically.
                if (historyShowList.isEmpty()) {
                    binding.deleteCompleteTv.callOnClick()
                }
                // At six or fewer entries the toggle and divider are hidden, since everything
                // fits.
                if (historyList.size <= 6) {
                    binding.historyExpandTv.visibility = View.GONE
                    binding.line1.visibility = View.GONE
                }
            }
        })
        binding.recyclerViewHistory.adapter = searchHistoryAdapter
    }

    /**
     * Loads nine items from getSquareVideoListByCode under a fixed code and builds the hot grid
     * from the result's subList; a failed call leaves the grid without an adapter.
     */
    private fun getRankList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareVideoListByCode(
                        "juHaiShortDrama_5",
                        pageNo,
                        9
                    )
                }
                if (result.success) {
                    initHotAdapter(result.result.subList)
                }
            } catch (e: Exception) {
                // Request failures are ignored; the hot list just stays empty
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Three-column grid whose taps open the episode list for the tapped video, like result taps.
     */
    private fun initHotAdapter(list: List<VideoBean>) {
        binding.recyclerViewHot.layoutManager = GridLayoutManager(this, 3)
        val hotAdapter = SearchHotGridAdapter(this, list)
        binding.recyclerViewHot.adapter = hotAdapter
        hotAdapter.onItemClickListener = {
            getShortDramaEpisodesList(list[it].id, fromPage = "搜索页")
        }
    }

    /**
     * Fills a flow layout with six fixed title suggestions.
     */
    private fun initGussAdapter() {
        val list = mutableListOf<String>()
        list.add("下山前我就无敌了")
        list.add("我赠妻子红缨枪")
        list.add("我的妈妈最美")
        list.add("傻妻是隐藏大佬")
        list.add("生女前如此")
        list.add("闪婚老公竟是顶头上司")
        binding.recyclerViewGuess.layoutManager = FlowLayoutManager()
        val guessAdapter = SearchGussAdapter(this, list)
        binding.recyclerViewGuess.adapter = guessAdapter
    }

    /**
     * The hardware back key runs backIv's handler, so the first press closes the results and only
     * a press on the history panel finishes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.backIv.callOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
