/*
 * Tests BaseMessageSendFragment through a small subclass that builds its input row by hand inside
 * the library's emoji item layout. init hands the base class its toggle image, input, send button
 * and emoji container through the setters. The base class uses these together with getEmojiList,
 * the two icons and the text watcher. With SHOW_EMOJI set and emojis present, an EmojiFragment
 * panel opens as a child fragment; with an empty list, the toggle and container are hidden and the
 * soft keyboard shows instead. Picking an emoji inserts its key in brackets, and sending passes
 * the text to the callback and dismisses the fragment.
 */
package com.baijiayun.livebase.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.bjyutils.widgets.SimpleTextWatcher;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.models.LPExpressionModel;
import com.baijiayun.livebase.widgets.emoji.EmojiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageSendFragmentTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * The app's part: a send panel whose input row is built around the library's emoji item layout.
     */
    public static class MessageSendFragment extends BaseMessageSendFragment {
        /**
         * The two icons are distinct drawables, so assertSame can tell which one the toggle shows.
         */
        final Drawable keyboardIcon = new ColorDrawable(Color.BLUE);
        final Drawable emojiIcon = new ColorDrawable(Color.YELLOW);
        /**
         * Set by show before the fragment is shown; an empty list switches the fragment to
         * keyboard-only mode.
         */
        List<LPExpressionModel> emojis = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.bjy_pb_item_emoji;
        }

        @Override
        public void init(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
            Context context = requireContext();
            // The first child of the content container is the inflated row, a LinearLayout holding
            // item_emoji_iv. It is made vertical so the added views stack below it.
            LinearLayout row = (LinearLayout) ((ViewGroup) $.id(R.id.dialog_base_content).view()).getChildAt(0);
            row.setOrientation(LinearLayout.VERTICAL);
            // The layout's own emoji image becomes the toggle between the emoji panel and the
            // keyboard.
            setIvChatEmoji(row.findViewById(R.id.item_emoji_iv));
            setEtMsgSend(new EditText(context));
            setTvSend(new TextView(context));
            FrameLayout container = new FrameLayout(context);
            // A view that hosts a fragment must have an id, so a generated one is set before the
            // container can take the child EmojiFragment.
            container.setId(View.generateViewId());
            setEmojiContainer(container);
            row.addView(getEtMsgSend());
            row.addView(getTvSend());
            row.addView(container, new LinearLayout.LayoutParams(600, 400));
        }

        @Override
        public Drawable getKeyboardIcon() {
            return keyboardIcon;
        }

        @Override
        public Drawable getEmojiIcon() {
            return emojiIcon;
        }

        @Override
        public List<LPExpressionModel> getEmojiList() {
            return emojis;
        }

        @Override
        public SimpleTextWatcher getTextWatcher() {
            return new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Enables the send button only while the input holds text.
                    getTvSend().setEnabled(s.length() > 0);
                }
            };
        }
    }

    /**
     * Builds an emoji model keyed by name; picking it inserts the key in brackets.
     */
    private static LPExpressionModel emoji(String key) {
        LPExpressionModel model = new LPExpressionModel();
        model.key = key;
        model.url = "http://127.0.0.1:1/" + key + ".png";
        return model;
    }

    /**
     * Arguments must be set before show, because they carry SHOW_EMOJI. Idling the main looper
     * lets the dialog and its child fragment come up.
     */
    private MessageSendFragment show(List<LPExpressionModel> emojis) {
        MessageSendFragment fragment = new MessageSendFragment();
        fragment.emojis = emojis;
        Bundle args = new Bundle();
        args.putBoolean(BaseMessageSendFragment.SHOW_EMOJI, true);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "send");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Returns the view that contains the first item_emoji_iv in the given tree, or null if there
     * is none. Searching inside the panel's view avoids matching the fragment's own toggle image.
     */
    private static View firstEmojiItem(View view) {
        View icon = view.findViewById(R.id.item_emoji_iv);
        return icon == null ? null : (View) icon.getParent();
    }

    @Test
    public void pickedEmojiGoesIntoTheMessageThatIsSent() {
        MessageSendFragment fragment = show(List.of(emoji("smile"), emoji("wave")));
        List<String> sent = new ArrayList<>();
        fragment.setCallback(sent::add);

        assertEquals(View.VISIBLE, fragment.getEmojiContainer().getVisibility());
        // While the emoji panel is open, the toggle shows the keyboard icon.
        assertSame(fragment.keyboardIcon, fragment.getIvChatEmoji().getDrawable());
        // The panel is the only child fragment, so index 0 is the EmojiFragment.
        EmojiFragment panel = (EmojiFragment) fragment.getChildFragmentManager().getFragments().get(0);
        View item = firstEmojiItem(panel.requireView());
        assertNotNull(item);
        item.performClick();
        // The first emoji's key "smile" is inserted as "[smile]", and the watcher then enables
        // send.
        assertEquals("[smile]", fragment.getEtMsgSend().getText().toString());
        assertTrue(fragment.getTvSend().isEnabled());

        fragment.getTvSend().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The callback receives the input text, and the fragment removes itself after sending.
        assertEquals(List.of("[smile]"), sent);
        assertFalse(fragment.isAdded());
    }

    /**
     * With no emojis, the toggle and container are hidden, no panel is created, and the soft
     * keyboard is shown instead.
     */
    @Test
    public void withoutEmojiTheKeyboardIsUsed() {
        MessageSendFragment fragment = show(new ArrayList<>());
        assertEquals(View.GONE, fragment.getIvChatEmoji().getVisibility());
        assertEquals(View.GONE, fragment.getEmojiContainer().getVisibility());
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
