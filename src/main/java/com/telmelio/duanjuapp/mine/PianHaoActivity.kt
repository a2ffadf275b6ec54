package com.telmelio.duanjuapp.mine

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityPianhaoBinding
import com.telmelio.duanjuapp.mine.adapter.AgeItemAdapter
import com.telmelio.duanjuapp.mine.adapter.LikeItemAdapter
import com.telmelio.duanjuapp.mine.bean.PianHaoConfig
import com.telmelio.duanjuapp.mine.bean.PianHaoItemBean
import com.telmelio.duanjuapp.mine.bean.UserPianHaoData
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 偏好设置
 */
class PianHaoActivity : BaseActivity() {

    private lateinit var binding: ActivityPianhaoBinding
    /**
     * Gender choice sent on save: -1 means nothing picked yet and blocks saving, 0 is set by the
     * man view, 1 by the woman view.
     */
    private var grander = -1
    /**
     * The four fixed age options built in initAgeAdapter; entry n has categoryId "n", so
     * setUserConfig can select by index using the saved ageType.
     */
    private val ageList = arrayListOf<PianHaoItemBean>()
    /**
     * Category options fetched from the server; their isSelect flags are toggled by taps and read
     * when saving.
     */
    private val list = arrayListOf<PianHaoItemBean>()
    private var ageItemAdapter: AgeItemAdapter? = null
    /**
     * Saved server record; its id goes into the save request, or an empty string if nothing was
     * loaded.
     */
    private var userPianHaoData: UserPianHaoData? = null
    /**
     * Parsed saved config; setCategoryAdapter reads its categoryIds later to preselect categories.
     */
    private var pianHaoConfig: PianHaoConfig? = null
    private var likeItemAdapter: LikeItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPianhaoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)
        // Listeners must exist before getUserPianHao, because setUserConfig applies the saved
        // gender through callOnClick.
        clickListener()
        // ageList must hold its four entries before setUserConfig indexes ageList[0..3].
        initAgeAdapter()
        getUserPianHao()
    }

    /**
     * Chains two requests: saved preferences first, then categories. The loading dialog shown here
     * is dismissed in getCategoryList's finally.
     */
    private fun getUserPianHao() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = RetrofitClient.getInstance().apiService
                    val data = api.getUserPianhaoData(Constant.uid)
                    data
                }
                if (result.success) {
                    userPianHaoData = result.result
                    if (userPianHaoData != null) {
                        setUserConfig()
                    }
                }
            } catch (e: Exception) {
            } finally {
                // Runs in finally so categories load even if this request fails or throws. Because
                // it runs after the first request, pianHaoConfig is already set when
                // setCategoryAdapter reads it.
                getCategoryList()
            }
        }
    }

    /**
     * preferenceConfig is a JSON string parsed with Gson. Clicking the gender view runs the same
     * listener a user tap would, so grander, the backgrounds and the save button all update. An
     * ageType outside 0..3 leaves no age selected.
     */
    private fun setUserConfig() {
        val config = userPianHaoData?.preferenceConfig
        config?.let {
            pianHaoConfig = Gson().fromJson(it, PianHaoConfig::class.java)
            when (pianHaoConfig?.gender) {
                0 -> binding.manView.callOnClick()
                1 -> binding.womanView.callOnClick()
            }
            when (pianHaoConfig?.ageType) {
                0 -> ageList[0].isSelect = true
                1 -> ageList[1].isSelect = true
                2 -> ageList[2].isSelect = true
                3 -> ageList[3].isSelect = true
            }
            ageItemAdapter?.notifyDataSetChanged()
        }
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.manView.setOnClickListener {
            grander = 0
            binding.manView.isSelected = true
            binding.manView.setBackgroundResource(R.drawable.shape_bg_sex_selected_man)
            binding.womanView.setBackgroundResource(R.drawable.shape_bg_gray)
            updateBottomBtnEnable()
        }
        binding.womanView.setOnClickListener {
            grander = 1
            binding.womanView.isSelected = true
            binding.manView.setBackgroundResource(R.drawable.shape_bg_gray)
            binding.womanView.setBackgroundResource(R.drawable.shape_bg_sex_selected_woman)
            updateBottomBtnEnable()
        }
        // Saving needs a gender and at least one age; categories may be empty, which sends an
        // empty id list.
        binding.saveTv.setOnClickListener {
            if (grander == -1) {
                toast("请选择性别")
                return@setOnClickListener
            }
            // Only the first selected age is used. For example, if "18-24岁" is selected, its
            // categoryId "1" becomes ageType 1.
            val list = ageList.filter { it.isSelect == true }
            if (list.isEmpty()) {
                toast("请选择年龄")
                return@setOnClickListener
            }
            val ageType = list[0].categoryId.toInt()
            // The local val list shadows the field, so the qualified name is needed to reach the
            // category list.
            val likeList = this@PianHaoActivity.list.filter { it.isSelect == true }
            val ids = likeList.map { it.categoryId }
            val pianHaoConfig = PianHaoConfig(grander, ageType, ids.toMutableList())
            savePianhaoConfig(pianHaoConfig)
        }
    }

    /**
     * Sends the config as a JSON string together with the record id and uid. On success the screen
     * closes; on a failed result or an exception the user sees a retry toast, and the dialog is
     * always dismissed.
     */
    private fun savePianhaoConfig(pianHaoConfig: PianHaoConfig) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val gson = Gson().toJson(pianHaoConfig)
                val result = withContext(Dispatchers.IO) {
                    val api = RetrofitClient.getInstance().apiService
                    val data = api.setUserPianHao(
                        Constant.uid, ApiService.PianhaoBody(
                            userPianHaoData?.id ?: "",
                            Constant.uid,
                            gson
                        )
                    )
                    data
                }
                if (result.success) {
                    toast("设置成功")
                    finish()
                } else {
                    toast("设置失败，请重试")
                }
            } catch (e: Exception) {
                toast("设置失败，请重试")
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * The age labels are paired with categoryId strings "0" to "3", which are turned into ageType
     * on save. The listener only recomputes the save button; the selection itself is read from
     * ageList.
     */
    private fun initAgeAdapter() {
        ageList.add(PianHaoItemBean("17岁及以下", "0"))
        ageList.add(PianHaoItemBean("18-24岁", "1"))
        ageList.add(PianHaoItemBean("22-35岁", "2"))
        ageList.add(PianHaoItemBean("36岁及以上", "3"))
        binding.recyclerViewAge.layoutManager = GridLayoutManager(this, 2)
        ageItemAdapter = AgeItemAdapter(this, ageList)
        ageItemAdapter?.onItemClickListener = object : AgeItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                updateBottomBtnEnable()
            }
        }
        binding.recyclerViewAge.adapter = ageItemAdapter
        updateBottomBtnEnable()
    }

    /**
     * Appends the result to list rather than replacing it. The adapter is built only when the
     * request succeeds, so on failure the category grid stays empty.
     */
    private fun getCategoryList() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = RetrofitClient.getInstance().apiService
                    val data = api.getPianhaoCategoryList()
                    data
                }
                if (result.success) {
                    list.addAll(result.result)
                    setCategoryAdapter()
                }
            } catch (e: Exception) {
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Marks each category whose id appears in the saved categoryIds, then shows them in a
     * three-column grid. Saved ids that are missing from the fetched list are ignored.
     */
    private fun setCategoryAdapter() {
        val configIds = pianHaoConfig?.categoryIds
        configIds?.let {
            for (i in it.indices) {
                for (j in list.indices) {
                    if (it[i] == list[j].categoryId) {
                        list[j].isSelect = true
                    }
                }
            }
        }
        binding.recyclerViewCategory.layoutManager = GridLayoutManager(this, 3)
        likeItemAdapter = LikeItemAdapter(this, list)
        binding.recyclerViewCategory.adapter = likeItemAdapter
        likeItemAdapter?.onItemClickListener = object : LikeItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Flips selection; a null isSelect counts as unselected and becomes true.
                if (list[position].isSelect == true) {
                    list[position].isSelect = false
                } else {
                    list[position].isSelect = true
                }
                likeItemAdapter?.notifyDataSetChanged()
                updateBottomBtnEnable()
            }
        }
        updateBottomBtnEnable()
    }

    /**
     * Save is disabled only when no category, no age and no gender are selected; any one of them
     * enables it. Tapping save still checks gender and age. For example, picking only a category
     * enables the button, but tapping it shows "请选择性别".
     */
    private fun updateBottomBtnEnable() {
        val likeList = list.filter { it.isSelect == true }
        val ageList2 = ageList.filter { it.isSelect == true }
        if ((likeList.isEmpty() && ageList2.isEmpty()) && (!binding.manView.isSelected && !binding.womanView.isSelected)) {
            binding.saveTv.isEnabled = false
            binding.saveTv.isSelected = false
        } else {
            binding.saveTv.isEnabled = true
            binding.saveTv.isSelected = true
        }
    }

}
