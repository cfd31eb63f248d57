/*
 * Overlays a text banner described by an LPHorseLamp in one of two ways. When displayMode is
 * "roll", a TextView starts just past the right edge and slides left across the whole width at
 * about 30 px per second. A delayed RxJava stream then replays the roll after displayRollDuration
 * seconds, and with count 2 a second copy follows the first by 2 seconds. In any other mode the
 * text jumps to a random position every displayBlinkDuration seconds, and count 2 places one copy
 * in each half of the height. The current mode restarts from the new size whenever the size
 * changes, and animators and timers are stopped on detach.
 */
package com.baijiayun.livebase.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;

import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.models.LPHorseLamp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 跑马灯视图
 */
public class HorseLampView extends RelativeLayout {
    private LPHorseLamp horseLamp;
    private ObjectAnimator objectAnimator;
    private ObjectAnimator objectAnimatorDouble;
    private Disposable disposeOfMarquee;
    private Disposable disposeOfMarqueeDouble;
    private TextView textViewBlink;
    private TextView textViewBlinkDouble;
    private final Random random = new Random();
    /**
     * Captured when the roll stream is subscribed; each onNext(false) schedules the next
     * first-copy roll after displayRollDuration seconds.
     */
    ObservableEmitter<Boolean> marqueeEmitter;
    /**
     * Captured the same way; each onNext schedules the second copy's roll 2 seconds later.
     */
    ObservableEmitter<Boolean> secondMarqueeEmitter;

    public HorseLampView(Context context) {
        this(context, null);
    }

    public HorseLampView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorseLampView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HorseLampView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null lamp is stored but starts nothing, and later size changes will not restart anything
     * either.
     */
    public void startHorseLamp(LPHorseLamp horseLamp) {
        this.horseLamp = horseLamp;
        if (this.horseLamp != null)
            startMarqueeTape();
    }

