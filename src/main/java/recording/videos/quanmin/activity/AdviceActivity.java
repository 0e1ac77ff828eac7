/*
 * Feedback screen. The layout comes from getLayoutId, and Butter Knife fills the annotated view
 * fields. initViews sets up a titled top bar with a back button and a radio group listener. The
 * submit button checks the two text fields, shows a toast, and closes the screen when at least one
 * of them is filled.
 */
package recording.videos.quanmin.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.ad.AdActivity;

public class AdviceActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    /**
     * Back-button handler passed as a method reference in initViews; it only closes the activity.
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initViews() {

        topBar.setTitle("意见反馈")
                .setTextColor(Color.WHITE);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-checks whichever of the two buttons was reported; any other id falls through
                // and changes nothing.
                switch (checkedId) {
                    case R.id.rb_advice_check: {
                        rbAdviceCheck.setChecked(true);
                        break;
                    }
                    case R.id.rb_question_check: {
                        rbQuestionCheck.setChecked(true);
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String strDes = editDes.getText().toString();
            String strPhone = editPhone.getText().toString();
            // Blocks only when both fields are blank after trimming, so a phone number alone or a
            // description alone is accepted; whitespace-only input counts as blank.
            if (strDes.trim().isEmpty() && strPhone.trim().isEmpty()) {
                Toast.makeText(this, "未输入反馈建议及联系方式", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "反馈已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

}
