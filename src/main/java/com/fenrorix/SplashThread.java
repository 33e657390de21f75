/*
 * Background thread that holds the splash screen for a fixed time, then opens HomePageActivity
 * without a transition animation and closes the splash activity.
 */
package com.fenrorix;

import android.content.Intent;

class SplashThread extends Thread {
    final MainActivity mainActivity;

    SplashThread(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void run() {
        try {
            // Splash screen pause time
            int sum=0;
            // Sleeps in 100 ms steps until sum reaches 15500, which takes 155 sleeps, about 15.5
            // seconds in all.
            while ( sum < 15500) {
                sleep(100);
                sum = 100+sum;
            }
            if (!mainActivity.isFinishing()) {
                Intent intent = new Intent(mainActivity,
                        HomePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainActivity.startActivity(intent);
                mainActivity.finish();
            }
        } catch (InterruptedException e) {
            // do nothing
        } finally {
            // Runs even after an interrupt, so the splash activity is closed on every path out of
            // run.
            mainActivity.finish();
        }
    }
}
