/*
 * Turns off teen mode after the user enters a password. A PhoneCode listener enables the submit
 * button only for a four-character code. On submit, onClick compares the code with
 * CacheUtil.qsnPass; on a match it clears the stored password, closes the screen and posts a
 * string event on the default EventBus. A second link opens QsnYjActivity.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityQsnColseBinding
import com.gw.hmjcplaylet.free.ui.main.MainViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.PhoneCode
import org.greenrobot.eventbus.EventBus

class ColseQsnActivity : BaseActivity<MainViewModel, ActivityQsnColseBinding>(),View.OnClickListener {
    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.activity_qsn_colse

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,true)
        findViewById<TextView>(R.id.tv_middle_title).text="关闭青少年模式"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_shensu).setOnClickListener(this)
        var pcqs=findViewById<PhoneCode>(R.id.pc_close)
        // onSucess either attaches this activity as the submit click listener and applies the
        // active background, or removes the listener and applies the other background.
        pcqs.setOnInputListener(object : PhoneCode.OnInputListener{
            override fun onSucess(code: String?) {
                if (code!!.isNotEmpty() && code.length==4){
                    // mCode keeps the last four-character code and is not cleared when the input
                    // changes. Removing the click listener is what stops a stale code from being
                    // submitted.
                    mCode=code
                    findViewById<TextView>(R.id.submitBtnqsncl).background=resources.getDrawable(R.drawable.anniu_90)
                    findViewById<TextView>(R.id.submitBtnqsncl).setOnClickListener(this@ColseQsnActivity)
                }else{
                    findViewById<TextView>(R.id.submitBtnqsncl).setOnClickListener(null)
                    findViewById<TextView>(R.id.submitBtnqsncl).background=resources.getDrawable(R.drawable.anniu2_90)
                }
            }

            override fun onInput() {

            }

        })
    }

    private var mCode:String=""

    override fun onClick(v: View) {
        when(v.id){
            R.id.submitBtnqsncl->{
                // Only a four-character mCode can reach this check, so an empty qsnPass never
                // matches.
                if (mCode==CacheUtil.qsnPass){
                    // The stored password is cleared before the activity finishes and the event is
                    // posted, so any subscriber to that event already sees an empty qsnPass.
                    CacheUtil.qsnPass=""
                    finish()
                    EventBus.getDefault().post("mimaguganbi")
                }else{
                    AppUtils.Toast("密码错误，请重新输入")
                }
            }
            R.id.tv_shensu->{
                startActivity(Intent(this,QsnYjActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sets the same CacheUtil flag to false on every resume, as the About screen does.
        CacheUtil.setIsPlayGg(false)
    }
}
