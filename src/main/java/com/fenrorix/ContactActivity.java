/*
 * Shows the contact screen layout; the activity has no other behaviour.
 */
package com.fenrorix;

import android.app.Activity;
import android.os.Bundle;

public class ContactActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_activity);
	}

}
