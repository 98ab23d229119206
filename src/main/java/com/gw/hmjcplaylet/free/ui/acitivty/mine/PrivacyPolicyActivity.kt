package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityPrivacyPolicyBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.PrivacyPolicyViewModel
import com.gw.hmjcplaylet.free.ui.main.MainViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil

/**
 * Shows one agreement page in a WebView. The "type" extra picks it: "1" privacy policy, "2" user
 * agreement, "3" minors' agreement. The address cached from GetConf is used; while it is still
 * empty, GetConf is requested here and the page loads from its answer.
 */
class PrivacyPolicyActivity : BaseActivity<PrivacyPolicyViewModel, ActivityPrivacyPolicyBinding>() {
    private var type = ""

    override fun layoutId(): Int = R.layout.activity_privacy_policy

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        type = intent.getStringExtra("type").toString()
        findViewById<TextView>(R.id.tv_middle_title).text = when (type) {
            "1" -> "隐私政策"
            "2" -> "用户协议"
            else -> "儿童隐私政策"
        }
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        // Links inside the page open in this WebView rather than in a browser.
        mDatabind.webView.webViewClient = WebViewClient()
        val url = when (type) {
            "1" -> CacheUtil.ySzcXy
            "2" -> CacheUtil.yongHuXy
            else -> CacheUtil.qsnXy
        }
        if (url.isEmpty()) {
            mViewModel.addData3(MainViewModel().getApiParams(this, CacheUtil.firstInstall))
        } else {
            mDatabind.webView.loadUrl(url)
        }
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, { bean ->
                val agreement = bean.agreement_url
                val url = when (type) {
                    "1" -> agreement?.privacy
                    "2" -> agreement?.user
                    else -> agreement?.children
                }
                if (bean.code == 200 && !url.isNullOrEmpty()) {
                    mDatabind.webView.loadUrl(url)
                }
            })
        })
    }

    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
    }
}
