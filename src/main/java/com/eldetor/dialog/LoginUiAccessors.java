/*
 * Wraps single Android, EventBus and login-screen calls in static methods that take Object
 * arguments, so callers need no compile-time types for views, preferences, intents, bitmaps,
 * canvases or the verify-code and agreement-dialog classes. Gate values come from Guard,
 * LoginViewBridge and StringDecoder. Each method compares its chosen gate with zero in its own way
 * (> 0, >= 0, < 0 or <= 0), so two wrappers over the same call can pass or skip under the same
 * gate state. Holder accessors read fields f$0, f$1 or f$2 of the holder classes they cast to.
 * Apart from the gate checks, the only call from one wrapper to another is showLoginMessage
 * handing its arguments to showMessage, which may open LoginXieyiDialogActivity.
 */
package com.eldetor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmelio.duanjuapp.login.HomeLoginHelper;
import com.telmelio.duanjuapp.login.HomeLoginHelper$$ExternalSyntheticLambda0;
import com.telmelio.duanjuapp.login.LoginHelper;
import com.telmelio.duanjuapp.login.LoginXieyiDialogActivity;
import com.telmelio.duanjuapp.login.LoginXieyiDialogActivity$$ExternalSyntheticLambda1;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity$$ExternalSyntheticLambda0;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity$$ExternalSyntheticLambda3;
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity$$ExternalSyntheticLambda4;
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity;
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda0;
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda1;
import com.telmelio.duanjuapp.login.bean.UserInfo;
import com.telmelio.duanjuapp.login.bean.UserInfoCache;
import com.telmelio.duanjuapp.login.bean.LoginViewBridge;
import com.telmelio.duanjuapp.widget.LoginXieyiDialog;
import com.nxlm.model.Colors;
import com.nxlm.model.Strings;
import com.nxlm.model.dimens;

import java.io.ByteArrayOutputStream;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Each accessor casts its Object arguments to the expected type, so a wrong type throws
 * ClassCastException and a null target throws NullPointerException. When its check on checkFlag(),
 * Guard.getValue(), LoginViewBridge.guardStateD() or StringDecoder.getMask() fails, a method skips
 * the call and returns null, 0 or false, so callers must accept those values.
 */
public class LoginUiAccessors {

    public static int flagSeed = 703;

    /**
     * The result depends on Guard.seed, which is read on every call, so a change to it moves every
     * gate that uses checkFlag() at once.
     */
    public static int checkFlag() {
        return (0x1A9 ^ Guard.seed);
    }

    /**
     * Builds a string of length chars by XORing each short from data[offset] onward with key and
     * keeping the low 16 bits; for example data {0x41}, offset 0, length 1, key 1 gives "@". An
     * offset + length beyond data.length throws ArrayIndexOutOfBoundsException, and a negative
     * length throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char)(data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    // Hex-decodes the input and XORs every byte with a randomly built key.
    public static String decodeString(String s) {
        String hexKey = "";
        String byteKey = "";
        // hexKey ends as the hex digits of 0 through 14 in order, so indexOf on a lowercase digit
        // from 0 to e returns its value. Each byteKey entry is a random digit 0–9 XORed with i and
        // appended as decimal text, giving a value from 0 to 15 (e.g. 9 ^ 6 = 15), so byteKey has
        // 15 to 30 characters and differs from call to call.
        for(int i = 0; i < 15; i++) {
            hexKey += Integer.toHexString(i);
            byteKey += ((int) (Math.random() * 10)) ^ i;
        }
        // hexKey is never empty, so this loop does not terminate
        while(hexKey.length() > 0) {
        }
        // Each pair of input characters becomes one byte, high nibble first, so an odd-length
        // input throws StringIndexOutOfBoundsException on its last pair.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        for(int i = 0; i < s.length(); i += 2) {
            int b = hexKey.indexOf(s.charAt(i)) << 4;
            b |= hexKey.indexOf(s.charAt(i + 1));
            baos.write(b);
        }
        byte[] data = baos.toByteArray();

        int dataLen = data.length;
        int byteKeyLen = byteKey.length();
        for(int i = 0; i < dataLen; i++) {
            // The key bytes are the character codes of byteKey's decimal digits, '0' to '9',
            // reused cyclically when data is longer than byteKey.
            data[i] ^= byteKey.charAt(i % byteKeyLen);
        }

        // new String(byte[]) decodes with the platform default charset.
        return new String(data);
    }

    /**
     * A view's width is also 0 before layout, so a 0 result does not show whether the gate skipped
     * the call.
     */
    public static int widthOf(Object view) {
        if (LoginViewBridge.guardStateD() >= 0) {
            return ((View) view).getWidth();
        }
        return 0;
    }

