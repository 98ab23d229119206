/*
 * Shows and edits the signed-in user's profile: avatar, birthday, nickname and the phone/mail
 * field. On each resume it asks PersonalViewModel for user info, and the loginResult3 observer
 * then fills the views from CacheUtil. A bottom sheet offers camera or gallery. A gallery image is
 * type-checked, compressed with Luban and sent as a multipart upload through addImageData2;
 * loginResult2 then stores the returned URL in CacheUtil.photoMiddle and shows it. The submit
 * button sends the field texts through addData. The nickname field is focusable only while
 * editing, driven by clicks, the IME Done action and a soft-keyboard listener.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.facebook.drawee.view.SimpleDraweeView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityPersonalBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.PersonalViewModel
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReplaceUserBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DatePickerDialog
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.MediaFile
import com.gw.hmjcplaylet.free.utils.SoftKeyBoardListener

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PersonalDataActivity :
    BaseActivity<PersonalViewModel, ActivityPersonalBinding>(),
    View.OnClickListener {
    /**
     * Content URI handed to the camera as EXTRA_OUTPUT in takePhoto and read back in
     * onActivityResult, so both must see the same value.
     */
    private var mPhotoUri: Uri? = null
    private var bottomView2: LinearLayout? = null
    private var bottomDialog: Dialog? = null
    var tv_back2: TextView? = null
    var tv_pz: TextView? = null
    var tv_back: TextView? = null
    /**
     * Temporary JPEG created by takePhoto; the camera branch of onActivityResult compresses this
     * file, not the URI.
     */
    private var imageFile: File? = null
    var tv_xc: TextView? = null
    private var data1: Uri? = null
    /**
     * Request codes that onActivityResult uses to tell a camera result (1) from a gallery result
     * (0).
     */
    private val TAKE_PICTURE = 1
    private var CHOOSE_PICTURE = 0
    /**
     * Must equal the authority of the FileProvider declared in the manifest, otherwise
     * FileProvider.getUriForFile throws IllegalArgumentException.
     */
    private val FILE_PROVIDER_AUTHORITY = "com.gw.hmjcplaylet.free.fileProvider"
    /**
     * Request code passed to AppUtils.checkReadPermission when the camera permission is checked.
     */
    val REQUEST_READ = 10111
    private var mClient: OkHttpClient? = null
    private var mDelivery: Handler? = null

    private var dateDialog: Dialog? = null
    /**
     * Dialog that hosts bottomView2, the camera/gallery sheet; the sheet's button handlers
     * dereference it with !!, which only holds after leftmenu_MyRecord has shown it once.
     */
    private var dateDialog_img: Dialog? = null


    override fun layoutId() = R.layout.activity_personal

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<TextView>(R.id.tv_middle_title).setText("个人资料")
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // The nickname field starts unfocusable so it does not take focus or the keyboard when the
        // screen opens; focus is enabled only by re_name, tv_name clicks or the keyboard listener.
        findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusable(false)
        findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusableInTouchMode(false)
        // The sheet view is inflated once and reused each time DialogUtils.showSDialog shows it,
        // so its three buttons get their listeners here only once.
        bottomView2 = LayoutInflater.from(this).inflate(R.layout.layout_select_img, null) as LinearLayout
        // onSoftKeyBoardChangeListener is a property initializer, so it is already set when
        // initView runs even though it is declared below.
        SoftKeyBoardListener.setListener(
            this@PersonalDataActivity,
            onSoftKeyBoardChangeListener
        )
        tv_back2 = bottomView2!!.findViewById(R.id.tv_back2)
        tv_pz = bottomView2!!.findViewById(R.id.tv_pz)
        tv_xc = bottomView2!!.findViewById(R.id.tv_xc)
        findViewById<RelativeLayout>(R.id.re_phone).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.leftmenu_MyRecord).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.re_birth).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.re_name).setOnClickListener(this)
        findViewById<AutoCompleteTextView>(R.id.tv_name).setOnClickListener(this)

        findViewById<TextView>(R.id.submitBtn).setOnClickListener(this)

        bottomView2!!.findViewById<TextView>(R.id.tv_back2).setOnClickListener(this)
        bottomView2!!.findViewById<TextView>(R.id.tv_pz).setOnClickListener(this)
        bottomView2!!.findViewById<TextView>(R.id.tv_xc).setOnClickListener(this)
        // The client is built only if none exists yet: 30 s connect, 10 s write and 20 s read
        // timeouts.
        if (mClient == null) {
            mClient = OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)//连接
                .writeTimeout(10L, TimeUnit.SECONDS)//写入
                .readTimeout(20L, TimeUnit.SECONDS)//读取
                .build()
        }
        mDelivery = Handler(Looper.getMainLooper())
    }

    companion object {
        /**
         * Splits on single spaces and returns the first three tokens, e.g. "2020 05 07" gives
         * ["2020","05","07"]; extra tokens are dropped, and fewer than three tokens throw
         * ArrayIndexOutOfBoundsException.
         */
        fun getDateForString(date: String): MutableList<String> {
            val ss = date
                .split(" ".toRegex()).toTypedArray()
            val r: MutableList<String> = ArrayList() //创建列表
            r.add(ss[0]) //添加数据到列表
            r.add(ss[1]) //添加数据到列表
            r.add(ss[2]) //添加数据到列表
            return r
        }
    }

    /**
     * Keeps the nickname field focusable exactly while the soft keyboard is visible and turns
     * focus off again when it hides, so the field cannot be edited without the keyboard.
     */
    private val onSoftKeyBoardChangeListener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener? =
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusable(true)
                    findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusableInTouchMode(true)
                }

                override fun keyBoardHide(height: Int) {
                    findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusable(false)
                    findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusableInTouchMode(false)
                }
            }

    override fun createObserver() {
        // Avatar upload result: errcode 0 stores the returned URL in CacheUtil.photoMiddle, which
        // loginResult and loginResult3 later read, and shows it; any other code only shows a
        // toast. The failure callback is empty.
        mViewModel.loginResult2.observe(this) {
            parseState(it, {
                if (it.errcode == 0) {
                    CacheUtil.photoMiddle = it.url
                    findViewById<SimpleDraweeView>(R.id.image_user_head).setImageURI(
                        it.url
                    )
                } else {
                    AppUtils.Toast("头像上传失败")
                }
            }, {

            })
        }
        // Profile update result: on code 0 the avatar is reloaded from CacheUtil.photoMiddle;
        // nothing else is refreshed here.
        mViewModel.loginResult.observe(this) {
            parseState(it, {
                if (it.code == 0) {
                    findViewById<SimpleDraweeView>(R.id.image_user_head).setImageURI(
                        CacheUtil.photoMiddle
                    )
                }
            }, {

            })
        }
        // User-info result: every view is filled from CacheUtil, not from the response object, and
        // empty cache values leave the view unchanged. The nickname falls back to CacheUtil.user
        // when no nickname is cached.
        mViewModel.loginResult3.observe(this) {
            parseState(it, {
                    if (!TextUtils.isEmpty(CacheUtil.photoMiddle)) {
                        findViewById<SimpleDraweeView>(R.id.image_user_head).setImageURI(
                            CacheUtil.photoMiddle
                        )
                    }
                    if (!TextUtils.isEmpty(CacheUtil.birthDate)) {
                        findViewById<TextView>(R.id.tv_birth).setText(
                            CacheUtil.birthDate
                        )
                    }
                    if (!TextUtils.isEmpty(CacheUtil.mobile)) {
                        findViewById<AutoCompleteTextView>(R.id.tv_phone).setText(
                            CacheUtil.mobile
                        )
                    }
                    if (!TextUtils.isEmpty(CacheUtil.nickName)) {
                        findViewById<AutoCompleteTextView>(R.id.tv_name).setText(
                            CacheUtil.nickName
                        )
                    } else {
                        findViewById<AutoCompleteTextView>(R.id.tv_name).setText(
                            CacheUtil.user
                        )
                    }
            }, {

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen: clears the setIsPlayGg flag, shows any cached mobile
        // at once, then fetches fresh user info with an empty UserBean.
        CacheUtil.setIsPlayGg(false)
        if (!TextUtils.isEmpty(CacheUtil.mobile)) {
            findViewById<AutoCompleteTextView>(R.id.tv_phone).setText(CacheUtil.mobile)
        }
        var bean=UserBean()
        mViewModel.getUserInfo(bean)
        // The editor listener is set again on every resume and replaces the earlier one. On Done,
        // a non-empty name locks the field again, an empty one only shows a toast and stays
        // editable, and in both cases the keyboard is hidden and the action is consumed.
        findViewById<AutoCompleteTextView>(R.id.tv_name)
            .setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(
                            findViewById<AutoCompleteTextView>(R.id.tv_name).getText().toString()
                        )
                    ) {
                        findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusable(false)
                        findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusableInTouchMode(
                            false
                        )
                    } else {
                        AppUtils.Toast("昵称为空")
                    }
                    val imm =
                            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().windowToken, 0)
                    return@OnEditorActionListener true
                }
                false
            })
        // Puts the cursor at the start of the nickname text each time the screen resumes.
        findViewById<AutoCompleteTextView>(R.id.tv_name).setSelection(0)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.re_phone -> {

                if (TextUtils.isEmpty(
                        findViewById<AutoCompleteTextView>(R.id.tv_phone).getText().toString()
                    )
                ) {
                }
            }
            R.id.leftmenu_MyRecord -> {
                // Shows the camera/gallery sheet, keeping the returned dialog so the sheet's
                // buttons can dismiss it.
                dateDialog_img = DialogUtils.showSDialog(this, dateDialog_img, bottomView2!!)
            }
            R.id.re_birth -> {
                // The picker is seeded from the shown birthday, or from 1990-01-01 when none is
                // shown.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_birth).getText().toString())) {
                    showDateDialog(DateUtil.getDateForString("1990-01-01"))
                } else {
                    // Dotted dates are rewritten with hyphens before DateUtil.getDateForString
                    // parses them (the pattern also matches the end of the text); text without a
                    // dot is passed on unchanged.
                    if(findViewById<TextView>(R.id.tv_birth).getText().toString().contains(".")){
                        var s=findViewById<TextView>(R.id.tv_birth).getText().toString().replace(
                            "(\\.|$)".toRegex(),"-"
                        )
                        showDateDialog(DateUtil.getDateForString(s))
                    }else{
                        showDateDialog(DateUtil.getDateForString(findViewById<TextView>(R.id.tv_birth).getText().toString()))
                    }
                }

            }
            R.id.tv_back2 -> {
                dateDialog_img!!.dismiss()
            }
            // If checkReadPermission returns false the click ends here: no photo is taken and the
            // sheet stays open, so the user has to tap again once permission is granted.
            R.id.tv_pz -> {
                if(!AppUtils.checkReadPermission(
                        this,
                        Manifest.permission.CAMERA,
                        REQUEST_READ
                    )
                ){
                    return
                }
                takePhoto()
                dateDialog_img!!.dismiss()
            }
            R.id.tv_xc -> {
                // Gallery pick limited to images; the result returns to onActivityResult under
                // CHOOSE_PICTURE.
                var photoPickerIntent: Intent =
                        Intent(Intent.ACTION_PICK, null)
                photoPickerIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                ); //这里限定图片格式
                startActivityForResult(photoPickerIntent, CHOOSE_PICTURE)
                dateDialog_img!!.dismiss()
            }
            R.id.re_name -> {
                //显示软键盘
                show()
            }
            R.id.tv_name -> {
                findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusable(true)
                findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusableInTouchMode(true)
            }
            R.id.submitBtn -> {
                // Builds the update request from the views' current texts without checking them.
                // mail takes the phone field's text, and birthday is sent in whatever form
                // tv_birth shows (hyphenated when set by the picker).
                var bean=ReplaceUserBean()
                bean.uid=CacheUtil.user
                bean.mail=findViewById<AutoCompleteTextView>(R.id.tv_phone).getText().toString()
                bean.platform=CacheUtil.sign
                bean.birthday=findViewById<TextView>(R.id.tv_birth).getText().toString()
                bean.username=findViewById<AutoCompleteTextView>(R.id.tv_name).getText().toString()
                mViewModel.addData(bean)
            }
        }
    }

    /**
     * Makes the nickname field focusable at once. After 200 ms, posted on the view's queue, it
     * requests focus, opens the keyboard and moves the cursor to the end of the text.
     */
    fun show() {
        findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusable(true)
        findViewById<AutoCompleteTextView>(R.id.tv_name).setFocusableInTouchMode(true)
        findViewById<AutoCompleteTextView>(R.id.tv_name).postDelayed({
               //弹出软键盘并把光标移到末尾
               val imm = findViewById<AutoCompleteTextView>(R.id.tv_name).context
                   .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
               findViewById<AutoCompleteTextView>(R.id.tv_name).requestFocus()
               imm.showSoftInput(findViewById<AutoCompleteTextView>(R.id.tv_name), 0)
               findViewById<AutoCompleteTextView>(R.id.tv_name).setSelection(
                   findViewById<AutoCompleteTextView>(R.id.tv_name).getText().length
               )
            }, 200)
    }

    private fun takePhoto() {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (intent.resolveActivity(packageManager) != null) {
                        try {
                            imageFile = File.createTempFile(
                                "head",
                                ".jpg",
                                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            )
                            if (imageFile != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    mPhotoUri = FileProvider.getUriForFile(this@PersonalDataActivity, FILE_PROVIDER_AUTHORITY, imageFile!!)
                                } else {
                                    mPhotoUri = Uri.fromFile(imageFile)
                                }
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
                                startActivityForResult(intent, TAKE_PICTURE)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
    }

    /**
     * Resolves a gallery URI to a file path by reading the MediaStore DATA column of the first
     * row. getColumnIndexOrThrow throws IllegalArgumentException if the provider does not expose
     * that column.
     */
    fun uriToFile(uri: Uri?): File {
        val arr = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = managedQuery(uri, arr, null, null, null)
        val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return File(cursor.getString(index))
    }

    /**
     * Function:年月日选择器
     */
    private fun showDateDialog(date: List<Int>) {
        // Each preset is passed as one less than the parsed value. For [1990,1,1] that is year
        // 1989, month "0", day 0; the upper limits come from today's date through DateUtil.
        val dialogBuilder = DatePickerDialog.Builder(this)
        dialogBuilder.setOnDateSelectedListener(object :
                DatePickerDialog.OnDateSelectedListener {
            // dates holds year, month, day; values up to 9 are zero-padded, so [1990,3,7] is shown
            // as "1990-03-07" and [2001,11,25] as "2001-11-25".
            override fun onDateSelected(dates: IntArray) {
                //选择年月日
                findViewById<TextView>(R.id.tv_birth).setText(
                    "" + dates[0] + "-" + (if (dates[1] > 9) dates[1].toString() + "" else "0" + dates[1]) + "-" + (if (dates[2] > 9) dates[2].toString() + "" else "0" + dates[2])
                )
            }

            override fun onCancel() {}
        }).setSelectYear(date[0] - 1).setSelectMonth((date[1] - 1).toString())
            .setSelectDay(date[2] - 1)


        dialogBuilder.setMaxYear(DateUtil.getYear())
        dialogBuilder.setMaxMonth(DateUtil.getDateForString(DateUtil.getTodays())[1].toString())
        dialogBuilder.setMaxDay(DateUtil.getDateForString(DateUtil.getTodays())[2])
        dateDialog = dialogBuilder.create()
        dateDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results do nothing; the request code then chooses between the
        // gallery branch (CHOOSE_PICTURE, 0) and the camera branch (TAKE_PICTURE, 1).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_PICTURE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return
                    }
                    data1 = data.data
                    // The picked image's type comes from its path. An empty type and any type
                    // other than image/jpeg or image/png stop here with a toast, e.g. "image/gif"
                    // shows the text after its first six characters, "gif".
                    var file = uriToFile(data1)
                    var type: String = MediaFile.getFileType(file.path)
                    if (TextUtils.isEmpty(type)) {
                        AppUtils.Toast("不支持此类型图片")
                        return
                    } else if (type.equals("image/jpeg") || type.equals("image/png")) {

                    } else {
                        AppUtils.Toast(
                            "不支持" + type.substring(
                                6,
                                type.length
                            ) + "图片"
                        )
                        return
                    }
                    // Luban leaves files under the 100 KB ignoreBy threshold uncompressed and
                    // reports the result asynchronously through the listener.
                    Luban.with(this)
                        .load(file)
                        .ignoreBy(100)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File) {
                                // Suffix is the text after the last dot, e.g. "a.b.png" gives
                                // "png"; a name without a dot yields the whole name.
                                var suffix =
                                    file.name.substring(file.name.lastIndexOf(".") + 1, file.name.length)
                                // Plain fields sent with the upload: user id, platform sign and
                                // file suffix.
                                var several = HashMap<String, String>()
                                several.put("uid", CacheUtil.user)
                                several.put("platform", CacheUtil.sign.toString())
                                several.put("suffix", suffix)
                                println(several)
                                // Stays empty if UTF-8 encoding throws, so the part would then
                                // carry an empty file name.
                                var dataUrl=""
                                try {
                                    dataUrl =
                                            URLEncoder.encode(file.name, "UTF-8")
                                }catch (e: UnsupportedEncodingException){
                                    e.printStackTrace()

                                }
                                val requestImg: RequestBody = RequestBody.create(
                                    MediaType.parse("application/octet-stream"),
                                    file
                                )
                                // One form part named "image1" carries the compressed bytes as
                                // octet-stream under the URL-encoded file name, together with the
                                // map above.
                                val requestBody: RequestBody? = MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart(
                                        "image1",
                                        dataUrl,
                                        requestImg
                                    )
                                    .build()
                                mViewModel.addImageData2(
                                    several,
                                    requestBody!!
                                )
                            }

                            override fun onError(e: Throwable) {
                                AppUtils.Toast("shibai")
                            }
                        }).launch()

                }

            } else if (requestCode == TAKE_PICTURE) {

                if (resultCode == Activity.RESULT_OK) {
                    // Opening mPhotoUri can throw FileNotFoundException, which is caught and
                    // printed. Compression then works on imageFile, the file the camera wrote
                    // through that URI, with the same 100 KB threshold as the gallery branch.
                    try {
                        // 从系统“内容提供者”那里查询图片
                        val original_bmp: Bitmap =
                            (if (mPhotoUri != null) contentResolver.openInputStream(mPhotoUri!!) else null).use { BitmapFactory.decodeStream(it) }
                        Luban.with(this)
                            .load(imageFile)
                            .ignoreBy(100)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {

                                }

                                // Builds a multipart body of the same shape as the gallery branch:
                                // an "image1" part with the URL-encoded file name.
                                override fun onSuccess(file: File) {
                                    var dataUrl=""
                                    try {
                                        dataUrl =
                                                URLEncoder.encode(file.name, "UTF-8")
                                    }catch (e: UnsupportedEncodingException){
                                        e.printStackTrace()

                                    }

                                    val requestImg: RequestBody = RequestBody.create(
                                        MediaType.parse("application/octet-stream"),
                                        file
                                    )
                                    val requestBody: RequestBody? = MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart(
                                            "image1",
                                            dataUrl,
                                            requestImg
                                        )
                                        .build()
                                }

                                override fun onError(e: Throwable) {
                                    AppUtils.Toast("头像上传失败")
                                }
                            }).launch()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
