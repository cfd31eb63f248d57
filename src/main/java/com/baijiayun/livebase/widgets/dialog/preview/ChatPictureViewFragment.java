/*
 * Shows chat images full screen in a swipeable pager, built from the "url" list and opened at the
 * "pos" index given to newInstance. Each page loads its image with Glide: as a GIF when the url
 * ends in ".gif", and otherwise through a screen-sized url from AliCloudImageUtil.getScaledUrl. A
 * long press hands the url to the Callback's save, and a single tap dismisses the dialog. The
 * courseware button appears only when the "isTeacherOrAssistant" argument is true; it hands the
 * url to toCourseware and then stays disabled for two seconds.
 */
package com.baijiayun.livebase.widgets.dialog.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.load.resource.gif.GifDrawable;
import com.baijiayun.glide.request.RequestListener;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.livebase.utils.AliCloudImageUtil;
import com.baijiayun.livebase.widgets.view.photoview.PhotoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatPictureViewFragment extends BaseDialogFragment {

    /**
     * Read by every page's listeners when the event happens, so setting or clearing it affects
     * pages already on screen; cleared in onDestroy.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_chat_image_preview;
    }

    @Override
    protected int getContentBackgroundColor() {
        return ContextCompat.getColor(contextReference, R.color.base_transparent);
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        hideTitleBar();
        PreviewViewpager vp = (PreviewViewpager) $.id(R.id.chat_preview_viewpager).view();
        // Without arguments the pager gets no adapter.
        vp.setAdapter(getArguments() != null ? new ChatPicturePagerAdapter(getArguments().getStringArrayList("url")) : null);
        // Key "pos" is only written by the three-argument newInstance; the one-argument version
        // leaves it absent, so the pager opens at index 0.
        vp.setCurrentItem(getArguments().getInt("pos"));
    }

    @Override
    protected void setWindowParams(@NonNull WindowManager.LayoutParams attributes) {
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Dims what lies behind the window at 85 percent; the content background itself is
        // transparent.
        attributes.dimAmount = .85f;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.BJYViewBigPicAnim;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    class ChatPicturePagerAdapter extends PagerAdapter {
        List<String> data;

        ChatPicturePagerAdapter(List<String> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list, as from a bundle without "url", gives an empty pager.
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns a ViewHolder rather than the view, so the page is matched
            // through its rootView.
            return view == ((ViewHolder) object).rootView;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            View mainView = LayoutInflater.from(context).inflate(R.layout.item_chat_image_preview, container, false);
            PhotoView photoView = mainView.findViewById(R.id.lp_dialog_big_picture_img);
            final TextView tvLoading = mainView.findViewById(R.id.lp_dialog_big_picture_loading_label);
            final ImageView toCoursewareIv = mainView.findViewById(R.id.picture_to_courseware_btn);
            if (getArguments() != null) {
                // Hidden unless the flag is true; a bundle built without it reads false.
                toCoursewareIv.setVisibility(getArguments().getBoolean("isTeacherOrAssistant") ? View.VISIBLE : View.GONE);
            }
            String ossUrl = data.get(position);
            // Only the ".gif" suffix, compared case-sensitively, selects animated loading; every
            // other url is requested scaled to the screen's width and height.
            if (ossUrl.endsWith(".gif")) {
                Glide.with(ChatPictureViewFragment.this)
                        .asGif()
                        .load(ossUrl)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // getString needs the fragment attached to an activity, so a
                                // failure arriving after detachment leaves the label unchanged.
                                if (getActivity() != null)
                                    tvLoading.setText(getString(R.string.live_image_loading_fail));
                                // Returning false lets Glide go on and update the target as usual;
                                // the label stays visible with the failure text.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Both success paths hide the loading label; a failure leaves it
                                // visible.
                                tvLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(photoView);
            } else {
                Glide.with(ChatPictureViewFragment.this)
                        .load(AliCloudImageUtil.getScaledUrl(ossUrl, "m_mfit", DisplayUtils.getScreenWidthPixels(context), DisplayUtils.getScreenHeightPixels(context)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (getActivity() != null)
                                    tvLoading.setText(getString(R.string.live_image_loading_fail));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                tvLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(photoView);
            }
            // Keeps what destroyItem must release for this page: the image view to clear from
            // Glide, the root view to remove and the re-enable timer to dispose.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.photoView = photoView;
            viewHolder.rootView = mainView;
            photoView.setOnLongClickListener(v -> {
                if (callback != null) {
                    callback.save(ossUrl);
                }
                // Returning true marks the long press as handled.
                return true;
            });
            setDismissListener(photoView);
            toCoursewareIv.setOnClickListener(v -> {
                if (photoView.getDrawable() == null) {
                    // 图片加载出错时无法同步到课件
                    return;
                }
                // Disabling first means repeated taps within the next two seconds do nothing, even
                // when no callback is set.
                toCoursewareIv.setEnabled(false);
                if (callback != null) {
                    callback.toCourseware(ossUrl);
                }
                // The timer fires once, on the main thread, after two seconds and re-enables the
                // button; its Disposable is kept so destroyItem can cancel it if the page goes
                // away first.
                viewHolder.disposableOfClicked = Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> enableToCoursewareButton(toCoursewareIv, time));
            });
            container.addView(mainView);
            return viewHolder;
        }

        private void setDismissListener(PhotoView photoView) {
            // Any single tap on the image closes the whole preview; allowing state loss lets it
            // close even after the host has saved its state.
            photoView.setOnViewTapListener((view, x, y) -> ChatPictureViewFragment.this.dismissAllowingStateLoss());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ViewHolder viewHolder = (ViewHolder) object;
            // Stops a pending re-enable so it does not touch a view that is being removed.
            RxUtils.dispose(viewHolder.disposableOfClicked);
            // Cancels any load still running for this page and frees its image.
            Glide.with(container).clear(viewHolder.photoView);
            container.removeView(viewHolder.rootView);
        }

        /**
         * The emitted tick value is ignored; the signature only matches the subscriber lambda.
         */
        private void enableToCoursewareButton(ImageView toCoursewareIv, Long time) throws Exception {
            toCoursewareIv.setEnabled(true);
        }
    }

    static class ViewHolder {
        PhotoView photoView;
        View rootView;
        Disposable disposableOfClicked;
    }

    /**
     * Bundles the url list, the start index and whether the courseware button is shown.
     */
    public static ChatPictureViewFragment newInstance(ArrayList<String> urls, int position, boolean canSendToCourseware) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("url", urls);
        bundle.putInt("pos", position);
        bundle.putBoolean("isTeacherOrAssistant", canSendToCourseware);
        ChatPictureViewFragment fragment = new ChatPictureViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens at the first image with the courseware button hidden, because "pos" and
     * "isTeacherOrAssistant" are left unset.
     */
    public static ChatPictureViewFragment newInstance(ArrayList<String> urls) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("url", urls);
        ChatPictureViewFragment fragment = new ChatPictureViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface Callback {
        void save(String url);

        void toCourseware(String url);
    }

    /**
     * Both methods are empty, so a caller can override just the one it needs.
     */
    public static class SimpleChatPicCallback implements Callback {

        @Override
        public void save(String url) {

        }

        @Override
        public void toCourseware(String url) {

        }
    }
}