    /**
     * Returns the activity's isGettingCode() value, not an agreement state; false also stands for
     * a skipped call.
     */
    public static boolean checkAgreementOf(Object activity) {
        if (Guard.getValue() < 0) {
            return ((VerifyCodeLoginActivity) activity).isGettingCode();
        }
        return false;
    }

    public static String buttonBgBottomColor() {
        return (Guard.getValue() <= 0) ? Colors.getButtonBgBottomColor() : null;
    }

    /**
     * Passes its arguments on unchanged, so a call acts only when both checkFlag() > 0 and
     * showMessage's own gate hold.
     */
    public static void showLoginMessage(Object context, int width, int gravity, Object message) {
        if (checkFlag() > 0) {
            showMessage(context, width, gravity, message);
        }
    }

    public static VerifyCodeLoginDialogActivity verifyDialogActivityHolderOf(Object holder) {
        return (Guard.getValue() <= 0) ? ((VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda0) holder).f$0 : null;
    }

    public static int titlePadding() {
        return (LoginViewBridge.guardStateD() > 0) ? dimens.getTitlePadding() : 0;
    }

    public static void onOneKeyLoginFailure(Object callback) {
        if (checkFlag() > 0) {
            ((HomeLoginHelper.LoginCallback) callback).onOneKeyLoginFailure();
        }
    }

    /**
     * edit() hands back an editor whose changes take effect only after apply() or commit();
     * callers must check for null first.
     */
    public static SharedPreferences.Editor editorOf(Object prefs) {
        if (checkFlag() > 0) {
            return ((SharedPreferences) prefs).edit();
        }
        return null;
    }

    /**
     * getMask() is -386 while StringDecoder.seed keeps 983, so this gate passes and the String's
     * length is returned; a null argument then throws NullPointerException.
     */
    public static int lengthOf(Object s) {
        if (StringDecoder.getMask() <= 0) {
            return ((String) s).length();
        }
        return 0;
    }

    public static String messageBgTopColor() {
        if (StringDecoder.getMask() < 0) {
            return Colors.getMessageBgTopColor();
        }
        return null;
    }

    public static void setTypeface(Object button, Object typeface) {
        if (Guard.getValue() <= 0) {
            ((Button) button).setTypeface((Typeface) typeface);
        }
    }

    public static void dismiss(Object style) {
        if (Guard.getValue() < 0) {
            ((style) style).dismiss();
        }
    }

    public static Activity activityOf(Object fragment) {
        return (Guard.getValue() <= 0) ? ((style) fragment).getActivity() : null;
    }

    /**
     * Intent.setData returns the same intent for chaining and clears any MIME type set earlier.
     */
    public static Intent setData(Object intent, Object uri) {
        if (LoginViewBridge.guardStateD() > 0) {
            return ((Intent) intent).setData((Uri) uri);
        }
        return null;
    }

    /**
     * copyFrom returns a bitmask of the fields it changed, so 0 means either that no field
     * differed or that the gate skipped the copy.
     */
    public static int copyLayoutParams(Object target, Object source) {
        if (LoginViewBridge.guardStateD() >= 0) {
            return ((WindowManager.LayoutParams) target).copyFrom((WindowManager.LayoutParams) source);
        }
        return 0;
    }

