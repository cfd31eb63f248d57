/*
 * Provides a bottom-docked dialog for typing a chat message, letting the user switch between the
 * soft keyboard and an emoji panel hosted as a child fragment. Subclasses supply the views, icons,
 * emoji list and text watcher. onViewCreated wires the send button, edit text and emoji toggle,
 * then picks the starting input from the SHOW_EMOJI argument. The flag isShowEmojiPanel records
 * which input is open; the emoji button flips it, and focus on the edit text clears it. Sending
 * hands the text to the Callback, dismisses the dialog and clears the field.
 */
package com.baijiayun.livebase.widgets

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.baijiayun.bjyutils.keyboard.KeyboardUtils
import com.baijiayun.bjyutils.widgets.SimpleTextWatcher
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.models.LPExpressionModel
import com.baijiayun.livebase.widgets.emoji.EmojiFragment
import com.baijiayun.livebase.widgets.emoji.EmojiPresenter

/**
 * Subclasses must assign tvSend, etMsgSend and ivChatEmoji before the init steps in onViewCreated
 * run, or the lateinit reads throw. Without emojiContainer, the panel never shows.
 */
abstract class BaseMessageSendFragment : BaseDialogFragment() {

    private var isShowEmojiPanel = false

    protected lateinit var tvSend: TextView
    protected lateinit var etMsgSend: EditText
    protected lateinit var ivChatEmoji: ImageView
    protected var emojiContainer: FrameLayout? = null
    private var emojiFragment: EmojiFragment? = null
    private var callback: Callback? = null
    private var textWatcher: SimpleTextWatcher? = null

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {}

    abstract fun getKeyboardIcon(): Drawable?

    abstract fun getEmojiIcon(): Drawable?

    open fun setEmojiList(list: List<LPExpressionModel>?) {}

    /**
     * A null or empty list hides the emoji button after setup and makes the keyboard the starting
     * input.
     */
    abstract fun getEmojiList(): List<LPExpressionModel>?

    abstract fun getTextWatcher(): SimpleTextWatcher

    fun setCallback(callback: Callback? = null) {
        this.callback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the flag value that means visible clears any other system UI flags on the
        // dialog's decor view.
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        hideTitleBar()
        contentBackgroundColor(Color.TRANSPARENT)
        initSendTextView()
        initEditText()
        initEmojiView()
        isShowEmojiPanel = arguments?.getBoolean(SHOW_EMOJI, false) == true
        // Posted so the show and hide calls run once the view is attached. Example: SHOW_EMOJI
        // true with three emojis opens the panel, shows the keyboard icon and returns early.
        // SHOW_EMOJI true with an empty list falls back to the keyboard, and the emoji button is
        // then hidden.
        view.post {
            if (isShowEmojiPanel) {
                val emojis = getEmojiList()
                if (emojis != null && emojis.isNotEmpty()) {
                    KeyboardUtils.hideSoftInput(etMsgSend)
                    showEmojiFragment()
                    ivChatEmoji.setImageDrawable(getKeyboardIcon())
                    ivChatEmoji.visibility = View.VISIBLE
                    return@post
                } else {
                    KeyboardUtils.showSoftInput(etMsgSend)
                    hideEmojiFragment()
                    ivChatEmoji.setImageDrawable(getEmojiIcon())
                }
            } else {
                KeyboardUtils.showSoftInput(etMsgSend)
                hideEmojiFragment()
                ivChatEmoji.setImageDrawable(getEmojiIcon())
            }
            val emojis = getEmojiList()
            if (emojis != null && emojis.isNotEmpty()) {
                ivChatEmoji.visibility = View.VISIBLE
            } else {
                ivChatEmoji.visibility = View.GONE
            }
        }
    }

