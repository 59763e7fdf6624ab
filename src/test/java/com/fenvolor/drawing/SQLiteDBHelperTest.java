/*
 * Runs the rewards helper against the test app's storage: it creates the database from the shipped
 * script, reads the stored values, and updates one row.
 */
package com.fenvolor.drawing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDBHelperTest {

    /**
     * createDataBase must run before openDataBase. getWritableDatabase makes an empty file through
     * a no-op onCreate, and createDataBase would then see that file and skip the script.
     */
    private static SQLiteDBHelper open() throws Exception {
        SQLiteDBHelper helper = new SQLiteDBHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        helper.openDataBase();
        return helper;
    }

    @Test
    public void shippedDataOpensTheFirstFourTiles() throws Exception {
        SQLiteDBHelper helper = open();
        for (int position = 0; position < 19; position++) {
            // The shipped data stores 2 for positions 0 to 3 and 1 for positions 4 to 18.
            assertEquals(position < 4 ? 2 : 1, helper.getRewardValue(position));
        }
    }

    @Test
    public void storedRewardOutlivesTheHelperAndANewCreate() throws Exception {
        Rewards rewards = new Rewards();
        rewards.setObjectId(7);
        rewards.setRewardValue(2);
        open().updateRewardsValue(rewards);

        // The second open finds the file already there, so the script is not run again. Position 7
        // keeps its update and position 8 keeps the shipped 1.
        SQLiteDBHelper restarted = open();
        assertEquals(2, restarted.getRewardValue(7));
        assertEquals(1, restarted.getRewardValue(8));
    }
}
