// Stands in for org.fossify.commons.activities.DonationActivity (the commons library is not served): lists the donation addresses given in the "addresses" extra, each copied with a tap.
package org.fossify.commons.activities;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.SwitchLambda;
import unnamed.AndroidClipboardManager;

public final class DonationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout holder = new LinearLayout(this);
        holder.setOrientation(LinearLayout.VERTICAL);
        String[] addresses = getIntent().getStringArrayExtra("addresses");
        AndroidClipboardManager clipboard = new AndroidClipboardManager((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
        for (String address : addresses == null ? new String[0] : addresses) {
            TextView row = new TextView(this);
            row.setPadding(48, 36, 48, 36);
            row.setText(address);
            row.setOnClickListener(view -> new SwitchLambda(12, clipboard, this).handle(address));
            holder.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(holder);
        setContentView(scroll);
    }
}