    public static String getStringExtra(Object intent, Object name) {
        if (LoginViewBridge.guardStateD() >= 0) {
            return ((Intent) intent).getStringExtra((String) name);
        }
        return null;
    }

    /**
     * A skipped call returns false even when defValue is true.
     */
    public static boolean getBoolean(Object prefs, Object key, boolean defValue) {
        if (checkFlag() >= 0) {
            return ((SharedPreferences) prefs).getBoolean((String) key, defValue);
        }
        return false;
    }

    public static UserInfoCache.Companion userInfoCacheCompanion() {
        return (checkFlag() >= 0) ? UserInfoCache.Companion : null;
    }

    public static Paint.Style strokeStyle() {
        return (checkFlag() >= 0) ? Paint.Style.STROKE : null;
    }

    /**
     * style is one of Typeface's style constants, such as Typeface.BOLD.
     */
    public static Typeface createTypeface(Object family, int style) {
        if (checkFlag() >= 0) {
            return Typeface.create((String) family, style);
        }
        return null;
    }

    /**
     * unit is a TypedValue COMPLEX_UNIT_ constant that sets how size is read, e.g. as sp or px.
     */
    public static void setTextSize(Object button, int unit, float size) {
        if (Guard.getValue() < 0) {
            ((Button) button).setTextSize(unit, size);
        }
    }

    public static void refreshLoginHelper(Object helper) {
        if (Guard.getValue() <= 0) {
            ((LoginHelper) helper).dismissLoading();
        }
    }

    public static String negativeButtonText() {
        if (Guard.getValue() < 0) {
            return Strings.getNegativeButton();
        }
        return null;
    }

    /**
     * append(Object) adds String.valueOf(value), so a null value appends the text "null". The
     * builder itself comes back for chaining, or null when the call is skipped.
     */
    public static StringBuilder appendTo(Object builder, Object value) {
        if (LoginViewBridge.guardStateD() > 0) {
            return ((StringBuilder) builder).append(value);
        }
        return null;
    }

    public static StringBuilder appendInt(Object builder, int value) {
        return (checkFlag() > 0) ? ((StringBuilder) builder).append(value) : null;
    }

    /**
     * callOnClick runs the view's attached click listener directly; its boolean result is dropped.
     */
    public static void onLoginActivityClickA(Object activity, Object view) {
        if (StringDecoder.getMask() < 0) {
            ((View) view).callOnClick();
        }
    }

    public static LoginXieyiDialogActivity loginXieyiActivityOf(Object holder) {
        return (StringDecoder.getMask() <= 0) ? ((LoginXieyiDialogActivity$$ExternalSyntheticLambda1) holder).f$0 : null;
    }

    public static void onDialogClick(Object activity, Object view) {
        if (StringDecoder.getMask() < 0) {
            ((View) view).callOnClick();
        }
    }

    /**
     * getDefault() returns one process-wide bus, so events posted through postEvent reach
     * subscribers registered anywhere on it.
     */
    public static EventBus eventBus() {
        return (LoginViewBridge.guardStateD() >= 0) ? EventBus.getDefault() : null;
    }

    /**
     * Reads field f$0 of the holder; a holder of another class throws ClassCastException once the
     * gate passes.
     */
    public static HomeLoginHelper.LoginCallback loginCallbackOf(Object holder) {
        if (StringDecoder.getMask() < 0) {
            return ((HomeLoginHelper$$ExternalSyntheticLambda0) holder).f$0;
        }
        return null;
    }

    public static int cornerRadius() {
        return (StringDecoder.getMask() <= 0) ? dimens.getCornerRadius() : 0;
    }

    /**
     * Returns the activity's getFromPage() value, whatever that method holds.
     */
    public static String phoneNumberOf(Object activity) {
        if (checkFlag() > 0) {
            return ((VerifyCodeLoginActivity) activity).getFromPage();
        }
        return null;
    }

