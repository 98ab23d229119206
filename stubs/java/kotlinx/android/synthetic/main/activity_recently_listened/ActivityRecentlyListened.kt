// Stands in for the synthetic view properties that the kotlin-android-extensions plugin would
// generate for R.layout.activity_recently_listened (the plugin cannot load with this compiler): one property per
// view id the importing code uses, on Activity, Fragment and View, each a findViewById lookup.
package kotlinx.android.synthetic.main.activity_recently_listened

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView

val Activity.tv_middle_title: TextView get() = findViewById(R.id.tv_middle_title)
val Fragment.tv_middle_title: TextView get() = view!!.findViewById(R.id.tv_middle_title)
val View.tv_middle_title: TextView get() = findViewById(R.id.tv_middle_title)
val Activity.iv_left_back: ImageView get() = findViewById(R.id.iv_left_back)
val Fragment.iv_left_back: ImageView get() = view!!.findViewById(R.id.iv_left_back)
val View.iv_left_back: ImageView get() = findViewById(R.id.iv_left_back)
val Activity.loading_emptyimg: ImageView get() = findViewById(R.id.loading_emptyimg)
val Fragment.loading_emptyimg: ImageView get() = view!!.findViewById(R.id.loading_emptyimg)
val View.loading_emptyimg: ImageView get() = findViewById(R.id.loading_emptyimg)
val Activity.tv_nodata: TextView get() = findViewById(R.id.tv_nodata)
val Fragment.tv_nodata: TextView get() = view!!.findViewById(R.id.tv_nodata)
val View.tv_nodata: TextView get() = findViewById(R.id.tv_nodata)
val Activity.recyclerView_lis: PullRecyclerView get() = findViewById(R.id.recyclerView_lis)
val Fragment.recyclerView_lis: PullRecyclerView get() = view!!.findViewById(R.id.recyclerView_lis)
val View.recyclerView_lis: PullRecyclerView get() = findViewById(R.id.recyclerView_lis)
val Activity.ll_empty: LinearLayout get() = findViewById(R.id.ll_empty)
val Fragment.ll_empty: LinearLayout get() = view!!.findViewById(R.id.ll_empty)
val View.ll_empty: LinearLayout get() = findViewById(R.id.ll_empty)
