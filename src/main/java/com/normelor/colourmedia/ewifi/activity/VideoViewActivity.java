/*
 * Plays the video whose address arrives in the launching intent's "url" extra, using a VideoView
 * with a MediaController for playback controls. Playback starts as soon as onCreate finishes
 * setting up.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.normelor.colourmedia.ewifi.R;

public class VideoViewActivity extends Activity {
	
	private VideoView videoView;
	private String videoUrl;
	
	private void initVideo() {
		videoView = (VideoView) this.findViewById(R.id.videoView1);
		MediaController controller = new MediaController(this);
		videoView.setMediaController(controller);
		videoView.setVideoURI(Uri.parse(videoUrl));
		// Focus lets the attached MediaController respond to input on the video view.
		videoView.requestFocus();
		videoView.start();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoview);
		// Must be read before initVideo, which parses it into the Uri handed to the VideoView.
		videoUrl = getIntent().getStringExtra("url");
		
		initVideo();
	}
}
