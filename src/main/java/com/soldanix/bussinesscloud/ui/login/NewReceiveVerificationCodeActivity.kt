/*
 * Runs the screen where the user enters a six-digit verification code for a mobile number taken
 * from the launching intent. A Timer ticks once a second on a background thread and posts messages
 * to a main-thread Handler. That handler counts the resend label down from 60 and re-enables it at
 * zero; tapping the label restarts the ticking and asks the presenter to resend. Six EditTexts are
 * wired through VerificationCodeEditTextGroup, and a complete code is passed to the presenter's
 * login, with goToMain as the callback that opens MainActivity. The first window focus change
 * builds the looping background animation and the hint pop-up because view sizes are read there,
 * and onDestroy cancels the timer, task and animation set.
 */
package com.soldanix.bussinesscloud.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.soldanix.bussinesscloud.MainActivity
import com.soldanix.bussinesscloud.R
import com.soldanix.bussinesscloud.global.utils.KeyboardUtils
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity
import com.soldanix.bussinesscloud.internal.base.BasePresenter
import com.soldanix.bussinesscloud.ui.web.ScrollWebActivity
import kotlinx.android.synthetic.main.activity_new_receive_verification_code.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import java.util.Timer
import java.util.TimerTask

class NewReceiveVerificationCodeActivity : BaseMvpActivity(), VerifyCodeContract.VerifyCodeView {


    /**
     * Created in onCreate on the main thread, so messages sent from the Timer thread are handled
     * there, where views may be touched.
     */
    private var handler: Handler? = null

    private lateinit var presenter: VerifyCodeContract.VerifyCodePresenter
    lateinit var mobile: String

    private var task: TimerTask? = null
    /**
     * Window y of hintToast captured on first focus, used to put the hint back after its pop-up
     * rises.
     */
    private var hintY = 0F
    lateinit var widthAnimator: ValueAnimator
    lateinit var heightAnimator: ValueAnimator
    lateinit var xAnimator: ValueAnimator
    lateinit var yAnimator: ValueAnimator
    private var animatorSet: AnimatorSet? = null
    private lateinit var popHint: AnimatorSet
    private lateinit var group: VerificationCodeEditTextGroup

    /**
     * Seconds left before resend is allowed; 60 is also the value it is reset to when a countdown
     * ends.
     */
    internal var countdown = 60
    internal var timer: Timer? = null
    /**
     * Guards onWindowFocusChanged so the animations and code listener are set up once, not on
     * every focus gain.
     */
    var firstRun = true
    var backgroundIndex = 1

    override fun getPresenter(): BasePresenter = presenter

