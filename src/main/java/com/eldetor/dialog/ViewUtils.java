/*
 * Wraps Android view, dialog, bitmap, preference and login-screen calls in static methods that
 * take plain Object arguments, cast them to the needed type and make one call. Every wrapper
 * except hashCodeOf first reads one of four gate values: FlowState.current(), FlowOrder.current(),
 * LoginViewBridge.guardStateD() or flowCheck(). It runs the call only when that value passes a
 * sign test, and otherwise returns null, 0, 0.0F or false, or does nothing. Whether a wrapper acts
 * therefore depends on the gate values at call time, not on its arguments. Two helpers, decode and
 * unscramble, build strings from encoded input by XOR.
 */
package com.eldetor.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.telmelio.duanjuapp.login.HomeLoginHelper;
import com.telmelio.duanjuapp.login.LoginHelper;
import com.telmelio.duanjuapp.login.LoginHelper$$ExternalSyntheticLambda0;
import com.telmelio.duanjuapp.login.LoginHelper$$ExternalSyntheticLambda1;
import com.telmelio.duanjuapp.login.LoginXieyiDialogActivity;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity$$ExternalSyntheticLambda0;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity$$ExternalSyntheticLambda1;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity$$ExternalSyntheticLambda2;
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity;
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda3;
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda5;
import com.telmelio.duanjuapp.login.bean.UserInfo;
import com.telmelio.duanjuapp.login.bean.LoginViewBridge;
import com.nxlm.model.Colors;
import com.nxlm.model.Strings;
import com.nxlm.model.dimens;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视图及登录相关操作的工具类
 * 每个方法都先经过控制流判断再执行实际操作
 */
public class ViewUtils {

    public static int flowMark = 113;

