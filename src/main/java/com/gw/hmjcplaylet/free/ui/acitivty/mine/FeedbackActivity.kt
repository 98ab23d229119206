/*
 * Collects up to 200 characters of feedback, keeping a length counter and the submit button's
 * drawable and click listener in step with the text. Tapping submit builds a FeedBackBean with a
 * signature and passes it to the view model's goSure. The observer on loginResult, registered in
 * createObserver, reports the outcome: 200 shows a toast and closes the screen, 402 calls
 * HttpUtils.getToken, and any other code or error shows a failure toast.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityFeedbackBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.FeedbackViewModel
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FeedBackBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import kotlinx.android.synthetic.main.activity_feedback.*
import java.util.TreeMap

class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>(),
    View.OnClickListener {
    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        tv_middle_title.text = "意见反馈"
        iv_left_back.setOnClickListener { finish() }
        // Tapping the field explicitly asks the input method to show the keyboard for it.
        inputEdit.setTextIsSelectable(true)
        inputEdit.setOnClickListener {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputEdit, 0);
        }
        inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(source: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the current length, for example 37 characters gives "37/200".
                tv_textsize.text = Html.fromHtml("<font color='#383736'>" + source.length + "</font>" + "/200")
                // Pasting 250 characters truncates the text to the first 200. The setText call
                // runs onTextChanged again with length 200, which takes the else branch and keeps
                // the submit listener attached.
                if (source.length > 200) {
                    AppUtils.Toast("文本已达到上限")
                    tv_textsize.text = Html.fromHtml("<font color='#FA508B'>200/200</font>")
                    inputEdit.setText(source.subSequence(0, 200))
                    inputEdit.setSelection(200) // 光标定位在最后
                } else {
                    if (source.length == 200) {
                        tv_textsize.text = Html.fromHtml("<font color='#FA508B'>200/200</font>")
                    }
                    // onClick is reached only through this listener, so submit can only be sent
                    // while the text is non-empty.
                    if (!TextUtils.isEmpty(source.toString())) {
                        submitBtn.background = resources.getDrawable(R.drawable.anniu_90)
                        submitBtn.setOnClickListener(this@FeedbackActivity)
                    } else {
                        submitBtn.setOnClickListener(null) // 输入框无字符，取消点击事件
                        submitBtn.background = resources.getDrawable(R.drawable.anniu2_90) // 输入框无字符，按钮颜色变浅
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer {
            // The first lambda handles a parsed response and branches on its code. The second
            // handles an error state.
            parseState(it, {
                when (it.code) {
                    200 -> {
                        AppUtils.Toast("提交成功")
                        finish()
                    }

                    402 -> {
                        // Only a token request is made here, and the feedback is not resent.
                        HttpUtils.getToken(this)
                    }

                    else -> {
                        AppUtils.Toast("提交失败")
                    }
                }
            }, { errmsg -> AppUtils.Toast("提交失败") })
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.submitBtn) {
            var feedBackBean = FeedBackBean()
            val cishi = DateUtil.getCishi()
            feedBackBean.userid = CacheUtil.user
            feedBackBean.nt = cishi
            feedBackBean.fbcontent = inputEdit.text.toString()
            feedBackBean.ver = AppUtils.getVersionName(this)
            feedBackBean.channel = AppUtils.getChannelCode(this)
            // Only userid, nt, ver and channel are signed, not the feedback text. The signed
            // userid has spaces removed, while the bean's userid is CacheUtil.user unchanged.
            val params: Map<String, String> = mapOf(
                "userid" to CacheUtil.user.replace(" ", ""),
                "nt" to cishi.toString(),
                "ver" to AppUtils.getVersionName(this),
                "channel" to AppUtils.getChannelCode(this)
            )
            // The TreeMap passes keys to key_sort in ascending order: channel, nt, userid, ver.
            val treeMap: TreeMap<String, String> = TreeMap(params)
            feedBackBean.signature = AppUtils.key_sort(treeMap)
            mViewModel.goSure(feedBackBean)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground.
        CacheUtil.setIsPlayGg(false)
    }
}
