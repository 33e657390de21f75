package com.fenrorix;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens AndroidVideoPlayer from the home page, using the stored
 * HomePageActivity as both the Intent context and the launcher.
 */
class VideoNavigationClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    VideoNavigationClickListener(HomePageActivity homePage) {
        this.homePage = homePage;
    }

    public void onClick(View v) {
        Intent intent = new Intent(homePage, AndroidVideoPlayer.class); // transfer control to
        // new intent/view
        homePage.startActivity(intent);
    }
}
