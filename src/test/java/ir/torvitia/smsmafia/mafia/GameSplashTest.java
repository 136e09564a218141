/*
 * Checks the splash screen under Robolectric. It must wait about three seconds before it starts
 * the game home and finishes itself. Its window's decor view must take the status and navigation
 * bar insets as padding. The timing test measures from a clock reading taken before the activity
 * is built, so the first wait ends 2.9 s after creation however long setup took.
 */
package ir.torvitia.smsmafia.mafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameSplashTest {
    @Test
    public void theSplashFadesOutAfterThreeSecondsAndOpensTheGameHome() {
        // Read before building so that time spent in setup counts against the 2900 ms window
        // instead of pushing the first check later.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles the main looper to 100 ms short of three seconds after creation; e.g. if setup
        // used 40 ms, it idles 2860 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more second, to 3.9 s, passes the three-second mark with 900 ms to spare for the
        // fade-out before the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aGameScreenIsPaddedByTheSystemBars() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View decor = splash.getWindow().getDecorView();
        // Different top and bottom values (63 and 126) show each bar's inset lands on its own edge
        // rather than one value on both.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 126))
                .build();
        ViewCompat.dispatchApplyWindowInsets(decor, insets);
        assertEquals(63, decor.getPaddingTop());
        assertEquals(126, decor.getPaddingBottom());
    }
}
