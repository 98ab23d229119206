// Stands in for the synthetic view properties that the kotlin-android-extensions plugin would
// generate for R.layout.activity_log_off (the plugin cannot load with this compiler): one property per
// view id the importing code uses, on Activity, Fragment and View, each a findViewById lookup.
package kotlinx.android.synthetic.main.activity_log_off

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gw.hmjcplaylet.free.R

val Activity.tv_middle_title: TextView get() = findViewById(R.id.tv_middle_title)
val Fragment.tv_middle_title: TextView get() = view!!.findViewById(R.id.tv_middle_title)
val View.tv_middle_title: TextView get() = findViewById(R.id.tv_middle_title)
val Activity.iv_left_back: ImageView get() = findViewById(R.id.iv_left_back)
val Fragment.iv_left_back: ImageView get() = view!!.findViewById(R.id.iv_left_back)
val View.iv_left_back: ImageView get() = findViewById(R.id.iv_left_back)
val Activity.phone: TextView get() = findViewById(R.id.phone)
val Fragment.phone: TextView get() = view!!.findViewById(R.id.phone)
val View.phone: TextView get() = findViewById(R.id.phone)
val Activity.submitBtn: TextView get() = findViewById(R.id.submitBtn)
val Fragment.submitBtn: TextView get() = view!!.findViewById(R.id.submitBtn)
val View.submitBtn: TextView get() = findViewById(R.id.submitBtn)
val Activity.quitBtn: TextView get() = findViewById(R.id.quitBtn)
val Fragment.quitBtn: TextView get() = view!!.findViewById(R.id.quitBtn)
val View.quitBtn: TextView get() = findViewById(R.id.quitBtn)
val Activity.top_xml: View get() = findViewById(R.id.top_xml)
val Fragment.top_xml: View get() = view!!.findViewById(R.id.top_xml)
val View.top_xml: View get() = findViewById(R.id.top_xml)
val Activity.bottom_xml: View get() = findViewById(R.id.bottom_xml)
val Fragment.bottom_xml: View get() = view!!.findViewById(R.id.bottom_xml)
val View.bottom_xml: View get() = findViewById(R.id.bottom_xml)
