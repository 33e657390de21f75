/*
 * Launches the splash activity through the package's launcher intent and checks its nine images.
 * Each image has a drawable and is shown, its animation starts one second after the previous one,
 * and every ring image sits on the ring's radius. The splash runs splashThread, and the tests wait
 * on it: when it completes it starts the home page without animation and finishes the splash, and
 * when interrupted it finishes without starting anything.
 */
package com.fenrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenrorix");
        // Confirms that the manifest's launcher entry points to MainActivity before the activity
        // is built with that intent.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheRingThenOpensTheHomePage() throws Exception {
        MainActivity splash = launch();
        // Images are listed in fade-in order, so start offsets run 1000, 2000, and so on up to
        // 9000 ms, with the centre image last.
        ImageView[] fadeOrder = {splash.image5, splash.image6, splash.image7, splash.image9,
                splash.image1, splash.image2, splash.image3, splash.image4, splash.centerImage};
        CircleLayout ring = (CircleLayout) splash.image1.getParent();
        for (int i = 0; i < fadeOrder.length; i++) {
            ImageView image = fadeOrder[i];
            assertNotNull(image.getDrawable());
            assertTrue(image.isShown());
            assertEquals(1000L * (i + 1), image.getAnimation().getStartOffset());
            if (image != splash.centerImage) {
                // The offset of the image's centre from the ring's centre must have a length equal
                // to getRadius, within 2 pixels.
                double dx = (image.getLeft() + image.getRight()) / 2.0 - ring.getWidth() / 2.0;
                double dy = (image.getTop() + image.getBottom()) / 2.0 - ring.getHeight() / 2.0;
                assertEquals(ring.getRadius(), Math.hypot(dx, dy), 2.0);
            }
        }
        // Waits up to 20 seconds for the thread to end before reading the activity it started.
        splash.splashThread.join(20000);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // getFlags must equal this single flag, so no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, home.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interruptedSplashOpensNothingAndCloses() throws Exception {
        MainActivity splash = launch();
        // Interrupting the thread must still finish the splash, but no activity may be started.
        splash.splashThread.interrupt();
        splash.splashThread.join(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
