// Stands in for org.fossify.commons.activities.CustomizationActivity (the commons library is not served): shows the theme's stored colours.
package org.fossify.commons.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.AppConfig;
import unnamed.BaseActivity;

public final class CustomizationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = new AppConfig(this).prefs;
        StringBuilder text = new StringBuilder();
        // Lists only four stored colours as hex text, with 0 for a missing key, unlike the
        // library's screen, which lets the user edit the theme.
        for (String key : new String[]{"text_color", "background_color", "primary_color_2", "accent_color"}) {
            text.append(key).append(": #").append(Integer.toHexString(prefs.getInt(key, 0))).append('\n');
        }
        TextView view = new TextView(this);
        view.setPadding(48, 48, 48, 48);
        view.setText(text);
        setContentView(view);
    }
}
