/*
 * Builds and shows a custom, non-cancellable dialog as a DialogFragment. Its header row holds a
 * round avatar, a title and a subtitle; below that come a message box, a "don't show again" switch
 * row and two equal-width buttons. The static show method reads a boolean preference that defaults
 * to true and shows the fragment only when that value is true. onCreateDialog builds the whole
 * view tree in code, passing every size through dpToPxOf and parsing every colour from a string
 * helper, then attaches listener classes that receive this fragment. Most private methods are
 * reached only through public static wrappers that take Object, cast it to style and do the work
 * only when a guard value passes. Preference names, keys, typeface families and the intent action
 * are decoded from slices of the shared encodedShorts table.
 */
package com.eldetor.dialog;

import android.annotation.NonNull;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * Per-fragment state is the single switch flag; the views are rebuilt from scratch on each
 * onCreateDialog call, so nothing in the layout survives between creations.
 */
public class style extends DialogFragment {
    /**
     * Starts false, which matches the switch's unchecked first render. It is read through the
     * static dontShowAgainChecked accessor, and when it is true handleSwitchPreference writes the
     * opt-out value to preferences.
     */
    boolean dontShowAgainChecked = false;

    /**
     * A public no-argument constructor is required because the framework recreates fragments by
     * reflection after configuration changes or process death.
     */
    public style() {
        if (LoginUiAccessors.checkFlag() <= 0) {
            Double sb = Double.valueOf(ViewUtils.unscramble("DP"));
            System.out.println(sb);
        }
    }

    // 根据偏好设置决定是否显示对话框
    public static void show(Activity activity) {
        // The preferences file name and key are decoded from the slices at offsets 0 and 13, and
        // mode 0 is Context.MODE_PRIVATE. The default of true means a first run with nothing
        // stored shows the dialog.
        if (LoginUiAccessors.getBoolean(LoginViewBridge.getSharedPreferences(activity, LoginUiAccessors.decodeShorts(getEncodedShorts(), 0, ViewHelper.xorKeyC ^ 0xfffffc92, 610), 0), LoginUiAccessors.decodeShorts(getEncodedShorts(), 13, StringDecoder.seed ^ 0x3dc, 913), true)) {

            style dialog = new style();
            // Each call that passes the check creates a new fragment and shows it under a tag
            // decoded from offset 24.
            LoginViewBridge.showDialog(dialog, LoginUiAccessors.fragmentManagerOf(activity), LoginUiAccessors.decodeShorts(getEncodedShorts(), 24, LoginUiAccessors.flagSeed ^ 0x2b2, 1866));
        }
        if (LoginUiAccessors.checkFlag() <= 0) {
            Double sb = Double.valueOf(LoginUiAccessors.decodeString("GTvJs0QTEQmCyec42EYVcG6L"));
            System.out.println(sb);
        }
    }

    /**
     * Package-level bridge so classes outside this one can restyle the switch through the guarded
     * applySwitchStyle path.
     */
    static void access$1000008(style fragment, Switch switchView, boolean checked) {
        applySwitchStyle(fragment, switchView, checked);
        if (ViewHelper.getFlag() >= 0) {
            Integer integer = Integer.valueOf(LoginUiAccessors.decodeString("3rCwCT6Ed6yOqiDEbudcI"));
            System.out.println(integer);
        }
    }

    /**
     * Package-level bridge exposing the switch flag through the same guarded accessor that
     * handleSwitchPreference uses.
     */
    static boolean access$L1000000(style fragment) {
        return dontShowAgainChecked(fragment);
    }

