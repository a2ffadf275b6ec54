/*
 * Calls loadData on the first resume while visible, then never again for this instance.
 */
package com.telmelio.duanjuapp.base

 /**
  * 懒加载
  */
abstract class LazyFragment : BaseFragment() {

    private var isDataLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded && isVisible) {
            loadData()
            isDataLoaded = true
        }
    }

    abstract fun loadData()
}
