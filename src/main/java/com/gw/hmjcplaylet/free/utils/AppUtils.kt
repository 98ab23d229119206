/*
 * Gathers app-wide helpers in one singleton object. They cover window setup for full-screen
 * activities, package and signing lookups, device identifiers cached through CacheUtil, SHA
 * hashing for request signatures, text normalisation and a connectivity broadcast receiver. Most
 * helpers take what they need as arguments, but some keep state in the object's fields: the login
 * token, the numbered-range list reused by getListNum, and the network type that mReceiver writes
 * in one branch of onReceive and reads in the next. Methods that take no Context go through
 * MyApplication.instance, so they need the application object to exist first.
 */
package com.gw.hmjcplaylet.free.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.statusbarutils.StatusBarUtils
import com.feiyu.floatingview.weight.FloatingView
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SelectJsBean
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import io.reactivex.disposables.Disposable

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Pattern

import kotlin.text.Charsets

import org.greenrobot.eventbus.EventBus

object AppUtils {
    private var isShowLoadState = false

    /**
     * Held only in memory, so it is null again after the process restarts until setToken is
     * called.
     */
    private var userToken: String? = null

    /**
     * Read by formatNumber, which expects a DecimalFormat stored under the wanted number of
     * decimal places; nothing in this object puts entries into it.
     */
    val sDecimalFormatMap = SparseArray<DecimalFormat>(8)
    val REQUEST_READ = 10111
    private var meida_duar = 0
    private var duar = 0
    private var meida_curPos = 0
    private var curPos = 0
    private var min = 0
    private var sec = 0
    private var last = 0
    private var i_min = 0
    private var i_sec = 0

    private var preSeekProgress = -1f

    /**
     * ChapterName
     */
    private var currentChaptername:String ?= null
    /**
     * Refreshed on every connectivity broadcast in mReceiver rather than cached once.
     */
    private var connectivityManager: ConnectivityManager? = null
    private var info: NetworkInfo? = null
    private val TAG = "Apputils"
    /**
     * Set true by mReceiver when Wi-Fi is enabled with a non-zero IP, and checked before marking
     * the connection as mobile data.
     */
    private var netChange = false
    /**
     * Written by the first branch of mReceiver, 0 after a Wi-Fi broadcast and 1 after a mobile
     * one; the second branch reads it in the same call.
     */
    private var net_type = 0
    private var subscribe: Disposable? = null
    private var bookunb:String?=null




    /**
     * Lets content draw under a transparent status bar, then hides the navigation bar, then
     * applies the status bar mode for dark or light content.
     */
    fun addChenJinShi(activity: Activity, isDark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // This assigns systemUiVisibility instead of adding to it, so the LAYOUT_STABLE and
        // LAYOUT_FULLSCREEN flags set above are replaced by the hide-navigation, fullscreen and
        // immersive-sticky flags.
        hideSystemNavigationBar(activity)
        run {
            StatusBarUtils.setStatusBarMode(activity, isDark)
        }
    }

    private fun hideSystemNavigationBar(activity: Activity) {
        val deCorView: View = activity.getWindow().getDecorView()
        val option: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // IMMERSIVE_STICKY brings the bars back only briefly on a swipe, so the hidden state holds
        // while the user interacts.
        deCorView.systemUiVisibility = option
    }

    /**
     * Uses the UMENG_CHANNEL manifest meta-data value, or "MFTSW" when it is missing or empty.
     */
    fun getChannelCode(mContext: Context): String {
        val meteData = getMetaData(mContext, "UMENG_CHANNEL")
        if (!meteData.isNullOrEmpty()) {
            Log.e("!!", "渠道号:$meteData")
            return meteData
        }
        return "MFTSW"
    }
    /**
     * Returns "" when the key is absent or any lookup step throws, such as an app with no
     * meta-data bundle, so callers get an empty string instead of null.
     */
    private fun getMetaData(context: Context, key: String): String? {
        try {
            val ai = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val value = ai.metaData[key]
            if (value != null) {
                return value.toString()
            }
        } catch (e: Exception) {
        }
        return ""
    }


    /**
     * 验证手机号码是否符合中国大陆手机号码格式
     * @param phoneNumber 待验证的手机号码
     * @return 如果符合格式返回true，不符合返回false
     */
     fun isValidChinesePhoneNumber(phoneNumber: String): Boolean {
        // Eleven digits in all, with 1 first and 3 to 9 second, so "13812345678" passes and
        // "12812345678" fails.
        val regex = "^1[3-9]\\d{9}$"
        return phoneNumber.matches(Regex(regex))
    }

