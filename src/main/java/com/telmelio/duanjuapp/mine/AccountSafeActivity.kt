/*
 * Shows the logged-in user's phone number in masked form and opens account deletion. The number
 * comes from UserInfoCache in onCreate; the unmasked value is kept in userPhone and handed to
 * DeleteAccountActivity as the "userPhone" extra.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.os.Bundle
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityAccountSafeBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.MobilUtil

/**
 * 账号安全
 */
class AccountSafeActivity : BaseActivity() {
    private lateinit var binding: ActivityAccountSafeBinding
    /**
     * Stays empty when no cached user exists, in which case the deletion screen receives an empty
     * string.
     */
    private var userPhone: String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        clickListener()
        UserInfoCache.getCache(this)?.let {
            binding.phoneTv.text = MobilUtil.desensitizePhoneNumber(it.mobile)
            userPhone=it.mobile.orEmpty()
        }
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener { finish() }
        binding.deleteAccountTv.setOnClickListener { startActivity(Intent(this, DeleteAccountActivity::class.java).putExtra("userPhone",userPhone)) }
    }
}
