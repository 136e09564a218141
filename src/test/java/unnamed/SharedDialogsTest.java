package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.fossify.commons.activities.DonationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    private final Activity activity = Robolectric.buildActivity(ManageScreen.class).setup().get();

    /** A plain screen of the app that the dialogs open on. */
    public static final class ManageScreen extends BaseActivity {
    }

    private static AlertDialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmationShowsTheMessageAndRunsTheCallbackOnlyOnYes() {
        List<String> calls = new ArrayList<>();
        new DialogView(activity, "Delete 2 conversations?", 0, 0, 0, () -> calls.add("yes"), 124);
        AlertDialog dialog = latest();
        assertEquals("Delete 2 conversations?", ((TextView) dialog.findViewById(R.id.dialog_scroll_text)).getText().toString());
        assertEquals(activity.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());

        new DialogView(activity, "", R.string.are_you_sure, R.string.ok, 0, () -> calls.add("ok"), 0);
        dialog = latest();
        assertEquals(activity.getString(R.string.are_you_sure), ((TextView) dialog.findViewById(R.id.dialog_scroll_text)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storageAccessInstructionsFollowTheirMode() {
        List<String> calls = new ArrayList<>();
        DialogView twoImages = new DialogView(activity, TwoImageMode.INSTANCE, () -> calls.add("two"));
        AlertDialog dialog = latest();
        assertTrue(dialog.findViewById(R.id.write_permissions_dialog_image_sd).isShown());
        assertEquals(dialog, twoImages.dialog);

        new DialogView(activity, new PathMode("/storage/emulated/0/Music/"), () -> calls.add("path"));
        dialog = latest();
        TextView text = dialog.findViewById(R.id.write_permissions_dialog_otg_text);
        assertTrue(text.getText().toString(), text.getText().toString().contains("/Music"));
        ((ImageView) dialog.findViewById(R.id.write_permissions_dialog_otg_image)).performClick();
        assertEquals(List.of("path"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFingerprintPromptStaysQuietOnCancelToastsFailuresAndHandsOnSuccess() {
        List<String> received = new ArrayList<>();
        TextIndexReceiver receiver = (index, text) -> received.add(index + ":" + text);
        ActivityBinding binding = new ActivityBinding(activity, new StateChangeHandler(2, receiver, TextIndexReceiver.class, "receive", "receive(ILjava/lang/String;)V", 0, 0, 0));
        WeakToastCallback callback = new WeakToastCallback(binding, new CallbackHost());
        callback.onInputText(10, "Cancelled by the user");
        callback.onInputText(13, "Negative button");
        assertEquals(0, ShadowToast.shownToastCount());
        callback.onInputText(7, "Too many attempts");
        assertEquals("Too many attempts", ShadowToast.getTextOfLatestToast());
        callback.showMessage();
        assertEquals(activity.getString(R.string.authentication_failed), ShadowToast.getTextOfLatestToast());
        callback.onPerformed(new CallbackResult(2));
        assertEquals(List.of("2:"), received);
    }

    @Test
    public void copyingADonationAddressPutsItOnTheClipboard() {
        Intent intent = new Intent(activity, DonationActivity.class).putExtra("addresses", new String[]{"bc1qexampleaddress"});
        DonationActivity donation = Robolectric.buildActivity(DonationActivity.class, intent).setup().get();
        View row = ((android.view.ViewGroup) ((android.view.ViewGroup) donation.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ((android.view.ViewGroup) row).getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) donation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bc1qexampleaddress", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(donation.getString(R.string.address_copied), ShadowToast.getTextOfLatestToast());
    }
}
