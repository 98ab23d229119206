/*
 * Shows a consent dialog whose text carries tappable, orange links that open PrivacyPolicyActivity
 * with a "type" extra. initData and the two listener setters reach views only through viewBinding,
 * which initView fills, so initView must come first. initData builds a SpannableStringBuilder from
 * a fixed text, finds the agreement titles with regex matchers and puts ClickableSpan and colour
 * spans on their character ranges. Callers wire the confirm and cancel buttons through the setter
 * methods. highlightText is a separate helper that colours whole lines of a given string in any
 * TextView.
 */
package com.gw.hmjcplaylet.free.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.gw.hmjcplaylet.free.base.BaseDialog
import com.gw.hmjcplaylet.free.databinding.FwxyDialogBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.PrivacyPolicyActivity

import java.util.regex.Pattern

/**
 * @Description: 隐私协议
 */
class PrivacyPolicyDialog(context: Context) : BaseDialog(context) {
    /**
     * Null until initView inflates it, and the listener setters force-unwrap it.
     */
    private var viewBinding: FwxyDialogBinding? = null

    override fun initView() {
        viewBinding = FwxyDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding!!.root)
        // Back presses and outside taps cannot cancel the dialog, so the user has to answer
        // through the buttons.
        setCancelable(false)
    }

    override fun initData() {
        // A transparent highlight colour stops the TextView from painting a coloured background
        // over a link while it is being tapped.
        this.viewBinding?.pupopTitleText?.setHighlightColor(context?.resources!!.getColor(android.R.color.transparent))
        val text = "尊敬的用户我们将通过《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储个人信息的情况。特别是我们和三方SDK所收集的个人信息类型、用途、以及对信息的保护措施在《隐私政策》中有详细说明。\n" +
                "1.在使用本软件时我们可能会申请以下权限：\n" +
                "（1）获取设备信息（如 OAID、AndroidID、Deviceid、IMEI、IP 地址、设备品牌、型号、操作系统等），用于确保账号生成、系统稳定并关联用户行为。\n" +
                "（2）访问本地存储和媒体文件，用于读取、保存视频和缓存内容。 \n" +
                "（3）获取位置权限，用户不同地区精细化运营\n" +
                "2.关于我们和三方SDK所收集的个人信息类型、用途，以及对信息的保护措施的详细内容，您也可以在APP中“我的-关于我们”中查看《用户协议》和《隐私政策》\n" +
                "所有权限在未征得您的同意前不会默认启用，已授权过的权限您也可随时拒绝或撤销授权。"
        val content = SpannableStringBuilder(text)
        // This span opens the screen with type "2" for the user-agreement link, while span2 and
        // span3 both pass "1" for the privacy-policy links.
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                intent.putExtra("type", "2")
                context?.startActivity(intent)
            }
        }
        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理第二个可点击部分的点击事件
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                intent.putExtra("type", "1")
                context?.startActivity(intent)
            }
        }
        val span3 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                intent.putExtra("type", "1")
                context?.startActivity(intent)
            }
        }

        // 《用户协议》 appears twice in the text, but find() is called once inside an if, so only the
        // first occurrence becomes a link.
        val patternUser = Pattern.compile("《用户协议》", Pattern.CASE_INSENSITIVE)
        val matcherUser = patternUser.matcher(text)
        if (matcherUser.find()) {
            val startIndexUser = matcherUser.start()
            val endIndexUser = matcherUser.end()
            content.setSpan(span1, startIndexUser, endIndexUser, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置颜色
            content.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF663C")),
                startIndexUser,
                endIndexUser,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val patternPrivacy = Pattern.compile("《隐私政策》", Pattern.CASE_INSENSITIVE)
        val matcherPrivacy = patternPrivacy.matcher(text)
        var count = 0
        // 《隐私政策》 occurs three times. The first match gets span2 and the second gets span3. On the
        // third, count is 2, so the loop breaks and that occurrence stays plain. Separate span
        // objects are needed because calling setSpan again with the same object moves it instead
        // of adding a second link.
        while (matcherPrivacy.find()) {
            if (count == 0) {
                val startIndexPrivacy = matcherPrivacy.start()
                val endIndexPrivacy = matcherPrivacy.end()
                content.setSpan(span2, startIndexPrivacy, endIndexPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 设置颜色
                content.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF663C")),
                    startIndexPrivacy,
                    endIndexPrivacy,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                count++
            } else if (count == 1) {
                val startIndexPrivacy = matcherPrivacy.start()
                val endIndexPrivacy = matcherPrivacy.end()
                content.setSpan(span3, startIndexPrivacy, endIndexPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 设置颜色
                content.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF663C")),
                    startIndexPrivacy,
                    endIndexPrivacy,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                count++
            } else {
                break
            }
        }

        this.viewBinding?.pupopTitleText?.text = content
        // LinkMovementMethod routes touches on the text to the ClickableSpan onClick calls;
        // without it the links would only be coloured.
        this.viewBinding?.pupopTitleText?.movementMethod = LinkMovementMethod.getInstance()
        this.viewBinding?.pupopTitleText?.text = content
    }

    /**
     * Null or empty content is set as is. An empty searchTerm shows the content with no colour.
     */
    fun highlightText(content: String?, searchTerm: String?, textView: TextView) {
        if(TextUtils.isEmpty(content)){
            textView.text= content
            return
        }
        if(!TextUtils.isEmpty(searchTerm)) {
            // Pattern.quote makes regex characters in searchTerm literal. The surrounding .*
            // combined with the default mode, where . stops at line breaks, makes each match span
            // the whole line that holds the term. For example, searching "b" in "ab\ncd" colours
            // "ab" only.
            val pattern = Pattern.compile(".*" + Pattern.quote(searchTerm!!) + ".*", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(content)
            val spannableString = SpannableStringBuilder(content)
            while (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()
                spannableString.setSpan(
                    ForegroundColorSpan(Color.YELLOW),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableString
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.text = content
        }
    }

    override fun setListener() {
    }

    fun setOnDialogClickListener(listener: View.OnClickListener) {
        // If viewBinding is still null because initView has not run, the !! throws
        // NullPointerException.
        this.viewBinding?.confirmBtn!!.setOnClickListener { view -> listener.onClick(view) }
    }

    fun setOnDialogCanleClickListener(listener: View.OnClickListener) {
        // The same ordering rule as the confirm setter applies here, and the listener receives the
        // cancel button as its view.
        this.viewBinding?.cancelBtn!!.setOnClickListener { view -> listener.onClick(view) }
    }

}