    /**
     * 开启横幅动画
     */
    private void startMarqueeTape() {
        // Earlier timers are disposed before restarting, so a repeated call or a size change does
        // not leave the old cycle's timers running.
        RxUtils.dispose(disposeOfMarquee);
        RxUtils.dispose(disposeOfMarqueeDouble);
        if ("roll".equals(horseLamp.displayMode)) {
            // cancel() delivers onAnimationEnd to the old listener, which removes the old view;
            // the emitter that listener then calls belongs to the subscription just disposed, so
            // its onNext is dropped.
            cancelMarqueeTapeAnimation();
            // Observable.create runs its lambda when subscribe is called, so the emitter fields
            // are set before showMarqueeTapeRoll below needs secondMarqueeEmitter.
            disposeOfMarquee = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                marqueeEmitter = emitter;
            }).delay(horseLamp.displayRollDuration, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(isSecondRoll -> showMarqueeTapeRoll(horseLamp, isSecondRoll));
            if (horseLamp.count == 2) {
                disposeOfMarqueeDouble = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    secondMarqueeEmitter = emitter;
                }).delay(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> showMarqueeTapeRoll(horseLamp, true));
            }
            showMarqueeTapeRoll(horseLamp, false);
        } else {
            if (textViewBlink != null) {
                removeView(textViewBlink);
            }
            // Blink positions are computed from the measured height at this moment; the post in
            // onSizeChanged lets this run after layout.
            int topMax = getMeasuredHeight();
            // Any count other than 1 splits the height into two halves, and the second copy uses
            // the lower half.
            if (horseLamp.count == 1) {
                disposeOfMarquee = startMarqueeBlinkAnimator(horseLamp, topMax, false);
            } else {
                if (textViewBlinkDouble != null) {
                    removeView(textViewBlinkDouble);
                }
                disposeOfMarquee = startMarqueeBlinkAnimator(horseLamp, topMax / 2, false);
                disposeOfMarqueeDouble = startMarqueeBlinkAnimator(horseLamp, topMax / 2, true);
            }
        }
    }

    /**
     * 执行文本平移动画
     *
     * @param lpHorseLamp       显示文本
     * @param isSecondRoll      是否是第二次滚动
     */
    private void showMarqueeTapeRoll(LPHorseLamp lpHorseLamp, boolean isSecondRoll) {
        // The new TextView has already been added by getTextView, positioned just past the right
        // edge.
        TextView textView = getTextView(lpHorseLamp, isSecondRoll);
        int[] unDisplayViewSize = DisplayUtils.getUnDisplayViewSize(textView);
        int entireTapMovableWidth = getMeasuredWidth();
        // The distance covers the view width plus the text width so the text fully leaves the left
        // edge. Example: width 1080 and text 420 px give 1500 px, and 1500 / 30 = 50 s; integer
        // division drops fractions, and a distance under 30 px gives a zero duration.
        int textViewMoveWidth = entireTapMovableWidth + unDisplayViewSize[0];
        //30像素/秒
        int animatorDur = textViewMoveWidth / 30;
        ObjectAnimator originAnimator = ObjectAnimator.ofFloat(textView, "translationX", -textViewMoveWidth);
        originAnimator.setDuration(animatorDur * 1000L);
        originAnimator.setInterpolator(new LinearInterpolator());
        originAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(textView);
                // With count 1, the end of each roll schedules the next one; with count 2, only
                // the second copy's end does. Other counts emit nothing here, so the roll is not
                // repeated.
                if (lpHorseLamp.count == 1) {
                    marqueeEmitter.onNext(false);
                } else if (isSecondRoll) {
                    marqueeEmitter.onNext(false);
                }
            }
        });
        originAnimator.start();
        // The animators are kept so that cancelMarqueeTapeAnimation can stop them on restart or
        // detach.
        if (isSecondRoll) {
            objectAnimatorDouble = originAnimator;
        } else {
            objectAnimator = originAnimator;
            // Starting the first copy triggers the second copy 2 seconds later through its own
            // delayed stream.
            if (lpHorseLamp.count == 2) {
                secondMarqueeEmitter.onNext(false);
            }
        }
    }

    /**
     * 执行文本闪烁动画
     *
     * @param lpHorseLamp            显示文本
     * @param topMax                 文本闪烁可支持的最大高度
     * @param isSecondBlinkTextView  是否是第二屏闪烁的文本
     * @return 定时任务
     */
    private Disposable startMarqueeBlinkAnimator(LPHorseLamp lpHorseLamp, int topMax, boolean isSecondBlinkTextView) {
        TextView textView = getTextView(lpHorseLamp, isSecondBlinkTextView);
        // Used as the text width at index 0 and the text height at index 1.
        int[] unDisplayViewSize = DisplayUtils.getUnDisplayViewSize(textView);
        // One params object is reused on every tick; it drops the end alignment that getTextView
        // set, so only the margins position the text.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isSecondBlinkTextView) {
            textViewBlinkDouble = textView;
        } else {
            textViewBlink = textView;
        }
        // An initial delay of 0 places the text at once, then again every displayBlinkDuration
        // seconds.
        return Observable.interval(0, lpHorseLamp.displayBlinkDuration, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            int topOriginY = (isSecondBlinkTextView) ? topMax : 0;
            // Text as tall as the band or taller is pinned to the band's top; otherwise it gets a
            // random top inside the band. Example: band 300 and text 60 give 0 to 239, plus 300
            // for the second copy.
            if (unDisplayViewSize[1] >= topMax) {
                params.topMargin = topOriginY;
            } else {
                params.topMargin = random.nextInt(Math.abs(topMax - unDisplayViewSize[1])) + topOriginY;
            }
            // When the text is at least as wide as the view, the margin ranges from a quarter of
            // the text width down to about minus half of it, e.g. 200 to -397 for an 800 px text;
            // otherwise the margin keeps the whole text inside the width.
            if (getMeasuredWidth() <= unDisplayViewSize[0]) {
                params.leftMargin = -(random.nextInt(Math.abs(unDisplayViewSize[0]))) / 4 * 3 + unDisplayViewSize[0] / 4;
            } else {
                params.leftMargin = random.nextInt(Math.abs(getWidth() - unDisplayViewSize[0]));
            }
            textView.setLayoutParams(params);
            textView.invalidate();
        });
    }

    /**
     * 初始化文本控件
     *
     * @param lpHorseLamp 显示文本
     * @param isSecondTextView 是否为第二次动画
     * @return 文本控件
     */
    private TextView getTextView(LPHorseLamp lpHorseLamp, boolean isSecondTextView) {
        // Builds, styles and adds a new child on every call; it is removed when its roll ends or
        // when the blink setup next restarts.
        TextView textView = new TextView(getContext());
        textView.setText(lpHorseLamp.value);
        // Opacity scales the alpha, so 0.5 gives round(127.5) = 128; Color.parseColor throws on a
        // string it cannot parse.
        textView.setTextColor(ColorUtils.setAlphaComponent(Color.parseColor(lpHorseLamp.color), Math.round(255 * lpHorseLamp.opacity)));
        // From API 26 the sp size is set directly; older versions convert it to pixels first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, lpHorseLamp.fontSize);
        else {
            float textSize = DisplayUtils.sp2px(getContext(), lpHorseLamp.fontSize);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setSingleLine(true);
        textView.setPadding(20, 10, 20, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(lpHorseLamp.backgroundColor), Math.round(255 * lpHorseLamp.backgroundOpacity)));
        boolean isBold = lpHorseLamp.fontBold == 1;
        textView.getPaint().setFakeBoldText(isBold);
        int[] unDisplayViewSize = DisplayUtils.getUnDisplayViewSize(textView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int halfHeight = getHeight() / 2;
        if (lpHorseLamp.count == 1) {
            // Text taller than its band is clamped to the band height and auto-sized to fit, and
            // the height entry is overwritten to match.
            if (unDisplayViewSize[1] >= getHeight()) {
                textView.setHeight(getHeight());
                unDisplayViewSize[1] = getHeight();
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                params.topMargin = 0;
            } else {
                params.topMargin = random.nextInt(Math.abs(getHeight() - unDisplayViewSize[1]));
            }
        } else {
            if (unDisplayViewSize[1] >= halfHeight) {
                textView.setHeight(halfHeight);
                unDisplayViewSize[1] = halfHeight;
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                params.topMargin = isSecondTextView ? halfHeight : 0;
            } else {
                // isSecondTextView places the text in the lower half.
                params.topMargin = random.nextInt(Math.abs(halfHeight - unDisplayViewSize[1])) + (isSecondTextView ? halfHeight : 0);
            }
        }
        params.addRule(ALIGN_PARENT_END);
        // Aligned to the parent's end with a negative margin equal to its own width, the text
        // starts just beyond the right edge, which is where the roll begins.
        params.rightMargin = -unDisplayViewSize[0];
        addView(textView, params);
        return textView;
    }

    /**
     * 取消动画和清除监听
     */
    private void cancelMarqueeTapeAnimation() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            // Listeners are removed after cancel, so the end callback fired by cancel still runs
            // once and no later callbacks reach them.
            objectAnimator.removeAllListeners();
        }
        if (objectAnimatorDouble != null) {
            objectAnimatorDouble.cancel();
            objectAnimatorDouble.removeAllListeners();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so that the restart reads sizes after the current layout pass rather than during
        // it.
        post(() -> {
            if (horseLamp != null)
                startMarqueeTape();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the roll animators and then both timers, so no animator or timer keeps running
        // after detach.
        cancelMarqueeTapeAnimation();
        RxUtils.dispose(disposeOfMarquee);
        RxUtils.dispose(disposeOfMarqueeDouble);
    }
}
