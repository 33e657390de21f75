/*
 * Checks CircleLayout on a ring of three coloured children with weights 1, 1 and 2, laid out at
 * 400x600. The tests cover where children are placed, which child receives touches, what sector
 * mode draws and when the drawing is refreshed. Helpers x and y turn an angle in degrees and a
 * distance from the centre (200, 300) into view coordinates, so every probe point is given in the
 * ring's polar terms. pixel reads a drawn bitmap at such a point and touch dispatches an event
 * there. Each child's touch listener records its index and action in touches, which the touch test
 * reads back in order.
 */
package com.fenrorix;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Compatibility;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A 400x600 ring: centre (200, 300), outer radius 200, inner radius 80, offset 90. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleLayoutTest {
    /**
     * Child i gets colour i, so the colour of a pixel names the child drawn there.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Each entry is the child index followed by the masked action code, so "10" is child 1 with
     * ACTION_DOWN (0), "11" is ACTION_UP (1) and "23" is child 2 with ACTION_CANCEL (3).
     */
    private final List<String> touches = new ArrayList<>();

    /** Weights 1, 1, 2 give the slices 90..180, 180..270 and 270..450. */
    private CircleLayout ring(int mode, int childSize) {
        CircleLayout ring = new CircleLayout(RuntimeEnvironment.getApplication());
        ring.setLayoutMode(mode);
        for (int i = 0; i < 3; i++) {
            View child = new View(ring.getContext());
            child.setBackgroundColor(COLOURS[i]);
            String name = String.valueOf(i);
            // add returns true, so every child consumes the events it receives.
            child.setOnTouchListener((v, e) -> touches.add(name + e.getActionMasked()));
            CircleLayout.CircleLayoutParams lp = new CircleLayout.CircleLayoutParams(childSize, childSize);
            lp.weight = i == 2 ? 2 : 1;
            ring.addView(child, lp);
        }
        // Measuring with EXACTLY specs forces the ring to exactly 400x600 before layout.
        resize(ring, 400, 600);
        return ring;
    }

    private static void resize(CircleLayout ring, int width, int height) {
        ring.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        ring.layout(0, 0, width, height);
    }

    /**
     * Angles run in the view's y-down frame: sin(90) is 1, so 90 degrees points straight down from
     * the centre.
     */
    private static float x(double degrees, double distance) {
        return (float) (200 + distance * Math.cos(Math.toRadians(degrees)));
    }

    private static float y(double degrees, double distance) {
        return (float) (300 + distance * Math.sin(Math.toRadians(degrees)));
    }

    private static int pixel(Bitmap bitmap, double degrees, double distance) {
        // Rounds the polar point to the nearest pixel before reading it.
        return bitmap.getPixel(Math.round(x(degrees, distance)), Math.round(y(degrees, distance)));
    }

    private static boolean touch(CircleLayout ring, int action, double degrees, double distance) {
        // Down time and event time are both now, and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        return ring.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x(degrees, distance), y(degrees, distance), 0));
    }

    private static Bitmap draw(CircleLayout ring) {
        // ARGB_8888 keeps full colour values, so getPixel can be compared with the exact Color
        // constants.
        Bitmap bitmap = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void childrenAreCentredOnSlicesSplitByWeight() {
        // Child i's centre (left + 20, since it is 40 wide) must sit at distance 160 along the
        // middle angle of its slice, within 1 pixel: 135 for 90..180, 225 for 180..270 and 360 for
        // 270..450.
        CircleLayout ring = ring(1, 40);
        double[] midAngles = {135, 225, 360};
        for (int i = 0; i < 3; i++) {
            View child = ring.getChildAt(i);
            assertEquals(x(midAngles[i], 160), child.getLeft() + 20, 1);
            assertEquals(y(midAngles[i], 160), child.getTop() + 20, 1);
        }
    }

    @Test
    public void touchesGoToTheChildWhoseSectorHoldsTheDown() {
        CircleLayout ring = ring(2, 40);
        // A down at 200 degrees lies in slice 180..270 and goes to child 1. The up at 10 degrees
        // also goes to child 1 ("11") because it follows that child's down. A down at 10 degrees,
        // which is 370 in slice 270..450, then reaches child 2.
        assertTrue(touch(ring, MotionEvent.ACTION_DOWN, 200, 120));
        touch(ring, MotionEvent.ACTION_UP, 10, 120);
        assertTrue(touch(ring, MotionEvent.ACTION_DOWN, 10, 120));
        assertEquals(List.of("10", "11", "20"), touches);

        // A down at distance 40 is inside the inner radius 80 and one at 250 is past the outer
        // radius 200, so neither is handled. The only new entry is a cancel to child 2, which had
        // a down but no up.
        assertFalse(touch(ring, MotionEvent.ACTION_DOWN, 200, 40));
        assertFalse(touch(ring, MotionEvent.ACTION_DOWN, 90, 250));
        assertEquals(List.of("10", "11", "20", "23"), touches);
    }

    @Test
    public void sectorModeClipsEachChildToItsSectorAndDrawsTheInnerCircle() {
        // MATCH_PARENT children each cover the whole ring, so the colour found at distance 150 in
        // each slice shows that sector mode clips every child to its own slice.
        CircleLayout ring = ring(2, MATCH_PARENT);
        ShapeDrawable inner = new ShapeDrawable();
        inner.getPaint().setColor(Color.MAGENTA);
        ring.setInnerCircle(inner);
        // A device's host sets this from the manifest when the app starts; Robolectric does not.
        Compatibility.setTargetSdkVersion(ring.getContext().getApplicationInfo().targetSdkVersion);
        Bitmap bitmap;
        try {
            bitmap = draw(ring);
        } finally {
            // Resets the value after drawing so it does not carry over into other tests.
            Compatibility.setTargetSdkVersion(0);
        }
        assertEquals(Color.RED, pixel(bitmap, 135, 150));
        assertEquals(Color.GREEN, pixel(bitmap, 225, 150));
        assertEquals(Color.BLUE, pixel(bitmap, 0, 150));
        // (200, 50) is 250 above the centre, beyond the outer radius 200, so nothing is drawn
        // there.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(200, 50));
        assertEquals(Color.MAGENTA, bitmap.getPixel(200, 300));
        assertEquals(Color.MAGENTA, bitmap.getPixel(275, 375));
    }

    @Test
    public void ringIsDrawnAgainWhenAChildOrTheRingIsResized() {
        CircleLayout ring = ring(2, 40);
        // Draws once before the change, so the later draws must reflect the resize and not an
        // earlier result.
        draw(ring);
        View blue = ring.getChildAt(2);
        blue.getLayoutParams().width = blue.getLayoutParams().height = 80;
        blue.setLayoutParams(blue.getLayoutParams());
        resize(ring, 400, 600);
        // (390, 300) is 190 right of the centre at angle 0, inside blue's slice, and only the
        // enlarged 80-pixel child reaches it.
        assertEquals(Color.BLUE, draw(ring).getPixel(390, 300));
        resize(ring, 401, 600); // new bitmaps, but every child keeps its bounds
        assertEquals(Color.BLUE, draw(ring).getPixel(390, 300));
    }

    @Test
    public void innerCircleIsDrawnInTheColourSetLast() {
        CircleLayout ring = ring(2, MATCH_PARENT);
        // No inner drawable is set here, yet the centre pixel must take the colour set by this
        // call.
        ring.setInnerCircleColor(0xffffff00);
        assertEquals(0xffffff00, draw(ring).getPixel(200, 300));
    }
}
