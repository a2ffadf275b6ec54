/*
 * Shows the screen for turning on teenager mode. The open button moves on to
 * SetTeenagerPwdActivity only after the agreement icon has been ticked. The rules link opens
 * WebActivity with a title and a page address passed as extras.
 */
package com.telmelio.duanjuapp.teenager

import android.content.Intent
import android.os.Bundle

import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityOpenTeenagerBinding
import com.telmelio.duanjuapp.mine.WebActivity

class OpenTeenagerActivity : BaseActivity() {
    private lateinit var binding: ActivityOpenTeenagerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenTeenagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)

        binding.backIv.setOnClickListener { finish() }
        binding.openTeenagerTv.setOnClickListener {
            // The selected state of agreeIv, flipped by its own click listener below, serves as
            // the consent checkbox.
            if (binding.agreeIv.isSelected){
                startActivity(Intent(mContext, SetTeenagerPwdActivity::class.java))
            }else{
                toast("请阅读并勾选\n《儿童个人信息保护规则》")
            }
        }
        // Each tap toggles the selection, so a second tap withdraws consent again.
        binding.agreeIv.setOnClickListener { binding.agreeIv.isSelected = !binding.agreeIv.isSelected }
        binding.xieyiTv.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WebActivity::class.java
                ).putExtra("title", "儿童个人信息保护规则")
                    .putExtra("url", "https://crbt.example/app_embed_common/?id=1953034341724528642&channelId=exampleShortDrama")
            )
        }
    }


}
