/*
 * Shows the phone-number login screen with a transparent status bar, an 11-digit phone field, and
 * a background image that slowly grows and drifts. If Navigator reports an existing login,
 * onCreate opens MainActivity and skips all other setup. A tap on getCode with a valid number goes
 * to the presenter's checkAccount, which can call back into goToRegister to open the
 * verification-code screen. While the activity is started, keyboard visibility toggles a dark
 * cover, and touches outside the focused EditText hide the keyboard. The background animation is
 * built once, on first window focus, and cancelled in onDestroy.
 */
package com.soldanix.bussinesscloud.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.soldanix.bussinesscloud.MainActivity
import com.soldanix.bussinesscloud.R
import com.soldanix.bussinesscloud.application.COCApplication
import com.soldanix.bussinesscloud.global.utils.KeyboardUtils
import com.soldanix.bussinesscloud.global.utils.Navigator
import com.soldanix.bussinesscloud.global.utils.PhoneUtils
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity
import com.soldanix.bussinesscloud.internal.base.BasePresenter
import com.soldanix.bussinesscloud.ui.web.ScrollWebActivity
import kotlinx.android.synthetic.main.activity_new_login.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * 登录
 * */
class NewLoginActivity : BaseMvpActivity(), LoginContract.LoginView {
    companion object {
        /**
         * Extra key under which goToRegister passes the entered number to
         * NewReceiveVerificationCodeActivity.
         */
        val MOBILE = "mobile"
    }

    /**
     * The four animators are assigned only on the first call to onWindowFocusChanged, so reading
     * any of them before the window first gains focus throws.
     */
    lateinit var widthAnimator: ValueAnimator
    lateinit var heightAnimator: ValueAnimator
    lateinit var xAnimator: ValueAnimator
    lateinit var yAnimator: ValueAnimator
    lateinit var mobile: String

    /**
     * Assigned in onCreate right after setContentView, and getPresenter returns it, so it must not
     * be read before onCreate runs.
     */
    lateinit var mPresenter: LoginPresenterImpl
    /**
     * Null until the first window focus, and set back to null in onDestroy after it is cancelled.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Sends the number that the getCode click stored in mobile, hiding the keyboard first so it
     * does not stay open over the next screen.
     */
    override fun goToRegister() {
        KeyboardUtils.hideKeyboard(this@NewLoginActivity)
        startActivity<NewReceiveVerificationCodeActivity>(MOBILE to mobile)

    }

    /**
     * Incremented on each repeat of widthAnimator, and its value modulo 3 picks the background
     * drawable.
     */
    var backgroundIndex: Int = 1

    /**
     * Makes onWindowFocusChanged build and start the animators only once, not every time focus
     * comes back, for example after a dialog closes.
     */
    var isfirst: Boolean = true
    override fun getPresenter(): BasePresenter {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_login)
        mPresenter = LoginPresenterImpl(this)
        supportActionBar?.hide()
// 全透明实现
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(        //清除透明状态栏
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //设置状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        // Lets the layout draw under the now transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val isLogin = Navigator.isLogin(this)
        // Returning here skips all view setup and listener registration for a user who is already
        // logged in.
        if (isLogin) {
            KeyboardUtils.hideKeyboard(this)
            startActivity<MainActivity>()
            finish()
            return
        }

        // Stays disabled until the watcher sees exactly 11 characters.
        getCode.isEnabled = false


        val text = SpannableString(getString(R.string.please_input_phone))
        // AbsoluteSizeSpan with dip true gives 15dp, and it covers the whole hint, so the hint
        // size does not follow the typed text size.
        text.setSpan(AbsoluteSizeSpan(15, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        phoneNumber.hint = SpannedString(text)


        // 设置限制输入内容长度
        val filters = arrayOfNulls<InputFilter>(1)
        // Caps input at 11 characters, the same length the watcher needs to enable getCode, so
        // pasted longer text is cut to 11.
        filters[0] = InputFilter.LengthFilter(11)
        phoneNumber.filters = filters
        phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("NewApi")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text is bold only while something is typed, and the hint shows in normal style.
                if (s.isNullOrEmpty()) {
                    phoneNumber.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    phoneNumber.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                // Only the length is checked here, so "12345678901" enables the button, and the
                // format check with PhoneUtils.isMobileNumber waits for the click.
                if (s.length != 11) {
                    getCode.isEnabled = false
                    getCode.background = resources.getDrawable(R.drawable.btn_bg_get_verification_code_false, null)
                } else {
                    getCode.isEnabled = true
                    getCode.background = resources.getDrawable(R.drawable.btn_bg_get_verification_code_true, null)
                }

            }
        })

        clear_input.onClick {
            phoneNumber.setText("")
        }
        getCode.onClick {
            // mobile is set here before checkAccount, and goToRegister reads it. If goToRegister
            // ran before any click, the lateinit would throw.
            mobile = phoneNumber.text.toString()
            // For an invalid number only a message is shown, and the presenter is not called.
            if (PhoneUtils.isMobileNumber(mobile)) {
                mPresenter.checkAccount(mobile)
            } else {
                showMessage(getString(R.string.please_input_real_phone))
            }
        }

        //用户协议  -- 点击事件
        agreement.onClick {
            // Opens the user agreement URL in ScrollWebActivity under the protocol title.
            ScrollWebActivity.start(context,
                    getString(R.string.protocol_title_content),
                    getString(R.string.user_agreement_url))

        }

    }

