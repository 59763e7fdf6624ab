/*
 * Checks app-wide behaviour seen from the launcher: the grid's size and layout, the declared
 * C2D_MESSAGE permission, and the storage permission request made at start. Each activity comes
 * from ScrollingActivityTest.launch, which also clears any intent started during launch.
 */
package com.fenvolor.drawing;

import android.Manifest.permission;
import android.app.Application;
import android.content.pm.PermissionInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherShowsNineteenTilesInTwoColumns() {
        ScrollingActivity activity = ScrollingActivityTest.launch();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Nineteen tiles in a two-column grid, and tile 3 carries the Anubis name.
        assertEquals(19, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        TextView name = ScrollingActivityTest.tile(activity, 3).findViewById(R.id.image_name);
        assertEquals("Anubis The Egyptian God", name.getText().toString());
        for (int position = 0; position < 6; position++) {
            // Positions 0 to 3 must show the transparent overlay and positions 4 and 5 the lock.
            // Only these six positions are checked.
            assertEquals(position < 4 ? R.drawable.transparent : R.drawable.lock,
                    ScrollingActivityTest.overlay(activity, position));
        }
    }

    @Test
    public void c2dMessagePermissionIsDeclared() throws Exception {
        // getPermissionInfo throws NameNotFoundException when nothing declares the name, so
        // reaching the assert already proves the declaration.
        PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(Manifest.permission.C2D_MESSAGE, info.name);
    }

    @Test
    public void storagePermissionIsAskedForOnlyWhenMissing() {
        ScrollingActivity activity = ScrollingActivityTest.launch();
        // On a fresh launch nothing is granted, so the last request made holds
        // WRITE_EXTERNAL_STORAGE as its only permission.
        assertArrayEquals(new String[]{permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        Application app = RuntimeEnvironment.getApplication();
        // Once the permission is granted on the application, a second launch must make no request
        // at all.
        shadowOf(app).grantPermissions(permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(ScrollingActivityTest.launch()).getLastRequestedPermission());
    }
}
