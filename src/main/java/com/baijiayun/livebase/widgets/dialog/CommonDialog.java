/*
 * Builds a confirmation dialog from values stored by chained setters and turns them into views
 * when the dialog is created. Each setter only records a field and returns this. onCreate inflates
 * the layout and then applies those fields: icon, main text, subtitle, negative and positive
 * buttons, study-report button and title bar. ChoiceMode picks which buttons appear and whether
 * the confirm button is blue or red. onStart applies the window size and background each time the
 * dialog starts, so the size fields take effect on the next start.
 */
package com.baijiayun.livebase.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.base.BaseDialog;
import com.baijiayun.livebase.utils.ThemeDataUtil;

/**
 * 通用的Dialog
 */
public class CommonDialog extends BaseDialog {


    /**
     * 窗口宽
     */
    private int windowWidth;
    /**
     * 窗口高度
     */
    private int windowHeight;

    /**
     * Confirm view picked in onCreate from the blue or red TextView, so it stays null until the
     * dialog has been created; refreshPositive writes through it to update a dialog that is
     * already showing.
     */
    private TextView positive;


    /**
     * Dialog 中的选择模式，
     * 负数为双按钮（左取消，右确定），正数为单按钮，
     * 没有 0
     */
    public enum ChoiceMode {
        None(0),
        Single_Negative(3),
        Single_Blue(1),
        Single_Red(2),
        /**
         * 左Negative，右蓝Positive
         */
        Double_Blue(-1),
        /**
         * 左Negative，右红Positive
         */
        Double_Red(-2);

        /**
         * Read only in onCreate. A negative value, or exactly 3 (Single_Negative), lets the
         * negative button show. The absolute value picks the confirm colour: 1 is blue and 2 is
         * red. For example, Double_Red is -2, so it keeps the negative button and abs(-2) = 2
         * selects red. None (0) and Single_Negative (3) match neither colour, so no confirm button
         * is shown.
         */
        final int mode;

        ChoiceMode(int mode) {
            this.mode = mode;
        }
    }

    public enum NegativeType {
        Gray, Red
    }

    private final Context context;

    private ChoiceMode choiceMode;

    /**
     * Picks the negative text colour only when negativeButtonTextColor is not set: Gray uses a
     * theme attribute, and Red uses the warning colour.
     */
    private NegativeType negativeType = NegativeType.Gray;

    private String mainDisplayText;
    private String subtitleDisplayText;
    private String negativeText;
    private String positiveText;
    private int iconDrawableId;
    private DialogInterface.OnClickListener onPositiveClickListener;
    private DialogInterface.OnClickListener onNegativeClickListener;

    private DialogInterface.OnClickListener onStudyReportClickListener;

    private Drawable windowBg;
    /**
     * These boxed values stay null until their setter is called, and null means the layout's own
     * value is kept.
     */
    private Integer mainTextColor;
    private Integer negativeButtonTextColor;

    private boolean isShowTitleBar;
    private String titleText;
    private Integer subtitleTextColor;


    private Drawable customConfirmButtonBg, customNegativeButtonBg;
    private Integer mainTextSize, confirmButtonTextColor;
    /**
     * When false, onCreate leaves the study-report view as the layout defines it.
     */
    boolean showStudyReport;

