package ir.torvitia.smsmafia.activities;

import unnamed.BaseActivity;

/**
 * The messenger's main screen.
 */
public final class MainActivity extends BaseActivity {
}
