/*
 * Tests the drawing tutorial screen with native graphics, so strokes become real pixels that can
 * be read back. open reaches the screen the way a user does: it taps tile 1 on the grid and builds
 * the activity from the intent that tap started. Helpers advance the main looper after clicks,
 * draw a horizontal stroke through x 100, snapshot views, and compare drawables with decoded
 * resources.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Drawing_ActivityTest {

    /** Opens the Alien tutorial as its tile on the grid does. */
    private static Drawing_Activity open() {
        ScrollingActivity grid = ScrollingActivityTest.launch();
        ScrollingActivityTest.tile(grid, 1).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        // Building the activity from the grid's own intent gives the tutorial the same extras a
        // real tap would, so the title, credit and step images come from tile 1. setup and visible
        // give the views real sizes for drawing and snapshots.
        Drawing_Activity activity = Robolectric.buildActivity(Drawing_Activity.class, intent)
                .setup().visible().get();
        // Half a second lets posted layout and pager work finish. It stays short of the delay that
        // hides the credit panel, which stepsShowInOrderAndWrapAround still expects to see.
        idle(500);
        return activity;
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View paper(Drawing_Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.rell)).getChildAt(0);
    }

    private static void click(Drawing_Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 100 ms of looper time lets work posted by the click run before the test looks.
        idle(100);
    }

    /** A finger drawn across the paper from x 20 to x 200 at height y. */
    private static void stroke(View paper, float y) {
        // All events share one timestamp. The finger goes down at x 20, moves in 10 px steps from
        // 30 to 200 (eighteen moves) and lifts at 200, so pixel x 100 lies on the line.
        long now = SystemClock.uptimeMillis();
        paper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= 200; x += 10) {
            paper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        paper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private static Bitmap snapshot(View view) {
        // ARGB_8888 keeps colours exact for the getPixel equality checks. The view must already
        // have a non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean shows(Drawable drawable, int resource) {
        Bitmap expected = BitmapFactory.decodeResource(
                RuntimeEnvironment.getApplication().getResources(), resource);
        // Compares decoded pixels with sameAs rather than the drawables themselves. A drawable
        // that is not a BitmapDrawable fails the test at the cast.
        return ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
    }

    private static String text(Drawing_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stepsShowInOrderAndWrapAround() {
        Drawing_Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.view_pagercake);
        // One page per entry of the alien array. instantiateItem is called directly so that every
        // page is built, not only the ones the pager keeps around the current page.
        assertEquals(Image_Arrays.alien.length, pager.getAdapter().getCount());
        for (int position = 0; position < Image_Arrays.alien.length; position++) {
            ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, position);
            assertTrue(shows(page.getDrawable(), Image_Arrays.alien[position]));
        }
        assertEquals("Alien", text(activity, R.id.textView_stepsize));
        View credit = activity.findViewById(R.id.sourceLayout);
        assertEquals(View.VISIBLE, credit.getVisibility());
        assertEquals("Tessa Marlow", text(activity, R.id.sourceAuthor));
        assertEquals("LINK", text(activity, R.id.sourceLink));
        // Three more seconds of looper time must hide the credit panel on its own.
        idle(3000);
        assertEquals(View.GONE, credit.getVisibility());

        click(activity, R.id.button_next);
        assertEquals(1, pager.getCurrentItem());
        // Page 1 reads 1/7. Going back twice passes page 0 and wraps to page 8, the result page,
        // so the seven step pages sit between the title page and the result.
        assertEquals("1/7", text(activity, R.id.textView_stepsize));
        click(activity, R.id.button_prev);
        click(activity, R.id.button_prev);
        assertEquals(8, pager.getCurrentItem());
        assertEquals("Your result :", text(activity, R.id.textView_stepsize));
        click(activity, R.id.button_next);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, credit.getVisibility());
    }

    @Test
    public void pencilDrawsAndEraserRubsOut() {
        Drawing_Activity activity = open();
        View paper = paper(activity);
        ImageView pencil = activity.findViewById(R.id.imageView1_pencil);
        ImageView eraser = activity.findViewById(R.id.imageView3_eraser);
        assertEquals(Color.WHITE, snapshot(paper).getPixel(100, 50));
        stroke(paper, 50);
        assertEquals(Color.BLACK, snapshot(paper).getPixel(100, 50));

        // The eraser swaps both toolbar images to their active and idle forms, and a stroke over
        // the same line turns pixel (100, 50) white again. Picking the pencil reverses both.
        click(activity, R.id.imageView3_eraser);
        assertTrue(shows(eraser.getDrawable(), R.drawable.erase_active_btn));
        assertTrue(shows(pencil.getDrawable(), R.drawable.brush_btn));
        stroke(paper, 50);
        assertEquals(Color.WHITE, snapshot(paper).getPixel(100, 50));

        click(activity, R.id.imageView1_pencil);
        assertTrue(shows(pencil.getDrawable(), R.drawable.brush_active_btn));
        assertTrue(shows(eraser.getDrawable(), R.drawable.erase_btn));
        stroke(paper, 50);
        assertEquals(Color.BLACK, snapshot(paper).getPixel(100, 50));
    }

    @Test
    public void strokeDialogSetsTheWidth() {
        Drawing_Activity activity = open();
        click(activity, R.id.imageView4_stroke);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.dialog_seekbar);
        assertEquals(12, seekBar.getProgress());
        // OK without moving the bar closes the dialog and keeps the width.
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
        click(activity, R.id.imageView4_stroke);
        dialog = ShadowDialog.getLatestDialog();
        seekBar = dialog.findViewById(R.id.dialog_seekbar);
        assertEquals(12, seekBar.getProgress());
        seekBar.setProgress(40);
        // Reopening the dialog shows the kept 12. At progress 40 the label reads 20, half the
        // progress.
        assertEquals("20", ((TextView) dialog.findViewById(R.id.stroke_text)).getText().toString());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());

        View paper = paper(activity);
        stroke(paper, 60);
        Bitmap drawing = snapshot(paper);
        int inked = 0;
        for (int y = 0; y < drawing.getHeight(); y++) {
            if (drawing.getPixel(100, y) == Color.BLACK) {
                inked++;
            }
        }
        // Counts black pixels down column x 100 across the line drawn at y 60. Progress 40 should
        // give a line about 20 px thick, and the range 18 to 22 leaves room for smoothed edges.
        assertTrue("width " + inked, inked >= 18 && inked <= 22);
    }

    private static View swatch(View view, int color) {
        // Depth-first search for the first view whose GradientDrawable background has the given
        // colour, which matches how the picker builds its swatches. It returns null when nothing
        // matches, and the caller's click then fails the test.
        if (view.getBackground() instanceof GradientDrawable
                && ((GradientDrawable) view.getBackground()).getColor().getDefaultColor() == color) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = swatch(((ViewGroup) view).getChildAt(i), color);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chosenColourBecomesTheBrushColour() {
        Drawing_Activity activity = open();
        click(activity, R.id.imageView2_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Clicking the red swatch both dismisses the picker and makes the next stroke red at (100,
        // 50).
        assertTrue(picker instanceof ColorPickerDialog);
        swatch(picker.getWindow().getDecorView(), Color.RED).performClick();
        assertFalse(picker.isShowing());
        View paper = paper(activity);
        stroke(paper, 50);
        assertEquals(Color.RED, snapshot(paper).getPixel(100, 50));
    }

    @Test
    public void clearWipesTheDrawing() {
        Drawing_Activity activity = open();
        View paper = paper(activity);
        stroke(paper, 50);
        click(activity, R.id.imageView5_clear);
        assertEquals(Color.WHITE, snapshot(paper).getPixel(100, 50));
    }

    @Test
    public void saveWritesThePngAndSaysSaved() throws Exception {
        Drawing_Activity activity = open();
        stroke(paper(activity), 50);
        click(activity, R.id.imageView1_save);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The file goes in a folder named after the app under external storage. Exactly one PNG
        // must be there, and its pixel (100, 50) is black, so it is saved at the paper's own
        // coordinates.
        File folder = new File(Environment.getExternalStorageDirectory(),
                activity.getString(R.string.app_name));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(Color.BLACK, png.getPixel(100, 50));
    }

    @Test
    public void failedSaveIsNeitherSavedNorShared() throws Exception {
        Drawing_Activity activity = open();
        // A file where the pictures folder belongs makes every write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                activity.getString(R.string.app_name)).createNewFile());
        click(activity, R.id.imageView1_save);
        // When the save fails, sharing starts no activity. The result page, reached by wrapping
        // back from page 0, zooms to a drawable that has no bitmap.
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        menuItem(activity, "Share your drawing").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.button_prev);
        assertNull(((BitmapDrawable) zoom(activity).getDrawable()).getBitmap());
    }

    private static ImageView zoom(Drawing_Activity activity) {
        click(activity, R.id.imageView1_zoom);
        return ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
    }

    @Test
    public void zoomShowsTheStepOrOnTheLastPageTheDrawing() {
        Drawing_Activity activity = open();
        click(activity, R.id.button_next);
        assertTrue(shows(zoom(activity).getDrawable(), Image_Arrays.alien[1]));

        stroke(paper(activity), 50);
        click(activity, R.id.button_prev);
        click(activity, R.id.button_prev);
        // On the result page, reached from page 1 by two backward steps, zoom shows the drawing
        // itself with the stroke's black pixel. On a step page it shows that step's picture.
        Bitmap shown = ((BitmapDrawable) zoom(activity).getDrawable()).getBitmap();
        assertEquals(Color.BLACK, shown.getPixel(100, 50));
    }

    private static FloatingActionButton menuItem(Drawing_Activity activity, String label) {
        FloatingActionMenu menu = activity.findViewById(R.id.menu_yellow);
        // Scans the floating menu's direct children for a button with the given label. A missing
        // label fails the test and names the label.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton
                    && label.equals(((FloatingActionButton) child).getLabelText())) {
                return (FloatingActionButton) child;
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    @Test
    public void menuSharesRatesShowsTheCreditAndGoesHome() {
        Drawing_Activity activity = open();
        menuItem(activity, "Share your drawing").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing wraps the drawing, as a stream pointing at an existing PNG file, in a chooser,
        // even though the test never pressed save.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri drawing = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(drawing.getPath()).isFile());
        assertTrue(drawing.getPath().endsWith(".png"));

        menuItem(activity, "Rate this app").performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());

        idle(3000);
        View credit = activity.findViewById(R.id.sourceLayout);
        assertEquals(View.GONE, credit.getVisibility());
        menuItem(activity, "Licence Info").performClick();
        // After the credit panel has hidden, the licence entry shows it again, and Home finishes
        // the activity.
        assertEquals(View.VISIBLE, credit.getVisibility());

        menuItem(activity, "Home").performClick();
        assertTrue(activity.isFinishing());
    }
}
