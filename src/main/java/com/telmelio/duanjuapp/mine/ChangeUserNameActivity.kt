/*
 * Screen for editing the user name: back closes it, and a text watcher keeps the save button
 * enabled and selected only while the field holds text.
 */
package com.telmelio.duanjuapp.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityChangeUserNameBinding

/**
 *  修改用户名
 */
class ChangeUserNameActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeUserNameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeUserNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.saveTv.setOnClickListener {
        }
        binding.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback reacts to edits. Clearing the last character turns enabled and
            // selected off together, so the button's look and clickability stay in step.
            override fun afterTextChanged(s: Editable?) {
                var  str = s.toString()
                binding.saveTv.isEnabled= str.isNotEmpty()
                binding.saveTv.isSelected = str.isNotEmpty()
            }

        })

    }
}
