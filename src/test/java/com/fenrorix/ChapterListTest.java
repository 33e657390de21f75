/*
 * Drives the chapter list under Robolectric. A helper clicks a row and captures the intent it
 * starts, another builds the text page from that intent and reads its text, and the tests compare
 * that text with the clicked row's label. The intent's "position" and "whichPage" extras select
 * what the text page shows.
 */
package com.fenrorix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    /**
     * Simulates a click on the row at position and returns the next activity intent the list asked
     * to start, or null if the click started none.
     */
    private static Intent clickRow(android.app.ListActivity list, int position) {
        shadowOf(list.getListView()).performItemClick(position);
        return shadowOf(list).getNextStartedActivity();
    }

    private static String label(android.app.ListActivity list, int position) {
        // Rows are Strings, and trim removes their padding so the label can be compared with the
        // page text.
        return ((String) list.getListView().getItemAtPosition(position)).trim();
    }

    private static String page(Intent intent) {
        // setup takes the page through create, start and resume, so its text view is filled before
        // it is read.
        Activity page = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        return ((TextView) page.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void chapterRowOpensItsPage() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // The main list has 18 rows, and row 5 is a chapter row that opens TextActivity with
        // whichPage 0, showing the same text as its label.
        assertEquals(18, list.getListView().getCount());
        Intent intent = clickRow(list, 5);
        assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("position", -1));
        assertEquals(0, intent.getIntExtra("whichPage", -1));
        assertEquals(label(list, 5), page(intent));
    }

    @Test
    public void rowThreeOpensTheSubListWhoseRowsOpenTheirPages() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Row 3 behaves differently: it starts NewTextActivity, a four-row sub-list whose rows
        // open text pages with whichPage 1.
        Intent intent = clickRow(list, 3);
        assertEquals(NewTextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("position", -1));

        NewTextActivity sub = Robolectric.buildActivity(NewTextActivity.class, intent).setup().get();
        assertEquals(4, sub.getListView().getCount());
        Intent subPage = clickRow(sub, 2);
        assertEquals(1, subPage.getIntExtra("whichPage", -1));
        assertEquals(label(sub, 2), page(subPage));
    }

    @Test
    public void textPageDefaultsToTheIntroductionAndLeavesUnmappedPagesEmpty() {
        // With no extras the page shows the introduction string, while whichPage 0 with position 3
        // and whichPage 2 with position 1 give an empty page.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.introduction), page(new Intent()));
        assertEquals("", page(new Intent().putExtra("whichPage", 0).putExtra("position", 3)));
        assertEquals("", page(new Intent().putExtra("whichPage", 2).putExtra("position", 1)));
    }
}
