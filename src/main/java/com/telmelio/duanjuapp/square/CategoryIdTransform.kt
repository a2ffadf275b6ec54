package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.square.bean.CategoryBean

/**
 * 将 CategoryBean 映射为它的 id 的转换器
 */
object CategoryIdTransform : (CategoryBean) -> CharSequence {
    /**
     * Returns CharSequence so it can serve as a joinToString transform.
     */
    override fun invoke(category: CategoryBean): CharSequence = category.id
}
