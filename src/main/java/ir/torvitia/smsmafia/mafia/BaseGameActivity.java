package ir.torvitia.smsmafia.mafia;

import android.view.View;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.InsetValues;
import unnamed.LogUtils;
import unnamed.ViewInsetsHelper;
import unnamed.ViewRegistry;
import unnamed.WindowConfigurator;
import unnamed.WindowInsetsWrapper;

public abstract class BaseGameActivity extends BaseActivity {
    public static WindowInsetsWrapper applySystemBarPadding(View view, WindowInsetsWrapper windowInsets) {
        return applyInsets(view, windowInsets);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Content is drawn behind the system bars, and the insets listener below supplies the
        // padding instead.
        WindowConfigurator.setFitsSystemWindows(getWindow(), false);
        View decorView = getWindow().getDecorView();
        LogUtils listener = new LogUtils(1);
        WeakHashMap weakHashMap = ViewRegistry.tags;
        ViewInsetsHelper.setInsetsListener(decorView, listener);
    }

    // Pads the view by the system bar insets.
    private static final WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        // Reads the insets for type mask 519 and applies them as padding on all four sides.
        InsetValues bars = insets.impl.getInsets(519);
        int left = bars.left;
        int top = bars.top;
        int right = bars.right;
        int bottom = bars.bottom;
        view.setPadding(left, top, right, bottom);
        // The insets are returned exactly as received.
        return insets;
    }
}
