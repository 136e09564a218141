/*
 * Asks for a runtime permission by id and reports the outcome through one stored callback.
 * handlePermission answers at once when the permission is already held. Otherwise it stores the
 * callback and sends a request whose request code is the id. onRequestPermissionsResult then hands
 * the first result to that callback.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ActionCallbackProvider permissionCallback;

    /** Runs the callback with whether the app holds the permission of this id, asking the user first when it doesn't. */
    public void handlePermission(int id, ActionCallbackProvider callback) {
        if (ActivityUtils.hasPermission(this, id)) {
            callback.handle(true);
            return;
        }
        // Only one callback is held. A second request made before the first result replaces it,
        // and the first callback is never called.
        permissionCallback = callback;
        requestPermissions(new String[]{ActivityUtils.permissionName(id)}, id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActionCallbackProvider callback = permissionCallback;
        // Cleared before the call, so a callback that asks again can store its new callback.
        permissionCallback = null;
        if (callback != null) {
            // An empty result array, as after an interrupted request, counts as denied.
            callback.handle(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
