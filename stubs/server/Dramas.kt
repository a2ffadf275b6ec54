// Stand-in for the backend's drama service: the square catalog, drama and episode lists from
// dramas.json, play URLs (paid episodes play only for VIPs or after an ad unlock), search, recommend,
// and each user's follow list (collects), likes and watch history.
package stubs.server

import com.google.gson.JsonParser

object Dramas : Area {
    private val data get() = BackendServer.data
    private val st get() = BackendServer.state

    private val searched = java.util.concurrent.ConcurrentHashMap<String, Int>()  // dramaId -> searches that found it (the hot list's searchCount)

    fun drama(id: String) = data.dramas.find { it.id == id }
    fun eid(d: Drama, n: Int) = "${d.id}e$n"
    /** (drama, episode number) of an episode id. */
    fun episode(eid: String): Pair<Drama, Int>? = data.dramas.firstNotNullOfOrNull { d ->
        (1..d.episodes).firstOrNull { eid(d, it) == eid }?.let { d to it } }
    fun canPlay(u: User?, d: Drama, n: Int) = n <= d.free || u?.vip == true || u?.unlocked?.contains(eid(d, n)) == true
    fun finished(u: User) = u.history.count { (id, w) -> drama(id)?.episodes == w.num }

    private fun likeCount(e: String, d: Drama) = d.likes / d.episodes + st.users.values.count { e in it.likes }
    private fun categories(d: Drama) = d.categoryIds.mapNotNull { id -> data.categories.find { it.id == id } }
        .mapIndexed { i, c -> mapOf("id" to c.id, "name" to c.name, "categoryId" to c.id, "categoryName" to c.name, "sortOrder" to i) }

    /** One drama in the union of the shapes the beans read (VideoBean, BannerVideoBean, DramaInfo, ShortDrama). */
    fun card(d: Drama, u: User?) = mapOf(
        "id" to d.id, "name" to d.name, "shortDramaDescribe" to d.desc, "recomText" to d.desc, "coverUrl" to cover(), "coverPreviewUrl" to cover(),
        "episodeCount" to d.episodes, "updateStatus" to d.updateStatus, "freeType" to if (d.free < d.episodes) 1 else 0,
        "heatCount" to d.heat + st.users.values.count { d.id in it.history },
        "favoriteCount" to d.favorites + st.users.values.count { d.id in it.collects },
        "likeCount" to d.likes + st.users.values.sumOf { v -> v.likes.values.count { it == d.id } },
        "playCount" to d.plays + st.users.values.count { d.id in it.history }, "searchCount" to (searched[d.id] ?: 0),
        "categoryIds" to d.categoryIds, "categoryIdsText" to categories(d).joinToString(",") { it["name"] as String },
        "categoryList" to categories(d), "categoryVoList" to categories(d),
        "collectStatus" to if (u?.collects?.containsKey(d.id) == true) 1 else 0,
        "filingNumber" to "", "rating" to "", "keyMomentEpisodes" to "", "resType" to 1, "orderNum" to 0, "status" to 1,
        "audienceType" to 0, "channelId" to "juHaiShortDrama", "userRange" to 0, "isDeleted" to 0, "copyrightOwnerType" to 0,
        "pricePerEpisode" to 0.0, "videoImportPath" to "", "createTime" to stamp(), "updateTime" to stamp(), "isCheck" to false)

    private fun cover() = BackendServer.url("/media/cover.png")
    private fun playUrl() = BackendServer.url("/media/ep.mp4")

    fun episodeJson(d: Drama, n: Int, u: User?): Map<String, Any?> {
        val e = eid(d, n)
        return mapOf("id" to e, "episodeId" to e, "name" to "$n", "episodeNum" to n, "episodeDescribe" to "第${n}集",
            // freeType 1: still to unlock (VIP or ad), as the app reads it; the address comes as for getPlayUrl
            "freeType" to if (canPlay(u, d, n)) 2 else 1, "fileType" to 1, "m3u8PlayUrl" to playUrl(),
            "likeStatus" to if (u?.likes?.containsKey(e) == true) 1 else 0, "likeCount" to likeCount(e, d),
            "progressSeconds" to u?.history?.get(d.id)?.takeIf { it.episodeId == e }?.progress)
    }

    private fun recommend(d: Drama, u: User?): Map<String, Any?> {
        val n = u?.history?.get(d.id)?.num ?: 1
        val e = eid(d, n)
        return mapOf("recommendId" to "r-${d.id}", "dramaId" to d.id, "dramaInfo" to card(d, u), "episodeId" to e,
            "episodeInfo" to episodeJson(d, n, u), "collected" to (u?.collects?.containsKey(d.id) == true),
            "liked" to (u?.likes?.containsKey(e) == true), "realTimeLikeCount" to likeCount(e, d))
    }

