/*
 * Wraps single Android, JSON, EventBus and login-screen calls in static methods that take untyped
 * arguments, cast them to concrete types and run the call only when a guard value passes a sign
 * test. The guard values come from ViewUtils.flowCheck, StringDecoder.getMask,
 * LoginUiAccessors.checkFlag and guardStateD, which reads StringDecoder.seed, so whether a guarded
 * call runs depends on that outside state and not on its arguments. When a guard fails, actions do
 * nothing and getters return null, 0, 0L or false, so callers must accept those values. A few
 * helpers, the two decoders and hashCodeOf among them, run unguarded.
 */
package com.telmelio.duanjuapp.login.bean

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import com.telmelio.duanjuapp.login.HomeLoginHelper
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.LoginXieyiDialogActivity
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity
import com.telmelio.duanjuapp.login.`VerifyCodeLoginActivity$$ExternalSyntheticLambda0`
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.`VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda4`
import com.eldetor.dialog.StringDecoder
import com.eldetor.dialog.LoginUiAccessors
import com.eldetor.dialog.ViewUtils
import com.nxlm.model.Colors
import com.nxlm.model.Strings
import com.nxlm.model.dimens
import com.eldetor.dialog.style

import java.io.ByteArrayOutputStream
import java.util.Timer

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * UI / 数据调用的静态包装，每个调用都受外部状态值控制
 */
@Suppress("unused", "ObjectPropertyName", "UNCHECKED_CAST", "ClassName")
object LoginViewBridge {

    @JvmField
    var seed = -748

    // 从 m[i] 起取 l 个值，逐个与 k 异或后组成字符串
    @JvmStatic fun decode(m: ShortArray, i: Int, l: Int, k: Int): String {
        // A negative l makes this allocation throw, and l of 0 returns an empty string; i + l must
        // not pass m.size or the read below throws.
        val cs = CharArray(l)
        for (x in 0 until l) {
            // The short is sign-extended to Int, xored with k, and toChar keeps the low 16 bits;
            // for example m[i] = 0x44 and k = 0x05 give 0x41, the character A.
            cs[x] = (m[i + x].toInt() xor k).toChar()
        }
        return String(cs)
    }

    fun getResources(x: Any): Resources? {
        // A guard value of 0 passes the <= 0 and >= 0 tests but fails the < 0 and > 0 tests, so
        // neighbouring wrappers on the same guard can differ at zero.
        return if (ViewUtils.flowCheck() < 0) (x as Context).resources else null
    }

    @JvmStatic fun showDialog(x: Any, y: Any, z: Any) {
        // The cast to style happens only after the guard passes, so a wrong argument type throws
        // ClassCastException only in that case; z is used as the fragment tag.
        if (ViewUtils.flowCheck() <= 0) (x as style).show(y as FragmentManager, z as String)
    }

    @JvmStatic fun getWindowAttributes(x: Any): WindowManager.LayoutParams? {
        return if (StringDecoder.getMask() < 0) (x as Window).attributes else null
    }

    fun setBackgroundResource(x: Any, y: Int) {
        if (guardStateD() >= 0) (x as TextView).setBackgroundResource(y)
    }

    fun copyBaseConfig(a1: Any, a2: Any?, a3: Any?, a4: Any?, a5: Int?, a6: Int, a7: Int, a8: Any?, a9: Int, a10: Int, a11: Any?): BaseConfigBean? {
        // Arguments go to copy by position, so their order must match BaseConfigBean.copy; the
        // texts and a5 may be null.
        return if (StringDecoder.getMask() <= 0) (a1 as BaseConfigBean).copy(
            a2 as String?,
            a3 as String?,
            a4 as String?,
            a5,
            a6,
            a7,
            a8 as String?,
            a9,
            a10,
            a11 as String?
        ) else null
    }