    /**
     * Children are added to mainLayout top to bottom: title, message, switch row, button row. The
     * order of the addView calls is the on-screen order.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginUiAccessors.activityOf(this));

        // 防止点击外部区域关闭Dialog
        ViewUtils.setCancelable(builder, false);

        // 创建主容器
        LinearLayout mainLayout = new LinearLayout(LoginUiAccessors.activityOf(this));
        ViewHelper.setOrientation(mainLayout, LinearLayout.VERTICAL);
        // createGradientBackgroundOf returns a new drawable on each call, so the main layout does
        // not share drawable state with other views.
        ViewHelper.setBackgroundOf(mainLayout, createGradientBackgroundOf(this));

        // 设置整体边距
        int margin = dpToPxOf(this, LoginViewBridge.paddingSize());
        // The bottom padding comes from a value separate from the other three sides, which all use
        // margin.
        LoginViewBridge.setLayoutPadding(mainLayout, margin, margin, margin, dpToPxOf(this, StringDecoder.seed ^ 0x3d3));

        // 创建自定义标题
        View customTitle = createCustomTitleOf(this);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The title has no bottom margin; the gap below it comes from the message container's own
        // 8 dp top margin.
        LoginViewBridge.setMargins(titleLayoutParams, margin, margin, margin, 0);
        ViewUtils.setLayoutParams(customTitle, titleLayoutParams);
        LoginViewBridge.addView(mainLayout, customTitle);

        // 消息内容
        LinearLayout messageContainer = new LinearLayout(LoginUiAccessors.activityOf(this));
        ViewHelper.setOrientation(messageContainer, LinearLayout.HORIZONTAL);
        ViewHelper.setGravityOf(messageContainer, ViewUtils.flowMark ^ 0x60);
        // The message box gets its own gradient drawable with a rounded stroke, separate from the
        // main background.
        ViewHelper.setBackgroundOf(messageContainer, messageGradientBackgroundOf(this));
        LoginViewBridge.setLayoutPadding(messageContainer,
                dpToPxOf(this, ViewUtils.getMessagePadding()),
                dpToPxOf(this, ViewUtils.getMessagePadding()),
                dpToPxOf(this, ViewUtils.getMessagePadding()),
                dpToPxOf(this, ViewUtils.getMessagePadding()));

        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // An 8 dp top margin separates the message box from the title row above it.
        LoginViewBridge.setMargins(messageParams, margin, dpToPxOf(this, 8), margin, 0);
        ViewHelper.setLayoutParamsFor(messageContainer, messageParams);

        // 消息文本
        TextView tvTitle = new TextView(LoginUiAccessors.activityOf(this));
        // Despite its variable name, this TextView is the message body placed inside
        // messageContainer, not the header title.
        ViewUtils.setText(tvTitle, ViewHelper.getTitleKey());
        LoginViewBridge.setTextSize(tvTitle, ViewHelper.xorKeyC ^ 0xfffffc9d, LoginViewBridge.messageTextSize());
        ViewHelper.setTextColor(tvTitle, ViewHelper.parseColor(ViewHelper.getTitleColorKey()));
        ViewUtils.setGravity(tvTitle, ViewHelper.xorKeyC ^ 0xfffffc8e);
        // The typeface family is decoded from the slice at offset 137; the trailing argument is
        // passed as the style.
        ViewHelper.setTypefaceStyle(tvTitle, LoginUiAccessors.createTypeface(LoginUiAccessors.decodeShorts(getEncodedShorts(), 137, StringDecoder.seed ^ 0x3c7, 1921), 1));
        LoginViewBridge.addView(messageContainer, tvTitle);
        LoginViewBridge.addView(mainLayout, messageContainer);

        // 底部开关和控制区域
        LinearLayout bottomContainer = new LinearLayout(LoginUiAccessors.activityOf(this));
        ViewHelper.setOrientation(bottomContainer, LinearLayout.HORIZONTAL);
        ViewHelper.setGravityOf(bottomContainer, LoginUiAccessors.flagSeed ^ 0x2af);
        LoginViewBridge.setLayoutPadding(bottomContainer,
                dpToPxOf(this, LoginUiAccessors.switchPadding()),
                dpToPxOf(this, LoginUiAccessors.switchPadding()),
                dpToPxOf(this, LoginUiAccessors.switchPadding()),
                dpToPxOf(this, LoginUiAccessors.switchPadding()));

        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The top margin separates the switch row from the message box; its left and right margins
        // match the outer margin used by every row.
        LoginViewBridge.setMargins(bottomParams, margin, dpToPxOf(this, ViewUtils.flowMark ^ 0x61), margin, 0);

        ViewHelper.setLayoutParamsFor(bottomContainer, bottomParams);

        // 添加不再提示开关背景
        ViewHelper.setBackgroundOf(bottomContainer, createRoundedDrawable(this, ViewUtils.getSwitchBgColor()));

        // 添加不再提示的开关
        Switch dontShowAgain = new Switch(LoginUiAccessors.activityOf(this));
        LinearLayout.LayoutParams switchLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        LoginViewBridge.setSwitchLayoutParams(dontShowAgain, switchLayoutParams);

        // 设置默认关闭状态样式
        ViewHelper.setSwitchTintValue(dontShowAgain, LoginViewBridge.decode(getEncodedShorts(), 153, 1, 2177));
        // Styling with false at creation matches the switch's default unchecked state and the
        // field's starting value of false.
        applySwitchStyle(this, dontShowAgain, false);
        LoginViewBridge.addView(bottomContainer, dontShowAgain);

        // 添加不再提示的文本
        TextView switchText = new TextView(LoginUiAccessors.activityOf(this));
        ViewUtils.setText(switchText, LoginViewBridge.switchText());
        ViewHelper.setTextColor(switchText, ViewHelper.parseColor(LoginViewBridge.switchTextColor()));
        LoginViewBridge.setTextSize(switchText, ViewUtils.flowMark ^ 0x73, ViewHelper.getSwitchTextSize());
        // The label's typeface family comes from the slice at offset 154, with style argument 0.
        ViewHelper.setTypefaceStyle(switchText, LoginUiAccessors.createTypeface(StringDecoder.decodeShorts(getEncodedShorts(), 154, ViewUtils.flowMark ^ 0x61, 856), 0));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // An 8 dp left margin keeps the label text off the switch thumb.
        LoginViewBridge.setMargins(textParams, dpToPxOf(this, 8), 0, 0, 0);
        LoginUiAccessors.setTextViewLayoutParams(switchText, textParams);
        LoginViewBridge.addView(bottomContainer, switchText);
        LoginViewBridge.addView(mainLayout, bottomContainer);

        LinearLayout buttonContainer = new LinearLayout(LoginUiAccessors.activityOf(this));
        ViewHelper.setOrientation(buttonContainer, LinearLayout.HORIZONTAL);
        ViewHelper.setGravityOf(buttonContainer, ViewUtils.flowMark ^ 0x60);
        // Only the top of the button row gets padding; the bottom padding converts 0 dp, which is
        // always 0 px.
        LoginViewBridge.setLayoutPadding(buttonContainer, 0, dpToPxOf(this, 8), 0, dpToPxOf(this, 0));
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        LoginViewBridge.setMargins(containerParams, margin, LoginUiAccessors.flagSeed ^ 0x2af, margin, margin);
        ViewHelper.setLayoutParamsFor(buttonContainer, containerParams);

        // 左侧按钮
        Button cancelButton = buildButton(this, LoginUiAccessors.positiveButtonText(), new StyleClickListener(this));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // The top margin is the raw value 8 in pixels, while the right and bottom margins go
        // through dpToPxOf.
        LoginViewBridge.setMargins(cancelParams, ViewHelper.xorKeyC ^ 0xfffffc93, 8, dpToPxOf(this, 8), dpToPxOf(this, 8));
        ViewUtils.setButtonLayoutParams(cancelButton, cancelParams);
        LoginViewBridge.addView(buttonContainer, cancelButton);

        // 右侧按钮
        Button applyButton = buildButton(this, LoginUiAccessors.negativeButtonText(), new StyleTextClickListener(this));
        LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        LoginViewBridge.setMargins(applyParams, dpToPxOf(this, 8), 8, ViewHelper.xorKeyC ^ 0xfffffc93, dpToPxOf(this, 8));
        ViewUtils.setButtonLayoutParams(applyButton, applyParams);
        LoginViewBridge.addView(buttonContainer, applyButton);
        LoginViewBridge.addView(mainLayout, buttonContainer);

        // 设置自定义视图
        ViewHelper.setDialogView(builder, mainLayout);

        // 创建对话框
        final AlertDialog dialog = ViewUtils.createDialog(builder);
        // The dismiss listener receives this fragment so it can reach fragment state once the
        // dialog closes; its behaviour is defined in DismissListener.
        ViewHelper.setOnDismissListener(dialog, new DismissListener(this));

        // The show listener gets both the fragment and the dialog instance, because it runs after
        // the dialog window exists.
        ViewUtils.setOnShowListener(dialog, new ShowListener(this, dialog));

        // 监听开关状态变化
        ViewUtils.setOnCheckedChangeListener(dontShowAgain, new DontShowCheckListener(this, dontShowAgain));
        return dialog;
    }

    // 通用按钮创建方法
    private Button createButton(String text, View.OnClickListener clickListener) {
        // Each button gets its text, size, colour, a typeface from the slice at offset 37, a
        // gradient background and the given click listener. It is reached only through
        // buildButton.
        Button button = new Button(LoginUiAccessors.activityOf(this));
        LoginViewBridge.setButtonText(button, text);
        LoginUiAccessors.setTextSize(button, ViewUtils.flowMark ^ 0x73, LoginUiAccessors.buttonTextSize());
        LoginViewBridge.setButtonTextColor(button, ViewHelper.parseColor(LoginViewBridge.buttonTextColor()));
        LoginUiAccessors.setTypeface(button, LoginUiAccessors.createTypeface(LoginUiAccessors.decodeShorts(getEncodedShorts(), 37, StringDecoder.seed ^ 0x3c6, 2617), 1));
        // createButtonBackground builds a new GradientDrawable on each call, so the two buttons
        // never share one drawable's state.
        ViewHelper.setButtonBackground(button, createButtonBackgroundOf(this));

        LoginViewBridge.setOnClickListener(button, clickListener);
        return button;
    }

    // 创建标题
    private View createCustomTitle() {
        // The header is a horizontal row of three parts: avatar, divider and a vertical text
        // column with a boxed title over a subtitle.
        LinearLayout titleContainer = new LinearLayout(LoginUiAccessors.activityOf(this));
        ViewHelper.setOrientation(titleContainer, LinearLayout.HORIZONTAL);
        ViewHelper.setGravityOf(titleContainer, LoginUiAccessors.flagSeed ^ 0x2ae);
        int padding = dpToPxOf(this, LoginUiAccessors.titlePadding());
        LoginViewBridge.setLayoutPadding(titleContainer, padding, padding, padding, padding);
        // 创建渐变背景
        GradientDrawable gradientDrawable = new GradientDrawable(
            LoginUiAccessors.gradientOrientation(),
            new int[]{ViewHelper.parseColor(LoginViewBridge.titleBgLeftColor()), ViewHelper.parseColor(ViewHelper.getLayoutEndColorKey())}
        );
        // The corner radius and stroke match those of the message box, giving the header the same
        // rounded outline.
        LoginViewBridge.setCornerRadius(gradientDrawable, dpToPxOf(this, LoginUiAccessors.cornerRadius()));
        ViewHelper.setStroke(gradientDrawable, dpToPxOf(this, LoginViewBridge.strokeSize()), ViewHelper.parseColor(ViewUtils.getStrokeColor()));
        ViewHelper.setBackgroundOf(titleContainer, gradientDrawable);
        // 添加头像
        ImageView avatar = new ImageView(LoginUiAccessors.activityOf(this));
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(
            dpToPxOf(this, LoginViewBridge.iconSize()),
            dpToPxOf(this, LoginViewBridge.iconSize())
        );
        // The single margin m is reused for the avatar, the divider and the text column, so all
        // three are spaced evenly.
        int m = dpToPxOf(this, ViewUtils.getIconMargin());
        LoginViewBridge.setMargins(avatarParams, m, m, m, m);
        ViewUtils.setImageLayoutParams(avatar, avatarParams);
        // 从Base64解码图标并设置
        try {
            // Any exception while decoding or cropping is caught and printed. The avatar ImageView
            // is still added without a bitmap, so the rest of the header renders.
            String iconBase64 = ViewHelper.getIconBase64Key();
            Bitmap originalBitmap = decodeBase64Of(this, iconBase64);
            // The converted icon size value lands in the borderWidth parameter; the colour string
            // becomes the border colour.
            Bitmap circularBitmap = getCircularBitmapOf(this, originalBitmap, dpToPxOf(this, ViewHelper.getIconSizeKey()),
                                                   ViewHelper.parseColor(ViewUtils.getIconStrokeColor()));
            ViewUtils.setImageBitmap(avatar, circularBitmap);
        } catch (Exception e) {
            // 解码失败时记录异常
            LoginUiAccessors.printStackTrace(e);
        }
        LoginViewBridge.addView(titleContainer, avatar);
        // 添加分割线
        View divider = new View(LoginUiAccessors.activityOf(this));
        // The divider width is separatorSize in dp, but its height is a constant expression passed
        // straight through without dp conversion.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
            dpToPxOf(this, LoginViewBridge.separatorSize()),
            LoginViewBridge.seed ^ 0x2eb
        );
        LoginViewBridge.setMargins(dividerParams, m, m, m, m);
        ViewUtils.setLayoutParams(divider, dividerParams);
        LoginViewBridge.addView(titleContainer, divider);
        // 添加欢迎文本容器
        LinearLayout textContainer = new LinearLayout(LoginUiAccessors.activityOf(this));
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        LoginViewBridge.setMargins(textContainerParams, m, m, m, m);
        ViewHelper.setLayoutParamsFor(textContainer, textContainerParams);
        ViewHelper.setOrientation(textContainer, LinearLayout.VERTICAL);

        // 添加欢迎文本
        TextView welcomeText = new TextView(LoginUiAccessors.activityOf(this));
        // The title text is centred inside its own rounded, stroked box, built from
        // gradientDrawable1 below.
        ViewUtils.setText(welcomeText, LoginUiAccessors.title());
        ViewUtils.setGravity(welcomeText, ViewUtils.flowMark ^ 0x60);
        LoginViewBridge.setTextSize(welcomeText, TypedValue.COMPLEX_UNIT_SP,
            ViewHelper.getTextSizeValue());
        ViewHelper.setTextColor(welcomeText, ViewHelper.parseColor(ViewUtils.getTitleTextColor()));
        ViewHelper.setTypefaceStyle(welcomeText, LoginUiAccessors.createTypeface(LoginViewBridge.decode(getEncodedShorts(), 54, LoginViewBridge.seed ^ 0xfffffd05, 2756), 1));
        // A separate drawable instance is used, so changes to the title box do not affect the
        // header's gradient.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        ViewHelper.setDrawableColor(gradientDrawable1, ViewHelper.parseColor(ViewUtils.getTitleBoxBgColor()));
        LoginViewBridge.setCornerRadius(gradientDrawable1, dpToPxOf(this, LoginUiAccessors.cornerRadius()));
        ViewHelper.setStroke(gradientDrawable1, dpToPxOf(this, LoginViewBridge.strokeSize()), ViewHelper.parseColor(ViewUtils.getStrokeColor()));
        // 设置内边距和背景
        LoginViewBridge.setTextViewPadding(welcomeText, dpToPxOf(this, 5), dpToPxOf(this, 5), dpToPxOf(this, 5), dpToPxOf(this, 5));
        LoginViewBridge.setBackground(welcomeText, gradientDrawable1);
        // 添加副标题
        TextView subtitleText = new TextView(LoginUiAccessors.activityOf(this));
        // The subtitle sits directly under the boxed title in the vertical column, with no box of
        // its own.
        ViewUtils.setText(subtitleText, ViewHelper.getMessageKey());
        LoginViewBridge.setTextSize(subtitleText, TypedValue.COMPLEX_UNIT_SP,
            ViewHelper.getMessageSizeValue());
        ViewHelper.setTextColor(subtitleText, ViewHelper.parseColor(ViewUtils.getSubtitleColor()));
        // The typeface family comes from the slice at offset 71, with style argument 2.
        ViewHelper.setTypefaceStyle(subtitleText, LoginUiAccessors.createTypeface(LoginViewBridge.decode(getEncodedShorts(), 71, ViewUtils.flowMark ^ 0x61, 868), 2));
        // 添加文本到容器
        LoginViewBridge.addView(textContainer, welcomeText);
        LoginViewBridge.addView(textContainer, subtitleText);
        // 将文本容器添加到主标题容器
        LoginViewBridge.addView(titleContainer, textContainer);

        return titleContainer;
    }

    // 创建独立的渐变背景Drawable
    private Drawable createGradientBackground() {
        // A two-colour, top-to-bottom gradient with rounded corners forms the dialog's outer
        // background.
        GradientDrawable gradient = new GradientDrawable(
                LoginViewBridge.topBottomOrientation(),
                new int[]{ViewHelper.parseColor(ViewHelper.getDialogStartColorKey()),
                          ViewHelper.parseColor(LoginViewBridge.dialogBgBottomColor())}
        );
        LoginViewBridge.setCornerRadius(gradient, dpToPxOf(this, LoginUiAccessors.cornerRadius()));
        return gradient;
    }

    // 创建圆角Drawable
    private Drawable createRoundedCornerDrawable(String colorValue) {
        // A solid fill parsed from colorValue, with the shared corner radius; a new drawable is
        // made on each call.
        GradientDrawable drawable = new GradientDrawable();
        ViewHelper.setDrawableColor(drawable, ViewHelper.parseColor(colorValue));
        LoginViewBridge.setCornerRadius(drawable, dpToPxOf(this, LoginUiAccessors.cornerRadius()));
        return drawable;
    }

    // 创建独立的按钮背景Drawable
    private Drawable createButtonBackground() {
        // Like the outer background, this is a top-to-bottom gradient, but it uses its own button
        // corner radius.
        GradientDrawable gradientDrawable = new GradientDrawable(
                LoginViewBridge.topBottomOrientation(),
                new int[]{ViewHelper.parseColor(ViewUtils.getButtonBgTopColor()),
                          ViewHelper.parseColor(LoginUiAccessors.buttonBgBottomColor())}
        );
        LoginViewBridge.setCornerRadius(gradientDrawable, dpToPxOf(this, ViewUtils.getButtonCornerRadius()));
        return gradientDrawable;
    }

    /**
     * The string is decoded with Base64.DEFAULT flags, and then the whole byte array, from offset
     * 0 to its length, is decoded into a Bitmap.
     */
    private Bitmap decodeBase64Image(String base64String) {
        byte[] decodedString = ViewUtils.decodeBase64(base64String, Base64.DEFAULT);
        return ViewUtils.decodeBitmap(decodedString, 0, decodedString.length);
    }

