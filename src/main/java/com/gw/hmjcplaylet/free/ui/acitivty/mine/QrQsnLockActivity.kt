/*
 * Second step of setting a four-digit code: the user re-enters it, and it is compared with the
 * code passed in as the "qsnCode" extra. The PhoneCode listener keeps the submit button unwired
 * and in the anniu2_90 style until exactly four digits are entered. Once they are, it stores them
 * in mCode and wires the button to onClick. On a match, onClick saves the code to
 * CacheUtil.qsnPass, closes the screen and posts the "mimachenggong" string on the default
 * EventBus; otherwise it shows a toast and stays open.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityQrqsnLockBinding
import com.gw.hmjcplaylet.free.ui.main.MainViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.PhoneCode
import org.greenrobot.eventbus.EventBus

class QrQsnLockActivity : BaseActivity<MainViewModel, ActivityQrqsnLockBinding>(),
    View.OnClickListener {
    private var mCode = ""
    private var qCode = ""
    override fun layoutId(): Int = R.layout.activity_qrqsn_lock

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<TextView>(R.id.tv_middle_title).text = "确认密码"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        // getStringExtra gives null when the extra is absent, and toString() turns that into the
        // text "null", which no four-digit entry can equal.
        qCode = intent.getStringExtra("qsnCode").toString()
        findViewById<PhoneCode>(R.id.pc_qr).setOnInputListener(object : PhoneCode.OnInputListener {
            override fun onInput() {
            }

            override fun onSucess(code: String) {
                // A shorter entry removes the click listener, so an mCode left from an earlier
                // complete entry cannot be submitted.
                if (code.isNotEmpty() && code.length == 4) {
                    mCode = code
                    findViewById<TextView>(R.id.submitBtnqqr).background = resources.getDrawable(R.drawable.anniu_90)
                    findViewById<TextView>(R.id.submitBtnqqr).setOnClickListener(this@QrQsnLockActivity)
                } else {
                    findViewById<TextView>(R.id.submitBtnqqr).setOnClickListener(null)
                    findViewById<TextView>(R.id.submitBtnqqr).background = resources.getDrawable(R.drawable.anniu2_90)
                }
            }
        })
    }

    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.submitBtnqqr -> {
                if (mCode == qCode) {
                    CacheUtil.qsnPass = mCode
                    finish()
                    // Posted after finish(), and QsnActivity receives it if it is still
                    // registered.
                    EventBus.getDefault().post("mimachenggong")
                } else {
                    AppUtils.Toast("密码错误，请重新输入")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
    }
}
