/*
 * Screen titled "申诉重置" that only sets its title and wires the back arrow to finish(). Like the
 * other screens here, it passes false to CacheUtil.setIsPlayGg on resume.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityQsnYoujianBinding
import com.gw.hmjcplaylet.free.ui.main.MainViewModel
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil

class QsnYjActivity : BaseActivity<MainViewModel, ActivityQsnYoujianBinding>() {
    override fun layoutId(): Int = R.layout.activity_qsn_youjian
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<TextView>(R.id.tv_middle_title).text = "申诉重置"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {
    }

    /**
     * onResume runs on every return to the foreground, not only the first launch, so the flag is
     * reset each time this screen becomes visible.
     */
    override fun onResume() {
        super.onResume()

        CacheUtil.setIsPlayGg(false)
    }
}