    override fun onStart() {
        super.onStart()
        //得到键盘的开关状态
        KeyboardUtils.addOnKeyboardVisibilityListener(this, object : KeyboardUtils.OnKeyboardVisibilityListener {
            override fun onVisibilityChanged(keyBoardState: Int) {
                if (KeyboardUtils.isKeyboardVisible(this@NewLoginActivity)) {
                    //键盘弹起
                    iv_black_cover.visibility = View.VISIBLE
                } else {
                    //键盘收起
                    iv_black_cover.visibility = View.GONE

                }

            }

        })
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.removeOnKeyboardVisibilityListener(this)
    }
//手动释放键盘

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Acts only on ACTION_DOWN, so a tap outside the focused EditText hides the keyboard as
        // soon as it starts.
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = currentFocus
                    if (isShouldHideKeyboard(view, ev)) {
                        val im = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // view is non-null here because isShouldHideKeyboard returns false for
                        // null.
                        im.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still gets it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Compares the touch with the EditText bounds taken from getLocationInWindow, and returns
     * false when focus is null or not an EditText. The bounds are strict, so a touch exactly on an
     * edge counts as outside: with left 40 and width 600, only x between 40 and 640, exclusive, is
     * inside.
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Instead of the default back behaviour, finishes this screen and then calls
     * COCApplication.exitApp.
     */
    override fun onBackPressed() {
        finish()
        COCApplication.exitApp(this@NewLoginActivity)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs here rather than in onCreate because measuredWidth and measuredHeight are available
        // once the window has focus.
        if (isfirst) {
            isfirst = false
            // 10000 ms per leg, shared by all four animators so they stay in step.
            val globalTime = 1000 * 10
            // Grows from the measured width to 1.5 times it, for example 720 to 1080.
            widthAnimator = ValueAnimator.ofInt(iv.measuredWidth, (iv.measuredWidth * 1.5).toInt())
            widthAnimator.duration = globalTime.toLong()
            widthAnimator.addUpdateListener { animator ->
                iv.layoutParams.width = animator.animatedValue as Int
                iv.requestLayout()


            }
            widthAnimator.repeatCount = ValueAnimator.INFINITE
            widthAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    // Each repeat is one 10 s leg. Since backgroundIndex starts at 1, the first
                    // repeat shows bg_login_three, then bg_login_one, then bg_login_two, cycling
                    // through all three.
                    backgroundIndex++
                    when (backgroundIndex % 3) {
                        0 -> iv.setImageDrawable(getDrawable(R.drawable.bg_login_one))
                        1 -> iv.setImageDrawable(getDrawable(R.drawable.bg_login_two))
                        2 -> iv.setImageDrawable(getDrawable(R.drawable.bg_login_three))
                    }
                }
            })
            // REVERSE makes each repeat run the other way, so the image grows for 10 s, shrinks
            // for 10 s, and so on, with a new drawable at each turn.
            widthAnimator.repeatMode = ValueAnimator.REVERSE


            heightAnimator = ValueAnimator.ofInt(iv.measuredHeight, (iv.measuredHeight * 1.5).toInt())
            heightAnimator.duration = globalTime.toLong()
            heightAnimator.addUpdateListener { animator ->
                iv.layoutParams.height = animator.animatedValue as Int
                iv.requestLayout()

            }
            heightAnimator.repeatCount = ValueAnimator.INFINITE
            heightAnimator.repeatMode = ValueAnimator.REVERSE

            // Moves left by up to 300 px through a midpoint at 150, for example from x 0 to -300
            // and back.
            xAnimator = ValueAnimator.ofFloat(iv.x, iv.x - 150, iv.x-300)
            xAnimator.duration = globalTime.toLong()
            xAnimator.addUpdateListener { animator ->
                iv.x = animator.animatedValue as Float
                iv.requestLayout()

            }
            xAnimator.repeatCount = ValueAnimator.INFINITE
            xAnimator.repeatMode = ValueAnimator.REVERSE


            // Moves up by the same 300 px in step with x, so the image drifts diagonally while it
            // grows.
            yAnimator = ValueAnimator.ofFloat(iv.y, iv.y - 150, iv.y-300)
            yAnimator.duration = globalTime.toLong()
            yAnimator.addUpdateListener { animator ->
                iv.y = animator.animatedValue as Float
                iv.requestLayout()

            }
            yAnimator.repeatCount = ValueAnimator.INFINITE
            yAnimator.repeatMode = ValueAnimator.REVERSE


            animatorSet = AnimatorSet()

            // All four start together, and since each repeats forever on its own, the set never
            // ends by itself.
            animatorSet!!.playTogether(widthAnimator, heightAnimator, xAnimator, yAnimator)
            if (!animatorSet!!.isStarted) {
                animatorSet!!.start()
            }
        }

    }


    /**
     * Cancelling stops the endless animators from updating iv after the activity is destroyed. The
     * keyboard listener is removed again here as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.removeOnKeyboardVisibilityListener(this)
        if (animatorSet != null) {
            animatorSet!!.cancel()
            animatorSet=null
        }
    }
}