    //获取版本name
    fun getVersionName(mContext: Context): String {
        try {
            // The package looks itself up, so NameNotFoundException is not expected; "" is the
            // fallback if it occurs.
            return mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
    //获取版本code
    fun getVersionCode(mContext: Context): Int {
        try {
            return mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }
    fun Toast(text:String){
        MyToast.showToast(MyApplication.instance.applicationContext,text)
    }
    fun Toast2(text:String){
        MyToast.showToast2(MyApplication.instance.applicationContext,text)
    }

    /**
     * 不同的小数点位数，对应不同的格式化方法，格式化对象从 sDecimalFormatMap 中取出。
     *
     * @param n 保留小数点的位数
     */
    @JvmStatic
    fun formatNumber(d: Double, n: Int): String {
        // With no DecimalFormat stored under n, the !! below throws a NullPointerException.
        var decimalFormat:DecimalFormat ?= null
        decimalFormat = sDecimalFormatMap[n]
        return decimalFormat!!.format(d)
    }
    fun dip2px(ctx: Context, dp: Float): Int {
        val scale = ctx.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 检查权限，未授予时发起申请，已授予返回true
     */
    fun checkReadPermission(context: Activity, string_permission: String, request_code: Int): Boolean {
        // Returns false right after the request is sent; whether the user grants it arrives later
        // in the activity's onRequestPermissionsResult under request_code.
        var flag = false
        val perm: Int = ContextCompat.checkSelfPermission(context, string_permission)
        if (perm != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                context,
                arrayOf(string_permission),
                request_code
            )
        } else {
            flag = true
        }
        return flag
    }
    fun open(context: Context, clzz: Class<*>?) {
        val intent = Intent(context, clzz)
        context.startActivity(intent)
    }
    /**
     * Creates a new FloatingView on each call and shows it before returning it.
     */
    fun getFloatView(context: Context):FloatingView{
        val floatingView = FloatingView(context)
        floatingView.setOnClickListener { }
        if (!floatingView.isShow) {
            floatingView.showFloat()
        }
        return floatingView
    }
    //获取动画
    fun getDonghua1(context:Context): Animation {
        val LoadingAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.img_animation)
        LoadingAnim.interpolator = LinearInterpolator() // 匀速
        // 0 repeats means the animation plays once; getDonghua2 uses INFINITE for a loop that runs
        // until cleared.
        LoadingAnim.repeatCount = 0 //重复次数
        return LoadingAnim
    }
    fun getDonghua2(context:Context): Animation {
        val LoadingAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.img_animation2)
        LoadingAnim.interpolator = LinearInterpolator() // 匀速
        LoadingAnim.repeatCount = Animation.INFINITE //重复次数
        return LoadingAnim
    }
    /**
     * Produces the uppercase hex SHA-1 of the first signing certificate as colon-separated byte
     * pairs, or null when the package or algorithm lookup fails.
     */
    fun sHA1(context: Context): String? {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val cert: ByteArray = info.signatures.get(0).toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey: ByteArray? = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey!!.indices) {
                // Masking with 0xFF turns a negative byte into its 0 to 255 value; a single digit
                // is left-padded, so bytes 0x0A and 0xFF become "0A:FF:".
                val appendString = Integer.toHexString(0xFF and publicKey[i].toInt())
                    .uppercase(Locale.US)
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result: String = hexString.toString()
            // Drops the colon added after the final byte.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * 获取当前应用ExternalFilesDir的路径
     * @return basePath String
     */
    fun getBasePath(context: Context): String {
        // getExternalFilesDir returns null when external storage is unavailable, and the !! then
        // throws.
        return context.getExternalFilesDir("")!!.absolutePath
    }

    fun getBasePath(folderName: String): String {
        return MyApplication.instance.getExternalFilesDir(folderName)!!.absolutePath
    }

    fun setToken(token: String?) {
        userToken = token
    }

    fun getToken(): String? {
        return userToken
    }

    /**
     * Checks only the first and last characters, so "{abc}" counts as JSON while " {}" with a
     * leading space and an empty string do not.
     */
    fun isJson(date: String): Boolean {
        if (TextUtils.isEmpty(date)) {
            return false
        }
        if (date.startsWith("{") && date.endsWith("}")) {
            return true
        }
        return if (date.startsWith("[") && date.endsWith("]")) {
            true
        } else false
    }
    /**
     * Turns full-width characters into their ASCII forms, then normalises the remaining
     * punctuation with stringFilter.
     */
    fun ToDBC(input:String):String{
        val c = input.toCharArray()
        for (i in 0 until c.size) {
            // Code 12288 is the ideographic space, mapped to an ordinary space.
            if (c[i].code == 12288) {
                c[i] = 32.toChar()
                continue
            }
            // Code points 65281 to 65374 are the full-width ASCII forms, so subtracting 65248
            // gives the ASCII character: 65281 becomes 33, which is '!'.
            if (c[i].code > 65280 && c[i].toInt() < 65375) c[i] =
                (c[i].code - 65248).toChar()
        }


        return stringFilter(String(c))
    }
    /**
     * Replaces full-width square brackets, exclamation mark and colon with ASCII ones, deletes 『
     * and 』, and trims the ends.
     */
    fun stringFilter(str: String): String {
        var str = str
        val regex = "【"
        str = Pattern.compile(regex).matcher(str).replaceAll("[")
        val regex2 = "】"
        str = Pattern.compile(regex2).matcher(str).replaceAll("]")
        val regex3 = "！"
        str = Pattern.compile(regex3).matcher(str).replaceAll("!")
        val regex4 = "："
        str = Pattern.compile(regex4).matcher(str).replaceAll(":")
        val pattern5 = Pattern.compile("[『』]")
        val matche5 = pattern5.matcher(str)
        return matche5.replaceAll("").trim()
    }
    /**
     * On a cache hit the callback runs at once, before this method returns; otherwise it runs
     * later from the UMConfigure listener.
     */
    fun getOAID(context: Context, callback: (String?) -> Unit) {
        val oaidCache = CacheUtil.YMOAID
        if (!TextUtils.isEmpty(oaidCache)) {
            // 如果缓存中有OAID，直接调用回调方法返回OAID
            callback.invoke(oaidCache)
            return
        }

        // 如果缓存中没有OAID，异步获取OAID
        UMConfigure.getOaid(context, object : OnGetOaidListener {
            override fun onGetOaid(oaid: String?) {
                // 将OAID存入缓存中
                if (oaid != null) {
                    CacheUtil.YMOAID = oaid
                    // 调用回调方法返回OAID
                    callback.invoke(oaid)
                } else {
                    // 调用回调方法返回OAID
                    callback.invoke(oaid)
                }
            }
        })
    }

    /**
     * An empty cached value counts as missing, so the lookup repeats until UuidUtils returns
     * something non-empty.
     */
    fun getIMEI(): String? {
        val imeiCache = CacheUtil.IMEI
        if (!TextUtils.isEmpty(imeiCache)) {
            // 如果缓存中有imei，直接返回imei
            return imeiCache
        }

        // 如果缓存中没有imei，重新获取imei
        val imei = UuidUtils.getIMEI(MyApplication.instance)
        //保存到本地
        CacheUtil.IMEI = imei
        return imei
    }
    /**
     * Same cache-then-fetch order as getIMEI, stored under CacheUtil.androidID.
     */
    fun getAndroidId(): String? {
        val androidIDCache = CacheUtil.androidID
        if (!TextUtils.isEmpty(androidIDCache)) {
            // 如果缓存中有androidid，直接返回androidid
            return androidIDCache
        }

        // 如果缓存中没有androidid，重新获取androidid
        val androidId = UuidUtils.getAndroidId(MyApplication.instance)
        //保存到本地
        CacheUtil.androidID = androidId
        return androidId
    }

    /**
     * Same cache-then-fetch order as getIMEI, stored under CacheUtil.mac.
     */
    fun getMac(): String? {
        val macCache = CacheUtil.mac
        if (!TextUtils.isEmpty(macCache)) {
            // 如果缓存中有mac，直接返回mac
            return macCache
        }

        // 如果缓存中没有mac，重新获取mac
        val macAddress = UuidUtils.getMacAddress(MyApplication.instance)
        //保存到本地
        CacheUtil.mac = macAddress
        return macAddress
    }

    /**
     * 获取设备的唯一标识，由设备信息拼接后生成UUID
     */
    private fun getUUID(): String {
        // Starts with "35", then adds one digit per build field, each field's length mod 10; a
        // 12-character BOARD adds the digit 2.
        val len = StringBuilder()
        len.append(35).append(Build.BOARD.length % 10)
            .append(Build.BRAND.length % 10)
            .append((if (Build.CPU_ABI != null) Build.CPU_ABI.length else 0) % 10)
            .append(Build.DEVICE.length % 10)
            .append(Build.DISPLAY.length % 10)
            .append(Build.HOST.length % 10).append(Build.ID.length % 10)
            .append(Build.MANUFACTURER.length % 10).append(Build.MODEL.length % 10)
            .append(Build.PRODUCT.length % 10).append(Build.TAGS.length % 10)
            .append(Build.TYPE.length % 10)
            .append(Build.USER.length % 10)
        // Above Android Q the serial is never read, and the UUID's second half comes from the hash
        // of "unknown".
        var serial: String? = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) "serial" else "unknown"
        try {
            // If getSerial throws, for example with no permission, the catch is silent and the
            // final return uses the hash of "serial".
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Build.getSerial()
                } else {
                    Build.SERIAL
                }
                return UUID(
                    len.toString().hashCode().toLong(),
                    serial.hashCode().toLong()
                ).toString()
            }
        } catch (e: Exception) {
        }
        // Both halves are 32-bit String hashes widened to Long, so the same device fields always
        // give the same UUID string.
        return UUID(len.toString().hashCode().toLong(), serial.hashCode().toLong()).toString()
    }
    /**
     * Falls back to the http.agent system property when WebView's default user agent is
     * unavailable, and returns "" if both are null.
     */
    fun getUserAgent(context: Context?): String {
        var userAgent: String? = null
        try {
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (e: Throwable) {
        }
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent")
        }
        val sb = StringBuilder()
        if (userAgent != null) {
            var i = 0
            val length = userAgent.length
            while (i < length) {
                val c = userAgent[i]
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
                i++
            }
        }
        return sb.toString()
    }
    /**
     * Returns the first non-loopback address whose text has no colon, which excludes IPv6, or null
     * when none is found or enumeration throws.
     */
    fun getLocalInetAddress(): InetAddress? {
        var ip: InetAddress? = null
        try {
            val en = NetworkInterface
                .getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val enumIpAddress = networkInterface
                    .getInetAddresses()

                while (enumIpAddress.hasMoreElements()) {
                    ip = enumIpAddress.nextElement()
                    if (!ip.isLoopbackAddress()
                        && ip.getHostAddress().indexOf(":") == -1
                    ) {
                        return ip
                    } else {
                        // Cleared so that the last address tried is not returned when no match
                        // exists.
                        ip = null
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ip
    }
    /**
     * Shared by every getListNum call, which clears and refills it, so a list returned earlier
     * changes on the next call.
     */
    var num_List: MutableList<SelectJsBean> = ArrayList<SelectJsBean>()
    /**
     * Splits 1..sum into consecutive ranges of pageSize: sum 65 with pageSize 30 gives 1-30, 31-60
     * and 61-65.
     */
    fun getListNum(sum:Int,pageSize:Int): List<SelectJsBean> {
        num_List.clear()
        // For a positive pageSize at least one side is non-zero; pageSize 0 fails both, so the
        // list stays empty and no division by zero occurs.
        if(pageSize/30!=0 || pageSize%30!=0){
            val syjs=sum%pageSize
            if(syjs==0){
                val qdxs=sum/pageSize
                for (i in 0 until qdxs) {
                    num_List.add(SelectJsBean(i*pageSize+1,((i+1)*pageSize),0,false))
                }
            }else{
                // qdxs is the number of full ranges; syjs is the remainder that fills the last,
                // shorter range.
                val qdxs=(sum-syjs)/pageSize
                // With fewer items than one page there are no full ranges, so sum 20 with pageSize
                // 30 gives the single range 1-20.
                if(sum<pageSize){
                    num_List.add(SelectJsBean(1,(qdxs*pageSize)+syjs,0,false))
                }else{
                    for (i in 0 until qdxs) {
                        num_List.add(SelectJsBean(i*pageSize+1,((i+1)*pageSize),0,false))
                    }
                    num_List.add(SelectJsBean((qdxs*pageSize)+1,(qdxs*pageSize)+syjs,0,false))
                }
            }
        }
        return num_List
    }
    /**
     * Joins key=value pairs in the TreeMap's own key order, appends the key suffix, and returns
     * the uppercase SHA-256 hex of that string.
     */
    fun key_sort(map: TreeMap<String, String>): String {
        val comparator: Comparator<String> = object : Comparator<String> {
            override fun compare(o1: String?, o2: String?): Int {
                return o2!!.compareTo(o1!!)
            }
        }
        val str = TreeMap<String, String>(comparator)
        //TreeMap根据Key值排序
        val set = map.keys
        var n = ""
        // The TreeMap passed in sorts keys ascending, so {b=2, a=1} is written as "a=1&b=2&".
        for (key in set) {
            n = n + key + "=" + map.get(key) + "&"
        }
        // Removes the trailing "&"; an empty map leaves n empty, and substring(0, -1) then throws.
        val aa = n.substring(0, n.length - 1)
        Log.i("ceshishuju-------1", aa)
        val a = n.substring(0, n.length - 1)
        val b = "$a&key=SIGN_KEY_PLACEHOLDER"
        Log.i("ceshishuju-------3", getSHA256(b!!))
        var c = "$a&key=SIGN_KEY_PLACEHOLDER"

        // The logged digest and this result are computed from the same string, so they are equal.
        return getSHA256(c)
    }
    /**
     * Always 64 hex characters, two per byte of the 32-byte digest, zero-padded and uppercased.
     */
    fun getSHA256(input: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
            val hexString = StringBuilder()
            for (b in hash) {
                val hex = Integer.toHexString(0xff and b.toInt())

                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }

            // Uppercasing hex digits gives the same result in any locale.
            return hexString.toString().uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
    /**
     * Removes only spaces; other whitespace and characters are kept.
     */
    fun getDeviceBrand(): String {
        val brand = Build.BRAND
        return brand.replace(" ","")

    }
    fun getDeviceModel(): String {
        val model = Build.MODEL
        return model.replace(" ","")
    }

    /**
     * 大图截图
     */
    fun convertViewToBitmap(view: View): Bitmap {
        // createBitmap throws when the width or height is 0, so the view must be laid out before
        // this is called.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap

    }
    /**
     * Shows a toast when the WeChat app is missing and returns whether it is installed.
     */
    fun isWxAppInstalled(context: Context?): Boolean {
        //是否安装了微信
        val api: IWXAPI = WXAPIFactory.createWXAPI(context,null)
        // Registration runs on each call, before the installed check.
        api.registerApp("WX_APP_ID_PLACEHOLDER")
        val flag = api.isWXAppInstalled
        if (!flag) {
            Toast("请先安装微信")
        }
        return flag
    }
    /**
     * A single receiver instance writes the object's network fields and CacheUtil flags, and
     * reports each change on the default EventBus as a string event.
     */
    val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                // "networkInfo" is the extra key ConnectivityManager puts on CONNECTIVITY_ACTION
                // broadcasts; the !! throws if it is absent.
                val getNetWorkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")
                if (getNetWorkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                    EventBus.getDefault().post("net_wifi")
                    net_type = 0
                } else if (getNetWorkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    EventBus.getDefault().post("net_yidong")
                    net_type = 1
                }
            }
            // This is the same action string as CONNECTIVITY_ACTION, so both blocks run on one
            // broadcast, and this one sees the net_type just set above.
            if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
                connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Uses the current active network rather than the network named in the broadcast.
                info = connectivityManager!!.activeNetworkInfo
                if (info != null && info!!.isAvailable) {
                    EventBus.getDefault().post("net_ok")
                    CacheUtil.setHaveNet(true)
                    //WiFi设置
                    val wifiManager =
                        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    // An IP of 0 means Wi-Fi is switched on but not connected, which counts as
                    // disconnected here.
                    if (wifiManager.isWifiEnabled && wifiInfo.ipAddress != 0) {
                        Log.d(TAG, " wifi MSG_WIFI...............CONNECT......")
                        netChange = true
                        CacheUtil.ydNet = false
                    } else {
                        Log.d(TAG, " wifi MSG_WIFI................DISCONNECT......")
                        netChange = false
                    }
                    // ydNet is set only when the last broadcast was mobile and Wi-Fi is not
                    // connected.
                    if (net_type == 1) {
                        if (!netChange) {
                            CacheUtil.ydNet = true
                        }
                    }
                } else {
                    EventBus.getDefault().post("net_no")
                    CacheUtil.setHaveNet(false)
                    // When no network is available, a Wi-Fi type clears netChange and a mobile
                    // type clears ydNet.
                    if (net_type == 0) {
                        netChange = false
                    }
                    if (net_type == 1) {
                        CacheUtil.ydNet = false
                    }
                }
            }
        }
    }


    init {
        min = 0 / 60000
        sec = (0 - min * 60000) / 1000
        last = duar - curPos
        i_min = last / 60000
        i_sec = (last - i_min * 60000) / 1000
    }

    /**
     * Checks only ACCESS_FINE_LOCATION; it does not request the permission or check coarse
     * location.
     */
    class LocationPermissionChecker(private val context: Context) {
        fun hasLocationPermission(): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
