/*
 * Click handler that opens ListActivity from the home page, using the stored HomePageActivity as
 * both the Intent context and the launcher.
 */
package com.fenrorix;

import android.content.Intent;
import android.view.View;

class ListNavigationClickListener implements View.OnClickListener {
    final HomePageActivity homePage;
    ListNavigationClickListener(HomePageActivity homePage) {
        this.homePage = homePage;
    }
    public void onClick(View v) {
        Intent intent = new Intent(homePage,ListActivity.class); // transfer control to
        // new intent/view
        homePage.startActivity(intent);
    }
}
