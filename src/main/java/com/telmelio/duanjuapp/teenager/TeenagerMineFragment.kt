/*
 * Builds the teenager mode profile tab. Its close button opens SetTeenagerPwdActivity with type 1,
 * the same extra the main screen's dialogs send from their confirm buttons.
 */
package com.telmelio.duanjuapp.teenager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentTeenagerMineBinding

class TeenagerMineFragment : BaseFragment() {
    private lateinit var binding: FragmentTeenagerMineBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentTeenagerMineBinding.inflate(inflater, container, false)

        binding.closeTeenagerTv.setOnClickListener {
            startActivity(
                Intent(mContext, SetTeenagerPwdActivity::class.java)
                    .putExtra("type", 1)
            )
        }

        return binding.root
    }
}
