/*
 * Click handler that opens ContactActivity from the home page, using the stored HomePageActivity
 * as both the Intent context and the launcher.
 */
package com.fenrorix;

import android.content.Intent;
import android.view.View;

class ContactNavigationClickListener implements View.OnClickListener {
    final HomePageActivity homePage;
    ContactNavigationClickListener(HomePageActivity homePage) {
        this.homePage = homePage;
    }
    public void onClick(View v) {
        Intent intent = new Intent(homePage,ContactActivity.class); // transfer control to
        // new intent/view
        homePage.startActivity(intent);
    }
}
