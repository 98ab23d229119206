/*
 * Shows a full-screen consent prompt whose text carries two tappable, colored titles, and each
 * title opens PrivacyPolicyActivity with a different type extra. start() stores the confirm and
 * cancel listeners in the companion object before launching the screen. initView wires the buttons
 * to call those listeners and then finish. onDestroy drops the listeners once the activity is
 * really finishing.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.FwxyDialogBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.PrivacyPolicyActivity
import com.gw.hmjcplaylet.free.utils.AppUtils

class DialogXyActivity : BaseActivity<EmptyViewModel, FwxyDialogBinding>() {

    override fun layoutId(): Int =R.layout.fwxy_dialog
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,true)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A transparent highlight hides the tint drawn over a link while it is pressed.
        findViewById<TextView>(R.id.pupop_title_text).highlightColor =
            resources.getColor(android.R.color.transparent)
        val spannableString = SpannableStringBuilder()
            .append("请您务必审慎阅读、并充分理解“服务协议”与“隐私政策”各条款，包括但不限于:为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息，操作日志等个人信息。您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击同意开始接受我们的服务。")

        // The first link opens the policy screen with type "2", and the second link, below, opens
        // it with type "1".
        val clickableSpan11 = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val intent = Intent(
                    this@DialogXyActivity,
                    PrivacyPolicyActivity::class.java
                ).apply {
                    putExtra(
                        "type",
                        "2"
                    )
                }
                startActivity(intent)
            }
        }
        val clickableSpan22 = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val intent = Intent(
                    this@DialogXyActivity,
                    PrivacyPolicyActivity::class.java
                ).apply {
                    putExtra(
                        "type",
                        "1"
                    )
                }
                startActivity(intent)
            }
        }

        // Offsets are fixed character indices into the text above, end exclusive, so 84..90 covers
        // six characters. Rewording the text moves which characters act as links, and offsets past
        // its length make setSpan throw.
        spannableString.setSpan(clickableSpan11, 84, 90, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan22,91,97,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.pupop_title_text).text = spannableString
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF663C"))
        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#FF663C"))
        // Each range gets its own ForegroundColorSpan, since one span object can sit at only one
        // place in a Spannable.
        spannableString.setSpan(foregroundColorSpan,84,90,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundColorSpan2,91,97,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        findViewById<TextView>(R.id.pupop_title_text).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.pupop_title_text).text = spannableString

        // The listener runs before finish() and receives the tapped button. A null listener means
        // the button only closes the screen.
        findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            confirmClickListener?.onClick(it)
            finish()
        }

        findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            cancelClickListener?.onClick(it)
            finish()
        }

    }

    override fun createObserver() {}

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when finishing keeps the listeners through a destroy for recreation, so
        // the new instance can still call them.
        if (isFinishing) {
            confirmClickListener = null
            cancelClickListener = null
        }
    }

    companion object {
        private var confirmClickListener: View.OnClickListener? = null
        private var cancelClickListener: View.OnClickListener? = null


        fun start(
            context: Activity,
            confirmClickListener: View.OnClickListener?,
            cancelClickListener: View.OnClickListener?,
        ) {
            // Listeners are stored before startActivity so they are in place when initView wires
            // the buttons, and a second start() replaces both. overridePendingTransition(0, 0)
            // drops the open animation.
            this.confirmClickListener = confirmClickListener
            this.cancelClickListener = cancelClickListener
            val intent = Intent(context, DialogXyActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }
}
