/*
 * Tests the launcher grid and its navigation drawer. launch starts the activity from the
 * manifest's launcher intent, lays it out and clears intents started at start-up, so each test
 * reads only what its own taps start. tile and overlay read a bound grid cell and the resource
 * behind its overlay. The tests cover tutorial extras, the locked-tile dialog and its stored
 * unlock, drawer entries with their store and web fallbacks, the back-button order, and the two
 * static screens.
 */
package com.fenvolor.drawing;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    /**
     * Prefix of the store's web details page, expected when no store app handles the market
     * intent.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=";

    /** Starts the app the way a phone does, from the manifest's launcher entry. */
    static ScrollingActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry is this activity, so the tests start the app
        // the way a phone does.
        assertEquals(ScrollingActivity.class.getName(), intent.getComponent().getClassName());
        // setup and visible lay the grid out, so holders for the first tiles are bound before tile
        // looks for them.
        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class, intent)
                .setup().visible().get();
        idle();
        // The storage permission request at start is AppTest's concern.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    static void idle() {
        // One second of main-looper time runs work posted by start-up or by a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View tile(ScrollingActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a tile that is not laid out, so
        // callers use only positions shown in the test window.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static int overlay(ScrollingActivity activity, int position) {
        ImageView overlay = tile(activity, position).findViewById(R.id.image_overlay);
        // Returns the resource id the overlay drawable was loaded from, for comparison with
        // R.drawable.lock or R.drawable.transparent.
        return shadowOf(overlay.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openTileStartsTheTutorialWithItsExtras() {
        ScrollingActivity activity = launch();
        tile(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Tile 1 starts the tutorial with the array name, title, author and source link as string
        // extras.
        assertEquals(Drawing_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("alien", started.getStringExtra("Image_Array"));
        assertEquals("Alien", started.getStringExtra("Title"));
        assertEquals("Tessa Marlow", started.getStringExtra("Author"));
        assertEquals("http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-alien",
                started.getStringExtra("Link"));
    }

    @Test
    public void watchingTheVideoUnlocksTheTileForGood() {
        ScrollingActivity activity = launch();
        // Tile 4 starts locked. A tap opens the Locked item dialog instead of starting an
        // activity.
        assertEquals(R.drawable.lock, overlay(activity, 4));
        tile(activity, 4).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.text_dialog);
        assertTrue(message.getText().toString().startsWith("Locked item!"));

        // OK closes the dialog and swaps tile 4's overlay to transparent, while tile 5 stays
        // locked, so the unlock applies to one tile only.
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.transparent, overlay(activity, 4));
        assertEquals(R.drawable.lock, overlay(activity, 5));

        // A second launch still shows tile 4 open and lets its tap start the tutorial, so the
        // unlock is stored rather than held by the first activity.
        ScrollingActivity restarted = launch();
        assertEquals(R.drawable.transparent, overlay(restarted, 4));
        tile(restarted, 4).performClick();
        Intent started = shadowOf(restarted).getNextStartedActivity();
        assertEquals("athena_greek_goddes", started.getStringExtra("Image_Array"));
    }

    @Test
    public void noLeavesTheTileLocked() {
        ScrollingActivity activity = launch();
        tile(activity, 5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the lock, and a second tap still starts nothing.
        dialog.findViewById(R.id.btn_no).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.lock, overlay(activity, 5));
        tile(activity, 5).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Intent select(ScrollingActivity activity, int item) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's handler as a tap would. The helper then
        // returns the intent that handler started, or null.
        navigation.getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndIntents() {
        ScrollingActivity activity = launch();
        String store = STORE + activity.getPackageName();

        assertEquals(AboutActivity.class.getName(),
                select(activity, R.id.nav_about_us).getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(),
                select(activity, R.id.nav_privacy).getComponent().getClassName());
        // More apps searches the store by the developer name, and rate opens this app's details
        // page. Share puts a send intent carrying the share text and the web store address inside
        // a chooser.
        assertEquals(Uri.parse("market://search?q=pub:" + activity.getString(R.string.developer_name)),
                select(activity, R.id.nav_more_apps).getData());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                select(activity, R.id.nav_rate_app).getData());

        Intent chooser = select(activity, R.id.nav_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_text) + " " + store,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndMoreAppsFallBackToTheWebWithoutAStore() {
        ScrollingActivity activity = launch();
        String store = STORE + activity.getPackageName();
        String search = "http://play.google.com/store/search?q=pub:"
                + activity.getString(R.string.developer_name);
        // A fake browser resolves only the two web pages. With checkActivities on, startActivity
        // throws ActivityNotFoundException for intents nothing resolves, so the market intents
        // fail and the activity has to fall back to these pages.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String page : new String[]{store, search}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertEquals(Uri.parse(store), select(activity, R.id.nav_rate_app).getData());
        assertEquals(Uri.parse(search), select(activity, R.id.nav_more_apps).getData());
    }

    @Test
    public void backClosesTheDrawerThenAsksToQuit() {
        ScrollingActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press closes it and must not show the quit dialog.
        activity.onBackPressed();
        // The drawer slides shut frame by frame.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll advances the drawer's settle animation by one step per frame.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You Want To Quit?", shadowOf(quit).getMessage());
        // The negative button opens the store's details page and leaves the activity running.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(activity.isFinishing());

        // The exit entry shows the same quit dialog, and its positive button finishes the
        // activity.
        select(activity, R.id.nav_exit);
        quit = ShadowAlertDialog.getLatestAlertDialog();
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndPrivacyShowTheirText() {
        ScrollingActivity activity = launch();
        Intent about = select(activity, R.id.nav_about_us);
        // Each screen is built from the intent its drawer entry started and must show its string
        // resource in full.
        TextView text = Robolectric.buildActivity(AboutActivity.class, about).setup().get()
                .findViewById(R.id.textView_about);
        assertEquals(activity.getString(R.string.about_text), text.getText().toString());
        Intent privacy = select(activity, R.id.nav_privacy);
        text = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get()
                .findViewById(R.id.textView_privacy);
        assertEquals(activity.getString(R.string.privacy_text), text.getText().toString());
    }
}
