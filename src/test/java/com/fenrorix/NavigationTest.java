/*
 * Checks that the home page's three buttons each start the expected activity, that the contact
 * page shows its title text, and that the video page starts playing a raw resource. click performs
 * a view click by id and returns the intent the activity started next.
 */
package com.fenrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheirPagesAndTheContactPageShowsItsText() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertEquals(ListActivity.class.getName(), click(home, R.id.continu).getComponent().getClassName());
        assertEquals(AndroidVideoPlayer.class.getName(), click(home, R.id.video).getComponent().getClassName());
        Intent contact = click(home, R.id.contact);
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        // The first child of android.R.id.content is the root view of the page's content, which
        // must be a TextView that is shown and holds the contact title.
        TextView text = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.isShown());
        assertEquals(page.getString(R.string.contact_title), text.getText().toString());
    }

    @Test
    public void videoPagePlaysTheBundledVideo() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Intent intent = click(home, R.id.video);
        AndroidVideoPlayer player = Robolectric.buildActivity(AndroidVideoPlayer.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoview));
        // The URI uses the android.resource scheme with the package name and a numeric resource
        // id. The final assertion ties that id to the raw resource placeholder_video, so playback
        // is checked against the bundled file.
        assertEquals("android.resource://com.fenrorix/2131034112", video.getVideoURIString());
        // START shows that playback was started during setup, not merely prepared.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("com.fenrorix:raw/placeholder_video", player.getResources().getResourceName(2131034112));
    }
}
