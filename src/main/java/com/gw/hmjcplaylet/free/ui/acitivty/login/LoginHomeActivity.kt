/*
 * Drives a phone-number login screen that requests an SMS code and submits it for login. Text
 * watchers on the phone and code fields check input as the user types; ProxyClick handles clicks
 * bound through the data-binding layout. Both requests go through the view model, and each is
 * built from a bean plus a key-sorted map whose signature is attached to the bean. The two
 * LiveData observers react to the results: loginResult stores the session and closes the screen,
 * and loginResult2 starts a Handler-driven resend countdown. All click handlers share one debounce
 * timestamp, and the mFlag toggle decides whether a complete code may be submitted.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.hideSoftKeyboard
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityLoginBinding
import com.gw.hmjcplaylet.free.ui.acitivty.login.viewmodel.LoginHomeViewModel
import com.gw.hmjcplaylet.free.ui.acitivty.mine.PrivacyPolicyActivity
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.VerificationCodeBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.PhoneBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.UserUtils

import kotlinx.android.synthetic.main.activity_login.*

import java.util.TreeMap

/**
 * Uses the layout's synthetic view accessors together with findViewById, and mDatabind comes from
 * BaseActivity. The view model must already be available before initView and createObserver run.
 */
class LoginHomeActivity : BaseActivity<LoginHomeViewModel, ActivityLoginBinding>() {
    /**
     * Holds the time of the last accepted click, shared by every debounced handler in ProxyClick.
     * A click on any of those buttons therefore blocks clicks on all the others for
     * FAST_CLICK_DELAY_TIME milliseconds.
     */
    private var lastClickTime = 0L
    private val FAST_CLICK_DELAY_TIME = 1500
    private val AUTH_TYPE = "rerequest"

    private var fbtoken: String?=null

    private val RC_SIGN_IN = 2

    private val REQUEST_PASSWORD_LOGIN = 1001

    /**
     * Login gate toggled by ProxyClick.totalCheck. While it is false, typing a six-character code
     * never sends a login request, and tv_isty stays visible.
     */
    private var mFlag=false

    /**
     * Set to the response code when a code request returns 200.
     */
    var mCode = 0
    var ss: String? = null
    override fun layoutId(): Int = R.layout.activity_login


