/*
 * First step of setting the four-digit code. The PhoneCode view reports entries, and only a
 * complete four-digit one stores the value in mCode and wires the submit button. Submitting passes
 * mCode to QrQsnLockActivity as the "qsnCode" extra and closes this screen, so nothing is saved at
 * this step. Its only use of CacheUtil is in onResume.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityQsnLockBinding
import com.gw.hmjcplaylet.free.ui.main.MainViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.PhoneCode

class QsnLockActivity : BaseActivity<MainViewModel, ActivityQsnLockBinding>(),
    View.OnClickListener {
    private var mCode = ""
    override fun layoutId(): Int = R.layout.activity_qsn_lock

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<TextView>(R.id.tv_middle_title).text = "设置密码"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }

        findViewById<PhoneCode>(R.id.pc_1).setOnInputListener(object : PhoneCode.OnInputListener {
            override fun onInput() {
            }

            override fun onSucess(code: String) {
                // Any entry that is not four characters removes the click listener and restores
                // the anniu2_90 background, so onClick only runs with a full code in mCode.
                if (code.isNotEmpty() && code.length == 4) {
                    mCode = code
                    findViewById<TextView>(R.id.submitBtnqsn).background = resources.getDrawable(R.drawable.anniu_90)
                    findViewById<TextView>(R.id.submitBtnqsn).setOnClickListener(this@QsnLockActivity)
                } else {
                    findViewById<TextView>(R.id.submitBtnqsn).setOnClickListener(null)
                    findViewById<TextView>(R.id.submitBtnqsn).background = resources.getDrawable(R.drawable.anniu2_90)
                }
            }
        })
    }

    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.submitBtnqsn -> {
                startActivity(Intent(this, QrQsnLockActivity::class.java).apply {
                    putExtra("qsnCode", mCode)
                })
                // Finishing after startActivity drops this screen from the back stack, so pressing
                // back on the confirm screen skips past it.
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        CacheUtil.setIsPlayGg(false)
    }
}
