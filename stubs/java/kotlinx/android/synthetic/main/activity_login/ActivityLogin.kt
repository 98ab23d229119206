// Stands in for the synthetic view properties that the kotlin-android-extensions plugin would
// generate for R.layout.activity_login (the plugin cannot load with this compiler): one property per
// view id the importing code uses, on Activity, Fragment and View, each a findViewById lookup.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gw.hmjcplaylet.free.R

val Activity.img_head: ImageView get() = findViewById(R.id.img_head)
val Fragment.img_head: ImageView get() = view!!.findViewById(R.id.img_head)
val View.img_head: ImageView get() = findViewById(R.id.img_head)
val Activity.edtTxt_login_username: EditText get() = findViewById(R.id.edtTxt_login_username)
val Fragment.edtTxt_login_username: EditText get() = view!!.findViewById(R.id.edtTxt_login_username)
val View.edtTxt_login_username: EditText get() = findViewById(R.id.edtTxt_login_username)
val Activity.edtTxt_login_yzm: EditText get() = findViewById(R.id.edtTxt_login_yzm)
val Fragment.edtTxt_login_yzm: EditText get() = view!!.findViewById(R.id.edtTxt_login_yzm)
val View.edtTxt_login_yzm: EditText get() = findViewById(R.id.edtTxt_login_yzm)
val Activity.tv_hqyzm: TextView get() = findViewById(R.id.tv_hqyzm)
val Fragment.tv_hqyzm: TextView get() = view!!.findViewById(R.id.tv_hqyzm)
val View.tv_hqyzm: TextView get() = findViewById(R.id.tv_hqyzm)
val Activity.tv_xscw: TextView get() = findViewById(R.id.tv_xscw)
val Fragment.tv_xscw: TextView get() = view!!.findViewById(R.id.tv_xscw)
val View.tv_xscw: TextView get() = findViewById(R.id.tv_xscw)
