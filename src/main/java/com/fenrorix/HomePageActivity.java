/*
 * Home screen that attaches a navigation click listener to each of its three buttons. Each
 * listener is constructed with this activity.
 */
package com.fenrorix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class HomePageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);

		Button continu = findViewById(R.id.continu);
		continu.setOnClickListener(new ListNavigationClickListener(this));

		Button contact = findViewById(R.id.contact);
		contact.setOnClickListener(new ContactNavigationClickListener(this));

		Button video = findViewById(R.id.video);
		video.setOnClickListener(new VideoNavigationClickListener(this));
	}

}
