package com.baijiayun.livebase.widgets.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiayun.glide.Glide;
import com.baijiayun.livebase.databinding.BjyPbFragmentEmojiBinding;
import com.baijiayun.livebase.databinding.BjyPbItemEmojiBinding;

import java.util.List;

/**
 * Emoji panel: the presenter's expressions in pages of a ViewPager; a click hands the expression
 * to the callback.
 */
public class EmojiFragment extends Fragment {
    private static final int COLUMNS = 7;
    private static final int PAGE_SIZE = COLUMNS * 3;

    private EmojiPresenter presenter;
    private EmojiSelectCallBack callBack;
    private BjyPbFragmentEmojiBinding binding;

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    public void setPresenter(EmojiPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCallBack(EmojiSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BjyPbFragmentEmojiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    void showEmoji(List<? extends IExpressionModel> emojis) {
        binding.fragmentEmojiContainerViewpager.setAdapter(new EmojiPagerAdapter(emojis));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        private final List<? extends IExpressionModel> emojis;

        EmojiPagerAdapter(List<? extends IExpressionModel> emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getCount() {
            return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridView page = new GridView(container.getContext());
            page.setNumColumns(COLUMNS);
            page.setAdapter(new EmojiPageAdapter(emojis.subList(position * PAGE_SIZE,
                    Math.min(emojis.size(), (position + 1) * PAGE_SIZE))));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private class EmojiPageAdapter extends BaseAdapter {
        private final List<? extends IExpressionModel> emojis;

        EmojiPageAdapter(List<? extends IExpressionModel> emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public IExpressionModel getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BjyPbItemEmojiBinding item = convertView == null
                    ? BjyPbItemEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : BjyPbItemEmojiBinding.bind(convertView);
            IExpressionModel emoji = getItem(position);
            Glide.with(EmojiFragment.this).load(emoji.getUrl()).into(item.itemEmojiIv);
            item.getRoot().setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onEmojiSelected(emoji);
                }
            });
            return item.getRoot();
        }
    }

    public interface EmojiSelectCallBack {
        void onEmojiSelected(IExpressionModel emoji);
    }
}
