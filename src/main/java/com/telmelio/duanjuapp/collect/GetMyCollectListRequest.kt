/*
 * Fetches one page of the current user's collected series list.
 */
package com.telmelio.duanjuapp.collect

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseRecordsList
import com.telmelio.duanjuapp.collect.bean.ZhuiJuBean
import com.telmelio.duanjuapp.utils.Constant

/**
 * No page size is passed here, unlike getHistoryListRequest; only uid and pageNo are sent.
 */
suspend fun CollectFragment.getMyCollectListRequest(pageNo: Int): BaseResult<BaseRecordsList<ZhuiJuBean>> {
    return RetrofitClient.getInstance().apiService.getCollectList(
        uid = Constant.uid,
        pageNo = pageNo
    )
}
