/*
 * Loads a category list from the API when the lazy fragment asks for data, then builds a
 * horizontal category strip and a ViewPager2 with one SquareRecItemFragment per category. The
 * isSelect flags in the list are the shared selection state. A tap sets them and moves the pager,
 * and a swipe sets them and scrolls the strip, so both views stay on the same index.
 */
package com.telmelio.duanjuapp.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.LazyFragment
import com.telmelio.duanjuapp.databinding.FragmentSquareRecBinding
import com.telmelio.duanjuapp.square.adapter.CategoryAdapter
import com.telmelio.duanjuapp.square.bean.CategoryBean
import com.telmelio.duanjuapp.utils.CenterLayoutManager
import com.telmelio.duanjuapp.utils.ViewPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SquareRecFragment : LazyFragment() {

    /**
     * Assigned in onCreateView, so every later use assumes the view already exists.
     */
    private lateinit var binding:FragmentSquareRecBinding

    /**
     * Holds the categories from the last successful response; strip position n and page n both
     * refer to list[n].
     */
    private var list:List<CategoryBean> = emptyList()

    private var categoryAdapter: CategoryAdapter?=null
    private val fragments = ArrayList<Fragment>()//ViewPager2 数据源



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSquareRecBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Only starts the request; the views are built after it returns.
     */
    override fun loadData() {
        getCategoryList()
    }
    /**
     *  获取分类数据
     */
    private fun getCategoryList(){
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, then the coroutine resumes on the main
                // thread, where views may be touched.
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareCategoryListByCode("juHaiShortDrama_3")
                }
                // On an unsuccessful result or any exception, nothing is built and the strip and
                // pager stay empty.
                if (result.success) {
                    list = result.result.subList
                    initCategoryRv()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 初始化分类
     */
    private fun initCategoryRv() {
        // Highlights index 0 to match the page ViewPager2 shows first.
        if (list.isNotEmpty()) {
            list[0].isSelect = true
        }
        val manager = CenterLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.categoryRv.layoutManager = manager
        categoryAdapter = CategoryAdapter(requireContext(),list)
        binding.categoryRv.adapter = categoryAdapter
        // For a tap on position 2 of 4, the flags become false, false, true, false, and then the
        // whole strip is rebound.
        categoryAdapter?.onItemClickListener = { position ->//切换分类

            list.forEachIndexed { index, categoryBean ->
                if (index == position){
                    categoryBean.isSelect = true
                }else{
                    categoryBean.isSelect = false
                }

            }

            binding.categoryRv.smoothScrollToPosition(position)
            categoryAdapter?.notifyDataSetChanged()

            //viewpager2页面跟随变化
            binding.viewPager.currentItem = position
        }
        //viewPager
        initViewPager()
    }
    private fun initViewPager() {

        // Pages are created in list order, so each page index matches its category index.
        list.forEach { categorybean ->
            val fragment = SquareRecItemFragment().newInstance(categorybean.id)

            fragments.add(fragment)
        }
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager,lifecycle,fragments)
        binding.viewPager.registerOnPageChangeCallback(ViewPagerChangeCallback())
        // Keeps every category page attached rather than only the neighbours of the current page.
        binding.viewPager.offscreenPageLimit = list.size
    }
    inner class ViewPagerChangeCallback:ViewPager2.OnPageChangeCallback(){
        /**
         * Fires on a swipe and also after a tap sets currentItem, so one tap can update the flags
         * twice with the same result.
         */
        override fun onPageSelected(position: Int) {

            list.forEachIndexed { index, categoryBean ->
                if (index == position){
                    categoryBean.isSelect = true
                }else{
                    categoryBean.isSelect = false
                }
            }

            binding.categoryRv.smoothScrollToPosition(position)
            categoryAdapter?.notifyDataSetChanged()


        }
    }
    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(ViewPagerChangeCallback())
    }
}
