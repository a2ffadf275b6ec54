/*
 * Fetches one page of the current user's viewing history, with ten records per page.
 */
package com.telmelio.duanjuapp.collect

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseRecordsList
import com.telmelio.duanjuapp.collect.bean.HistoryBean
import com.telmelio.duanjuapp.utils.Constant

/**
 * collect is passed through as the collected filter and may be null.
 */
suspend fun CollectFragment.getHistoryListRequest(collect: Boolean?, pageNo: Int): BaseResult<BaseRecordsList<HistoryBean>> {
    return RetrofitClient.getInstance().apiService.getHistoryList(
        uid = Constant.uid,
        collected = collect,
        pageNo = pageNo,
        pageSize = 10
    )
}
