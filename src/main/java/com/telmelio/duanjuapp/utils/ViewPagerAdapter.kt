/*
 * Drives a ViewPager2 from a caller-built fragment list. The page count is the list size, and each
 * position returns the fragment held at that index.
 */
package com.telmelio.duanjuapp.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle,private val fragmentList:List<Fragment>):
    FragmentStateAdapter(fragmentManager,lifecycle) {
    override fun getItemCount(): Int = this.fragmentList.size

    /**
     * Returns the same stored instance on every call rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = this.fragmentList[position]
}
