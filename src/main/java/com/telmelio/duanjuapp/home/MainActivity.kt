/*
 * Hosts a two-tab screen where a radio group picks between a home fragment and a "mine" fragment
 * in one frame. Each fragment is created and added the first time its tab is checked, then only
 * hidden or shown, so it keeps its state. Each tab switch runs one transaction that hides both
 * fragments, shows the chosen one, bolds its button and sets a colour mode. The back key first
 * goes back inside the home fragment when `webCanBack` is true. Otherwise the app exits only on a
 * second press within 2000 ms.
 */
package com.telmelio.duanjuapp.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentTransaction
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityMainBinding
import com.telmelio.duanjuapp.mine.MineFragment
import com.telmelio.duanjuapp.utils.MyToast

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initRadioGroup, so the listeners can rely on it being set.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Both fragment fields stay null until their tab is first checked, and are then reused.
     */
    private var homeFragment: HomeFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Time of the last back press that showed the toast, so 0 makes the first press always warn.
     */
    private var exitTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sink(null)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRadioGroup()
    }

    private fun initRadioGroup() {
        // Registered before the check at the end of this method so that the first check also runs
        // the listener.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val transaction = supportFragmentManager.beginTransaction()
            if (checkedId == R.id.buttonHome) {
                selectedNo()
                // Hiding both fragments first leaves only the chosen one visible when the
                // transaction commits.
                hideAllFragment(transaction)

                binding.buttonHome.isSelected = true
                binding.buttonHome.setTypeface(Typeface.DEFAULT_BOLD)

                setCustomColorMode(this, "#120902", false)

                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.frame_layout, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
            } else if (checkedId == R.id.buttonMine) {
                selectedNo()
                hideAllFragment(transaction)

                binding.buttonMine.isSelected = true
                binding.buttonMine.setTypeface(Typeface.DEFAULT_BOLD)

                setCustomColorMode(this, "#FFFFFF", true)

                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    // Checking the home button from here runs this same listener, which switches
                    // to the home tab.
                    mineFragment!!.setListener(object : MineFragment.OnMineListener {
                        override fun toHome() {
                            binding.radioGroup.check(R.id.buttonHome)
                        }
                    })
                    transaction.add(R.id.frame_layout, mineFragment!!)
                } else {
                    transaction.show(mineFragment!!)
                }
            }
            transaction.commit()
        }
        // Selects the starting tab, which adds HomeFragment through the listener above.
        binding.radioGroup.check(R.id.buttonHome)
    }

    private fun hideAllFragment(transaction: FragmentTransaction) {
        if (homeFragment != null)
            transaction.hide(homeFragment!!)
        if (mineFragment != null)
            transaction.hide(mineFragment!!)
    }

    private fun selectedNo() {
        binding.buttonHome.isSelected = false
        binding.buttonMine.isSelected = false
        binding.buttonHome.setTypeface(Typeface.DEFAULT);
        binding.buttonMine.setTypeface(Typeface.DEFAULT);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (homeFragment != null && homeFragment!!.webCanBack) {
                if (homeFragment != null)
                    homeFragment!!.webGoBack()
            } else {
                // With exitTime 0, a press at 5000 ms gives 5000 > 2000, so the toast shows. A
                // second press at 6500 ms gives 1500 and finishes.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    MyToast(this, "再按一次退出程序").show()
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
            // Returning true consumes the key, so the default back handling never also runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
