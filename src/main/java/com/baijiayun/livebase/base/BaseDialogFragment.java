package com.baijiayun.livebase.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.databinding.UibaseDialogBaseBinding;
import com.baijiayun.livebase.utils.ThemeDataUtil;

/**
 * Dialog fragment drawn in the uibase_dialog_base frame: a title bar (title, edit, close) above a
 * content area that holds getLayoutId(). Subclasses set up their views in init, through the $
 * view query, and size the window in setWindowParams.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context contextReference;
    /**
     * Looks up views of the whole frame, title bar and content; set before init runs.
     */
    protected ViewQuery $;
    private UibaseDialogBaseBinding baseBinding;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextReference = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
        setCancelable(isCanceled());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseBinding = UibaseDialogBaseBinding.inflate(inflater, container, false);
        inflater.inflate(getLayoutId(), baseBinding.dialogBaseContent, true);
        baseBinding.dialogBaseContent.setBackgroundColor(getContentBackgroundColor());
        baseBinding.dialogClose.setOnClickListener(v -> dismissAllowingStateLoss());
        $ = new ViewQuery(baseBinding.getRoot());
        init(savedInstanceState, getArguments());
        return baseBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            WindowManager.LayoutParams windowParams = window.getAttributes();
            setWindowParams(windowParams);
            window.setAttributes(windowParams);
        }
    }

    /**
     * Sizes and places the window each time the dialog starts; by default it wraps its content in
     * the middle of the screen.
     */
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
    }

    protected void hideTitleBar() {
        baseBinding.dialogBaseTitleContainer.setVisibility(View.GONE);
    }

    protected void contentBackgroundColor(int color) {
        baseBinding.dialogBaseContent.setBackgroundColor(color);
    }

    /**
     * Colour of the content area when the view is created: the theme's window background.
     */
    protected int getContentBackgroundColor() {
        return ThemeDataUtil.getColorFromThemeConfigByAttrId(contextReference, R.attr.base_theme_window_bg_color);
    }

    protected boolean isCanceled() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected void showToast(String message) {
        ToastCompat.showToast(contextReference, message);
    }

    /**
     * $.id(R.id.x) selects a view; view() returns it and clicked(listener) sets its click listener.
     */
    public static class ViewQuery {
        private final View root;
        private View view;

        ViewQuery(View root) {
            this.root = root;
        }

        public ViewQuery id(@IdRes int id) {
            view = root.findViewById(id);
            return this;
        }

        public View view() {
            return view;
        }

        public ViewQuery clicked(View.OnClickListener listener) {
            view.setOnClickListener(listener);
            return this;
        }
    }
}