    @SuppressLint("HandlerLeak")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_receive_verification_code)
        presenter = VerifyCodePresenterImpl(this)
        supportActionBar?.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The number is shown on screen and reused for both resend and login.
        mobile = intent.getStringExtra(NewLoginActivity.MOBILE)
        phoneNumber.text = mobile

        group = VerificationCodeEditTextGroup().also {
            it.setEditTexts(
                arrayOf(code1, code2, code3, code4, code5, code6)
            )
            it.initialize()
        }

        back.setOnClickListener {
            finish()
        }

        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    // The label shows the value before the decrement, and the field keeps the
                    // decremented value: at 60 the label reads 60s and countdown becomes 59. The
                    // tick that finds 0 resets it to 60, stops the timer and re-enables the label,
                    // so a full run is 61 ticks.
                    countdown = if (countdown != 0) {
                        timerText!!.text = "重新发送(${countdown--}s)"
                        countdown
                    } else {
                        60.also {
                            timer!!.cancel()
                            timerText!!.text = getString(R.string.again_send_code)
                            timerText!!.isEnabled = true
                        }
                    }
                }
                super.handleMessage(msg)
            }
        }
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, so it only posts what = 1 to the handler instead
                // of touching views.
                val message = Message()
                message.what = 1
                handler!!.sendMessage(message)
            }
        }
        // The first tick fires at once, then every 1000 ms; the label stays disabled until the
        // countdown reaches zero.
        timer!!.schedule(task, 0, 1000)
        timerText!!.isEnabled = false
        // Resend builds a fresh Timer because the handler cancelled the previous one at zero, and
        // a cancelled Timer cannot schedule again.
        timerText.setOnClickListener {
            timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 1
                    handler!!.sendMessage(message)
                }
            }
            timer!!.schedule(task, 0, 1000)
            timerText!!.isEnabled = false
            presenter.resendCode(mobile)
        }
        agreement.onClick {
            ScrollWebActivity.start(
                getContext(), getString(R.string.protocol_title_content), getString(R.string.user_agreement_url)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // While the soft keyboard is shown the dark cover view is visible; the listener is removed
        // in onStop and again in onDestroy.
        KeyboardUtils.addOnKeyboardVisibilityListener(this) {
            if (KeyboardUtils.isKeyboardVisible(this)) {
                iv_black_cover.visibility = View.VISIBLE
            } else {
                iv_black_cover.visibility = View.GONE
            }
        }
        // Focusing and clicking the first digit box puts the cursor there each time the screen
        // becomes visible.
        code1.requestFocus()
        code1.performClick()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.removeOnKeyboardVisibilityListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        task?.cancel()
        task = null
        animatorSet?.cancel()
        animatorSet = null
        KeyboardUtils.removeOnKeyboardVisibilityListener(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // With no focused view there is no keyboard to hide, so the event is passed on
            // unchanged.
            val v: View = currentFocus ?: return super.dispatchTouchEvent(ev)
            if (isShouldHideKeyboard(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // The event is always dispatched, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(ev)
    }

    // True when the touch lies outside the bounds of the focused EditText.
    fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        // The window location and the activity-level event coordinates share the window as origin,
        // so they compare directly. The comparisons are strict, so a touch exactly on an edge
        // counts as outside. Focus on anything other than an EditText never hides the keyboard.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left: Int = l.get(0)
            val top: Int = l.get(1)
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun goToMain() {
        // View callback of VerifyCodeContract; finishing keeps this screen off the back stack
        // behind MainActivity.
        startActivity<MainActivity>()
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Layout is done by the first focus change, so measured sizes and positions of iv and
        // hintToast are read here rather than in onCreate.
        if (firstRun) {
            firstRun = false
            val location = IntArray(2)
            hintToast.getLocationInWindow(location)
            hintY = location[1].toFloat()
            val fadeIn = ValueAnimator.ofFloat(hintToast.alpha, 0F, 1F).also {
                it.duration = 300
                it.addUpdateListener {
                    hintToast.alpha = it.animatedValue as Float
                }
            }
            val rise = ValueAnimator.ofFloat(hintToast.y, hintToast.y - 300f).also {
                it.duration = 500
                it.addUpdateListener {
                    hintToast.y = it.animatedValue as Float
                }
            }
            // With no update listener, this animator only fills 500 ms between the fade-in and the
            // rise, so the whole sequence lasts 300 + 500 + 500 = 1300 ms.
            val hold = ValueAnimator.ofFloat(hintToast.alpha, 1F, 1F).also {
                it.duration = 500
            }

            val hintSet = AnimatorSet().also {
                it.playSequentially(fadeIn, hold, rise)
                it.addListener(object : AnimatorListenerAdapter() {
                    // At the end the hint is hidden and returned to hintY with zero alpha, so
                    // starting popHint again replays from the same state.
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        hintToast.y = hintY
                        hintToast.alpha = 0F
                        hintToast.visibility = View.INVISIBLE
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        hintToast.visibility = View.VISIBLE
                    }
                })
            }
            popHint = hintSet
            group.setOnCodeChangedListener(object : OnCodeChangedListener {
                override fun onCodeChanged(result: String) {
                    // Only a complete six-character code triggers login; shorter edits are
                    // ignored, and the keyboard is hidden before the request.
                    if (result.length == 6) {
                        test.performClick()
                        KeyboardUtils.hideKeyboard(this@NewReceiveVerificationCodeActivity)
                        presenter.login(mobile, result)
                    }
                }
            })
            // Grows the image from its measured width to 1.5 times, for example 720 to 1080 px,
            // over duration, then reverses forever. Its repeat listener also swaps the background
            // picture.
            widthAnimator = ValueAnimator.ofInt(
                iv.measuredWidth,
                (iv.measuredWidth * 1.5).toInt()
            ).also {
                it.duration = duration
                it.addUpdateListener {
                    iv.layoutParams.width = it.animatedValue as Int
                    iv.requestLayout()
                }
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.REVERSE
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator?) {
                        super.onAnimationRepeat(animation)
                        // backgroundIndex starts at 1, so the first repeat gives 2 and the third
                        // image, then 0 gives the first and 1 the second, switching every 10 s.
                        backgroundIndex++
                        when (backgroundIndex % 3) {
                            0 -> iv.setImageDrawable(getDrawable(R.drawable.bg_login_one))
                            1 -> iv.setImageDrawable(getDrawable(R.drawable.bg_login_two))
                            2 -> iv.setImageDrawable(getDrawable(R.drawable.bg_login_three))
                        }
                    }
                })
            }
            // Scales the height by the same 1.5 factor and timing as the width, so the image keeps
            // its proportions while zooming.
            heightAnimator = ValueAnimator.ofInt(
                iv.measuredHeight,
                (iv.measuredHeight * 1.5).toInt()
            ).also {
                it.duration = duration
                it.addUpdateListener {
                    iv.layoutParams.height = it.animatedValue as Int
                    iv.requestLayout()
                }
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.REVERSE
            }
            // Moves the image left by up to 300 px through a midpoint at 150, in step with the
            // size change, so it drifts while zooming.
            xAnimator = ValueAnimator.ofFloat(
                iv.x,
                iv.x - 150f,
                iv.x - 300f
            ).also {
                it.duration = duration
                it.addUpdateListener {
                    iv.x = it.animatedValue as Float
                    iv.requestLayout()
                }
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.REVERSE
            }
            yAnimator = ValueAnimator.ofFloat(
                iv.y,
                iv.y - 150f,
                iv.y - 300f
            ).also {
                it.duration = duration
                it.addUpdateListener {
                    iv.y = it.animatedValue as Float
                    iv.requestLayout()
                }
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.REVERSE
            }
            // All four run together with the same duration and repeat mode, so they reverse at the
            // same moments; the set is cancelled in onDestroy.
            animatorSet = AnimatorSet().also {
                it.playTogether(widthAnimator, heightAnimator, xAnimator, yAnimator)
                if (!it.isStarted) it.start()
            }
        }
    }

    /**
     * Length in milliseconds of one leg of every background animator. It is declared last but set
     * during construction, before onWindowFocusChanged can read it.
     */
    val duration = 10000L
}
