/*
 * Runs a countdown focus session whose length the user types in minutes and shows it as text in
 * tomatoView. Clicks on the cancel button only set pendingAction and call showAd(). When the
 * fragment becomes visible again, a runnable posted on flFeed reads pendingAction and either
 * starts timing or, if the button reads "放弃", asks before stopping. The button text, scheduler and
 * pendingAction together hold the session state, and startTiming and stopTiming are the only
 * places that change the first two.
 */
package recording.videos.quanmin.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import recording.videos.quanmin.ad.AdFragment;

/**
 * Focus-timer screen. Both start and stop go through the cancel button and showAd(). The runnable
 * posted from onFragmentVisible then reads pendingAction and does the work.
 */
public class TomatoFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.cancel)
    Button btnCancel;
    @BindView(R.id.set)
    Button set;

    private TextCountDownTimer countDownTimer;
    private Handler uiHandler;
    private TimerTask tickTask;
    /**
     * Non-null only between startTiming and stopTiming. onSetClick treats non-null as a
     * running timer, so the duration dialog is refused while one runs.
     */
    private Timer scheduler;
    /**
     * -1 means no click is waiting for the posted runnable, and 1 means the cancel button was
     * clicked; the runnable resets it to -1 after acting.
     */
    private int pendingAction = -1;
    /**
     * Session length in minutes, 30 until the dialog parses a new value; startTiming reads it when
     * building the countdown.
     */
    private int minutes=30;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_small_tomato;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("专注模式").setTextColor(Color.BLACK);
        showFeedAd(flFeed);
        set.setOnClickListener(this::onSetClick);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click so the runnable posted in onFragmentVisible starts or stops
                // timing when it next runs.
                pendingAction = 1;
                showAd();
            }
        });
    }

    private void onSetClick(View v) {
        if (scheduler==null) {
            showTimeDialog();
        } else {
            Toast.makeText(mContext, "请先停止在计时的番茄钟", Toast.LENGTH_SHORT).show();
        }
    }

    private void showTimeDialog(){
        QMUIDialog.EditTextDialogBuilder builder=new QMUIDialog.EditTextDialogBuilder(mContext);
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        builder.setInputType(0);
        builder.addAction("取消",new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定",new QMUIDialogAction.ActionListener(){
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String s=builder.getEditText().getText().toString();
                // Empty input shows a toast and falls through to dismiss the dialog, leaving
                // minutes unchanged.
                if (!TextUtils.isEmpty(s)){
                    try {
                        // parseInt accepts zero and negative numbers.
                        minutes=Integer.parseInt(s);
                        Log.d("TAG", "onClick: "+minutes);
                        tomatoView.setText(minutes+":00");
                        showAd();
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                        Toast.makeText(mContext,"请输入数字",Toast.LENGTH_SHORT).show();
                        // Returning before dismiss keeps the dialog open, so text that is not a
                        // number or is out of int range can be corrected.
                        return;
                    }
                }else {
                    Toast.makeText(mContext,"请输入数字",Toast.LENGTH_SHORT).show();

                }
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    @Override
    protected void onFragmentVisible() {
        flFeed.post(new Runnable() {
            @Override
            public void run() {
                // A visibility change with no recorded click does nothing.
                if (pendingAction == -1) {
                    return;
                } else if (pendingAction == 1) {
                    // startTiming sets "放弃" and stopTiming sets "开始", so "放弃" here means a session
                    // is running.
                    if (btnCancel.getText().toString().equals("放弃")) {
                        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(mContext);
                        builder.setMessage("提示");
                        builder.setTitle("结束关注吗?");
                        builder.addAction("结束",new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Confirming ends the session, while "继续计时" only dismisses, so
                                    // the countdown keeps running.
                                    stopTiming();
                                    dialog.dismiss();
                                }
                            });
                        builder.addAction("继续计时",new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        startTiming();
                    }
                }
                // Cleared after either branch, so a later visibility change without a new click
                // does nothing.
                pendingAction = -1;
            }
        });
    }

    private void startTiming() {
        // The posted runnable checks this text to choose the stop dialog on the next click.
        btnCancel.setText("放弃");
        scheduler =  new Timer();
        // Milliseconds in long arithmetic. For example, 30 minutes gives 30*60*1000 = 1,800,000.
        countDownTimer = new TextCountDownTimer(minutes*60*1000L , 1000) {
            @Override
            public void onFinish() {
                QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(mContext);
                builder.setMessage("提示");
                builder.setTitle("恭喜您，专注成功");
                // Back and outside touches cannot close this dialog, so the only way out is "确认",
                // which runs stopTiming and resets the display and button.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        stopTiming();

                    }
                });
                builder.show();
            }
        };

        // Built without a Looper argument, so it binds to the thread running startTiming, which is
        // the main thread because startTiming is reached through the runnable posted on flFeed.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        };
        tickTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's own background thread and only hands a message with what = 1
                // to uiHandler.
                Message msg = new Message();
                msg.what = 1;
                uiHandler.sendMessage(msg);
            }
        };
        countDownTimer.setTextView(tomatoView);
        countDownTimer.start();
        // The first tick comes after 2000 ms and then one every 1000 ms until scheduler.cancel()
        // in stopTiming.
        scheduler.schedule(tickTask, 2000, 1000);
    }

    /**
     * The null checks let this run when no session was ever started, as from onStop; nulling
     * scheduler lets onSetClick open the duration dialog again.
     */
    private void stopTiming() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (scheduler != null) {
            scheduler.cancel();
            scheduler = null;
        }
        tomatoView.setText("00:00");
        btnCancel.setText("开始");
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTiming();
    }

}