    public static String verifyActivityTitle(Object holder) {
        if (checkFlag() >= 0) {
            return ((VerifyCodeLoginActivity$$ExternalSyntheticLambda0) holder).f$2;
        }
        return null;
    }

    /**
     * An id not found in the resources makes getDrawable throw Resources.NotFoundException.
     */
    public static Drawable drawableOf(Object resources, int id) {
        if (Guard.getValue() < 0) {
            return ((Resources) resources).getDrawable(id);
        }
        return null;
    }

    /**
     * BL_TR runs a gradient from the bottom-left corner to the top-right corner.
     */
    public static GradientDrawable.Orientation gradientOrientation() {
        return (Guard.getValue() < 0) ? GradientDrawable.Orientation.BL_TR : null;
    }

    public static LoginXieyiDialog loginXieyiDialogOf(Object holder) {
        return (Guard.getValue() < 0) ? ((VerifyCodeLoginActivity$$ExternalSyntheticLambda0) holder).f$1 : null;
    }

    public static VerifyCodeLoginActivity verifyLoginActivityOf(Object holder) {
        return (checkFlag() >= 0) ? ((VerifyCodeLoginActivity$$ExternalSyntheticLambda4) holder).f$0 : null;
    }

    public static void setTextViewLayoutParams(Object textView, Object layoutParams) {
        if (Guard.getValue() <= 0) {
            ((TextView) textView).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        }
    }

    public static void onLoginActivityClickB(Object activity, Object view) {
        if (StringDecoder.getMask() < 0) {
            ((View) view).callOnClick();
        }
    }

    /**
     * context must be a Context; any width and gravity pair other than 3 and 0 returns without
     * effect.
     */
    public static void showMessage(Object context, int width, int gravity, Object message) {
        if (LoginViewBridge.guardStateD() > 0) {
            // 未勾选协议时点击登录 (type 3, code 0)，弹出协议确认页
            if (width == 3 && gravity == 0) {
                ((Context) context).startActivity(new Intent((Context) context, LoginXieyiDialogActivity.class));
            }
        }
    }

    public static void setSelected(Object textView, boolean selected) {
        if (Guard.getValue() <= 0) {
            ((TextView) textView).setSelected(selected);
        }
    }

    /**
     * Unlike the other accessors this has no gate, so it always calls hashCode, and a null
     * argument always throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int stringHashOf(Object s) {
        return (StringDecoder.getMask() < 0) ? ((String) s).hashCode() : 0;
    }

    public static Class classOf(Object o) {
        if (checkFlag() > 0) {
            return o.getClass();
        }
        return null;
    }

    /**
     * Calls onOneKeyLoginFailure just as the method of that name above does, but under
     * Guard.getValue() <= 0 instead of checkFlag() > 0.
     */
    public static void invokeLoginCallback(Object callback, Object view) {
        if (Guard.getValue() <= 0) {
            ((HomeLoginHelper.LoginCallback) callback).onOneKeyLoginFailure();
        }
    }

    public static VerifyCodeLoginActivity verifyLoginActivityHolderOf(Object holder) {
        if (StringDecoder.getMask() < 0) {
            return ((VerifyCodeLoginActivity$$ExternalSyntheticLambda3) holder).f$0;
        }
        return null;
    }

