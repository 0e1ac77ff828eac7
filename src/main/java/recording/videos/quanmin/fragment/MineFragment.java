/*
 * A settings page. It switches personalised ads on and off through AdSdkManager and shows the
 * current state in an icon. Other buttons open the privacy and user pages through PrivacyActivity,
 * and the tv_icp text opens IcpActivity. A feedback card slides up from the bottom. Submitting
 * checks that the text is not blank, shows a dialog, and clears and hides the card once the user
 * confirms. All taps arrive through viewClick, which branches on the view id.
 */
package recording.videos.quanmin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.activity.IcpActivity;
import recording.videos.quanmin.activity.PrivacyActivity;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.ad.AdSdkManager;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);

        // The icon starts in the state already stored by AdSdkManager, so it matches the setting
        // when the page opens.
        if (AdSdkManager.isAdNoticeOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick({R.id.qib_user_notice, R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.tv_icp, R.id.qib_close, R.id.qib_submit})
    public void viewClick(View view) {
        // Every id handled here must also be listed in @OnClick and in the view binding, or
        // viewClick is never called for that view.
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The current state is read before the change, and then the icon and the stored
                // flag are both set to its opposite.
                if (AdSdkManager.isAdNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalAds(false);
                    Toast.makeText(mActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalAds(true);
                    Toast.makeText(mActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_user:
                // The second argument tells PrivacyActivity which page to show: 1 for the qib_user
                // button here, 0 for qib_private below.
                PrivacyActivity.start(mActivity, 1);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(mActivity, 0);
                break;
            case R.id.qib_advice:
                showAdvCard(clAdvice);
                break;
            case R.id.qib_close:
                // The text is cleared before the card hides, so reopening it starts empty.
                etDes.setText("");
                hideAdvCard(clAdvice);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                // Trimming makes whitespace-only input count as empty, so "   " gets the 请多写几个字呗~
                // prompt.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder.setMessage("请多写几个字呗~");
                    builder.addAction("确定", (dialog, i) -> dialog.dismiss());
                    builder.show();
                } else {
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // The card is hidden and the text cleared only when the user taps 确定 in the
                    // confirmation.
                    builder.addAction("确定", (dialog, i) -> {
                        hideAdvCard(clAdvice);
                        etDes.setText("");
                        dialog.dismiss();
                    });
                    builder.show();
                }
                break;
            case R.id.tv_icp:
                startActivity(new Intent(mContext, IcpActivity.class));
                break;
        }
    }

    /**
     * Slides the view in over 500 ms from the bottom and sets it visible when the animation ends.
     */
    private void showAdvCard(View view) {
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);// 底部向顶部
    }

    /**
     * Slides the view out over 200 ms, faster than it comes in. The listener does no work.
     */
    private void hideAdvCard(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);// 顶部向底部
    }
}
