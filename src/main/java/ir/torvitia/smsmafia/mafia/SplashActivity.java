package ir.torvitia.smsmafia.mafia;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.math.MathUtils;

import unnamed.DispatchRunnable;
import unnamed.UiRunnable;

/**
 * Shows a three-second animated splash, then hands off to the delayed task.
 */
public final class SplashActivity extends BaseGameActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long SPLASH_MS = 3000L;

    /**
     * The result is truncated, not rounded: 16 dp at density 2.75 gives 44 px.
     */
    private final int dp(int dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    private static final void animateOut(LinearLayout layout, SplashActivity activity) {
        layout.animate().alpha(0.0F).setDuration(450L).withEndAction(new DispatchRunnable(6, activity)).start();
    }

    private static final void launchGame(SplashActivity activity) {
        // The activity finishes right after starting the next one, and the zero transition
        // suppresses the switch animation.
        activity.startActivity(new Intent(activity, GameActivity.class));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public static void startGameActivity(SplashActivity splashActivity) {
        launchGame(splashActivity);
    }

    public static void fadeOutLayout(LinearLayout linearLayout, SplashActivity splashActivity) {
        animateOut(linearLayout, splashActivity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackground(new Drawable() {
            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // Opaque, since the gradient fills every pixel.
                return PixelFormat.OPAQUE;
            }

            @Override
            public void draw(Canvas canvas) {
                // The gradient is rebuilt from the current bounds on each draw, so it follows size
                // changes. At 1080×2400 px the radius is 2400 × 1.2 / 2 = 1440, centred at 35% of
                // the height.
                float width = this.getBounds().width();
                float height = this.getBounds().height();
                float radius = Math.max(width, height) * 1.2F / 2.0F;
                RadialGradient gradient = new RadialGradient(width * 0.5F, height * 0.35F, radius, new int[]{-15063243, -16052202, -16447734}, new float[]{0.0F, 0.6F, 1.0F}, Shader.TileMode.CLAMP);
                Paint paint = new Paint();
                paint.setShader(gradient);
                canvas.drawRect(0.0F, 0.0F, width, height, paint);
            }
        });

        LinearLayout content = new LinearLayout(this);
        // Vertical stack, centred, filling the parent.
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(contentParams);
        content.setPadding(this.dp(16), 0, this.dp(16), 0);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width in dp. The title size is 9% of it, clamped to 36–60 sp: 411 dp gives about
        // 37 sp, and 360 dp gives 32.4, raised to 36.
        float widthDp = metrics.widthPixels / metrics.density;
        float titleSize = MathUtils.clamp(widthDp * 0.09F, 36.0F, 60.0F);
        Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);

        LinearLayout row = new LinearLayout(this);
        // Horizontal row, so both words share one line at the same size.
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(this);
        titleView.setText("Mafia");
        titleView.setTextColor(-723208);
        titleView.setTextSize(titleSize);
        titleView.setTypeface(typeface);
        titleView.setLetterSpacing(0.02F);
        titleView.setSingleLine(true);

        TextView subtitleView = new TextView(this);
        subtitleView.setText("Messenger");
        subtitleView.setTextColor(-13851168);
        subtitleView.setTextSize(titleSize);
        subtitleView.setTypeface(typeface);
        subtitleView.setLetterSpacing(0.02F);
        subtitleView.setSingleLine(true);

        row.addView(titleView);
        row.addView(subtitleView);

        View rule = new View(this);
        // A width of 0 is only a placeholder; 180 dp is set on the next line.
        LinearLayout.LayoutParams ruleParams = new LinearLayout.LayoutParams(0, this.dp(2));
        ruleParams.width = this.dp(180);
        ruleParams.topMargin = this.dp(12);
        ruleParams.bottomMargin = this.dp(12);
        rule.setLayoutParams(ruleParams);

        rule.setBackground(new Drawable() {
            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // Translucent, because the ends of the gradient are transparent.
                return PixelFormat.TRANSLUCENT;
            }

            @Override
            public void draw(Canvas canvas) {
                float width = this.getBounds().width();
                float height = this.getBounds().height();
                // Fully transparent at both ends, with the accent colour at the midpoint.
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, width, 0.0F, new int[]{0, -13851168, 0}, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
                Paint paint = new Paint();
                paint.setShader(gradient);
                canvas.drawRect(0.0F, 0.0F, width, height, paint);
            }
        });

        // Credit size is 3.5% of the width clamped to 12.8–16 sp: 411 dp gives about 14.4 sp.
        float creditSize = MathUtils.clamp(widthDp * 0.035F, 12.8F, 16.0F);
        TextView creditView = new TextView(this);
        creditView.setText("by sample-games.example");
        creditView.setTextColor(-7626573);
        creditView.setTextSize(creditSize);
        creditView.setLetterSpacing(0.04F);
        creditView.setSingleLine(true);
        creditView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams creditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        creditView.setLayoutParams(creditParams);

        content.addView(row);
        content.addView(rule);
        content.addView(creditView);
        root.addView(content);
        setContentView(root);

        // Staggered entrance: the row starts at 0 ms, the rule at 250 ms and the credit at 400 ms.
        // Each fade takes 600 ms, so all finish by 1000 ms, well before SPLASH_MS.
        row.setAlpha(0.0F);
        row.setTranslationY(this.dp(12));
        row.animate().alpha(1.0F).translationY(0.0F).setDuration(600L).start();
        rule.setAlpha(0.0F);
        rule.animate().alpha(1.0F).setStartDelay(250L).setDuration(600L).start();
        creditView.setAlpha(0.0F);
        creditView.animate().alpha(1.0F).setStartDelay(400L).setDuration(600L).start();

        handler.postDelayed(new UiRunnable(17, content, this), SPLASH_MS);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback, so the delayed task cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