    /**
     * Slides the screen in from the bottom, and finish reverses this with slide_out_bottom. It
     * also wires the click proxy, sizes the hints and installs both text watchers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_no)
        mDatabind.click = ProxyClick()
        img_head.background = resources.getDrawable(R.mipmap.aaa)
        // Each hint is wrapped in a SpannableString with a 16dp AbsoluteSizeSpan, so the hint has
        // a fixed size that does not depend on the EditText's text size.
        val ss = SpannableString("请输入手机号")
        val ass = AbsoluteSizeSpan(16, true)
        ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        edtTxt_login_username.hint = ss
        val et = SpannableString("请输入验证码")
        val ast = AbsoluteSizeSpan(16, true)
        et.setSpan(ast, 0, et.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        edtTxt_login_yzm.hint = et
        val st = SpannableString("请输入6-16位密码")
        val s = AbsoluteSizeSpan(16, true)
        st.setSpan(s, 0, st.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Re-checks the phone field on every edit, and its result decides the colour of the
        // "获取验证码" button (tv_hqyzm) and the error line tv_xscw.
        edtTxt_login_username.addTextChangedListener(object : TextWatcher {
            private var isDelete = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The key listener is installed again on every text change; it records a delete
                // key press in isDelete and returns false, so the key is still handled normally.
                edtTxt_login_username.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        isDelete = true
                    }
                    false
                })
                // Receives this watcher itself as the last argument, so formatting may edit the
                // field while this watcher is attached.
                UserUtils.formatPhoneNumber(s, start, before, count, edtTxt_login_username, this)
                if (edtTxt_login_username.text.toString().isNotEmpty() && s.toString().isNotEmpty()) {
                    tv_xscw.visibility = View.INVISIBLE
                    // During the countdown the button reads like "重新发送(59s)", which contains "s",
                    // and during a request it reads "发送中...". In both states this check leaves the
                    // button colour alone.
                    if (!tv_hqyzm.text.toString().contains("s") && tv_hqyzm.text.toString() != "发送中...") {
                        // 13 characters is the length of the formatted field. The spaces are
                        // stripped and the remaining digits are validated; only a valid number
                        // turns the button orange, and a bad one shows "请输入正确手机号".
                        if (s.toString().length == 13){
                            val replace = Regex(" ").replace(s.toString(), "")
                            if (AppUtils.isValidChinesePhoneNumber(replace)){
                                tv_hqyzm.setTextColor(resources.getColor(com.gw.hmjcplaylet.free.R.color.color_ff9900))
                            }else{
                                tv_xscw.visibility = View.VISIBLE
                                tv_xscw.text = "请输入正确手机号"
                                tv_hqyzm.setTextColor(resources.getColor(com.gw.hmjcplaylet.free.R.color.color_999))
                            }
                        }else{
                            tv_hqyzm.setTextColor(resources.getColor(com.gw.hmjcplaylet.free.R.color.color_999))
                        }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Any edit to the code field hides the error line, and a completed six-character code can
        // trigger login.
        edtTxt_login_yzm.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tv_xscw.visibility = View.INVISIBLE

            }

            override fun afterTextChanged(p0: Editable?) {
                // Reaching exactly six characters submits immediately, with no button press, but
                // only while mFlag is true.
                if (p0.toString().length==6){
                    if (mFlag){
                        hideSoftKeyboard(this@LoginHomeActivity)
                        val cishi = DateUtil.cishi
                        val bean = PhoneBean()
                        bean.userid = CacheUtil.user.replace(" ", "")
                        bean.smscode = p0.toString()
                        bean.mobile = edtTxt_login_username.text.toString().replace(" ", "")
                        bean.nt = cishi
                        bean.ver = AppUtils.getVersionName(this@LoginHomeActivity)
                        bean.channel = AppUtils.getChannelCode(this@LoginHomeActivity)
                        bean.auid=CacheUtil.unionid
                        bean.dv_brand = AppUtils.getDeviceBrand()
                        bean.dv_model = AppUtils.getDeviceModel()
                        // The map repeats the bean's nine fields as strings. TreeMap orders the
                        // keys ascending (auid, channel, dv_brand, dv_model, mobile, nt, smscode,
                        // userid, ver), so key_sort always receives them in the same order.
                        val map =  mapOf<String, String>(
                            "mobile" to edtTxt_login_username.text.toString().replace(" ", ""),
                            "smscode" to p0.toString(),
                            "userid" to CacheUtil.user.replace(" ", ""),
                            "nt" to cishi.toString(),
                            "ver" to AppUtils.getVersionName(this@LoginHomeActivity),
                            "channel" to AppUtils.getChannelCode(this@LoginHomeActivity),
                            "auid" to CacheUtil.unionid,
                            "dv_brand" to AppUtils.getDeviceBrand(),
                            "dv_model" to AppUtils.getDeviceModel(),
                        )
                        val from = TreeMap<String, String>(map)
                        val sign = AppUtils.key_sort(from)
                        bean.signature = sign
                        mViewModel.addData(bean)
                    }
                }
            }

        })
    }


    /**
     * Registers observers for the login result (loginResult) and the SMS-code request result
     * (loginResult2). parseState receives a success callback and a failure callback.
     */
    override fun createObserver() {
        mViewModel.loginResult.observe(this) {
            parseState(this, it,
                {
                    // On code 200 the session is stored (login flag, user id, token, nickname,
                    // masked mobile) and the screen closes. Any other code shows "验证码输入错误，请重新输入".
                    if (it.code == 200) {
                        CacheUtil.setIsLogin(true)
                        it.data!!.userid?.let { it1 -> CacheUtil.setUserId(it1) }
                        it.data!!.token?.let { it1 -> CacheUtil.token = it1 }
                        // A null nickname falls back to "用户" followed by the cached user value, so
                        // the cache always ends up holding a nickname.
                        if (it.data!!.user_nickname == null) {
                            CacheUtil.nickName = "用户${CacheUtil.user}"
                        } else {
                            it.data!!.user_nickname?.let { it1 -> CacheUtil.nickName = it1 }
                        }
                        it.data!!.mobile?.let { it1 -> CacheUtil.photoMiddle = it1 }
                        finish()
                    } else {
                        ss = "验证码输入错误，请重新输入"
                        findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_xscw).text = ss
                    }
                },
                {
                })
        }
        // Outcome of hqyzm's request. The button was made unclickable before the request was sent,
        // so each branch must either start the countdown or make the button clickable again.
        mViewModel.loginResult2.observe(this) {
            parseState(this, it,
                {
                    if (it.code == 200) {
                        mCode = it.code
                        //开启倒计时
                        val message = mCountDownHandler.obtainMessage()
                        // The countdown starts at 60. The handler decrements before displaying, so
                        // the first label shows 59s.
                        message.arg1 = 60
                        mCountDownHandler.sendMessage(message)

                    } else if (it.code == 402) {
                        // Code 402 calls HttpUtils.getToken and then resets the button so the user
                        // can request the code again.
                        HttpUtils.getToken(this)
                        findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                        findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                    } else {
                        ss = "操作频繁,请稍后重试"
                        findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_xscw).text = ss
                        findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                        findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                    }

                },
                {
                    // The failure callback only restores the button text and clickability; no
                    // error line is shown.
                    findViewById<TextView>(R.id.tv_hqyzm).setText("获取验证码")
                    findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                })
        }
    }

    /**
     * Pairs with the slide_in_bottom transition set in initView, so the screen leaves downward.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_no, R.anim.slide_out_bottom)
    }

    /**
     * The countdown is a chain of messages: each message carries the remaining seconds in arg1
     * and, if time remains, posts the next message one second later. For example, 60 is shown as
     * 59s, and the message carrying 1 drops to 0, which sets "重新发送", makes the button clickable
     * and turns it orange.
     */
    val mCountDownHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The received message's arg1 is decremented and then copied into a newly obtained
            // message. This is why the value keeps falling from one tick to the next.
            msg.arg1--
            if (msg.arg1 <= 0) {//倒计时结束
                findViewById<TextView>(R.id.tv_hqyzm).setText("重新发送")
                findViewById<TextView>(R.id.tv_hqyzm).isClickable = true
                findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_ff9900))
            } else {
                findViewById<TextView>(R.id.tv_hqyzm).setText("重新发送(" + msg.arg1 + "s)")
                val message: Message = obtainMessage()
                message.arg1 = msg.arg1//时间递减
                sendMessageDelayed(message, 1000)
                findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_999))
            }
        }
    }


    /**
     * Click targets for the layout, bound through mDatabind.click. Every handler except totalCheck
     * and hqyzm is debounced by lastClickTime.
     */
    inner class ProxyClick {
        /**
         * Toggles mFlag and shows or hides tv_isty to match. When the toggle turns mFlag on, a
         * login is sent right away if the code already has six characters and the phone has 11
         * characters after the spaces are removed.
         */
        fun totalCheck(){
            if (mFlag){
                findViewById<TextView>(R.id.tv_isty).visibility = View.VISIBLE
                mFlag=false
            }else{
                mFlag=true
                findViewById<TextView>(R.id.tv_isty).visibility = View.GONE
                if (edtTxt_login_yzm.text.toString().length==6){
                    if (edtTxt_login_username.text.toString().replace(" ", "").length==11){
                        hideSoftKeyboard(this@LoginHomeActivity)
                        val cishi = DateUtil.cishi
                        val bean = PhoneBean()
                        bean.userid = CacheUtil.user.replace(" ", "")
                        bean.smscode = edtTxt_login_yzm.text.toString()
                        bean.mobile = edtTxt_login_username.text.toString().replace(" ", "")
                        bean.nt = cishi
                        bean.ver = AppUtils.getVersionName(this@LoginHomeActivity)
                        bean.channel = AppUtils.getChannelCode(this@LoginHomeActivity)
                        bean.auid=CacheUtil.unionid
                        bean.dv_brand = AppUtils.getDeviceBrand()
                        bean.dv_model = AppUtils.getDeviceModel()
                        val map =  mapOf<String, String>(
                            "mobile" to edtTxt_login_username.text.toString().replace(" ", ""),
                            "smscode" to edtTxt_login_yzm.text.toString(),
                            "userid" to CacheUtil.user.replace(" ", ""),
                            "nt" to cishi.toString(),
                            "ver" to AppUtils.getVersionName(this@LoginHomeActivity),
                            "channel" to AppUtils.getChannelCode(this@LoginHomeActivity),
                            "auid" to CacheUtil.unionid,
                            "dv_brand" to AppUtils.getDeviceBrand(),
                            "dv_model" to AppUtils.getDeviceModel(),
                        )
                        val from = TreeMap<String, String>(map)
                        val sign = AppUtils.key_sort(from)
                        bean.signature = sign
                        mViewModel.addData(bean)
                    }
                }
            }
        }

        /**
         * The debounce compares against FAST_CLICK_DELAY_TIME. For example, with a last click at
         * 1000 ms, a click at 2200 ms (1200 ms later) is ignored, while a click at 2600 ms is
         * accepted and becomes the new lastClickTime.
         */
        fun fanhui() {

            val tim = System.currentTimeMillis()
            if (tim - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = tim
            finish()

        }

        /**
         * Updates the shared timestamp, so it can still block other buttons for 1.5 s after it is
         * pressed.
         */
        fun loginface() {

            val tim = System.currentTimeMillis()
            if (tim - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = tim
        }

        fun zhuce() {
            val tim = System.currentTimeMillis()
            if (tim - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = tim

        }

        /**
         * Opens PrivacyPolicyActivity with extra "type" set to "2"; fuwu below sends the same
         * extra.
         */
        fun yonghuxieyi() {
            val tim = System.currentTimeMillis()
            if (tim - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = tim
            val intent = Intent(this@LoginHomeActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        fun fuwu() {
            val tim = System.currentTimeMillis()
            if (tim - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = tim
            val intent = Intent(this@LoginHomeActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        /**
         * Requests an SMS code. The button is disabled first, so repeated taps cannot send
         * duplicate requests while validation and the network call are in progress.
         */
        fun hqyzm(){
            //获取验证码
            val s = edtTxt_login_username.text.toString()
            //去掉所有空格
            var replace = Regex(" ").replace(s, "")
            findViewById<TextView>(R.id.tv_hqyzm).isClickable = false
            // Each early return puts the error text in tv_xscw and makes the button clickable
            // again.
            if (TextUtils.isEmpty(replace)) {///判断手机号
                findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_xscw).text = "请输入手机号"
                findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                return
            }
            if (!AppUtils.isValidChinesePhoneNumber(replace)){
                findViewById<TextView>(R.id.tv_xscw).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_xscw).text = "请输入正确手机号"
                findViewById<TextView>(R.id.tv_hqyzm).isClickable=true
                return
            }
            // The button shows "发送中..." until loginResult2 either starts the countdown or resets
            // the label.
            findViewById<TextView>(R.id.tv_hqyzm).setTextColor(resources.getColor(R.color.color_ff9900))
            findViewById<TextView>(R.id.tv_hqyzm).setText("发送中...")
            findViewById<TextView>(R.id.tv_hqyzm).isClickable=false
            val cishi = DateUtil.cishi
            val bean = VerificationCodeBean()
            bean.mobile = replace.replace(" ", "")
            bean.userid = CacheUtil.user.replace(" ", "")
            bean.nt = cishi
            bean.ver = AppUtils.getVersionName(this@LoginHomeActivity)
            bean.channel = AppUtils.getChannelCode(this@LoginHomeActivity)
            val map = mapOf<String, String>(
                "mobile" to replace.replace(" ", ""),
                "userid" to CacheUtil.user.replace(" ", ""),
                "nt" to cishi.toString(),
                "ver" to AppUtils.getVersionName(this@LoginHomeActivity),
                "channel" to AppUtils.getChannelCode(this@LoginHomeActivity)
            )
            // The signature covers five keys (channel, mobile, nt, userid, ver), in that order,
            // matching the fields set on the VerificationCodeBean.
            val from = TreeMap<String, String>(map)
            val sign = AppUtils.key_sort(from)
            bean.signature = sign
            mViewModel.VerificationCode(bean)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }




    /**
     * Resets the play flag in CacheUtil every time this screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
    }

    override fun onDestroy() {
        // Clears every pending countdown message, so the self-reposting chain stops and does not
        // touch views after the activity is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
