// Stands in for the synthetic view properties that the kotlin-android-extensions plugin would
// generate for R.layout.activity_feedback (the plugin cannot load with this compiler): one property per
// view id the importing code uses, on Activity, Fragment and View, each a findViewById lookup.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.view.View
import android.widget.EditText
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
val Activity.inputEdit: EditText get() = findViewById(R.id.inputEdit)
val Fragment.inputEdit: EditText get() = view!!.findViewById(R.id.inputEdit)
val View.inputEdit: EditText get() = findViewById(R.id.inputEdit)
val Activity.tv_textsize: TextView get() = findViewById(R.id.tv_textsize)
val Fragment.tv_textsize: TextView get() = view!!.findViewById(R.id.tv_textsize)
val View.tv_textsize: TextView get() = findViewById(R.id.tv_textsize)
val Activity.submitBtn: TextView get() = findViewById(R.id.submitBtn)
val Fragment.submitBtn: TextView get() = view!!.findViewById(R.id.submitBtn)
val View.submitBtn: TextView get() = findViewById(R.id.submitBtn)
