/*
 * Provides an abstract activity base that loads a shared frame layout and then hosts a subclass
 * layout inside it, with an optional title bar, an empty-state area and status-bar coloring.
 * onCreate sets base_activity and captures the application, intent and extras. A subclass then
 * calls one setContentView* helper, which runs initContentView to bind the frame's containers and
 * add the content. For titled screens it also inflates base_title and runs initCallBack to bind
 * the title controls and route back and publish clicks to a DetailCallBack or PublishCallBack. The
 * view fields stay null until those helpers run, so the !!-based methods depend on that order,
 * while the ?.-based setters simply do nothing earlier.
 */
package com.rennolio.commlib.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.rennolio.commlib.R
import com.rennolio.commlib.utils.StatusBarUtil
import com.rennolio.commlib.utils.pay.PayView

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set in init to localClassName, the activity's class name without the application package
     * prefix.
     */
    open lateinit var TAG_ACTIVITY : String
    //上下文
    open lateinit var thisActivity : Activity
    //全局对象
    open var thisApplication: Application? = null
    //获取到上一个意图
    open var mIntent: Intent? = null
    //上一个的参数
    open var mBundle : Bundle? = null
    //内容
    private var contentFl: FrameLayout? = null
    //空布局
    private var emptyFl: LinearLayout? = null
    //空布局的文字
    private var emptyTv: TextView? = null
    //标题栏
    private var titleFl: FrameLayout? = null
    //标题根布局
    private var titleRl: RelativeLayout? = null
    //整个根布局
    private var baseBg: RelativeLayout? = null
    //标题
    private var titleTv : TextView? = null
    //返回按钮
    private var backIv: ImageView? = null
    //发布文字
    private var publishTv : TextView? = null
    //发布图片
    private var publishIv: ImageButton? = null
    //标题
    private var titleView: View? = null
    //内容
    private var contentView: View? = null

    /**
     * After the first showLoadingDialog this is the same object as loadingPd, because
     * initProgressDialog reuses one instance.
     */
    private var progressDialog: ProgressDialog? = null
    private var errorDialog: AlertDialog? = null


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the base frame is loaded here; the subclass layout is added into content_fl later
        // by a setContentView* helper.
        setContentView(R.layout.base_activity)
        init()
    }

    private fun init() {
        // thisApplication is filled only when still null, so a value assigned before onCreate is
        // kept; mBundle stays null when the intent has no extras.
        if (thisApplication == null) {
            thisApplication = application
        }
        thisActivity = this
        TAG_ACTIVITY = localClassName
        mIntent = intent
        if (mIntent != null) {
            mBundle = mIntent!!.extras
        }
    }

    /**
     * Called at the end of every initContentView, so overriding it changes how each
     * setContentView* helper treats the status bar.
     */
    open fun setFull(){
        StatusBarUtil.setTranslucentStatusPadding(this,false)
    }

    open fun setStatusColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example "3F51B5" without the '#'.
        setStatusMode(Color.parseColor(color))
        window.statusBarColor = Color.parseColor(color)
    }

    open fun setTitleBackColor(color: String) {
        // Before a setContentView* helper binds titleFl and titleRl, both are null and this does
        // nothing.
        titleFl?.setBackgroundColor(Color.parseColor(color))
        titleRl?.setBackgroundColor(Color.parseColor(color))
    }

    open fun setStatusMode(color: Int) {
        // 转成 #RRGGBB 形式再拆分出 RGB
        val rgb = color2Rgb(String.format("#%06X", 0xFFFFFF and color))
        // This is a weighted brightness on a 0–255 scale. From 192 up it picks dark status-bar
        // icons, black title text and the black back arrow; below it picks white. For example,
        // #3F51B5 gives 63*0.299 + 81*0.587 + 181*0.114 ≈ 18.8 + 47.5 + 20.6 = 87.0, which takes
        // the white branch.
        if (rgb!![0] * 0.299 + rgb[1] * 0.587 + rgb[2] * 0.114 >= 192) {
            // Assigning systemUiVisibility replaces any earlier flags with just these two;
            // LIGHT_STATUS_BAR is what makes the status-bar icons dark.
            val decorView = window.decorView
            //设置状态栏字体颜色(黑色)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            backIv?.setImageDrawable(getDrawable(R.drawable.ic_finish_black))
            titleTv?.setTextColor(Color.BLACK)
            publishTv?.setTextColor(Color.BLACK)
            StatusBarUtil.setStatusBarTextColor(this, true)
        } else {
            // The light-status-bar flag is left out here so icons stay light, and unlike the dark
            // branch StatusBarUtil is not called.
            val decorView = window.decorView
            //设置状态栏字体颜色(白色)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            backIv?.setImageDrawable(getDrawable(R.drawable.ic_finish))
            titleTv?.setTextColor(Color.WHITE)
            publishTv?.setTextColor(Color.WHITE)
        }
    }

    open fun setStatusTextColor(color: Int) {
        // Only the title and publish text change; the back arrow and status-bar icons keep their
        // current colors.
        titleTv?.setTextColor(color)
        publishTv?.setTextColor(color)
    }

    open fun setDarkMode(isDark: Boolean) {
        StatusBarUtil.setStatusBarTextColor(this, isDark)
    }

    /**
     * 设置白底黑字
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun setWhiteStatusColor() {
        // A white status bar and white title background are paired with dark status-bar text via
        // setDarkMode(true), while the navigation bar takes mainColor.
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.mainColor)
        titleFl?.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
        setDarkMode(true)
    }

    /**
     * 设置主题底白字
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun setBlueStatusColor() {
        // Only the text, back arrow and status-bar text switch to light; the status bar and title
        // background colors are not changed here.
        setStatusTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        backIv?.setImageDrawable(getDrawable(R.drawable.ic_finish))
        setDarkMode(false)
    }

    /**
     * 导航条 背景颜色
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun setNavigationbarColor(color: Int) {
        window.navigationBarColor = color
    }

    /**
     * Expects the "#RRGGBB" form built by setStatusMode: "#3F51B5" splits into "3F", "51", "B5"
     * and returns [63, 81, 181]; a shorter string throws StringIndexOutOfBoundsException.
     */
    private fun color2Rgb(color: String): IntArray? {
        val r = color.substring(1, 3)
        val g = color.substring(3, 5)
        val b = color.substring(5, 7)
        val red = Integer.parseInt(r, 16)
        val green = Integer.parseInt(g, 16)
        val blue = Integer.parseInt(b, 16)
        val rgb = intArrayOf(0, 0, 0)
        rgb[0] = red
        rgb[1] = green
        rgb[2] = blue
        return rgb
    }

    open fun openActivity(mClass: Class<*>) {
        startActivity(Intent(thisActivity, mClass))
    }

    open fun openActivity(mClass: Class<*>, bundle: Bundle) {
        val intent = Intent(thisActivity, mClass)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    open fun openActivity(mClass: Class<*>, value: Parcelable) {
        val intent = Intent(thisActivity, mClass)
        // Stored under the fixed key "ParentData", which getParentData reads in the started
        // activity.
        intent.putExtra("ParentData", value)
        startActivity(intent)
    }

    open fun getParentData(): Parcelable? {
        return mIntent?.getParcelableExtra("ParentData")
    }

    fun openActivity(mClass: Class<*>, vararg values: Parcelable) {
        val intent = Intent(thisActivity, mClass)
        var i = 0
        while (i < values.size) {
            // Values go in argument order as ParentDatas0, ParentDatas1 and so on; with two
            // values, getParentDatas(1) returns the second and getParentDatas(2) returns null.
            intent.putExtra("ParentDatas$i", values[i])
            i++
        }
        startActivity(intent)
    }

    open fun getParentDatas(index: Int): Parcelable? {
        return mIntent?.getParcelableExtra("ParentDatas$index")
    }

    open fun showNormalView() {
        // contentFl and emptyFl are bound only by initContentView. Calling this before any
        // setContentView* helper throws on the !!.
        contentFl!!.visibility = View.VISIBLE
        emptyFl!!.visibility = View.GONE
    }

    open fun showEmptyView() {
        contentFl!!.visibility = View.GONE
        emptyFl!!.visibility = View.VISIBLE
    }

    open fun showEmptyView(str: String) {
        // A missing emptyTv only skips the text; the two containers still throw if no
        // setContentView* helper has run.
        emptyTv?.text = str
        contentFl!!.visibility = View.GONE
        emptyFl!!.visibility = View.VISIBLE
    }

    open fun showEmptyView(imgRes: Int) {
        // A new view_empty is inflated on each call with its text row hidden, and setEmptyView
        // swaps it in for whatever emptyFl held.
        val empty: View = View.inflate(this, R.layout.view_empty, null)
        val empty1Tv: TextView = empty.findViewById(R.id.empty1_tv)
        empty1Tv.visibility = View.GONE
        val emptyIv: ImageView = empty.findViewById(R.id.empty_iv)
        Glide.with(this).load(imgRes).into(emptyIv)
        setEmptyView(empty)
    }

    open fun showEmptyView(imgRes: Int, str: String) {
        val empty: View = View.inflate(this, R.layout.view_empty, null)
        // MATCH_PARENT LinearLayout params match emptyFl's type so the view fills it.
        empty.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val empty1Tv: TextView = empty.findViewById(R.id.empty1_tv)
        empty1Tv.visibility = View.VISIBLE
        val emptyIv: ImageView = empty.findViewById(R.id.empty_iv)
        Glide.with(this).load(imgRes).into(emptyIv)
        empty1Tv.text = str
        setEmptyView(empty)
    }

    open fun setEmptyView(view: View) {
        // Clearing first means only the latest empty view is shown; the content view stays
        // attached, just hidden.
        emptyFl!!.removeAllViews()
        emptyFl!!.addView(view)
        contentFl!!.visibility = View.GONE
        emptyFl!!.visibility = View.VISIBLE
    }

    open fun onSubmitSuccess(result: Any) {}
    open fun onGetSuccess(result: Any) {}
    /**
     * emptyViewClick is the hook called when the empty area is tapped, as wired in
     * initContentView.
     */
    open fun emptyViewClick() {}
    open fun finishWithRefresh() {}

    interface BaseCallBack
    interface DetailCallBack : BaseCallBack {
        fun onBack()
    }

    /**
     * Because it extends DetailCallBack, every publish screen also has to implement onBack.
     */
    interface PublishCallBack : BaseCallBack, DetailCallBack {
        fun onPublish()
    }


    open fun openKeep() {
        // The flag stays set for this window; nothing in this class clears it.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The status bar is made transparent before the content is inflated. setFull then runs inside
     * initContentView.
     */
    open fun setContentViewFull(layoutId: Int,imageRes: Int) {
        window.statusBarColor = Color.TRANSPARENT
        initContentView(layoutId)
        baseBg?.setBackgroundResource(imageRes)
    }

    open fun setContentViewFullColor(layoutId: Int,color: String) {
        // The status bar, background and content root all take one parsed color, then
        // setStatusMode sets icon flags from its brightness; title views only change if a titled
        // helper bound them earlier.
        val c: Int = Color.parseColor(color)
        window.statusBarColor = c
        initContentView(layoutId)
        baseBg?.setBackgroundColor(c)
        contentView?.setBackgroundColor(c)
        setStatusMode(c)
    }

    open fun setFullColor(color: String) {
        // Nothing is inflated and no text colors change; before content is set, baseBg and
        // contentView are null and only the status bar changes.
        val c: Int = Color.parseColor(color)
        window.statusBarColor = c
        baseBg?.setBackgroundColor(c)
        contentView?.setBackgroundColor(c)
    }

    open fun setContentViewFullColor(layoutId: Int,color: String,isDark: Boolean) {
        val c: Int = Color.parseColor(color)
        window.statusBarColor = c
        initContentView(layoutId)
        baseBg?.setBackgroundColor(c)
        contentView?.setBackgroundColor(c)
        // isDark describes the background. true passes false, the same value setBlueStatusColor
        // uses for white text.
        StatusBarUtil.setStatusBarTextColor(this, !isDark)
    }

    open fun setContentViewFull(layoutId: Int) {
        initContentView(layoutId)
        // The content is inflated first, then the status bar is set to white, which takes the
        // dark-text branch of setStatusMode.
        setStatusColor("#ffffff")
    }

    open fun setContentViewForDetailFull(layoutId: Int,title: String,detailCallBack: DetailCallBack,imageRes: Int) {
        window.statusBarColor = Color.TRANSPARENT
        //加载标题
        initContentViewForTitle(layoutId)
        //标题背景透明
        titleView?.setBackgroundColor(Color.TRANSPARENT)
        baseBg?.setBackgroundResource(imageRes)
        initCallBack(title, detailCallBack)
    }

    open fun setContentViewForPublishFull(layoutId: Int,title: String,publishText: String,publishCallBack: PublishCallBack,imageRes: Int) {
        window.statusBarColor = Color.TRANSPARENT
        //加载标题
        initContentViewForTitle(layoutId)
        //标题背景透明
        titleView?.setBackgroundColor(Color.TRANSPARENT)
        baseBg?.setBackgroundResource(imageRes)
        initPublishCallBack(title, publishText, publishCallBack)
    }

    open fun setContentViewForDetail(layoutId: Int,title: String,detailCallBack: DetailCallBack) {
        //加载标题
        initContentViewForTitle(layoutId)
        initCallBack(title, detailCallBack)
    }

    /**
     * Only the parameter order differs from the other overload; both do the same work.
     */
    open fun setContentViewForDetail(layoutId: Int,detailCallBack: DetailCallBack,title: String) {
        //加载标题
        initContentViewForTitle(layoutId)
        initCallBack(title, detailCallBack)
    }

    open fun setContentViewForPublish(layoutId: Int,title: String,publishText: String,publishCallBack: PublishCallBack) {
        //加载标题
        initContentViewForTitle(layoutId)
        initPublishCallBack(title, publishText, publishCallBack)
    }

    open fun setContentViewForPublish(layoutId: Int,title: String,publishImgRes: Int,callBack: PublishCallBack) {
        //加载标题
        initContentViewForTitle(layoutId)
        // Shows an image button instead of text for the publish action.
        initPublishImgCallBack(title, publishImgRes, callBack)
    }

    open fun setTitleText(titleText: String) {
        if (titleTv != null) {
            // An empty string leaves the current title unchanged, so this cannot clear it; before
            // a titled helper runs, titleTv is null and nothing happens.
            if (!TextUtils.isEmpty(titleText)) {
                titleTv!!.text = titleText
            }
        }
    }

    open fun hideBackImg() {
        backIv?.visibility = View.GONE
    }

    open fun hidePublishText() {
        publishTv?.visibility = View.GONE
    }

    open fun hidePublishImg() {
        publishIv?.visibility = View.GONE
    }

    open fun showPublishText() {
        publishTv?.visibility = View.VISIBLE
    }

    open fun showBackImg() {
        backIv?.visibility = View.VISIBLE
    }

    open fun getTitleText(): String {
        // Returns "" both when no title bar was set up and when the title text is empty.
        return if (titleTv != null) {
            titleTv!!.text.toString()
        } else {
            ""
        }
    }

    open fun setPublishText(text: String) {
        publishTv?.text = text
    }

    open fun getPublishText(): String {
        return if (publishTv != null) {
            publishTv!!.text.toString()
        } else {
            ""
        }
    }

    open fun setPublishImg(resId: Int) {
        publishIv?.setImageResource(resId)
    }

    open fun getTitleTv(): TextView? = titleTv

    open fun getPublishTv(): TextView? = publishTv

    open fun getPublishIv(): ImageButton? = publishIv

    open fun getBackIv(): ImageView? = backIv

    //显示Toast
    open fun showToast(toast: String) {
        if (!TextUtils.isEmpty(toast)) {
            // The application context is used rather than the activity, and an empty message shows
            // nothing.
            Toast.makeText(thisApplication, toast, Toast.LENGTH_SHORT).show()
        }
    }

    open fun showErrorDialog(message: String) {
        // Any exception while building or showing the dialog is swallowed, leaving errorDialog at
        // its previous value.
        try {
            errorDialog = AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }.show()
        } catch (e: Exception) {
        }
    }

    open fun showLoadingDialog(text: String) {
        try {
            // While a loading dialog is showing, a second call returns without changing its text.
            // Otherwise the shared instance is shown and appended again, so dialogArray can hold
            // the same dialog several times.
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    return
                }
            }
            progressDialog = initProgressDialog(this, text)
            progressDialog?.show()
            dialogArray.add(progressDialog!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var lastClickTime: Long = 0
    private val MIN_DELAY_TIME = 1000

    /**
     * Returns true when called within MIN_DELAY_TIME ms of the previous call, and lastClickTime
     * updates on every call. The first call compares against 0 and returns false; calls 400 and
     * 1500 ms after it return true (400 < 1000) and false (1100 ≥ 1000).
     */
    fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            flag = false
        }
        lastClickTime = currentClickTime
        return flag
    }

    open fun cancleLoadingDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    progressDialog!!.cancel()
                }
            }
            // toList() iterates over a copy, so removing entries from dialogArray inside the loop
            // does not disturb the iteration; duplicates are each removed in turn.
            for (progressDialog in dialogArray.toList()) {
                progressDialog.dismiss()
                progressDialog.cancel()
                dialogArray.remove(progressDialog)
            }
        } catch (e: Exception) {
        }
    }

    open fun cancelErrorDialog() {
        // Only the most recent dialog from showErrorDialog is held, so this closes just that one.
        if (errorDialog != null) {
            if (errorDialog!!.isShowing) {
                errorDialog!!.dismiss()
            }
        }
    }

    fun finishActivity() {
        finish()
    }

    /**
     * Property initializers run at construction, so the list exists before any method that uses
     * it, though it is declared below them.
     */
    private val dialogArray = ArrayList<ProgressDialog>()

    override fun onDestroy() {
        super.onDestroy()
        // After super.onDestroy, the PayView instance is dismissed and this activity's error and
        // loading dialogs are closed, so none stay showing once the activity is gone.
        PayView.getInstance().dismiss()
        cancelErrorDialog()
        cancleLoadingDialog()
    }

    /**
     * Created once per activity and reused by every showLoadingDialog call, with only its message
     * changing.
     */
    private var loadingPd: ProgressDialog? = null

    private fun initProgressDialog(context: Context, content: String): ProgressDialog {
        // The dialog cannot be closed by the back key or an outside touch, so it stays until
        // cancleLoadingDialog or onDestroy closes it.
        if (loadingPd == null) {
            loadingPd = ProgressDialog(context)
            loadingPd!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            loadingPd!!.setCancelable(false)// 设置进度条是否可以按退回键取消
            loadingPd!!.setCanceledOnTouchOutside(false)
            loadingPd!!.setMessage(content)
        } else {
            loadingPd!!.setMessage(content)
        }
        return loadingPd!!
    }

    private fun initContentViewForTitle(layoutId: Int) {
        initContentView(layoutId)
        //加载标题
        titleFl!!.visibility = View.VISIBLE
        // With a null parent, the layout_ attributes on base_title's root are not applied; addView
        // gives it titleFl's default params instead.
        titleView = LayoutInflater.from(this).inflate(R.layout.base_title, null)
        // Each call appends another title view, and initContentView appends another content view.
        // Nothing is removed first.
        titleFl!!.addView(titleView)
    }

    private fun initContentView(layoutId: Int) {
        // The containers are looked up again on every call, which binds the fields that the show
        // and set helpers rely on.
        contentFl = findViewById(R.id.content_fl)
        titleFl = findViewById(R.id.title_fl)
        emptyFl = findViewById(R.id.empty_fl)
        emptyTv = findViewById(R.id.empty_tv)
        baseBg = findViewById(R.id.base_bg)
        titleRl = findViewById(R.id.title_rl)
        //加载内容
        contentView = LayoutInflater.from(this).inflate(layoutId, baseBg, false)
        contentFl!!.addView(contentView)
        //空页面点击刷新
        emptyFl?.setOnClickListener { emptyViewClick() }
        setFull()
    }

    /**
     * Binds the same containers as initContentView but keeps the title bar hidden and does not
     * bind emptyTv.
     */
    private fun initContentViewFull(layoutId: Int) {
        contentFl = findViewById(R.id.content_fl)
        titleFl = findViewById(R.id.title_fl)
        titleFl?.visibility = View.GONE
        emptyFl = findViewById(R.id.empty_fl)
        baseBg = findViewById(R.id.base_bg)
        titleRl = findViewById(R.id.title_rl)
        //加载内容
        contentView = LayoutInflater.from(this).inflate(layoutId, baseBg, false)
        contentFl!!.addView(contentView)
        //空页面点击刷新
        emptyFl?.setOnClickListener { emptyViewClick() }
        setFull()
    }

    private fun initPublishImgCallBack(title: String, publishImgRes: Int, callBack: BaseCallBack) {
        initCallBack(title, callBack)
        // initCallBack hides both publish controls for any PublishCallBack, so the image button is
        // shown only after that call.
        publishTv!!.visibility = View.GONE
        publishIv!!.visibility = View.VISIBLE
        publishIv!!.setImageResource(publishImgRes)
        publishIv!!.setOnClickListener {
            if (callBack is PublishCallBack) {
                callBack.onPublish()
            }
        }
    }

    private fun initPublishCallBack(title: String, publishText: String, callBack: BaseCallBack) {
        // initCallBack hides the publish text for any PublishCallBack, since it is also a
        // DetailCallBack, so visibility is set again after that call.
        initCallBack(title, callBack)
        publishTv!!.visibility = View.VISIBLE
        publishTv!!.text = publishText
        publishIv!!.visibility = View.GONE
        publishTv!!.setOnClickListener {
            // A click is forwarded only when the callback is a PublishCallBack; otherwise it does
            // nothing.
            if (callBack is PublishCallBack) {
                callBack.onPublish()
            }
        }
    }

    private fun initCallBack(title: String, callBack: BaseCallBack) {
        // These lookups must run after initContentViewForTitle has added the title layout. If
        // nothing has been added there, they can find null and the !! below throws.
        titleTv = findViewById(R.id.title_tv)
        backIv = findViewById(R.id.back_iv)

        publishIv = findViewById(R.id.publish_iv)
        publishTv = findViewById(R.id.publish_tv)
        titleTv!!.text = title
        backIv!!.visibility = View.VISIBLE
        // A back tap only calls onBack; nothing here finishes the activity.
        backIv!!.setOnClickListener {
            if (callBack is DetailCallBack) {
                callBack.onBack()
            }
        }
        // PublishCallBack extends DetailCallBack, so publish screens also take this branch and
        // have both publish controls hidden until their helper shows one again.
        if (callBack is DetailCallBack) {
            titleTv!!.visibility = View.VISIBLE
            publishTv!!.visibility = View.GONE
            publishIv!!.visibility = View.GONE
        } else if (callBack is PublishCallBack) {
            titleTv!!.visibility = View.VISIBLE
            publishTv!!.visibility = View.GONE
            publishIv!!.visibility = View.GONE
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

}
