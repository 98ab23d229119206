// Stands in for the synthetic view properties that the kotlin-android-extensions plugin would
// generate for R.layout.fragment_mine (the plugin cannot load with this compiler): one property per
// view id the importing code uses, on Activity, Fragment and View, each a findViewById lookup.
package kotlinx.android.synthetic.main.fragment_mine

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.gw.hmjcplaylet.free.R

val Activity.imageView: SimpleDraweeView get() = findViewById(R.id.imageView)
val Fragment.imageView: SimpleDraweeView get() = view!!.findViewById(R.id.imageView)
val View.imageView: SimpleDraweeView get() = findViewById(R.id.imageView)
val Activity.tv_nickname: TextView get() = findViewById(R.id.tv_nickname)
val Fragment.tv_nickname: TextView get() = view!!.findViewById(R.id.tv_nickname)
val View.tv_nickname: TextView get() = findViewById(R.id.tv_nickname)
val Activity.tv_ID: TextView get() = findViewById(R.id.tv_ID)
val Fragment.tv_ID: TextView get() = view!!.findViewById(R.id.tv_ID)
val View.tv_ID: TextView get() = findViewById(R.id.tv_ID)
val Activity.tv_jianjie: TextView get() = findViewById(R.id.tv_jianjie)
val Fragment.tv_jianjie: TextView get() = view!!.findViewById(R.id.tv_jianjie)
val View.tv_jianjie: TextView get() = findViewById(R.id.tv_jianjie)
val Activity.re_zxdl: RelativeLayout get() = findViewById(R.id.re_zxdl)
val Fragment.re_zxdl: RelativeLayout get() = view!!.findViewById(R.id.re_zxdl)
val View.re_zxdl: RelativeLayout get() = findViewById(R.id.re_zxdl)
val Activity.re_tcdl: RelativeLayout get() = findViewById(R.id.re_tcdl)
val Fragment.re_tcdl: RelativeLayout get() = view!!.findViewById(R.id.re_tcdl)
val View.re_tcdl: RelativeLayout get() = findViewById(R.id.re_tcdl)
