/*
 * Sub-list opened from row 3 of ListActivity, showing four labels.
 */
package com.fenrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class NewTextActivity extends android.app.ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.newtextactivity);
		String[] values = new String[] { " हिन्दू पक्ष ",
				" कुरान पक्ष  ", " ईसाई पक्ष ",
				" सिख पक्ष "};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.mytext, values);
		setListAdapter(adapter);
	}

	/**
	 * Opens TextActivity with the tapped index (0 to 3) and whichPage 1, which marks this list as
	 * the source.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent in = new Intent(this, TextActivity.class);
		in.putExtra("position", position);
		in.putExtra("whichPage", 1);
		startActivity(in);
		
	}
}
