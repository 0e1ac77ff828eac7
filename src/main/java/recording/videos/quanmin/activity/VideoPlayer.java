/*
 * start packs a display name and a file path into the intent. initViews reads them back by the
 * same keys to title the bar and play the file with standard media controls.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.ad.AdActivity;

/**
 * Plays one local video file, with its name as the title.
 */
public class VideoPlayer extends AdActivity {

    public static void start(Context context, String name, String path) {
        Intent intent = new Intent(context, VideoPlayer.class);
        intent.putExtra("name", name);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getIntent().getStringExtra("name"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // start may be called before the file is prepared; VideoView then begins playing once the
        // file is ready.
        videoView.start();
    }
}
