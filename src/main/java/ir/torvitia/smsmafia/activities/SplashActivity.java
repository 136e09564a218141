package ir.torvitia.smsmafia.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActionTask;
import unnamed.AppPreferences;
import unnamed.SideloadGuard;
import unnamed.SideloadPrompt;
import unnamed.ThemeResolver;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int status;
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);
        // Status 0 sends the user to the sideload guard, 1 shows the prompt, and any other value
        // goes straight to the theme step.
        status = preferences.prefs.getInt("app_sideloading_status", 0);
        if (status != 0) {
            AppPreferences preferences2 = new AppPreferences(this);
            if (preferences2.prefs.getInt("app_sideloading_status", 0) == 1) {
                new SideloadPrompt(this, new ActionTask(1, this));
                return;
            }
            ThemeResolver.apply(this, new ActionTask(9, this));
            return;
        }
        // A true result means the guard took over, so the theme step is skipped.
        if (SideloadGuard.handle(this)) {
            return;
        }
        ThemeResolver.apply(this, new ActionTask(9, this));
    }
}
