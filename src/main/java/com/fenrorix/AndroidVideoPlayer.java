/*
 * Plays a video packaged with the app inside the VideoView of the video layout, starting playback
 * as soon as the activity is created. The SurfaceHolder callbacks are empty, so all playback work
 * happens in onCreate.
 */
package com.fenrorix;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.VideoView;

public class AndroidVideoPlayer extends Activity implements SurfaceHolder.Callback {

	 boolean videoStarted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		getWindow().setFormat(PixelFormat.UNKNOWN);
		

		try {
			VideoView video = findViewById(R.id.videoview);
			// The android.resource scheme with the package name and a raw resource id points
			// VideoView at a file under res/raw instead of a path on storage.
			video.setVideoURI(Uri.parse("android.resource://com.fenrorix/" + R.raw.placeholder_video));
			video.requestFocus();
			video.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
