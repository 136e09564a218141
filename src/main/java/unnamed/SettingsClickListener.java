/*
 * Routes clicks on settings rows to actions on the owning SettingsActivity. Each listener holds a
 * fixed actionId, and onClick switches on it to a private helper. Depending on the id, the helper
 * launches the import picker, opens another activity, starts an activity-provided intent or builds
 * a dialog. The helpers read the activity's fields only when a click arrives.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.torvitia.smsmafia.activities.ManageBlockedKeywordsActivity;
import ir.torvitia.smsmafia.activities.SettingsActivity;

import org.fossify.commons.activities.ManageBlockedNumbersActivity;

/** Click listener shared by the settings rows; {@code actionId} selects the row's action. */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each map to their own case, and every other value, negative ones included,
     * falls to the blocked-numbers branch.
     */
    public final int actionId;
    /**
     * Serves as the Context for intents and dialogs and holds the launcher and state that the
     * helpers read.
     */
    public final SettingsActivity activity;

    /**
     * actionId must match the numbering in onClick and stays fixed for the listener's lifetime.
     */
    public SettingsClickListener(SettingsActivity settingsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = settingsActivity;
    }

    private void launchImport(View view) {
        // importMimeTypes is read when the row is clicked, not when the listener is built. The
        // zero-length array only sets the element type.
        this.activity.importLauncher.launch(this.activity.importMimeTypes.toArray(new String[0]));
    }

    private void showPermissionDialog(View view) {
        // Building the dialog is the whole action here. Unlike showCallbackDialog, nothing keeps a
        // reference to it.
        new PermissionDialog(this.activity, new ValueProvider(25));
    }

    private void openCustomization(View view) {
        this.activity.startCustomizationActivity();
    }

    /**
     * Follows the same pattern as openBlockedNumbers: when isFeatureAvailable returns false, a
     * PermissionDialog with provider value 24 is built instead of starting the screen.
     */
    private void openBlockedKeywords(View view) {
        SettingsActivity settingsActivity = this.activity;
        if (ActivityUtils.isFeatureAvailable(settingsActivity, true)) {
            this.activity.startActivity(new Intent(this.activity, ManageBlockedKeywordsActivity.class));
        } else {
            new PermissionDialog(settingsActivity, new ValueProvider(24));
        }
    }

    private void showCallbackDialog(View view) {
        SettingsActivity settingsActivity = this.activity;
        // The new dialog is stored in currentDialog, so the activity keeps a reference to it after
        // this method returns.
        settingsActivity.currentDialog = new CallbackDialog(settingsActivity, new ActionHandler(12, settingsActivity));
    }

    private void openNotificationSettings(View view) {
        this.activity.launchCustomizeNotificationsIntent();
    }

    private void openLanguageSettings(View view) {
        this.activity.launchChangeAppLanguageIntent();
    }

    private void openBlockedNumbers(View view) {
        SettingsActivity settingsActivity = this.activity;
        if (ActivityUtils.isFeatureAvailable(settingsActivity, true)) {
            this.activity.startActivity(new Intent(this.activity, ManageBlockedNumbersActivity.class));
        } else {
            new PermissionDialog(settingsActivity, new ValueProvider(24));
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                launchImport(view);
                return;
            case 1:
                showPermissionDialog(view);
                return;
            case 2:
                openCustomization(view);
                return;
            case 3:
                openBlockedKeywords(view);
                return;
            case 4:
                showCallbackDialog(view);
                return;
            case 5:
                openNotificationSettings(view);
                return;
            case 6:
                openLanguageSettings(view);
                return;
            // Catches 7 and any unmatched id; for example, actionId 9 or -1 also opens blocked
            // numbers.
            default:
                openBlockedNumbers(view);
                return;
        }
    }
}