    public CommonDialog(@NonNull Context context, ChoiceMode choiceMode) {
        // Uses a translucent, full-screen, title-less platform theme unless a theme is passed to
        // the other constructor.
        this(context, choiceMode, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public CommonDialog(@NonNull Context context, ChoiceMode choiceMode, @StyleRes int defTheme) {
        super(context, defTheme);
        this.context = context;
        this.choiceMode = choiceMode;
        // Default width comes from a dimension resource, and the height wraps its content;
        // setWindowSize replaces both, and onStart applies them.
        this.windowWidth = context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_dialog_container_width);
        this.windowHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Like the other plain setters, this only stores the value that onCreate reads, so it must be
     * called before the dialog is first created.
     */
    public CommonDialog setMainDisplayText(String mainDisplayText) {
        this.mainDisplayText = mainDisplayText;
        return this;
    }

    public CommonDialog setMainTextColor(int mainColor) {
        this.mainTextColor = mainColor;
        return this;
    }

    public CommonDialog setMainTextSize(int sp) {
        this.mainTextSize = sp;
        return this;
    }

    public CommonDialog setSubtitleDisplayText(String subtitleDisplayText) {
        this.subtitleDisplayText = subtitleDisplayText;
        return this;
    }

    public CommonDialog setSubtitleTextColor(int textColor) {
        this.subtitleTextColor = textColor;
        return this;
    }

    public CommonDialog setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
        return this;
    }

    public CommonDialog setNegative(String negativeText, DialogInterface.OnClickListener onNegativeClickListener) {
        this.negativeText = negativeText;
        this.onNegativeClickListener = onNegativeClickListener;
        return this;
    }

    public CommonDialog setNegativeType(NegativeType negativeType) {
        this.negativeType = negativeType;
        return this;
    }

    public CommonDialog setPositive(String positiveText, DialogInterface.OnClickListener onPositiveClickListener) {
        this.positiveText = positiveText;
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    /**
     * Unlike the other setters, this also updates the visible confirm button when onCreate has
     * already picked it; before that, only the field changes.
     */
    public CommonDialog refreshPositive(String positiveText) {
        this.positiveText = positiveText;
        if (positive != null)
            positive.setText(positiveText);
        return this;
    }

    /**
     * Changes only the stored mode; the buttons are laid out from it in onCreate.
     */
    public CommonDialog setDisplayMode(ChoiceMode choiceMode) {
        this.choiceMode = choiceMode;
        return this;
    }

    public CommonDialog setCustomButtonBg(Drawable customConfirmButtonBg, Drawable customNegativeButtonBg) {
        this.customConfirmButtonBg = customConfirmButtonBg;
        this.customNegativeButtonBg = customNegativeButtonBg;
        return this;
    }

    public CommonDialog setConfirmButtonTextColor(@ColorInt int confirmButtonTextColor) {
        this.confirmButtonTextColor = confirmButtonTextColor;
        return this;
    }

    public CommonDialog setNegativeButtonTextColor(@ColorInt int negativeButtonTextColor) {
        this.negativeButtonTextColor = negativeButtonTextColor;
        return this;
    }

    /**
     * Delegates to Dialog.setCancelable, which controls whether the back key cancels the dialog.
     */
    public CommonDialog setCancelOnPressBack(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    public CommonDialog setStudyReportBtn(boolean showStudyReport, DialogInterface.OnClickListener onStudyReportClickListener) {
        this.showStudyReport = showStudyReport;
        this.onStudyReportClickListener = onStudyReportClickListener;
        return this;
    }

    public CommonDialog setWindowBackground(Drawable windowBackground) {
        this.windowBg = windowBackground;
        return this;
    }

    /**
     * Takes pixel sizes or LayoutParams constants such as WRAP_CONTENT; they are written into the
     * window attributes in onStart.
     */
    public CommonDialog setWindowSize(int width, int height) {
        this.windowWidth = width;
        this.windowHeight = height;
        return this;
    }

    public CommonDialog setTitleBarVisible(boolean shouldShow) {
        isShowTitleBar = shouldShow;
        return this;
    }

    public CommonDialog setTitle(String title) {
        titleText = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.setGravity(Gravity.CENTER);
        // Inflating with a root attaches the layout to that centred LinearLayout and returns the
        // LinearLayout itself, so the content view is the wrapper, and the lookups below search
        // inside it.
        View inflatedView = inflater.inflate(R.layout.uibase_base_dialog_layout, layout);
        setContentView(inflatedView);

        ImageView ivIcon = inflatedView.findViewById(R.id.bjysc_base_dialog_icon);
        TextView tvMain = inflatedView.findViewById(R.id.bjysc_base_dialog_main_display);
        TextView subtitleTv = inflatedView.findViewById(R.id.bjysc_base_dialog_subtitle);
        TextView tvNegative = inflatedView.findViewById(R.id.bjysc_base_dialog_negative);
        TextView tvPositiveBlue = inflatedView.findViewById(R.id.bjysc_base_dialog_positive_blue);
        TextView tvPositiveRed = inflatedView.findViewById(R.id.bjysc_base_dialog_positive_red);
        TextView studyReportTv = inflatedView.findViewById(R.id.bjysc_base_dialog_show_study_report);
        RelativeLayout rlTitleContainer = inflatedView.findViewById(R.id.rl_title_container);
        Drawable icon = null;
        // The icon id is looked up even when no icon was set; if the lookup throws, the error is
        // logged and icon stays null, which hides the ImageView below.
        try {
            icon = ContextCompat.getDrawable(context, iconDrawableId);
        } catch (Exception e) {
            LPLogger.e("CommonDialog", "iconDrawableId:(" + iconDrawableId + ") not found!!");
        }
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvMain.setText(mainDisplayText);
        // An empty or null subtitle removes the view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(subtitleDisplayText)) {
            subtitleTv.setVisibility(View.GONE);
        } else {
            subtitleTv.setText(subtitleDisplayText);
            subtitleTv.setVisibility(View.VISIBLE);
        }
        //初始化左按钮
        if (TextUtils.isEmpty(negativeText) || (choiceMode.mode >= 0 && choiceMode.mode != ChoiceMode.Single_Negative.mode)) {
            // Hidden when there is no negative text, or when the mode is zero or positive but not
            // Single_Negative (3). For example, Single_Blue (1) hides it, while Double_Blue (-1)
            // and Single_Negative (3) keep it.
            tvNegative.setVisibility(View.GONE);
        } else {
            tvNegative.setText(negativeText);
            // Colour precedence: an explicit negativeButtonTextColor, then the theme colour for
            // Gray, otherwise the warning colour for Red.
            tvNegative.setTextColor(this.negativeButtonTextColor != null ? this.negativeButtonTextColor :
                    negativeType == NegativeType.Gray ?
                            ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color) :
                            getContext().getResources().getColor(R.color.base_warning_color)
            );
            // The listener runs before dismiss, and the dialog closes even when no listener was
            // given.
            tvNegative.setOnClickListener(v -> {
                if (onNegativeClickListener != null) {
                    onNegativeClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            });
            if (this.customNegativeButtonBg != null) {
                tvNegative.setBackground(this.customNegativeButtonBg);
            }
        }
        //初始化右按钮
        if (TextUtils.isEmpty(positiveText)) {
            // Without confirm text, neither colour variant is shown, whatever the mode is.
            tvPositiveBlue.setVisibility(View.GONE);
            tvPositiveRed.setVisibility(View.GONE);
        } else {
            //按模式选用蓝色或红色确认按钮
            if (Math.abs(choiceMode.mode) == ChoiceMode.Single_Blue.mode) {
                // Single_Blue (1) and Double_Blue (-1) both have absolute value 1, so both use the
                // blue view, and the red one is hidden.
                positive = tvPositiveBlue;
                tvPositiveRed.setVisibility(View.GONE);
            } else if (Math.abs(choiceMode.mode) == ChoiceMode.Single_Red.mode) {
                positive = tvPositiveRed;
                tvPositiveBlue.setVisibility(View.GONE);
            }
            // If the mode matched neither colour, positive is left unchanged by the branches
            // above, and when it is null both confirm views are hidden.
            if (positive != null) {
                positive.setVisibility(View.VISIBLE);
                positive.setText(positiveText);
                // Reports BUTTON_POSITIVE to the listener and then always dismisses.
                positive.setOnClickListener(v -> {
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismiss();
                });
                if (customConfirmButtonBg != null) {
                    positive.setBackground(customConfirmButtonBg);
                }
                if (confirmButtonTextColor != null) {
                    positive.setTextColor(confirmButtonTextColor);
                }
            } else {
                tvPositiveBlue.setVisibility(View.GONE);
                tvPositiveRed.setVisibility(View.GONE);
            }
        }

        // The study-report button reports BUTTON_NEUTRAL and dismisses after its listener, in the
        // same way as the other buttons.
        if (showStudyReport) {
            studyReportTv.setVisibility(View.VISIBLE);
            studyReportTv.setOnClickListener(v -> {
                if (onStudyReportClickListener != null) {
                    onStudyReportClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                }
                dismiss();
            });
        }

        if (isShowTitleBar) {
            rlTitleContainer.setVisibility(View.VISIBLE);
            TextView title = rlTitleContainer.findViewById(R.id.tv_title);
            // Falls back to a string resource when no title text was set or it is empty.
            title.setText(TextUtils.isEmpty(titleText) ? context.getString(R.string.live_exit_hint_title) : titleText);
            ImageView image = rlTitleContainer.findViewById(R.id.iv_close);
            // The close icon dismisses without calling any of the button listeners.
            image.setOnClickListener(v -> dismiss());
        } else {
            rlTitleContainer.setVisibility(View.GONE);
        }

        // The optional text overrides are applied last, after the views have been set up.
        if (mainTextColor != null) {
            tvMain.setTextColor(mainTextColor);
        }

        if (mainTextSize != null) {
            // TextView.setTextSize with a single argument treats the value as sp, which matches
            // the setter's parameter name.
            tvMain.setTextSize(mainTextSize);
        }

        if (subtitleTextColor != null) {
            subtitleTv.setTextColor(subtitleTextColor);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the size set with setWindowSize is picked up the next time
        // the dialog starts.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = windowWidth;
        layoutParams.height = windowHeight;

        getWindow().setAttributes(layoutParams);
        // Without a custom background, the dialog builds one: a theme-coloured fill, corners
        // rounded by a dimension resource, and a 1dp stroke.
        getWindow().setBackgroundDrawable(this.windowBg == null ?
                new DrawableBuilder()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                        .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                        .strokeWidth(UtilsKt.getDp(1)).strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                        .build() : this.windowBg);
    }

}