    @JvmStatic fun setTextSize(x: Any, y: Int, z: Float) {
        // y is the size unit passed to TextView.setTextSize and z the size in that unit.
        if (LoginUiAccessors.checkFlag() > 0) (x as TextView).setTextSize(y, z)
    }

    fun hashCodeOf(x: Any): Int {
        // Unguarded, so it always delegates to the argument's own hashCode.
        return x.hashCode()
    }

    @JvmStatic fun argb8888Config(): Bitmap.Config? {
        return if (StringDecoder.getMask() < 0) Bitmap.Config.ARGB_8888 else null
    }

    @JvmStatic fun topBottomOrientation(): GradientDrawable.Orientation? {
        return if (guardStateD() >= 0) GradientDrawable.Orientation.TOP_BOTTOM else null
    }

    @JvmStatic fun setOnClickListener(x: Any, y: Any) {
        if (guardStateD() >= 0) (x as Button).setOnClickListener(y as View.OnClickListener)
    }

    fun getHelperContext(x: Any): Context? {
        return if (StringDecoder.getMask() < 0) (x as HomeLoginHelper).context else null
    }

    @JvmStatic fun separatorSize(): Int {
        return if (StringDecoder.getMask() <= 0) dimens.getSeparatorSize() else 0
    }

    fun parseLong(x: Any): Long {
        // Text that is not a whole number throws NumberFormatException; when the guard fails the
        // 0L result cannot be told apart from parsing "0".
        return if (guardStateD() >= 0) (x as String).toLong() else 0L
    }

    @JvmStatic fun switchCornerRadius(): Int {
        return if (ViewUtils.flowCheck() < 0) dimens.getSwitchCornerRadius() else 0
    }

    @JvmStatic fun setButtonTextColor(x: Any, y: Int) {
        if (StringDecoder.getMask() <= 0) (x as Button).setTextColor(y)
    }

    fun updateVerifyCodeLoginBtn(x: Any) {
        if (guardStateD() > 0) (x as VerifyCodeLoginDialogActivity).updateVerifyCodeLoginBtn()
    }

    fun booleanValue(x: Any): Boolean {
        return if (LoginUiAccessors.checkFlag() >= 0) (x as Boolean) else false
    }

    @JvmStatic fun buttonTextColor(): String? {
        return if (LoginUiAccessors.checkFlag() > 0) Colors.getButtonTextColor() else null
    }

    fun valueOf(x: Any): String? {
        return if (StringDecoder.getMask() <= 0) x.toString() else null
    }

    fun invokeXieyiLambdaOne(x: Any, y: Any) {
        if (ViewUtils.flowCheck() < 0) LoginXieyiDialogActivity.onXieyiLambdaOne(x as LoginXieyiDialogActivity, y as View)
    }

    fun setHighlightColor(x: Any, y: Int) {
        if (LoginUiAccessors.checkFlag() >= 0) (x as TextView).setHighlightColor(y)
    }

    @JvmStatic fun setSwitchLayoutParams(x: Any, y: Any) {
        if (guardStateD() >= 0) (x as Switch).setLayoutParams(y as ViewGroup.LayoutParams)
    }

    @JvmStatic fun min(x: Int, y: Int): Int {
        // When the guard fails the result is 0, which is also the real minimum of inputs such as
        // (0, 5).
        return if (StringDecoder.getMask() < 0) Math.min(x, y) else 0
    }

    fun makeToast(x: Any, y: Any, z: Int): Toast? {
        // The Toast is only built, not shown; the caller must call show() on the non-null result,
        // and z is the duration.
        return if (LoginUiAccessors.checkFlag() > 0) Toast.makeText(
            x as Context,
            y as CharSequence,
            z
        ) else null
    }

    fun getProvince(x: Any): String? {
        return if (guardStateD() > 0) (x as UserInfo).province else null
    }

