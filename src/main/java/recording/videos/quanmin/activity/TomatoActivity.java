/*
 * Runs a focus countdown. The set button, allowed only while no countdown runs, asks for a length
 * in minutes, shows it and calls showAd. The cancel button records pendingAction 1 and calls
 * showAd. onResumeCheck then posts a check that reads pendingAction: if the button reads 放弃 it
 * asks whether to stop, otherwise it starts the countdown, and it resets pendingAction to -1.
 * startTimer and stopTimer keep shared state in step: tickTimer is non-null and the label is 放弃
 * while running, and tickTimer is null and the label is 开始 after stopping. onStop stops any
 * countdown.
 */
package recording.videos.quanmin.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Timer;
import java.util.TimerTask;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.alarm.TextCountDownTimer;
import recording.videos.quanmin.ad.AdActivity;

public class TomatoActivity extends AdActivity {

    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.cancel)
    Button btnCancel;
    @BindView(R.id.set)
    Button set;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private TextCountDownTimer countDown;

    /**
     * tickTimer doubles as the running flag: onSetClick refuses a new length while it is non-null,
     * and only stopTimer sets it back to null.
     */
    private Timer tickTimer;
    private TimerTask tickTask;
    private Handler tickHandler;

    /**
     * -1 means nothing to do on resume; 1 means the cancel button asked to start or stop the
     * countdown.
     */
    private int pendingAction = -1;
    /**
     * Countdown length in minutes; it is 30 until the dialog sets another value, and it is kept
     * across runs.
     */
    private int minutes = 30;

    private void onBackClick(View view) {
        finish();
    }

    private void onSetClick(View view) {
        if (tickTimer == null) {
            showTimeDialog();
        }else {
            Toast.makeText(activity, "请先停止在计时的番茄钟", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 自定义番茄钟时间
     */
    private void showTimeDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        builder.setInputType(0);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // An empty entry shows a toast and still dismisses. A non-numeric entry shows a
                // toast and returns before dismiss, so the dialog stays open for another try. A
                // parsed value replaces minutes even when it is zero or negative, since parseInt
                // accepts a sign.
                String s = builder.getEditText().getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        minutes = Integer.parseInt(s);
                        Log.d("TAG", "onClick: " + minutes);
                        // No zero padding: 5 shows as 5:00, while stopTimer writes 00:00.
                        tomatoView.setText(minutes + ":00");
                        // pendingAction stays -1 on this path, so if onResumeCheck runs next it
                        // only resets it and starts nothing.
                        showAd();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "请输入数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    Toast.makeText(activity, "请输入数字", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void startTimer() {
        // The label change marks the countdown as running; onResumeCheck compares the label to
        // choose between stopping and starting.
        btnCancel.setText("放弃");
        tickTimer = new Timer();
        // This is long arithmetic: 30 minutes gives 1,800,000 ms, ticking every 1000 ms.
        countDown = new TextCountDownTimer(minutes*60*1000L,1000) {
            @Override
            public void onFinish() {
                QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);
                dialog.setMessage("提示");
                dialog.setTitle("恭喜您，专注成功");
                // The finish dialog cannot be closed by back or outside taps, so the way out is
                // its confirm action, which calls stopTimer.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        stopTimer();
                    }
                });
                dialog.show();
            }
        };
        tickHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }

        };
        tickTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                tickHandler.sendMessage(message);
            }
        };
        countDown.setTextView(tomatoView);
        countDown.start();
        // The tick task first fires after 2000 ms, then every 1000 ms; each run sends a message
        // with what 1 to tickHandler.
        tickTimer.schedule(tickTask, 2000, 1000);
    }

    private void stopTimer() {
        // The null checks let stopTimer run before any start, as onStop and the finish dialog may
        // call it.
        if (countDown!=null){
            countDown.cancel();
        }
        if (tickTimer!=null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        // Resetting the display and label sends the next cancel-button press to startTimer.
        tomatoView.setText("00:00");
        btnCancel.setText("开始");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_tomato;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("番茄钟");

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        set.setOnClickListener(this::onSetClick);

        // This one button both starts and stops; onResumeCheck makes the choice later, based on
        // its label.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                showAd();
            }
        });
    }

    @Override
    protected void onResumeCheck() {
        // Posted to the top bar's queue, so the check runs after the current resume pass returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 1:
                            if (btnCancel.getText().toString().equals("放弃")) {
                                QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);
                                dialog.setMessage("提示");
                                dialog.setTitle("结束关注吗?");
                                dialog.addAction("结束", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        stopTimer();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.addAction("继续计时", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                startTimer();
                            }
                            break;
                    }
                }
                // Reset in every case so an unrelated resume does nothing.
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops the countdown and resets the display; the countdown does not
        // resume on return.
        stopTimer();
    }
}