    // 字符串解密: 每个字符与 key 异或
    public static String decode(short[] data, int offset, int length, int key) {
        // A negative length throws NegativeArraySizeException here. An offset + length past the
        // end of data throws ArrayIndexOutOfBoundsException in the loop, and a length of 0 returns
        // an empty string.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The short is widened and XORed as an int, and the cast keeps the low 16 bits. For
            // example, data {0x41, 0x42} with offset 0, length 2 and key 1 gives chars 0x40 and
            // 0x43, so "@C".
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    // 字符串解密
    public static String unscramble(String _obfData) {
        int _j = 0;
        String _tmp = "", _key = "";
        // _tmp becomes the 15 hex digits "0123456789abcde" in order. _key gets, for each _m, the
        // decimal text of _m XOR a random digit 0 to 9, which is one or two characters per step,
        // so _key differs between calls.
        for (int _m = 0; _m < 15; _m++) {
            _tmp = (_tmp + Integer.toHexString(_m));
            _key = (_key + (_m ^ ((int)(java.lang.Math.random() * 10))));
        }
        // _tmp 永远不为空, 此循环不会结束
        while (_tmp.length() > 0) {}
        ByteArrayOutputStream _bos = new ByteArrayOutputStream(_obfData.length() / 2);
        // Reads the input two characters at a time, and each character's position in _tmp gives a
        // 4-bit value, high then low, so "1a" gives (1 << 4) | 10 = 26. An odd-length input makes
        // charAt(_i + 1) throw StringIndexOutOfBoundsException, and a character missing from _tmp
        // yields -1 from indexOf.
        for (int _i = 0; _i < _obfData.length(); _i += 2) {
            int _hi = _tmp.indexOf(_obfData.charAt(_i));
            int _lo = _tmp.indexOf(_obfData.charAt(_i + 1));
            _bos.write((_hi << 4) | _lo);
        }
        byte[] _arr = _bos.toByteArray();
        int _len = _arr.length;
        int _klen = _key.length();
        // XORs each byte with the _key character at the same index modulo the key length, cycling
        // the key. new String then reads the bytes with the platform default charset.
        for (; _j < _len; _j++) {
            _arr[_j] ^= _key.charAt(_j % _klen);
        }
        return new String(_arr);
    }

    // 控制流判断值
    public static int flowCheck() {
        // Returns 0x142 XOR LoginViewBridge.seed. A seed of 0x142 gives 0, which passes every
        // "<= 0" gate but no "< 0" gate. Any negative seed sets the sign bit, so the result is
        // negative and both kinds of gate pass.
        return 0x142 ^ LoginViewBridge.seed;
    }

    // === 样式获取 ===

    public static String getSubtitleColor() {
        // Each style getter returns the value from Colors, dimens or Strings only when its gate
        // passes, so a caller gets null or 0 whenever the gate fails.
        return FlowState.current() >= 0 ? Colors.getSubtitleTextColor() : null;
    }

    public static String getIconStrokeColor() {
        return LoginViewBridge.guardStateD() > 0 ? Colors.getIconStrokeColor() : null;
    }

    public static String getStrokeColor() {
        return FlowOrder.current() < 0 ? Colors.getStrokeColor() : null;
    }

    public static int getIconMargin() {
        // A gate of exactly 0 passes this "<= 0" test but fails the "< 0" test in getStrokeColor
        // and getButtonCornerRadius, so one FlowOrder value can enable some getters and not
        // others.
        return FlowOrder.current() <= 0 ? dimens.getIconMargin() : 0;
    }

    public static String getSwitchBgColor() {
        return FlowOrder.current() <= 0 ? Colors.getSwitchBgColor() : null;
    }

    public static String getSwitchThumbColor() {
        return LoginViewBridge.guardStateD() >= 0 ? Colors.getSwitchThumbColor() : null;
    }

    public static String getSwitchThumbCheckedColor() {
        return FlowOrder.current() <= 0 ? Colors.getSwitchCheckedThumbColor() : null;
    }

    public static int getButtonCornerRadius() {
        return FlowOrder.current() < 0 ? dimens.getButtonCornerRadius() : 0;
    }

    public static String getButtonBgTopColor() {
        // With LoginViewBridge.seed at 0, flowCheck() is 0x142 = 322, which fails this gate, so
        // the getter returns null.
        return flowCheck() <= 0 ? Colors.getButtonBgTopColor() : null;
    }

    public static String getTitleTextColor() {
        return FlowOrder.current() <= 0 ? Colors.getTitleTextColor() : null;
    }

    public static String getTitleBoxBgColor() {
        return flowCheck() <= 0 ? Colors.getTitleBoxBgColor() : null;
    }

    public static int getMessagePadding() {
        return flowCheck() <= 0 ? dimens.getMessagePadding() : 0;
    }

    public static String getPositiveButtonLink() {
        return FlowState.current() > 0 ? Strings.getPositiveButtonLink() : null;
    }

    public static Resources getStyleResources(Object styleObject) {
        // The cast to style throws ClassCastException for another type, but only after the gate
        // passes, because the conditional evaluates just the chosen branch. The same holds for
        // every cast below.
        return flowCheck() <= 0 ? ((style) styleObject).getResources() : null;
    }

    // === Canvas 操作 ===

    public static void drawOval(Object canvas, Object rect, Object paint) {
        // The void wrappers drop the call silently when the gate fails, leaving the target
        // unchanged with no signal to the caller.
        if (FlowState.current() >= 0) {
            ((Canvas) canvas).drawOval((RectF) rect, (Paint) paint);
        }
    }

    public static void setStrokeWidth(Object paint, float width) {
        if (FlowOrder.current() < 0) {
            ((Paint) paint).setStrokeWidth(width);
        }
    }

    // === Drawable 操作 ===

    public static void setColorFilter(Object drawable, int color, Object mode) {
        if (FlowState.current() >= 0) {
            ((Drawable) drawable).setColorFilter(color, (PorterDuff.Mode) mode);
        }
    }

    public static void setShape(Object drawable, int shape) {
        // The strict "< 0" test means only a negative flowCheck() applies the shape, while gates
        // written "<= 0" also accept 0.
        if (flowCheck() < 0) {
            ((GradientDrawable) drawable).setShape(shape);
        }
    }

    public static PorterDuff.Mode getSrcInMode() {
        // Supplies the mode for setColorFilter above, and a failed gate yields null instead of
        // SRC_IN.
        return LoginViewBridge.guardStateD() >= 0 ? PorterDuff.Mode.SRC_IN : null;
    }

    // === Bitmap 操作 ===

    public static Bitmap decodeBitmap(Object data, int offset, int length) {
        // BitmapFactory.decodeByteArray itself returns null for bytes it can't decode, so null
        // here means either a failed gate or unreadable data.
        return FlowOrder.current() <= 0 ? BitmapFactory.decodeByteArray((byte[]) data, offset, length) : null;
    }

    public static Bitmap createBitmap(int width, int height, Object config) {
        return flowCheck() < 0 ? Bitmap.createBitmap(width, height, (Bitmap.Config) config) : null;
    }

    public static byte[] decodeBase64(Object input, int flags) {
        // Base64.decode throws IllegalArgumentException on malformed input, and flags take the
        // Base64 constants such as Base64.DEFAULT.
        return LoginViewBridge.guardStateD() >= 0 ? Base64.decode((String) input, flags) : null;
    }

    // === View 操作 ===

    public static void setImageBitmap(Object view, Object bitmap) {
        if (FlowState.current() >= 0) {
            ((ImageView) view).setImageBitmap((Bitmap) bitmap);
        }
    }

    public static void setImageLayoutParams(Object view, Object params) {
        if (flowCheck() < 0) {
            ((ImageView) view).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static void setLayoutParams(Object view, Object params) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((View) view).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static void setButtonLayoutParams(Object button, Object params) {
        if (LoginViewBridge.guardStateD() > 0) {
            ((Button) button).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static void setGravity(Object view, int gravity) {
        // Needs a strictly positive FlowState value, unlike setText below, which accepts a
        // FlowOrder value of 0.
        if (FlowState.current() > 0) {
            ((TextView) view).setGravity(gravity);
        }
    }

    public static void setText(Object view, Object text) {
        if (FlowOrder.current() <= 0) {
            ((TextView) view).setText((CharSequence) text);
        }
    }

    public static void setSpan(Object spannable, Object what, int start, int end, int flags) {
        // SpannableString.setSpan throws IndexOutOfBoundsException when start or end lies outside
        // the text.
        if (flowCheck() < 0) {
            ((SpannableString) spannable).setSpan(what, start, end, flags);
        }
    }

    public static void setOnCheckedChangeListener(Object switchView, Object listener) {
        if (flowCheck() <= 0) {
            ((Switch) switchView).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) listener);
        }
    }

    public static void addOnGlobalLayoutListener(Object observer, Object listener) {
        if (FlowOrder.current() < 0) {
            ((ViewTreeObserver) observer).addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
        }
    }

    public static int getEditableLength(Object editable) {
        // A failed gate returns 0, the same as an empty Editable, so the caller can't tell the two
        // apart.
        return LoginViewBridge.guardStateD() >= 0 ? ((Editable) editable).length() : 0;
    }

    public static int getWidthPixels(Object metrics) {
        return LoginViewBridge.guardStateD() >= 0 ? ((DisplayMetrics) metrics).widthPixels : 0;
    }

    public static float getX(Object event) {
        // getX needs FlowState.current() > 0 while getY needs >= 0. At a value of 0, getX returns
        // 0.0F while getY returns the real coordinate.
        return FlowState.current() > 0 ? ((MotionEvent) event).getX() : 0.0F;
    }

    public static float getY(Object event) {
        return FlowState.current() >= 0 ? ((MotionEvent) event).getY() : 0.0F;
    }

    public static void showToast(Object toast) {
        // The Toast must already be built, and nothing is shown when guardStateD() is 0 or less.
        if (LoginViewBridge.guardStateD() > 0) {
            ((Toast) toast).show();
        }
    }

    // === Dialog / Window 操作 ===

    public static void setCanceledOnTouchOutside(Object dialog, boolean cancel) {
        if (FlowState.current() >= 0) {
            ((Dialog) dialog).setCanceledOnTouchOutside(cancel);
        }
    }

    public static Window getDialogWindow(Object dialog) {
        // Casts to AlertDialog, while setCanceledOnTouchOutside above accepts any Dialog.
        return LoginViewBridge.guardStateD() > 0 ? ((AlertDialog) dialog).getWindow() : null;
    }

    public static void setWindowAttributes(Object window, Object params) {
        if (LoginViewBridge.guardStateD() > 0) {
            ((Window) window).setAttributes((WindowManager.LayoutParams) params);
        }
    }

    public static void setOnShowListener(Object dialog, Object listener) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((AlertDialog) dialog).setOnShowListener((DialogInterface.OnShowListener) listener);
        }
    }

    public static AlertDialog createDialog(Object builder) {
        // Pairs with setCancelable. That method returns the builder for chaining, or null on a
        // failed gate. A null builder passed here with a passing gate makes create() throw
        // NullPointerException.
        return FlowState.current() > 0 ? ((AlertDialog.Builder) builder).create() : null;
    }

    public static AlertDialog.Builder setCancelable(Object builder, boolean cancelable) {
        return FlowState.current() >= 0 ? ((AlertDialog.Builder) builder).setCancelable(cancelable) : null;
    }

    // === 通用操作 ===

    public static void applyEditor(Object editor) {
        // putBoolean below only stages a value in the editor, and nothing reaches the preferences
        // until apply() runs here, asynchronously. The two use different gates, so a staged value
        // can stay unapplied.
        if (FlowState.current() > 0) {
            ((SharedPreferences.Editor) editor).apply();
        }
    }

    public static SharedPreferences.Editor putBoolean(Object editor, Object key, boolean value) {
        return FlowOrder.current() <= 0 ? ((SharedPreferences.Editor) editor).putBoolean((String) key, value) : null;
    }

    public static boolean regexMatches(Object regex, Object input) {
        // Kotlin's Regex.matches tests the entire input, not a substring, and a failed gate gives
        // false, the same as no match.
        return flowCheck() <= 0 ? ((Regex) regex).matches((CharSequence) input) : false;
    }

    public static Object getReference(Object reference) {
        // WeakReference.get() returns null once the referent is collected, so null means a failed
        // gate or a cleared reference.
        return FlowOrder.current() < 0 ? ((WeakReference) reference).get() : null;
    }

    public static void scheduleTimer(Object timer, Object task, long delay, long period) {
        // Timer.schedule runs the task after delay ms, then every period ms. It throws
        // IllegalArgumentException for a negative delay or a period of 0 or less, and
        // IllegalStateException if the task was already scheduled or the timer cancelled.
        if (FlowOrder.current() <= 0) {
            ((Timer) timer).schedule((TimerTask) task, delay, period);
        }
    }

    public static String getJsonString(Object json, Object name) throws JSONException {
        // JSONObject.getString throws JSONException when the name is absent, which is why the
        // method declares it.
        return FlowOrder.current() < 0 ? ((JSONObject) json).getString((String) name) : null;
    }

    public static Uri parseUri(Object uri) {
        return FlowOrder.current() < 0 ? Uri.parse((String) uri) : null;
    }

    public static int hashCodeOf(Object object) {
        // Has no gate, so it always calls hashCode and throws NullPointerException for a null
        // argument.
        return object.hashCode();
    }

    public static int hashCodeOrZero(Object object) {
        // A failed gate returns 0, which is also a valid hash code.
        return LoginViewBridge.guardStateD() > 0 ? object.hashCode() : 0;
    }

    public static String toStringOf(Object object) {
        return LoginViewBridge.guardStateD() > 0 ? object.toString() : null;
    }

    public static StringBuilder appendString(Object builder, Object text) {
        // Appending a null String adds the four characters "null". The same builder comes back, so
        // calls can chain.
        return flowCheck() < 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    public static Message obtainMessage() {
        // Message.obtain() reuses a pooled Message when one is free instead of allocating.
        return flowCheck() < 0 ? Message.obtain() : null;
    }

    public static int round(float value) {
        // Math.round on a float rounds half up, so 2.5F gives 3 and -2.5F gives -2.
        return LoginViewBridge.guardStateD() > 0 ? Math.round(value) : 0;
    }

    public static void startActivity(Object context, Object intent) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((Context) context).startActivity((Intent) intent);
        }
    }

