/*
 * Gates entry on the privacy policy. If PrivacyPolicyDialog shows its dialog, agreeing opens
 * LauncherActivity and disagreeing just closes. If it returns false without showing,
 * LauncherActivity opens at once. Each path finishes this activity so it leaves the back stack.
 */
package recording.videos.quanmin.activity;

import android.content.Intent;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.base.BaseActivity;
import recording.videos.quanmin.view.PrivacyPolicyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        boolean isShow = PrivacyPolicyDialog.showIfNeeded(this, new PrivacyPolicyDialog.PolicyCallback() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }
        });
        if (!isShow) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