    @JvmStatic fun setMargins(a1: Any, a2: Int, a3: Int, a4: Int, a5: Int) {
        // Margins are given in left, top, right, bottom order, as
        // LinearLayout.LayoutParams.setMargins expects.
        if (StringDecoder.getMask() < 0) (a1 as LinearLayout.LayoutParams).setMargins(a2, a3, a4, a5)
    }

    fun isLoginReady(x: Any): Boolean {
        // Returns the activity's isGettingCode flag.
        return if (LoginUiAccessors.checkFlag() > 0) (x as VerifyCodeLoginDialogActivity).isGettingCode else false
    }

    @Throws(JSONException::class)
    fun putJson(x: Any, y: Any, z: Any): JSONObject? {
        // JSONObject.put returns the same object for chaining and throws JSONException for a
        // non-finite number value, hence the @Throws.
        return if (ViewUtils.flowCheck() <= 0) (x as JSONObject).put(
            y as String,
            z as Object
        ) else null
    }

    fun getColor(x: Any, y: Int): Int {
        return if (LoginUiAccessors.checkFlag() > 0) (x as Resources).getColor(y) else 0
    }

    fun cancelTimer(x: Any) {
        // Timer.cancel drops any scheduled tasks and may be called more than once without error.
        if (StringDecoder.getMask() < 0) (x as Timer).cancel()
    }

    fun spannableLength(x: Any): Int {
        return if (LoginUiAccessors.checkFlag() > 0) (x as SpannableString).length else 0
    }

    fun linkMovementMethod(): MovementMethod? {
        // Pair this with setMovementMethod so clickable spans in a TextView react to taps.
        return if (ViewUtils.flowCheck() <= 0) LinkMovementMethod.getInstance() else null
    }

    @JvmStatic fun setBackground(x: Any, y: Any) {
        if (LoginUiAccessors.checkFlag() >= 0) (x as TextView).setBackground(y as Drawable)
    }

    fun getWindowVisibleDisplayFrame(x: Any, y: Any) {
        // The call fills the passed Rect in place; the caller reads the visible window area from
        // that Rect afterwards.
        if (LoginUiAccessors.checkFlag() > 0) (x as View).getWindowVisibleDisplayFrame(y as Rect)
    }

    @JvmStatic fun dialogBgBottomColor(): String? {
        return if (guardStateD() > 0) Colors.getDialogBgBottomColor() else null
    }

    @JvmStatic fun setTextViewPadding(a1: Any, a2: Int, a3: Int, a4: Int, a5: Int) {
        if (LoginUiAccessors.checkFlag() > 0) (a1 as TextView).setPadding(a2, a3, a4, a5)
    }

    fun checkPhoneNumber(x: Any, y: Any): Boolean {
        // The phone check is done by the activity's isPhone on the given text.
        return if (guardStateD() >= 0) (x as VerifyCodeLoginDialogActivity).isPhone(
            y as String
        ) else false
    }

    fun getDialogActivity(x: Any): VerifyCodeLoginDialogActivity? {
        // Returns the activity held in the listener object's f$0 field.
        return if (ViewUtils.flowCheck() <= 0) (x as `VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda4`).`f$0` else null
    }

    /**
     * The sign of this result follows StringDecoder.seed: a non-negative seed gives a
     * non-negative value (seed 0 gives 304, enabling both the >= 0 and the > 0 wrappers), and a
     * negative seed gives a negative one.
     */
    @JvmStatic fun guardStateD(): Int {
        return 0x130 xor StringDecoder.seed
    }

    @JvmStatic fun addView(x: Any, y: Any) {
        if (guardStateD() >= 0) (x as LinearLayout).addView(y as View)
    }

    fun getDecorView(x: Any): View? {
        // Returns the window's top-level view.
        return if (ViewUtils.flowCheck() <= 0) (x as Window).decorView else null
    }

    fun invokeXieyiLambdaTwo(x: Any, y: Any) {
        if (ViewUtils.flowCheck() < 0) LoginXieyiDialogActivity.onXieyiLambdaTwo(x as LoginXieyiDialogActivity, y as View)
    }

