package com.baijiayun.livebase.widgets.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.livebase.R
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livebase.widgets.view.StateTextView

open class NoteDialog : BaseDialogFragment() {

    var dimAmount = 0f
    var mainText = ""
    var assistantText = ""

    @ColorInt
    var mainTextColor = 0

    @ColorInt
    var assistantTextColor = 0
    var hideCheckBox = false
    var hideAssistantText = false
    var hideNegativeButton = false
    var negativeText = ""
    var positiveText = ""

    @ColorInt
    var negativeTextColor = 0

    @ColorInt
    var positiveTextColor = 0
    var negativeBackgroundDrawable: Drawable? = null
    var positiveBackgroundDrawable: Drawable? = null
    var onNegativeClickListener: OnClickListener? = null
    var onPositiveClickListener: OnClickListener? = null

    var backgroundColor: Int = 0
    var backgroundDrawable: Drawable? = null
    var buttonMargin = -1

    var width: Int = getDp(464)
    var height: Int = getDp(190)

    protected lateinit var tvMainText: TextView
    protected lateinit var tvNegative: StateTextView
    protected lateinit var tvPositive: StateTextView
    protected lateinit var checkbox: CheckBox

    override fun getLayoutId(): Int {
        return R.layout.bjysc_dialog_note
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        tvMainText = `$`.id(R.id.tvMainText).view() as TextView
        tvNegative = `$`.id(R.id.tvNegative).view() as StateTextView
        tvPositive = `$`.id(R.id.tvPositive).view() as StateTextView
        checkbox = `$`.id(R.id.checkbox).view() as CheckBox
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        tvNegative.setOnClickListener {
            onNegativeClickListener?.onClick(this)
            dismissAllowingStateLoss()
        }
        tvPositive.setOnClickListener {
            onPositiveClickListener?.onClick(this, checkbox.isChecked)
            dismissAllowingStateLoss()
        }
        if (buttonMargin != -1) {
            val params = tvNegative.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = buttonMargin
        }

        if (negativeText.isNotEmpty()) {
            tvNegative.text = negativeText
        }
        if (positiveText.isNotEmpty()) {
            tvPositive.text = positiveText
        }
        if (negativeTextColor != 0) {
            tvNegative.setTextColor(negativeTextColor)
        }
        if (positiveTextColor != 0) {
            tvPositive.setTextColor(positiveTextColor)
        }
        if (hideCheckBox) {
            checkbox.buttonDrawable = null
        }
        if (hideAssistantText) {
            checkbox.visibility = View.GONE
        }
        if (hideNegativeButton) {
            tvNegative.visibility = View.GONE
        }
        if (mainText.isNotEmpty()) {
            tvMainText.text = mainText
        }
        if (assistantText.isNotEmpty()) {
            checkbox.text = assistantText
        }
        if (mainTextColor != 0) {
            tvMainText.setTextColor(mainTextColor)
        }
        if (assistantTextColor != 0) {
            checkbox.setTextColor(assistantTextColor)
        }
        if (positiveBackgroundDrawable != null) {
            tvPositive.background = positiveBackgroundDrawable
        }
        if (negativeBackgroundDrawable != null) {
            tvNegative.background = negativeBackgroundDrawable
        }
    }

    fun setText(text: String) {
        this.positiveText = text
        // Before the views are bound, onViewCreated applies the stored text.
        if (text.isNotEmpty() && this::tvPositive.isInitialized) {
            tvPositive.text = text
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        val context = this.context ?: return

        if (backgroundColor == 0) {
            backgroundColor = ThemeDataUtil.getColorFromThemeConfigByAttrId(context,
                R.attr.base_theme_window_bg_color)
        }
        if (backgroundDrawable == null) {
            backgroundDrawable = DrawableBuilder()
                .solidColor(backgroundColor)
                .cornerRadius(
                    context.resources
                        .getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
                ).strokeWidth(getDp(1))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10))
                .build()
        }
        dialog?.window?.setBackgroundDrawable(backgroundDrawable)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = width
        windowParams.height = height
        windowParams.gravity = Gravity.CENTER
        if (dimAmount != 0f) {
            windowParams.dimAmount = dimAmount
        }
    }


    interface OnClickListener {
        fun onClick(dialog: NoteDialog, checked: Boolean? = null)
    }


}
