/*
 * Checks that every id in R resolves to a resource whose names match its field and nested class,
 * that each resource loads, and that no id lies past each type's block.
 */
package com.fenvilin.fightclub;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void eachIdOfRLeadsToItsResourceAndNoOtherIsPackaged() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Counts ids per type byte; only type bytes 0 to 4 fit.
        int[] sizes = new int[5];
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                if (type == R.drawable.class) {
                    assertNotNull(res.getDrawable(id, null));
                } else {
                    // read() gives -1 on an empty stream, so each such resource must hold at least
                    // one byte.
                    assertTrue(res.openRawResource(id).read() >= 0);
                }
                // Bits 16 to 23 of an id hold its type byte.
                sizes[id >> 16 & 0xff]++;
            }
        }
        for (int type = 1; type < sizes.length; type++) {
            // With entries numbered from zero, the id after the last is the count: type 2 with 3
            // entries gives 0x7f020003, which must not resolve.
            int next = 0x7f000000 | type << 16 | sizes[type];
            assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(next));
        }
    }
}
