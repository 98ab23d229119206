// Stands in for me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment (JetpackMVVM library): inflates
// the layout through data binding, creates the view model from the first type argument, then calls
// initView and createObserver once the view exists. getMActivity()/getMViewModel() are also
// callable as functions, as Kotlin callers of the compiled library do; getHandler() gives a
// main-thread handler.
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    @get:JvmName("mActivityProperty")
    lateinit var mActivity: AppCompatActivity

    @get:JvmName("mViewModelProperty")
    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private val handler = Handler(Looper.getMainLooper())

    /** A main-thread handler for the fragment's own timers. */
    fun getHandler(): Handler = handler

    fun getMActivity(): AppCompatActivity = mActivity

    fun getMViewModel(): VM = mViewModel

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        initView(savedInstanceState)
        createObserver()
    }
}