    /**
     * The cast is to ImageView, so passing any other kind of View throws ClassCastException,
     * although every View has setOnClickListener.
     */
    public static void setOnClickListener(Object view, Object listener) {
        if (checkFlag() >= 0) {
            ((ImageView) view).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static int switchPadding() {
        return (StringDecoder.getMask() <= 0) ? dimens.getSwitchPadding() : 0;
    }

    /**
     * Returns the bitmap's width in pixels.
     */
    public static int bitmapWidth(Object bitmap) {
        if (checkFlag() >= 0) {
            return ((Bitmap) bitmap).getWidth();
        }
        return 0;
    }

    public static String positiveButtonText() {
        return (Guard.getValue() < 0) ? Strings.getPositiveButton() : null;
    }

    public static VerifyCodeLoginDialogActivity verifyDialogActivityOf(Object holder) {
        if (checkFlag() > 0) {
            return ((VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda1) holder).f$0;
        }
        return null;
    }

    public static void printStackTrace(Object exception) {
        if (StringDecoder.getMask() < 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    public static void refreshHome(Object helper) {
        if (Guard.getValue() <= 0) {
            ((HomeLoginHelper) helper).dismissLoading();
        }
    }

    public static FragmentManager fragmentManagerOf(Object activity) {
        if (StringDecoder.getMask() < 0) {
            return ((Activity) activity).getFragmentManager();
        }
        return null;
    }

    /**
     * Integer.hashCode returns the value itself, so hashOfInt(42) gives 42 when the gate passes
     * and 0 otherwise; a real 0 cannot be told apart from a skip.
     */
    public static int hashOfInt(int value) {
        if (LoginViewBridge.guardStateD() > 0) {
            return Integer.hashCode(value);
        }
        return 0;
    }

    public static int heightOf(Object view) {
        if (checkFlag() > 0) {
            return ((View) view).getHeight();
        }
        return 0;
    }

    public static String subSourceChannel(Object userInfo) {
        if (StringDecoder.getMask() < 0) {
            return ((UserInfo) userInfo).getSubSourceChannel();
        }
        return null;
    }

    public static void onLoginActivityClickC(Object activity, Object view) {
        if (checkFlag() >= 0) {
            ((View) view).callOnClick();
        }
    }

    /**
     * Delivers event to the bus's subscribers for its type. eventBus() uses a different gate, so a
     * null bus taken from there throws NullPointerException here once checkFlag() > 0.
     */
    public static void postEvent(Object bus, Object event) {
        if (checkFlag() > 0) {
            ((EventBus) bus).post(event);
        }
    }

    /**
     * The cast requires a ConstraintLayout; TextViews go through setTextViewLayoutParams instead.
     */
    public static void setLayoutParams(Object view, Object layoutParams) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((ConstraintLayout) view).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        }
    }

    public static int buttonTextSize() {
        return (LoginViewBridge.guardStateD() >= 0) ? dimens.getButtonTextSize() : 0;
    }

    public static Dialog getDialog(Object style) {
        if (checkFlag() >= 0) {
            return ((style) style).getDialog();
        }
        return null;
    }

    public static String title() {
        return (checkFlag() >= 0) ? Strings.getTitle() : null;
    }

    public static String verifyDialogTitle(Object holder) {
        return (checkFlag() > 0) ? ((VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda0) holder).f$2 : null;
    }

    public static void setPaintColor(Object paint, int color) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((Paint) paint).setColor(color);
        }
    }

    /**
     * With a Paint set to strokeStyle(), this draws a ring of the given radius around (cx, cy)
     * rather than a filled disc.
     */
    public static void drawCircle(Object canvas, float cx, float cy, float radius, Object paint) {
        if (LoginViewBridge.guardStateD() > 0) {
            ((Canvas) canvas).drawCircle(cx, cy, radius, (Paint) paint);
        }
    }

    public static DisplayMetrics displayMetricsOf(Object resources) {
        if (Guard.getValue() <= 0) {
            return ((Resources) resources).getDisplayMetrics();
        }
        return null;
    }

    /**
     * The gate is written as an early return, so the task is set when guardStateD() is zero or
     * positive.
     */
    public static void setTimerTask(Object activity, Object task) {
        if (LoginViewBridge.guardStateD() < 0) {
            return;
        }
        ((VerifyCodeLoginActivity) activity).setTimerTask((TimerTask) task);
    }

    public static int bitmapHeight(Object bitmap) {
        if (StringDecoder.getMask() <= 0) {
            return ((Bitmap) bitmap).getHeight();
        }
        return 0;
    }

}
