/*
 * Shows a fixed list of 18 chapter titles. A tap opens a detail screen chosen by the row's
 * position, which is passed along as an extra.
 */
package com.fenrorix;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The class reuses the platform's simple name ListActivity, so its superclass has to be written
 * out in full.
 */
public class ListActivity extends android.app.ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list_activity_layout);

		// The array index is what onListItemClick forwards, so reordering or inserting titles
		// changes which content every later row opens.
		String[] values = new String[] { " \u092a\u0930\u093f\u091a\u092f  ",
				"\u0924\u0940\u0928 \u092a\u0941\u0930\u0941\u0937 \u0915\u093e \u092c\u0947\u0935\u0930\u093e  ",
				"\u092a\u0930\u092e\u093e\u0924\u094d\u092e\u093e \u0915\u093e \u0938\u0928\u094d\u0926\u0947\u0936 ",
				"\u090f\u0915 \u092a\u093e\u0930\u092c\u094d\u0930\u0939\u094d\u092e \u0915\u093e \u092a\u094d\u0930\u0917\u091f\u0928 ",
				"\u091c\u0940\u0935 \u0914\u0930 \u0906\u0924\u094d\u092e\u093e \u092e\u0947\u0902 \u092d\u0947\u0926 ",
				" \u0907\u0938 \u091c\u0917\u0924 \u092e\u0947\u0902 \u092c\u094d\u0930\u0939\u092e \u0928\u0939\u0940 \u0939\u0948\u0902 ",
				"\u0936\u094d\u0930\u0940 \u0928\u093f\u091c\u093e\u0928\u0928\u094d\u0926 \u0938\u092e\u094d\u092a\u094d\u0930\u0926\u093e\u092f \u0915\u0940 \u0935\u093f\u0936\u0947\u0937\u0924\u093e\u090f\u0901",
				"\u0936\u094d\u0930\u0940 \u0928\u093f\u091c\u093e\u0928\u0928\u094d\u0926 \u0938\u092e\u094d\u092a\u094d\u0930\u0926\u093e\u092f \u0915\u0947 \u0938\u093f\u0926\u094d\u0927\u093e\u0928\u094d\u0924",
				"\u0936\u094d\u0930\u0940 \u0928\u093f\u091c\u093e\u0928\u0928\u094d\u0926 \u0938\u092e\u094d\u092a\u094d\u0930\u0926\u093e\u092f \u0915\u0940 \u092a\u0926\u094d\u0927\u0924\u093f",
				"\u0935\u093f\u0936\u094d\u0935 \u0915\u094b \u0928\u093f\u091c\u093e\u0928\u0928\u094d\u0926 \u0926\u0930\u094d\u0936\u0928 \u0915\u0940 \u0926\u0947\u0928",
				"\u0905\u0935\u0924\u093e\u0930 \u090f\u0935\u0902 \u092a\u0930\u092c\u094d\u0930\u0939\u094d\u092e \u0915\u0947 \u092a\u094d\u0930\u0915\u091f\u0928 \u092e\u0947\u0902 \u092d\u0947\u0926",
				"\u0915\u092c\u0940\u0930 \u0935\u093e\u0923\u0940 \u0915\u093e \u0938\u093e\u0930",
				"\u0927\u0930\u094d\u092e\u0917\u094d\u0930\u0928\u094d\u0925\u094b\u0902 \u0915\u0940 \u092d\u0935\u093f\u0937\u094d\u092f\u0935\u093e\u0923\u093f\u092f\u093e\u0901",
				"\u092c\u093e\u0907\u092c\u0932 \u0915\u0940 \u092d\u0935\u093f\u0937\u094d\u092f\u0935\u093e\u0923\u0940",
				"\u0915\u093c\u0941\u0930\u0906\u0928 \u0935 \u0939\u0926\u0940\u0938\u094b\u0902 \u0915\u0940 \u092d\u0935\u093f\u0937\u094d\u092f\u0935\u093e\u0923\u0940",
				"\u0936\u094d\u0930\u0940 \u092a\u094d\u0930\u093e\u0923\u0928\u093e\u0925 \u091c\u0940 \u0915\u093e \u092a\u094d\u0930\u0915\u091f\u0928 \u0938\u092e\u092f",
				"\u0936\u094d\u0930\u0940 \u0935\u093f\u091c\u092f\u093e\u092d\u093f\u0928\u0928\u094d\u0926 \u092c\u0941\u0926\u094d\u0927 \u091c\u0940 \u0915\u0940 \u092e\u0939\u093f\u092e\u093e",
				"\u0938\u093e\u0930\u093e\u0902\u0936"};

		// Each row is inflated from the mytext layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.mytext, values);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent in;
		Log.d("RAVI ", "click " + position);
		// Row 3 opens NewTextActivity, another list of four entries. Every other row opens
		// TextActivity directly with whichPage 0. NewTextActivity sends 1 instead, which lets
		// TextActivity tell the two sources apart.
		if(position == 3)
		{
			 in = new Intent(this, NewTextActivity.class);
			 in.putExtra("position", position);
			 startActivity(in);
		}
		else
		{
			 in = new Intent(this, TextActivity.class);
			 in.putExtra("position", position);
			 in.putExtra("whichPage", 0);
			 startActivity(in);
		}
		
	}

}
