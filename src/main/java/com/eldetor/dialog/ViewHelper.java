/*
 * Static adapters for building the style dialog: fixed configuration values, plus one-call
 * wrappers that cast untyped Object arguments to Android view, drawable, canvas or user types
 * before delegating. Callers pass plain Objects, so a wrong type shows up only at run time, as a
 * ClassCastException inside the wrapper. Colour keys return hex strings meant for parseColor, and
 * size keys return plain ints.
 */
package com.eldetor.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telmelio.duanjuapp.login.bean.UserInfo;

/**
 * 视图工具：style 对话框用到的其余视图、画布和配置调用。
 * The config keys answer neutral values (plain colours and sizes, empty texts).
 */
public class ViewHelper {

    /**
     * This is a writable shared field, and getFlag reads it on every call, so a write from
     * elsewhere changes what getFlag returns.
     */
    public static int xorKeyC = -865;

    public static int getFlag() {
        return xorKeyC;
    }

    // === 配置 ===

    public static String getTitleKey() {
        // The title, message and icon keys all return empty strings.
        return "";
    }

    public static String getMessageKey() {
        return "";
    }

    public static String getIconBase64Key() {
        return "";
    }

    public static String getTitleColorKey() {
        // Colour keys use the #RRGGBB form, which parseColor accepts.
        return "#333333";
    }

    public static String getLayoutEndColorKey() {
        return "#FFFFFF";
    }

    public static String getDialogStartColorKey() {
        return "#FFFFFF";
    }

    public static String getMessageEndColorKey() {
        return "#FFFFFF";
    }

    public static String getSwitchOnKey() {
        return "#333333";
    }

    public static String getSwitchTrackColorKey() {
        return "#CCCCCC";
    }

    public static int getTextSizeValue() {
        // Text sizes are plain numbers, and no unit is attached here.
        return 16;
    }

    public static int getMessageSizeValue() {
        return 14;
    }

    public static int getSwitchTextSize() {
        return 14;
    }

    public static int getIconSizeKey() {
        return 2;
    }

    public static int parseColor(Object color) {
        // Casts the argument to String; Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, such as an unknown colour name.
        return Color.parseColor((String) color);
    }

    public static float getDensity(Object metrics) {
        // density converts dp to pixels by multiplication: 16 dp at density 3.0 is 48 pixels.
        return ((DisplayMetrics) metrics).density;
    }

    // === 视图 ===

    public static void setOrientation(Object layout, int orientation) {
        ((LinearLayout) layout).setOrientation(orientation);
    }

    /**
     * Accepts only a LinearLayout, unlike setButtonBackground, which takes any View.
     */
    public static void setBackgroundOf(Object layout, Object drawable) {
        ((LinearLayout) layout).setBackground((Drawable) drawable);
    }

    public static void setGravityOf(Object layout, int gravity) {
        ((LinearLayout) layout).setGravity(gravity);
    }

    public static void setLayoutParamsFor(Object layout, Object params) {
        ((LinearLayout) layout).setLayoutParams((ViewGroup.LayoutParams) params);
    }

    public static void setTextColor(Object view, int color) {
        ((TextView) view).setTextColor(color);
    }

    public static void setTypefaceStyle(Object view, Object typeface) {
        ((TextView) view).setTypeface((Typeface) typeface);
    }

    public static void setButtonBackground(Object button, Object drawable) {
        ((View) button).setBackground((Drawable) drawable);
    }

    /**
     * Sets the switch's label text from a CharSequence; it sets no tint.
     */
    public static void setSwitchTintValue(Object switchView, Object text) {
        ((Switch) switchView).setText((CharSequence) text);
    }

    public static Drawable getSwitchTrack(Object switchView) {
        return ((Switch) switchView).getTrackDrawable();
    }

    public static void setSwitchBackground(Object switchView, Object drawable) {
        ((Switch) switchView).setBackground((Drawable) drawable);
    }

    public static void setDialogView(Object builder, Object view) {
        ((AlertDialog.Builder) builder).setView((View) view);
    }

    /**
     * Installs the listener through setOnKeyListener, and the cast requires a DismissListener
     * instance.
     */
    public static void setOnDismissListener(Object dialog, Object listener) {
        ((AlertDialog) dialog).setOnKeyListener((DismissListener) listener);
    }

    /**
     * The fragment must be a style; Fragment.startActivity throws IllegalStateException if it is
     * not attached to an activity.
     */
    public static void startActivityOf(Object fragment, Object intent) {
        ((style) fragment).startActivity((Intent) intent);
    }

    // === Drawable / 画布 ===

    public static void setStroke(Object drawable, int width, int color) {
        ((GradientDrawable) drawable).setStroke(width, color);
    }

    /**
     * Both this method and setStroke need a GradientDrawable, and the stroke width is in pixels.
     */
    public static void setDrawableColor(Object drawable, int color) {
        ((GradientDrawable) drawable).setColor(color);
    }

    public static void setAntiAlias(Object paint, boolean antiAlias) {
        ((Paint) paint).setAntiAlias(antiAlias);
    }

    /**
     * Passing null clears the paint's transfer mode.
     */
    public static void setXfermodeOf(Object paint, Object mode) {
        ((Paint) paint).setXfermode((Xfermode) mode);
    }

    /**
     * The parameter named style is a Paint.Style, not the style fragment class.
     */
    public static void setPaintMode(Object paint, Object style) {
        ((Paint) paint).setStyle((Paint.Style) style);
    }

    /**
     * A null src rectangle draws the whole bitmap, scaled to fill dst.
     */
    public static void drawBitmapOf(Object canvas, Object bitmap, Object src, Object dst, Object paint) {
        ((Canvas) canvas).drawBitmap((Bitmap) bitmap, (Rect) src, (Rect) dst, (Paint) paint);
    }

    // === 用户信息 ===

    public static String userInfoId(Object userInfo) {
        // Returns the user's mobile number, read through getMobile.
        return ((UserInfo) userInfo).getMobile();
    }

    public static int userInfoCode(Object userInfo) {
        // Returns the membership status as an int.
        return ((UserInfo) userInfo).getMembershipStatus();
    }
}
