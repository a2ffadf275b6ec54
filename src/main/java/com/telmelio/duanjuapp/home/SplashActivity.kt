/*
 * Gates startup on a stored agreement flag. If the flag is set, it loads the saved token into
 * Constant and opens MainActivity. Otherwise it shows a dialog: confirm saves the flag and
 * continues, and cancel closes the screen.
 */
package com.telmelio.duanjuapp.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.SplashXieyiDialog

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val isAgreeXieyi = SharedPreferencesHelper(this).getBoolean("IS_AGREE_XIEYI")
        if(isAgreeXieyi) {
            intentToMain()
        } else {
            showXieyiDialog()
        }
    }

    private fun intentToMain() {
        val token = SharedPreferencesHelper(this).getString("TOKEN")
        // The token is set before MainActivity starts, so it is in place when that screen opens.
        Constant.setToken(token)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash screen, so back from MainActivity does not return here.
        finish()
    }

    private fun showXieyiDialog() {
        val dialog = SplashXieyiDialog(this)
        dialog.show()
        dialog.binding.run {
            confirmTv.setOnClickListener {
                dialog.dismiss()
                // The flag is saved before continuing, so later launches skip this dialog.
                SharedPreferencesHelper(this@SplashActivity).putBoolean("IS_AGREE_XIEYI", true)
                intentToMain()
            }
            cancelTv.setOnClickListener {
                dialog.dismiss()
                finish()
            }
        }
    }
}
