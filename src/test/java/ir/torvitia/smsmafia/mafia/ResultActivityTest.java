package ir.torvitia.smsmafia.mafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import ir.torvitia.smsmafia.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private ResultActivity activity;

    @Before
    public void start() {
        List<RoleActivity.AssignedRole> roles = Arrays.asList(
                new RoleActivity.AssignedRole("Ali", "09120000001", new RoleActivity.Role("Doctor", RoleActivity.SIDE_CITIZEN)),
                new RoleActivity.AssignedRole("Sara", "09120000002", new RoleActivity.Role("Godfather", RoleActivity.SIDE_MAFIA)),
                new RoleActivity.AssignedRole("Reza", "", new RoleActivity.Role("Detective", RoleActivity.SIDE_CITIZEN)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(ResultActivity.EXTRA_ASSIGNED_ROLES, new Gson().toJson(roles))
                .putExtra(ResultActivity.EXTRA_GAME_CODE, 427)
                .putExtra(ResultActivity.EXTRA_CARDS, "[\"Silence\"]");
        activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle();
    }

    private static String lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms == null ? null : sms.getDestinationAddress() + " " + sms.getText();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void waitForDialog(String title) throws InterruptedException {
        waitFor(() -> dialog() != null && title(dialog()).equals(title));
    }

    private View rowOf(String player) {
        ViewGroup list = activity.findViewById(R.id.ivPlayers);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.rowPlayerName);
            if (name != null && name.getText().toString().equals(player)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + player);
    }

    @Test
    public void showsTheCodeAndThePlayersUnderTheirSides() {
        assertTrue(((TextView) activity.findViewById(R.id.ivGameCode)).getText().toString().contains("۴۲۷"));
        assertEquals("Doctor", ((TextView) rowOf("Ali").findViewById(R.id.rowRoleName)).getText().toString());
        rowOf("Ali").findViewById(R.id.rowEye).performClick();
        idle();
        assertEquals("Ali", title(dialog()));
        assertEquals("Doctor", message(dialog()));
    }

    @Test
    public void textsEveryPlayerTheirRoleAndReportsWhoDidNotGetIt() throws Exception {
        activity.findViewById(R.id.ivButton).performClick();
        waitForDialog(activity.getString(R.string.roles_sent_title));
        assertTrue(Arrays.asList("09120000001 ۴۲۷. Doctor", "09120000002 ۴۲۷. Godfather").contains(lastSms()));
        assertEquals(activity.getString(R.string.result_sent_to, "Ali، Sara") + "\n"
                + activity.getString(R.string.result_not_sent_to, "Reza"), message(dialog()));
    }

    @Test
    public void resendsToThePickedPlayersOnly() throws Exception {
        activity.findViewById(R.id.ivCheckVisibility).performClick();
        idle();
        AlertDialog picker = dialog();
        findCheckBox(picker.getWindow().getDecorView(), "Sara").performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForDialog(activity.getString(R.string.report));
        assertEquals("09120000002 ۴۲۷. Godfather", lastSms());
        assertTrue(message(dialog()).startsWith(activity.getString(R.string.result_sent_to, "Sara")));
    }

    private static CheckBox findCheckBox(View view, String text) {
        if (view instanceof CheckBox && ((CheckBox) view).getText().toString().equals(text)) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox box = findCheckBox(((ViewGroup) view).getChildAt(i), text);
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    @Test
    public void textsALinkToEveryPlayer() throws Exception {
        activity.findViewById(R.id.ivDonate).performClick();
        idle();
        AlertDialog ask = dialog();
        EditText input = findEditText(ask.getWindow().getDecorView());
        input.setText("https://example.org/game");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForDialog("نتیجه ارسال");
        assertTrue(lastSms().endsWith(" https://example.org/game"));
        assertTrue(message(dialog()).startsWith(activity.getString(R.string.result_sent_to, "Ali، Sara")));
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sharesTheTableAsAPng() throws Exception {
        activity.findViewById(R.id.ivMazafati).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://ir.torvitia.smsmafia.fileprovider/shared/game_table.png", uri.toString());
        Bitmap table = BitmapFactory.decodeFile(new File(activity.getCacheDir(), "shared/game_table.png").getPath());
        assertEquals(64 * 4, table.getHeight());
    }

    @Test
    public void goesOnToTheTableWithTheRoles() {
        activity.findViewById(R.id.ivStatistic).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(ResultActivity.EXTRA_ASSIGNED_ROLES).contains("Godfather"));
        assertEquals(427, next.getIntExtra(ResultActivity.EXTRA_GAME_CODE, 0));
        assertEquals("[\"Silence\"]", next.getStringExtra(ResultActivity.EXTRA_CARDS));
    }
}