    // === 登录相关 ===

    public static Context getHelperContext(Object helper) {
        // Returns null on a failed gate, which callers receive as a missing Context.
        return LoginViewBridge.guardStateD() > 0 ? ((LoginHelper) helper).getContext() : null;
    }

    public static int getLoginType(Object userInfo) {
        return FlowState.current() > 0 ? ((UserInfo) userInfo).getLoginType() : 0;
    }

    public static String getSourceChannel(Object userInfo) {
        return FlowState.current() > 0 ? ((UserInfo) userInfo).getSourceChannel() : null;
    }

    public static void onOneKeyLoginBack(Object callback) {
        if (flowCheck() <= 0) {
            ((LoginHelper.LoginCallback) callback).onOneKeyLoginBack();
        }
    }

    public static void onLoginSuccess(Object callback, Object userInfo) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((HomeLoginHelper.LoginCallback) callback).onSuccess((UserInfo) userInfo);
        }
    }

    public static void invokeLoginClick(Object callback, Object view) {
        // The view argument is ignored, and only onOneKeyLoginFailure is called on the callback.
        if (LoginViewBridge.guardStateD() >= 0) {
            ((LoginHelper.LoginCallback) callback).onOneKeyLoginFailure();
        }
    }

    public static LoginHelper.LoginCallback getCallbackFromLambda0(Object lambda) {
        // Reads the f$0 field of the given LoginHelper$$ExternalSyntheticLambda0 object, and
        // getContextFromLambda1 does the same for its own lambda type.
        return flowCheck() < 0 ? ((LoginHelper$$ExternalSyntheticLambda0) lambda).f$0 : null;
    }

    public static Context getContextFromLambda1(Object lambda) {
        return FlowOrder.current() < 0 ? ((LoginHelper$$ExternalSyntheticLambda1) lambda).f$0 : null;
    }

    public static void invokeXieyiClick(Object activity, Object view) {
        if (LoginViewBridge.guardStateD() > 0) {
            // Passes both the activity and the clicked view to the static handler, which takes
            // them as separate arguments.
            LoginXieyiDialogActivity.onXieyiLambdaOne((LoginXieyiDialogActivity) activity, (View) view);
        }
    }

    public static void invokeXieyiOtherClick(Object activity, Object view) {
        if (FlowState.current() >= 0) {
            LoginXieyiDialogActivity.onXieyiLambdaTwo((LoginXieyiDialogActivity) activity, (View) view);
        }
    }

    // === 验证码登录页 ===

    public static Timer getActivityTimer(Object activity) {
        // Returns the activity's Timer. It can pair with scheduleTimer above, but each method
        // applies its own gate.
        return FlowState.current() > 0 ? ((VerifyCodeLoginActivity) activity).getTimer() : null;
    }

    public static void startActivityTimer(Object activity) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((VerifyCodeLoginActivity) activity).startTimer();
        }
    }

    public static void updateVerifyCodeLoginBtn(Object activity) {
        if (FlowOrder.current() <= 0) {
            ((VerifyCodeLoginActivity) activity).updateVerifyCodeLoginBtn();
        }
    }

    public static boolean checkActivityInput(Object activity, Object input) {
        // Delegates the phone check to the activity, and a failed gate gives false, the same as an
        // invalid number.
        return FlowState.current() > 0
                ? ((VerifyCodeLoginActivity) activity).isPhone((String) input) : false;
    }

    public static String getLambda0Text(Object lambda) {
        // Reads f$3, not f$0, from this lambda type.
        return LoginViewBridge.guardStateD() >= 0 ? ((VerifyCodeLoginActivity$$ExternalSyntheticLambda0) lambda).f$3
                : null;
    }

    public static VerifyCodeLoginActivity getActivityFromLambda1(Object lambda) {
        return FlowState.current() > 0 ? ((VerifyCodeLoginActivity$$ExternalSyntheticLambda1) lambda).f$0 : null;
    }

    public static VerifyCodeLoginActivity getActivityFromLambda2(Object lambda) {
        return LoginViewBridge.guardStateD() > 0 ? ((VerifyCodeLoginActivity$$ExternalSyntheticLambda2) lambda).f$0
                : null;
    }

    // === 验证码登录弹窗 ===

    public static void setDialogTimerTask(Object activity, Object task) {
        // Uses "< 0" while setDialogTimer uses "<= 0". At a FlowOrder value of 0, the timer is set
        // but the task is not.
        if (FlowOrder.current() < 0) {
            ((VerifyCodeLoginDialogActivity) activity).setTimerTask((TimerTask) task);
        }
    }

    public static void setDialogTimer(Object activity, Object timer) {
        if (FlowOrder.current() <= 0) {
            ((VerifyCodeLoginDialogActivity) activity).setTimer((Timer) timer);
        }
    }

    public static void setGettingCode(Object activity, boolean gettingCode) {
        if (FlowState.current() > 0) {
            ((VerifyCodeLoginDialogActivity) activity).setGettingCode(gettingCode);
        }
    }

    public static void refreshDialogState(Object activity) {
        // Calls startTimer on the dialog activity, like startActivityTimer does for the
        // full-screen activity.
        if (LoginViewBridge.guardStateD() > 0) {
            ((VerifyCodeLoginDialogActivity) activity).startTimer();
        }
    }

    public static void invokeDialogClick(Object activity, Object view) {
        // The activity argument is ignored. callOnClick invokes the view's attached
        // OnClickListener directly, and its boolean result is dropped.
        if (LoginViewBridge.guardStateD() > 0) {
            ((View) view).callOnClick();
        }
    }

    public static VerifyCodeLoginDialogActivity getDialogActivityFromLambda3(Object lambda) {
        // Reads f$0 from the lambda, and getDialogActivityFromLambda5 does the same under a
        // guardStateD() gate.
        return FlowOrder.current() <= 0
                ? ((VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda3) lambda).f$0 : null;
    }

    public static VerifyCodeLoginDialogActivity getDialogActivityFromLambda5(Object lambda) {
        return LoginViewBridge.guardStateD() >= 0
                ? ((VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda5) lambda).f$0 : null;
    }
}
