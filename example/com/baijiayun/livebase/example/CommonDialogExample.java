package com.baijiayun.livebase.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host app's part: an activity opens the library's CommonDialog with a message and two
 * buttons, then prints what the dialog shows. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogExample {

    @Test
    public void showCommonDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialog dialog = new CommonDialog(activity, CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText("Leave the live room?")
                .setNegative("Stay", null)
                .setPositive("Leave", (d, which) -> System.out.println("clicked: Leave"));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getWindow().getDecorView();
        print(root, "message", R.id.bjysc_base_dialog_main_display);
        print(root, "negative button", R.id.bjysc_base_dialog_negative);
        print(root, "positive button", R.id.bjysc_base_dialog_positive_blue);
        root.findViewById(R.id.bjysc_base_dialog_positive_blue).performClick();
        System.out.println("dialog showing after the click: " + dialog.isShowing());
    }

    private static void print(View root, String label, int id) {
        TextView view = root.findViewById(id);
        System.out.println(label + ": " + view.getText() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    }
}
