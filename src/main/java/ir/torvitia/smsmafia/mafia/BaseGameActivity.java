package ir.torvitia.smsmafia.mafia;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import unnamed.BaseActivity;
import unnamed.LogUtils;

public abstract class BaseGameActivity extends BaseActivity {
    public static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat windowInsets) {
        return applyInsets(view, windowInsets);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Content is drawn behind the system bars, and the insets listener below supplies the
        // padding instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new LogUtils(1));
    }

    // Pads the view by the system bar insets.
    private static final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        // Reads the insets for type mask 519 and applies them as padding on all four sides.
        Insets bars = insets.getInsets(519);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned exactly as received.
        return insets;
    }
}