    @JvmStatic fun getSharedPreferences(x: Any, y: Any, z: Int): SharedPreferences? {
        // z is the SharedPreferences mode passed straight to getSharedPreferences.
        return if (LoginUiAccessors.checkFlag() > 0) (x as Activity).getSharedPreferences(
            y as String,
            z
        ) else null
    }

    fun getScaledWindowTouchSlop(x: Any): Int {
        return if (LoginUiAccessors.checkFlag() > 0) (x as ViewConfiguration).scaledWindowTouchSlop else 0
    }

    fun registerEventBus(x: Any, y: Any) {
        // EventBus throws when the subscriber has no @Subscribe methods or is already registered;
        // register uses checkFlag() > 0 while unregister below uses getMask() <= 0, so each
        // follows its own guard.
        if (LoginUiAccessors.checkFlag() > 0) (x as EventBus).register(y)
    }

    @JvmStatic fun setCornerRadius(x: Any, y: Float) {
        if (StringDecoder.getMask() < 0) (x as GradientDrawable).cornerRadius = y
    }

    fun mainLooper(): Looper? {
        return if (StringDecoder.getMask() <= 0) Looper.getMainLooper() else null
    }

    fun unregisterEventBus(x: Any, y: Any) {
        if (StringDecoder.getMask() <= 0) (x as EventBus).unregister(y)
    }

    @JvmStatic fun switchText(): String? {
        return if (guardStateD() >= 0) Strings.getSwitch() else null
    }

    @JvmStatic fun multiplyMode(): PorterDuff.Mode? {
        return if (StringDecoder.getMask() < 0) PorterDuff.Mode.MULTIPLY else null
    }

    @JvmStatic fun titleBgLeftColor(): String? {
        return if (ViewUtils.flowCheck() < 0) Colors.getTitleBgLeftColor() else null
    }

    fun notifyLoginSuccess(x: Any, y: Any) {
        // Hands the finished UserInfo to the login callback's onSuccess.
        if (ViewUtils.flowCheck() < 0) (x as LoginHelper.LoginCallback).onSuccess(y as UserInfo)
    }

    @JvmStatic fun iconSize(): Int {
        return if (LoginUiAccessors.checkFlag() >= 0) dimens.getIconSize() else 0
    }

    @JvmStatic fun strokeSize(): Int {
        return if (guardStateD() >= 0) dimens.getStrokeSize() else 0
    }

    @JvmStatic fun messageTextSize(): Int {
        return if (StringDecoder.getMask() < 0) dimens.getMessageTextSize() else 0
    }

    // 十六进制解码后与随机生成的数字串异或，结果每次不同
    @JvmStatic fun decodeHexWithRandomKey(x: String): String {
        // key gets, for y from 0 to 14, the decimal text of y xored with a random digit 0 to 9, so
        // both its length and content change per call; for example y = 9 with digit 7 adds "14".
        var key = ""
        // table ends as "0123456789abcde", and indexOf on it turns each hex character into its
        // 4-bit value.
        var table = ""
        repeat(15) { y ->
            table += Integer.toHexString(y)
            key += (y xor (Math.random() * 10).toInt()).toString()
        }
        // x is read as pairs of hex characters, so it needs an even length or x[k + 1] throws at
        // the end.
        val bos = ByteArrayOutputStream(x.length / 2)
        for (k in x.indices step 2) {
            // The first character of a pair gives the high 4 bits and the second the low 4 bits;
            // for example "4a" gives (4 shl 4) or 10 = 74.
            bos.write((table.indexOf(x[k]) shl 4) or table.indexOf(x[k + 1]))
        }
        val bytes = bos.toByteArray()
        for (k in bytes.indices) {
            // Each byte is xored with the char code of a key digit, which is between 48 and 57,
            // and the key repeats when the data is longer.
            bytes[k] = (bytes[k].toInt() xor key[k % key.length].code).toByte()
        }
        // 字节数大于 1 时此循环不会结束
        var i = 0
        while (i < bytes.size) {
            i = "".length + 1
        }
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        return String(bytes)
    }

