/*
 * Splash screen that fades in nine images one after another, then starts a separate splash thread
 * that is given this activity.
 */
package com.fenrorix;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class MainActivity extends Activity {
	Thread splashThread;
	ImageView image1, image2, image3, image4, image5, image6, image7,
			centerImage, image9;

	AlphaAnimation fadeAnimation;
	private char sentinel = '\0';

	private void startSplash() {

		splashThread = new SplashThread(this);
		splashThread.start();
	}

	/**
	 * Fades the view from almost transparent to opaque over one second after the given delay, and
	 * setFillAfter keeps it opaque afterwards. Each call replaces fadeAnimation, but every view
	 * keeps the animation already started on it.
	 */
	public void fadeIn(ImageView imageview, int time) {
		fadeAnimation = new AlphaAnimation(0.0001f, 1f);
		fadeAnimation.setDuration(1000);
		fadeAnimation.setStartOffset(time);
		fadeAnimation.setFillAfter(true);
		imageview.startAnimation(fadeAnimation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		image1 = findViewById(R.id.img1);
		image2 = findViewById(R.id.img2);
		image3 = findViewById(R.id.img3);
		image4 = findViewById(R.id.img4);
		image5 = findViewById(R.id.img5);
		image6 = findViewById(R.id.img6);
		image7 = findViewById(R.id.img7);
		image9 = findViewById(R.id.img9);
		centerImage = findViewById(R.id.center_image);
		// Each start is one second after the previous one, so the centre image begins at 9 s and
		// is fully shown at 10 s.
		fadeIn(image5, 1000);
		fadeIn(image6, 2000);
		fadeIn(image7, 3000);
		fadeIn(image9, 4000);
		fadeIn(image1, 5000);
		fadeIn(image2, 6000);
		fadeIn(image3, 7000);
		fadeIn(image4, 8000);
		fadeIn(centerImage, 9000);

		startSplash();
	}
}
