/*
 * Every screen supplies getLayoutId and may override initViews and initData. onCreate runs them in
 * that order after the view exists, so the bound fields are ready in initViews. A screen holds at
 * most one loading dialog at a time.
 */
package recording.videos.quanmin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds it through the screen's _ViewBinding class, then calls initViews and
 * initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks the views up in the content just set.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void showLoading(String msg) {
        // Dismisses any dialog still showing, so a second call does not leave the first one on
        // screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        // view is not used; the message is shown as a toast.
        showToast(msg);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hook for a screen's own back handling; the base does nothing.
     */
    protected void doOnBackPressed() {
    }
}
