/*
 * Sets up a VideoView with a media controller and starts the video from the intent's url extra at
 * once. With no url, nothing is set and nothing plays.
 */
package com.ixvevel.indiatimes.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixvevel.indiatimes.R;

/** Plays a story's embedded video (the "com.toi.reader.widget.newsVideoUrl" extra) full screen. */
public class FacebookVideoPlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_video_play);
        VideoView videoView = findViewById(R.id.old_video_view);
        // The MediaController gives play, pause and seek controls over the video view.
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("com.toi.reader.widget.newsVideoUrl");
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
