/*
 * Shows a warning that cannot be cancelled and counts down on its confirm button, then dismisses
 * itself and finishes the host activity; tapping the button does the same at once. onViewCreated
 * styles the container, starts an RxJava one-second interval on the main thread and wires the
 * button. Both exit paths dispose the shared timer before dismissing, and onDestroyView disposes
 * it again so no later tick writes to views that are gone.
 */
package com.baijiayun.livebase.widgets.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.R
import com.baijiayun.livebase.base.BaseDialogFragment2
import com.baijiayun.livebase.databinding.BjyBaseRecordWarningDialogBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RecordWarningDialog : BaseDialogFragment2<BjyBaseRecordWarningDialogBinding>() {
    private var disposeOfTimer: Disposable? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BjyBaseRecordWarningDialogBinding {
        return BjyBaseRecordWarningDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.background = DrawableBuilder()
            .cornerRadius(getDp(12))
            .solidColor(Color.WHITE)
            .build()
        // Blocks outside touches; the next line also blocks the back key, so the countdown or
        // button are the only ways out.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        val countDownSecond = 5L
        val confirmTv = binding.confirmTv
        confirmTv.text = getString(R.string.bjy_base_record_warning_exit, countDownSecond)

        // Count down once per second, then leave the page automatically
        val timer = Observable.interval(1, TimeUnit.SECONDS)
            .take(countDownSecond)
            .observeOn(AndroidSchedulers.mainThread())
        disposeOfTimer = timer.subscribe {
            // Ticks run 0 to 4 because of take(5), so the label reads 4, 3, 2, 1, 0 after the
            // initial 5.
            confirmTv.text = getString(R.string.bjy_base_record_warning_exit, countDownSecond - 1 - it)
            // With countDownSecond = 5 the last tick is it = 4, which triggers the exit.
            if (it == countDownSecond - 1) {
                RxUtils.dispose(disposeOfTimer)
                dismissAllowingStateLoss()
                activity?.finish()
            }
        }
        binding.confirmTv.setOnClickListener {
            RxUtils.dispose(disposeOfTimer)
            dismissAllowingStateLoss()
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxUtils.dispose(disposeOfTimer)
    }

    override fun generateWindowParams(): WindowManager.LayoutParams? {
        // Edits the window's own attribute object and returns it; yields null while no dialog or
        // window exists.
        dialog?.window?.attributes?.let {
            it.dimAmount = 0.5f
            it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.width = getDp(260)
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            return it
        }
        return null
    }
}
