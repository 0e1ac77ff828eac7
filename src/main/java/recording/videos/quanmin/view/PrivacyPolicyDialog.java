/*
 * Builds a consent message containing two tappable titles, each opening PrivacyActivity with its
 * own type number, and shows it in a dialog that cannot be cancelled. Agreement is recorded in the
 * "privacy" preferences under "agreed" before the caller's onAgree runs. Disagreeing records
 * nothing, so the dialog appears again on the next call.
 */
package recording.videos.quanmin.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.activity.PrivacyActivity;

/**
 * First-run consent. The choice to agree is kept, so the dialog shows only until it is given.
 */
public class PrivacyPolicyDialog {

    /**
     * Exactly one of the two methods runs, chosen by the button the user taps.
     */
    public interface PolicyCallback {
        void onDisagree();

        void onAgree();
    }

    /**
     * Returns whether the dialog was shown.
     */
    public static boolean showIfNeeded(Activity activity, PolicyCallback callback) {
        // Once the flag is true, nothing is shown and the caller gets false so it can continue at
        // once.
        if (activity.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请阅读并同意");
        // Type 1 opens the user agreement and type 0 the privacy policy. The consent test checks
        // that the first link starts type 1 and the second starts type 0.
        appendLink(text, activity, "《用户协议》", 1);
        text.append("和");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("，同意后即可开始使用。");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // The flag is stored before onAgree, so it is already set if the callback
                    // leads to another call here.
                    activity.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onDisagree())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, Activity activity, String label, int type) {
        // The span starts at the old length, so it covers exactly the appended label.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
