/*
 * Tests MultiPurposeHandler in three roles, each built through a different constructor. As a date
 * builder it leaves the year null when only month and day are set, and it rejects a day of 32 with
 * a numbered message. Wrapped around a SwipeDismissBehavior, its slideOut fades a view out and
 * reports it to the behavior's listener. Wrapped around a DriverHolder, it opens ":memory:" but
 * refuses a named file. Robolectric supplies the View, the application context and the in-memory
 * SQLiteDatabase.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiPurposeHandlerTest {
    @Test
    public void monthAndDayMakeADateWithoutAYear() {
        MultiPurposeHandler builder = new MultiPurposeHandler(3, false);
        // Month 2 with day 29 is accepted while no year has been set.
        builder.setMonth(2);
        builder.setDayOfMonth(29);
        DateValue date = builder.buildDate();
        // values holds year, month and day at indexes 0, 1 and 2.
        assertNull(date.values[0]);
        assertEquals(Integer.valueOf(2), date.values[1]);
        assertEquals(Integer.valueOf(29), date.values[2]);
    }

    @Test
    public void aDayOutsideOneToThirtyOneIsRejected() {
        MultiPurposeHandler builder = new MultiPurposeHandler(3, false);
        try {
            builder.setDayOfMonth(32);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("[Error 37] Date must be between 1 and 31 inclusive.", e.getMessage());
        }
    }

    @Test
    public void theDismissActionHidesTheViewAndTellsTheListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<View> dismissed = new ArrayList<>();
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View v) {
                dismissed.add(v);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });

        // The cast to Object makes Java pick the constructor overload that takes an Object, and
        // the same cast is used for the DriverHolder below.
        assertTrue(new MultiPurposeHandler((Object) behavior).slideOut(view));

        assertEquals(0.0f, view.getAlpha(), 0.0f);
        assertEquals(Arrays.asList(view), dismissed);
    }

    @Test
    public void anInMemoryDriverOpensOnlyTheMemoryDatabase() {
        // create(null) gives a database held only in memory, and the driver must hand back this
        // same instance for ":memory:".
        SQLiteDatabase db = SQLiteDatabase.create(null);
        MultiPurposeHandler driver = new MultiPurposeHandler((Object) new DriverHolder() {
            @Override
            public String getDatabaseName() {
                return null;
            }

            @Override
            public SQLiteDatabase writableDatabase() {
                return db;
            }
        });
        assertSame(db, ((WrappedDriver) driver.openDatabase(":memory:")).db);
        try {
            driver.openDatabase("messages.db");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("file-based named 'messages.db'"));
        }
    }
}