    protected open fun initSendTextView() {
        val colors = intArrayOf(
                Color.parseColor("#FFDADADA"),
                Color.parseColor("#FF1A54E5")
        )
        // The negated attribute matches the disabled state, so the first colour applies while the
        // button is disabled and the second once it is enabled.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
        val colorList = ColorStateList(states, colors)
        tvSend.setTextColor(colorList)
        tvSend.setOnClickListener {
            // Sends the text as it is, with no empty check, then dismisses the dialog before
            // clearing the field.
            callback?.sendMessage(etMsgSend.text.toString())
            dismissAllowingStateLoss()
            etMsgSend.setText("")
        }
    }

    protected open fun initEditText() {
        val editText = etMsgSend
        textWatcher = getTextWatcher()
        editText.addTextChangedListener(textWatcher)
        // Always returns true, so every IME action is consumed; only Send with non-empty text
        // sends the message and closes the dialog.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && editText.text.toString().isNotEmpty()) {
                callback?.sendMessage(editText.text.toString())
                dismissAllowingStateLoss()
                editText.setText("")
            }
            true
        }
        editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && isShowEmojiPanel) {
                        // Closes the panel and resets the flag without calling showSoftInput.
                        hideEmojiFragment()
                        ivChatEmoji.setImageDrawable(getEmojiIcon())
                        isShowEmojiPanel = false
                    }
                }
    }

    protected open fun initEmojiView() {
        ivChatEmoji.setOnClickListener {
            if (isShowEmojiPanel) {
                KeyboardUtils.showSoftInput(etMsgSend)
                hideEmojiFragment()
                ivChatEmoji.setImageDrawable(getEmojiIcon())
            } else {
                KeyboardUtils.hideSoftInput(etMsgSend)
                showEmojiFragment()
                ivChatEmoji.setImageDrawable(getKeyboardIcon())
                // Dropping focus here means a later tap on the field is a real focus change, which
                // lets the focus listener close the panel.
                etMsgSend.clearFocus()
            }
            isShowEmojiPanel = !isShowEmojiPanel
        }
    }

    protected fun showEmojiFragment() {
        val emojiContainer = emojiContainer ?: return
        var emojiFragment = emojiFragment
        // A fragment that is already added is not added twice; the instance is created once and
        // reused.
        if (emojiFragment?.isAdded == true) return
        if (this.emojiFragment == null) {
            this.emojiFragment = EmojiFragment.newInstance()
            emojiFragment = this.emojiFragment
        }
        emojiFragment?.let {
            // A new presenter is built from getEmojiList on each show, so changes to the list
            // between shows are picked up.
            val emojiPresenter = EmojiPresenter(it, getEmojiList())
            it.setPresenter(emojiPresenter)
            it.setCallBack { emoji ->
                etMsgSend.setText(etMsgSend.editableText.append(emoji?.boxName))
                // The chosen emoji's boxName has just been appended to the current text; the field
                // is then tagged with the fragment and the cursor is moved to the end.
                etMsgSend.tag = it
                etMsgSend.setSelection(etMsgSend.text.length)
            }
            emojiContainer.visibility = View.VISIBLE
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(emojiContainer.id, it)
            transaction.commitAllowingStateLoss()
        }
    }

    protected fun hideEmojiFragment() {
        val emojiContainer = emojiContainer ?: return
        emojiContainer.visibility = View.GONE
        emojiFragment?.let {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(it)
            // commitNowAllowingStateLoss 需 API 24+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The removal finishes immediately, so isAdded is already false when
                // showEmojiFragment checks it after a quick toggle.
                ft.commitNowAllowingStateLoss()
            } else {
                ft.commitAllowingStateLoss()
            }
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher added in initEditText and drops the callback, so no send can reach
        // it after the view is gone.
        etMsgSend.removeTextChangedListener(textWatcher)
        textWatcher = null
        callback = null
    }

    interface Callback {
        fun sendMessage(msg: String)
    }

    companion object {
        const val SHOW_EMOJI = "SHOW_EMOJI"
    }
}
