package com.baijiayun.livebase.widgets.dialog.preview

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.R
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.LiveBaseUtils

import io.reactivex.disposables.Disposable

/**
 * 图片的保存和取消按钮弹窗  主要用于聊天
 */
internal class ChatSavePicDialogFragment(private val pictureUrl: String) : BaseDialogFragment() {
    private var savePictureDisposable: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.bjy_dialog_chat_save_pic
    }

    override fun getContentBackgroundColor(): Int {
        //设置内容区域背景
        return ContextCompat.getColor(contextReference, R.color.base_transparent)
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        //点击保存图片
        `$`.id(R.id.dialog_save_pic).clicked {
            //保存到相册
            savePictureDisposable = LiveBaseUtils.savePictureToGallery(activity, pictureUrl)
                    .subscribe {
                        RxUtils.dispose(savePictureDisposable)
                        //关闭弹窗
                        dismissAllowingStateLoss()
                    }
        }

        //点击取消按钮
        `$`.id(R.id.dialog_save_pic_cancel).clicked {
            dismissAllowingStateLoss()
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        //宽度取屏幕宽高中的较小值
        val screenWidthPixels = DisplayUtils.getScreenWidthPixels(contextReference)
        val screenHeightPixels = DisplayUtils.getScreenHeightPixels(contextReference)
        windowParams.width = Math.min(screenHeightPixels, screenWidthPixels)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        windowParams.x = 0
        windowParams.y = 0
        //动画
        windowParams.windowAnimations = R.style.BJYLiveBaseSendMsgDialogAnim
    }

    override fun onDestroy() {
        super.onDestroy()
        RxUtils.dispose(savePictureDisposable)
    }
}