    private fun find(nodes: List<Catalog>?, key: String): Catalog? = nodes?.firstNotNullOfOrNull {
        if (it.id == key || it.styleCode == key) it else find(it.children, key) }

    /** A catalog node's dramas; a node that names none ranks all dramas by heat. */
    private fun nodeDramas(n: Catalog): List<Drama> = n.dramas?.mapNotNull { drama(it) }
        ?: n.children?.flatMap { nodeDramas(it) }?.distinct() ?: data.dramas.sortedByDescending { it.heat }

    private fun preferred(u: User?): List<String> = runCatching {
        JsonParser.parseString(u?.preference).asJsonObject.getAsJsonArray("categoryIds").map { it.asString } }.getOrElse { emptyList() }

    override fun register(r: MutableMap<String, Handler>) {
        r["GET aivrbt_app/api/catalog/list"] = { c ->
            val n = find(data.catalog, c.q("styleCode")) ?: fail("分类不存在")
            mapOf("id" to n.id, "name" to n.name, "styleCode" to n.styleCode,
                "subList" to n.children.orEmpty().map { mapOf("id" to it.id, "name" to it.name, "styleCode" to it.styleCode) })
        }
        r["GET aivrbt_app/api/catalog/res/list"] = { c ->
            val n = find(data.catalog, c.q("id").ifEmpty { c.q("styleCode") }) ?: fail("分类不存在")
            page(nodeDramas(n).map { card(it, c.user) }, c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 20)
        }
        r["GET app/shortDrama/api/page"] = { c ->
            page(data.dramas.filter { c.q("categoryId") in it.categoryIds }.map { card(it, c.user) },
                c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 20)
        }
        r["GET app/shortDrama/api/search"] = { c ->
            val k = c.p("keyword").trim().ifEmpty { fail("请输入搜索内容") }
            val found = data.dramas.filter { d -> k in d.name || k in d.desc || categories(d).any { k in it["name"] as String } }
            if ((c.p("pageNo").toIntOrNull() ?: 1) == 1) found.forEach { searched.merge(it.id, 1, Int::plus) }
            page(found.map { card(it, c.user) }, c.p("pageNo").toIntOrNull() ?: 1, c.p("pageSize").toIntOrNull() ?: 10)
        }
        r["GET app/shortDrama/api/recommendList"] = { c ->
            val pref = preferred(c.user)
            data.dramas.sortedByDescending { d -> d.categoryIds.count { it in pref } }.map { recommend(it, c.user) }
        }
        r["GET app/shortDrama/api/similar/recommendList"] = { c ->
            val ids = c.q("categoryIds").split(',')
            data.dramas.filter { d -> d.categoryIds.any { it in ids } }.map { recommend(it, c.user) }
        }
        r["GET app/shortDrama/api/get"] = { c ->
            val d = drama(c.q("id")) ?: fail("短剧不存在")
            val pg = page((1..d.episodes).map { episodeJson(d, it, c.user) }, c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 20)
            card(d, c.user) + mapOf("episodeList" to pg["records"], "pages" to pg["pages"], "current" to pg["current"], "total" to pg["total"])
        }
        r["GET app/shortDrama/api/episode/all"] = { c ->
            val d = drama(c.q("dramId")) ?: fail("短剧不存在")
            // freeType 1 marks an episode the caller still has to unlock (VIP or ad), as the app reads it
            (1..d.episodes).map { mapOf("id" to eid(d, it), "episodeNum" to it, "freeType" to if (canPlay(c.user, d, it)) 0 else 1) }
        }
        r["POST app/shortDrama/api/getPlayUrl"] = { c ->
            val d = drama(c.b("dramId")) ?: fail("短剧不存在")
            // locked episodes get their address too: the app keeps them behind its VIP layer (freeType 1)
            // and plays them right after an ad unlock or a VIP purchase without asking again
            c.body.getAsJsonArray("episodeIds")?.mapNotNull { e -> episode(e.asString)?.takeIf { it.first == d } }
                ?.map { mapOf("episodeId" to eid(d, it.second), "fileType" to 1, "m3u8PlayUrl" to playUrl()) } ?: emptyList<Any>()
        }
        r["GET app/shortDrama/api/collect/like"] = { c ->
            val d = drama(c.q("dramId")) ?: fail("短剧不存在")
            val u = c.user
            mapOf("id" to d.id, "collectStatus" to if (u?.collects?.containsKey(d.id) == true) 1 else 0,
                "episodeList" to (1..d.episodes).map { eid(d, it) }.map { e ->
                    mapOf("id" to e, "likeStatus" to if (u?.likes?.containsKey(e) == true) 1 else 0, "likeCount" to likeCount(e, d)) })
        }
        // likes (a like's id is its episode id, so removeLike takes either)
        r["POST app/shortDrama/api/userLike/add"] = { c ->
            val u = c.need()
            val (d, _) = episode(c.p("episodeId")) ?: fail("剧集不存在")
            if (c.p("dramaId").isNotEmpty() && c.p("dramaId") != d.id) fail("剧集不属于该短剧")
            u.likes[c.p("episodeId")] = d.id
            mapOf("likeCount" to likeCount(c.p("episodeId"), d), "likeId" to c.p("episodeId"), "liked" to true, "userId" to u.id)
        }
        r["DELETE app/shortDrama/api/userLike/deleteBatch"] = { c ->
            val u = c.need()
            if (c.q("likeIds").split(',').count { u.likes.remove(it) != null } == 0) fail("点赞记录不存在")
            null
        }
        r["GET app/shortDrama/api/userLike/list"] = { c ->
            val u = c.need()
            page(u.likes.entries.reversed().mapNotNull { (e, id) -> episode(e)?.let { (d, n) ->
                mapOf("id" to e, "episodeId" to e, "albumId" to id, "collected" to u.collects.containsKey(id), "coverUrl" to cover(),
                    "currentEpisode" to n, "episodeCount" to d.episodes, "dramaName" to d.name, "name" to d.name) } },
                c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 20)
        }
        // follow list
        r["GET aivrbt_app/user/collect/list"] = { c ->
            val u = c.need()
            if (c.q("dataType").ifEmpty { "7" } != "7") fail("不支持的收藏类型")
            page(u.collects.keys.reversed().mapNotNull { drama(it) }.map { d ->
                mapOf("id" to d.id, "dataId" to d.id, "dataName" to d.name, "dataType" to 7, "uid" to u.id, "channelId" to "juHaiShortDrama",
                    "coverPreviewUrl" to cover(), "currentWatchEpisodeNum" to (u.history[d.id]?.num ?: 0), "episodeCount" to d.episodes,
                    "shortDramaDescribe" to d.desc, "status" to d.updateStatus, "favoriteCount" to card(d, u)["favoriteCount"]) },
                c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 20)
        }
        r["POST aivrbt_app/user/collect/add"] = { c ->
            val u = c.need()
            if (c.b("dataType").ifEmpty { "7" } != "7") fail("不支持的收藏类型")
            val d = drama(c.b("dataId")) ?: fail("短剧不存在")
            u.collects[d.id] = stamp(); null
        }
        r["POST aivrbt_app/user/collect/delete"] = { c ->
            val u = c.need()
            c.body.getAsJsonArray("dataIds")?.forEach { u.collects.remove(it.asString) }; null
        }
        // watch history
        r["POST app/shortDrama/api/watchHistory/upsert"] = { c ->
            val u = c.need()
            val (d, n) = episode(c.b("episodeId"))?.takeIf { it.first.id == c.b("dramaId") } ?: fail("剧集不存在")
            if (!canPlay(u, d, n)) fail("剧集未解锁")
            u.history.remove(d.id)
            u.history[d.id] = Watch(eid(d, n), n, c.b("progressSeconds").toLongOrNull() ?: 0, stamp())
            if (c.phone) Coins.watched(u)
            null
        }
        r["GET app/shortDrama/api/watchHistory/list"] = { c ->
            val u = c.need()
            val only = c.q("collected").toBooleanStrictOrNull()
            page(u.history.entries.reversed().filter { only == null || u.collects.containsKey(it.key) == only }.mapNotNull { (id, w) ->
                drama(id)?.let { d -> mapOf("id" to id, "albumId" to id, "collected" to u.collects.containsKey(id), "coverUrl" to cover(),
                    "currentEpisode" to w.num, "episodeCount" to d.episodes, "episodeId" to w.episodeId, "lastWatchTime" to w.time,
                    "name" to d.name, "progressSeconds" to w.progress) } },
                c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 20)
        }
        r["DELETE app/shortDrama/api/watchHistory/deleteBatch"] = { c ->
            val u = c.need()
            c.q("ids").split(',').forEach { u.history.remove(it) }; null
        }
        r["GET app/shortDrama/api/lastedHistoryList"] = { c ->
            val u = c.need()
            c.q("dramaIdList").split(',').mapNotNull { id -> u.history[id]?.let {
                mapOf("dramaId" to id, "episodeId" to it.episodeId, "currentEpisode" to it.num) } }
        }
    }
}