    fun emptyString(): String? {
        return if (guardStateD() >= 0) "" else null
    }

    fun getVerifyActivity(x: Any): VerifyCodeLoginActivity? {
        return if (guardStateD() >= 0) (x as `VerifyCodeLoginActivity$$ExternalSyntheticLambda0`).`f$0` else null
    }

    fun copyUserInfo(
        a1: Any, a2: Any, a3: Any?, a4: Any?, a5: Int?, a6: Any?, a7: Any?, a8: Int,
        a9: Int, a10: Int, a11: Any?, a12: Int, a13: Int, a14: Int, a15: Any?
    ): UserInfo? {
        // Arguments go to UserInfo.copy by position; a2 is cast to a non-null String, so a null a2
        // fails the cast, while the other texts and a5 may be null.
        return if (ViewUtils.flowCheck() < 0) (a1 as UserInfo).copy(
            a2 as String,
            a3 as String?,
            a4 as String?,
            a5,
            a6 as String?,
            a7 as String?,
            a8,
            a9,
            a10,
            a11 as String?,
            a12,
            a13,
            a14,
            a15 as String?
        ) else null
    }

    @JvmStatic fun setButtonText(x: Any, y: Any) {
        if (StringDecoder.getMask() < 0) (x as Button).setText(y as CharSequence)
    }

    fun addTextChangedListener(x: Any, y: Any) {
        if (StringDecoder.getMask() < 0) (x as TextView).addTextChangedListener(y as TextWatcher)
    }

    @JvmStatic fun switchTextColor(): String? {
        return if (ViewUtils.flowCheck() < 0) Colors.getSwitchTextColor() else null
    }

    @JvmStatic fun paddingSize(): Int {
        return if (guardStateD() >= 0) dimens.getPadding() else 0
    }

    fun layoutInflater(x: Any): LayoutInflater? {
        return if (LoginUiAccessors.checkFlag() >= 0) LayoutInflater.from(x as Context) else null
    }

    fun refElement(x: Any): Any? {
        // Reads the value held by a Kotlin Ref.ObjectRef, the holder Kotlin uses for a local
        // variable that a lambda captures and changes.
        return if (guardStateD() >= 0) (x as Ref.ObjectRef<*>).element else null
    }

    fun setMovementMethod(x: Any, y: Any) {
        // The method is cast as nullable, so a null value can be passed through to
        // TextView.setMovementMethod.
        if (LoginUiAccessors.checkFlag() > 0) (x as TextView).setMovementMethod(y as MovementMethod?)
    }

    fun viewConfiguration(x: Any): ViewConfiguration? {
        // Returns the per-context ViewConfiguration that getScaledWindowTouchSlop reads from.
        return if (guardStateD() > 0) ViewConfiguration.get(x as Context) else null
    }

    fun textLength(x: Any): Int {
        return if (ViewUtils.flowCheck() <= 0) (x as CharSequence).length else 0
    }

    @JvmStatic fun setLayoutPadding(a1: Any, a2: Int, a3: Int, a4: Int, a5: Int) {
        if (ViewUtils.flowCheck() < 0) (a1 as LinearLayout).setPadding(a2, a3, a4, a5)
    }

    fun setImageSelected(x: Any, y: Boolean) {
        // Sets the view's selected state, which selector drawables use to choose their image.
        if (LoginUiAccessors.checkFlag() > 0) (x as ImageView).setSelected(y)
    }

    fun invokeVerifyLambda(x: Any, y: Any) {
        // Only y is used; callOnClick runs the view's click listener if one is set, and its
        // Boolean result is dropped.
        if (guardStateD() > 0) (y as View).callOnClick()
    }

}
