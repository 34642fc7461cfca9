/*
 * Checks CompatHelper.getColumnIndex on a MatrixCursor whose second column name is backquoted.
 * Both lookups return the column's position, 0 and 1. An absent column throws
 * IllegalArgumentException; reaching fail() means no exception was thrown.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {
    // Room's CursorUtil.getColumnIndexOrThrow: a column is also found under its backquoted name.
    @Test
    public void aColumnIsFoundByItsNameOrBackquotedName() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`title`"});
        assertEquals(0, CompatHelper.getColumnIndex(cursor, "id"));
        assertEquals(1, CompatHelper.getColumnIndex(cursor, "title"));
        try {
            CompatHelper.getColumnIndex(cursor, "url");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
