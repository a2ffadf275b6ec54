/*
 * Shows the cached user's head picture and masked phone number. The fields are filled in onResume
 * rather than onCreate, so the cache is read again each time the screen comes back to the front,
 * for example after ChangeUserNameActivity closes.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.os.Bundle
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityUserInfoBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.MobilUtil

/**
 * 个人信息: the head picture and the user name, which like the mine tab is the masked phone
 * number of the cached user. The name row opens ChangeUserNameActivity.
 */
class UserInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityUserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        binding.backIv.setOnClickListener { finish() }
        binding.userNameLayout.setOnClickListener {
            startActivity(Intent(this, ChangeUserNameActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        val cache = UserInfoCache.getCache(this)
        // With no cached user, the default head is shown and desensitizePhoneNumber receives null.
        binding.headIv.setImageResource(if (cache == null) R.mipmap.ic_head_default else R.mipmap.ic_head_man)
        binding.userNameTv.text = MobilUtil.desensitizePhoneNumber(cache?.mobile)
    }
}