    /**
     * Multiplies dp by the display density and rounds the result; for example, 5 dp at density
     * 2.625 gives 13.125 before rounding, or 13 px.
     */
    private int convertDpToPx(int dp) {
        float density = ViewHelper.getDensity(LoginUiAccessors.displayMetricsOf(ViewUtils.getStyleResources(this)));
        return ViewUtils.round(dp * density);
    }

    /**
     * The gradient runs top to bottom, with the same corner radius and stroke as the header.
     */
    private Drawable messageGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(
                LoginViewBridge.topBottomOrientation(),
                new int[]{ViewHelper.parseColor(LoginUiAccessors.messageBgTopColor()),
                          ViewHelper.parseColor(ViewHelper.getMessageEndColorKey())}
        );
        LoginViewBridge.setCornerRadius(gradientDrawable, dpToPxOf(this, LoginUiAccessors.cornerRadius()));
        ViewHelper.setStroke(gradientDrawable, dpToPxOf(this, LoginViewBridge.strokeSize()), ViewHelper.parseColor(ViewUtils.getStrokeColor()));
        return gradientDrawable;
    }

    /**
     * Each static wrapper below casts its Object arguments to the expected types, so a wrong type
     * fails with ClassCastException. Each runs the private method only when its guard passes and
     * otherwise returns null, 0 or false, or does nothing.
     */
    public static Button buildButton(Object f, Object t, Object c) {
        return LoginViewBridge.guardStateD() > 0 ? ((style) f).createButton((String) t, (View.OnClickListener) c) : null;
    }

    public static Bitmap getCircularBitmapOf(Object f, Object b, int s, int o) {
        if (ViewUtils.flowCheck() < 0) {
            // Runs the square crop and border only when flowCheck is negative.
            return ((style) f).getCircularBitmapWithBorder((Bitmap) b, s, o);
        }
        return null;
    }

    public static void applySwitchStyle(Object f, Object s, boolean c) {
        // Restyles the switch only when the mask value is negative.
        if (StringDecoder.getMask() < 0) {
            ((style) f).styleSwitch((Switch) s, c);
        }
    }

    /**
     * When the guard is negative, every dimension becomes 0 px, which collapses all padding,
     * margins and sized views built from it.
     */
    public static int dpToPxOf(Object f, int v) {
        return LoginViewBridge.guardStateD() >= 0 ? ((style) f).convertDpToPx(v) : 0;
    }

    public static Drawable createRoundedDrawable(Object f, Object s) {
        // Returns the rounded drawable only when the mask value is zero or negative.
        return StringDecoder.getMask() <= 0 ? ((style) f).createRoundedCornerDrawable((String) s) : null;
    }

    public static boolean dontShowAgainChecked(Object f) {
        // Reads the instance field under the same mask condition as createRoundedDrawable;
        // otherwise it reports false.
        return StringDecoder.getMask() <= 0 ? ((style) f).dontShowAgainChecked : false;
    }

    public static Bitmap decodeBase64Of(Object f, Object s) {
        return LoginViewBridge.guardStateD() > 0 ? ((style) f).decodeBase64Image((String) s) : null;
    }

    public static Drawable createGradientBackgroundOf(Object f) {
        // Builds the outer background only when checkFlag is strictly positive.
        return LoginUiAccessors.checkFlag() > 0 ? ((style) f).createGradientBackground() : null;
    }

    public static Drawable createButtonBackgroundOf(Object f) {
        return LoginUiAccessors.checkFlag() >= 0 ? ((style) f).createButtonBackground() : null;
    }

    public static Drawable messageGradientBackgroundOf(Object f) {
        return LoginViewBridge.guardStateD() >= 0 ? ((style) f).messageGradientBackground() : null;
    }

    public static View createCustomTitleOf(Object f) {
        // Builds the header only when checkFlag is zero or positive.
        return LoginUiAccessors.checkFlag() >= 0 ? ((style) f).createCustomTitle() : null;
    }

    public static void openUrlOf(Object f, Object l) {
        // Launches the URL through openURL only when the guard is zero or positive.
        if (LoginViewBridge.guardStateD() >= 0) {
            ((style) f).openURL((String) l);
        }
    }

    /**
     * Returns the shared static array itself, so callers must not write into it. Every decode call
     * in this class takes its slice from this result.
     */
    public static short[] getEncodedShorts() {
        if (ViewUtils.flowCheck() < 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Writes the preference only when the guard is zero or positive.
     */
    public static void handleSwitchPreferenceOf(Object self) {
        if (LoginViewBridge.guardStateD() >= 0) {
            ((style) self).handleSwitchPreference();
        }
    }

    /**
     * Acts only when the switch flag is set; when it is unset, nothing is written and any stored
     * value stays. The file name is decoded from offset 87 and the key from offset 100. The stored
     * false is the value that makes show skip the dialog when it reads the same file and key.
     */
    private void handleSwitchPreference() {
        if (dontShowAgainChecked(this)) {
            ViewUtils.applyEditor(ViewUtils.putBoolean(
                    LoginUiAccessors.editorOf(
                            LoginViewBridge.getSharedPreferences(
                                    LoginUiAccessors.activityOf(this),
                                    StringDecoder.decodeShorts(getEncodedShorts(), 87, ViewUtils.flowMark ^ 0x7c, 2800),
                                    0)),
                    LoginUiAccessors.decodeShorts(getEncodedShorts(), 100, LoginViewBridge.seed ^ 0xfffffd1f, 1367),
                    false));
        }
    }

    /**
     * A new rounded background is built on each call. The on and off branches differ only in the
     * track tint and the fill colour, both applied with the multiply filter mode.
     */
    private void styleSwitch(Switch switchView, boolean isOn) {
        GradientDrawable gd = new GradientDrawable();
        // A shape value of 0 matches GradientDrawable.RECTANGLE, which the corner radius then
        // rounds.
        ViewUtils.setShape(gd, 0);
        LoginViewBridge.setCornerRadius(gd, dpToPxOf(this, LoginViewBridge.switchCornerRadius()));
        // 设置Track
        if (isOn) {
            ViewUtils.setColorFilter(ViewHelper.getSwitchTrack(switchView), ViewHelper.parseColor(ViewUtils.getSwitchThumbCheckedColor()),
                    LoginViewBridge.multiplyMode());
            ViewHelper.setDrawableColor(gd, ViewHelper.parseColor(ViewHelper.getSwitchOnKey()));
        } else {
            ViewUtils.setColorFilter(ViewHelper.getSwitchTrack(switchView), ViewHelper.parseColor(ViewUtils.getSwitchThumbColor()),
                    LoginViewBridge.multiplyMode());
            ViewHelper.setDrawableColor(gd, ViewHelper.parseColor(ViewHelper.getSwitchTrackColorKey()));
        }
        ViewHelper.setSwitchBackground(switchView, gd);
    }

    private Bitmap getCircularBitmapWithBorder(Bitmap bitmap, int borderWidth, int borderColor) {
        // The output square uses the shorter side; for example, a 300x200 input gives a 200x200
        // output.
        int bitmapSize = LoginViewBridge.min(LoginUiAccessors.bitmapWidth(bitmap), LoginUiAccessors.bitmapHeight(bitmap));
        Bitmap output = ViewUtils.createBitmap(bitmapSize, bitmapSize, LoginViewBridge.argb8888Config());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        ViewHelper.setAntiAlias(paint, true);
        Rect rect = new Rect(0, 0, bitmapSize, bitmapSize);
        RectF rectF = new RectF(rect);
        float outerRadius = bitmapSize / 2f;
        // The filled oval must be drawn first, because the SRC_IN mode below keeps bitmap pixels
        // only where this oval already has pixels.
        ViewUtils.drawOval(canvas, rectF, paint);
        ViewHelper.setXfermodeOf(paint, new PorterDuffXfermode(ViewUtils.getSrcInMode()));
        // With a null source rectangle, the whole input bitmap is scaled into the square, so a
        // non-square image is stretched rather than cropped.
        ViewHelper.drawBitmapOf(canvas, bitmap, null, rect, paint);
        // The transfer mode is cleared so the border stroke is drawn normally over the masked
        // image.
        ViewHelper.setXfermodeOf(paint, null);
        ViewHelper.setPaintMode(paint, LoginUiAccessors.strokeStyle());
        LoginUiAccessors.setPaintColor(paint, borderColor);
        ViewUtils.setStrokeWidth(paint, borderWidth);
        // The -5 and +5 cancel, leaving outerRadius minus half the border. For example, a side of
        // 200 and a border of 6 give a radius of 97, so the stroke spans 94 to 100 and stays
        // inside the bitmap.
        LoginUiAccessors.drawCircle(canvas, outerRadius, outerRadius, outerRadius - 5 - borderWidth / 2f + 5, paint);
        return output;
    }

    private void openURL(String url) {
        // The intent action is decoded from the slice at offset 111; the URL string becomes the
        // intent's data URI.
        Intent navigationIntent = new Intent(StringDecoder.decodeShorts(getEncodedShorts(), 111, LoginViewBridge.seed ^ 0xfffffd0e, 1257));
        LoginUiAccessors.setData(navigationIntent, ViewUtils.parseUri(url));
        ViewHelper.startActivityOf(this, navigationIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In DialogFragment the dialog is created before onCreateView runs, so getDialog returns
        // the dialog built in onCreateDialog.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Disables closing on outside touches on the dialog object itself, separate from the
        // builder's cancelable setting.
        ViewUtils.setCanceledOnTouchOutside(LoginUiAccessors.getDialog(this), false);
        return view;
    }

    /**
     * The decode calls read this table by offset and length, at offsets 0, 13, 24, 37, 54, 71, 87,
     * 100, 111, 137, 153 and 154. Inserting or reordering values shifts every slice after the
     * change.
     */
    private static final short[] encodedShorts = {559, 539, 562, 528, 519, 516, 519, 528, 519, 524, 513, 519, 529, 994, 1017, 1022, 998, 974, 1013, 1016, 1008, 1021, 1022, 1014, 1833, 1855, 1849, 1854, 1829, 1831, 1813, 1838, 1827, 1835, 1830, 1829, 1837, 2634, 2648, 2647, 2634, 2580, 2634, 2652, 2635, 2640, 2655, 2580, 2644, 2652, 2653, 2640, 2636, 2644, 2743, 2725, 2730, 2743, 2793, 2743, 2721, 2742, 2733, 2722, 2793, 2729, 2721, 2720, 2733, 2737, 2729, 791, 773, 778, 791, 841, 791, 769, 790, 781, 770, 841, 776, 781, 771, 780, 784, 2749, 2697, 2720, 2690, 2709, 2710, 2709, 2690, 2709, 2718, 2707, 2709, 2691, 1316, 1343, 1336, 1312, 1288, 1331, 1342, 1334, 1339, 1336, 1328, 1160, 1159, 1165, 1179, 1158, 1152, 1165, 1223, 1152, 1159, 1181, 1164, 1159, 1181, 1223, 1160, 1162, 1181, 1152, 1158, 1159, 1223, 1215, 1184, 1196, 1214, 2034, 2016, 2031, 2034, 1964, 2034, 2020, 2035, 2024, 2023, 1964, 2029, 2024, 2022, 2025, 2037, 2209, 811, 825, 822, 811, 885, 811, 829, 810, 817, 830, 885, 820, 817, 831, 816, 812};}
