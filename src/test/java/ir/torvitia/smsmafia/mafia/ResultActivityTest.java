/*
 * Checks the roles result screen and each of its actions. These cover the game code, players
 * grouped under side headers, the eye button's role dialog, texting each player their role and
 * reporting who was missed, resending to picked players, texting a link, swapping two roles,
 * sharing the table as an image and the intent for the management screen. Texts are caught by the
 * EachSms shadow into a shared list that each test empties first and sent() drains, so each check
 * sees only the texts since the last read. Sending and image writing are awaited with waitFor,
 * which sleeps between looper drains until a dialog, started activity or toast appears.
 */
package ir.torvitia.smsmafia.mafia;

import static ir.torvitia.smsmafia.mafia.GameRun.home;
import static ir.torvitia.smsmafia.mafia.GameRun.manageIntent;
import static ir.torvitia.smsmafia.mafia.GameRun.open;
import static ir.torvitia.smsmafia.mafia.GameRun.resultScreen;
import static ir.torvitia.smsmafia.mafia.GameRun.roleOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox (instrumentedPackages), so that SmsManager's default instance is made with this shadow.
@Config(qualifiers = "w411dp-h891dp", shadows = ResultActivityTest.EachSms.class, instrumentedPackages = "ir.torvitia.smsmafia.mafia.ResultActivityTest")
public class ResultActivityTest {
    private ResultActivity activity;

    /** The SmsManager's shadow, keeping every text sent (number and body) in order. */
    @Implements(SmsManager.class)
    public static class EachSms extends ShadowSmsManager {
        /**
         * Static so the sandbox's SmsManager instance and the tests share one list; each entry is
         * the number, a space, then the body, the form the tests compare against.
         */
        static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected void sendTextMessage(String to, String center, String text, PendingIntent sentIntent, PendingIntent delivered) {
            // Calls the stock shadow first so its own record of the last text is still kept.
            super.sendTextMessage(to, center, text, sentIntent, delivered);
            sent.add(to + " " + text);
        }
    }

    @Before
    public void forgetTexts() {
        // The static list outlives each test, so it is emptied before every one.
        EachSms.sent.clear();
    }

    /** The texts sent since the last call, sorted. */
    private static List<String> sent() {
        List<String> texts;
        // Copy and clear under the list's own lock so a text added between the two steps is not
        // lost; sorting then makes the send order irrelevant, e.g. Bobby's text sent before Ann's
        // still compares equal.
        synchronized (EachSms.sent) {
            texts = new ArrayList<>(EachSms.sent);
            EachSms.sent.clear();
        }
        Collections.sort(texts);
        return texts;
    }

    private String text(String player) {
        // The expected body: the game code in Persian digits, a period and a space, then the
        // player's role.
        return MafiaUtilsKt.toPersianDigits(activity.getGameCode()) + ". " + roleOf(activity, player);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds of a 10 ms sleep followed by a looper drain, about 20 s, before the
        // final check fails with timed out.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is a showing AlertDialog, so waitFor keeps polling past
        // other dialog kinds and closed ones.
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

    /** The list as shown: each header's title, then each row as player=role. */
    private String shownList() {
        ViewGroup list = activity.findViewById(R.id.ivPlayers);
        List<String> shown = new ArrayList<>();
        // Header views have no player-name view, which is how headers are told apart from player
        // rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.rowPlayerName);
            shown.add(name == null ? ((TextView) child.findViewById(R.id.headerTitle)).getText().toString()
                    : name.getText() + "=" + ((TextView) child.findViewById(R.id.rowRoleName)).getText());
        }
        return String.join(",", shown);
    }

    private View rowOf(String player) {
        ViewGroup list = activity.findViewById(R.id.ivPlayers);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.rowPlayerName);
            if (name != null && name.getText().toString().equals(player)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + player);
    }

    /**
     * Depth-first, parent before children, so matches come in view-tree order; used to reach
     * checkboxes, edit texts and spinners inside dialogs.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static String checked(AlertDialog picker) {
        StringBuilder names = new StringBuilder();
        // Each checked box adds its text and a semicolon, e.g. only Carla checked gives Carla; and
        // none checked gives an empty string.
        for (CheckBox box : views(picker.getWindow().getDecorView(), CheckBox.class)) {
            names.append(box.isChecked() ? box.getText() + ";" : "");
        }
        return names.toString();
    }

    @Test
    public void showsTheCodeAndThePlayersUnderTheirSidesAndTheEyeShowsARole() {
        activity = resultScreen(home("Ann", "Bobby", "Carla"), "Silence");
        assertNotNull(GameHomeTest.tourView(activity));
        assertEquals(activity.getString(R.string.result_game_code, MafiaUtilsKt.toPersianDigits(activity.getGameCode())),
                ((TextView) activity.findViewById(R.id.ivGameCode)).getText().toString());
        List<String> citizens = new ArrayList<>();
        String mafia = null;
        // Expects exactly one Godfather; the other two go under the first header in the order Ann,
        // Bobby, Carla, and the Godfather under the second.
        for (String player : new String[]{"Ann", "Bobby", "Carla"}) {
            if (roleOf(activity, player).equals("Godfather")) {
                mafia = player + "=Godfather";
            } else {
                citizens.add(player + "=" + roleOf(activity, player));
            }
        }
        assertEquals("شهروند," + String.join(",", citizens) + ",مافیا," + mafia, shownList());
        // The eye on Bobby's row opens a dialog with his name as title and his role as message.
        rowOf("Bobby").findViewById(R.id.rowEye).performClick();
        idle();
        assertEquals("Bobby", title(dialog()));
        assertEquals(roleOf(activity, "Bobby"), message(dialog()));
    }

    @Test
    public void textsEveryPlayerTheirRoleReportsWhoDidNotGetItAndResendsToThePicked() throws Exception {
        // The players come from a backup in which Carla has no number.
        GameActivity home = home();
        GameHomeTest.load(home, "{\"players\":[{\"name\":\"Ann\",\"phone\":\"+15550001\"},"
                + "{\"name\":\"Bobby\",\"phone\":\"+15550002\"},{\"name\":\"Carla\",\"phone\":\"\"}]}");
        activity = resultScreen(home);
        // Sending ends in the sent-roles dialog; only players with a number are texted, so exactly
        // Ann's and Bobby's texts appear.
        activity.findViewById(R.id.ivButton).performClick();
        waitForDialog(activity.getString(R.string.roles_sent_title));
        // Only the report dialog may still be showing; every earlier dialog must be closed beneath
        // it.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(shown == dialog(), shown.isShowing());
        }
        assertEquals(Arrays.asList("+15550001 " + text("Ann"), "+15550002 " + text("Bobby")), sent());
        // The report joins reached names with a Persian comma and a space, then a second line
        // names who was not reached.
        assertEquals(activity.getString(R.string.result_sent_to, "Ann، Bobby") + "\n"
                + activity.getString(R.string.result_not_sent_to, "Carla"), message(dialog()));

        // The picker starts with Carla, whose text failed; "all" picks everyone, then no one.
        activity.findViewById(R.id.ivCheckVisibility).performClick();
        idle();
        AlertDialog picker = dialog();
        assertEquals("Carla;", checked(picker));
        View all = GameRun.find(picker.getWindow().getDecorView(), activity.getString(R.string.result_select_all)).get(0);
        all.performClick();
        assertEquals("Ann;Bobby;Carla;", checked(picker));
        all.performClick();
        assertEquals("", checked(picker));
        // Confirming with nobody checked sends nothing and shows the nobody-picked toast.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.result_nobody_picked), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ivCheckVisibility).performClick();
        idle();
        picker = dialog();
        // Unchecks Carla and checks Bobby, leaving only Bobby; his resend succeeds, so the
        // not-sent line is left empty.
        GameRun.find(picker.getWindow().getDecorView(), "Carla").get(0).performClick();
        GameRun.find(picker.getWindow().getDecorView(), "Bobby").get(0).performClick();
        assertEquals("Bobby;", checked(picker));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The resend ends in a dialog titled with the report string rather than the first
        // sending's title.
        waitForDialog(activity.getString(R.string.report));
        assertEquals(Collections.singletonList("+15550002 " + text("Bobby")), sent());
        assertEquals(activity.getString(R.string.result_sent_to, "Bobby") + "\n"
                + activity.getString(R.string.result_not_sent_to, ""), message(dialog()));
    }

    @Test
    public void textsALinkSwapsRolesSharesTheTableAndGoesOnToIt() throws Exception {
        activity = resultScreen(home("Ann", "Bobby", "Carla"), "Silence");
        String ann = roleOf(activity, "Ann");
        String carla = roleOf(activity, "Carla");

        activity.findViewById(R.id.ivDonate).performClick();
        idle();
        AlertDialog ask = dialog();
        // The first edit text in the dialog takes the link; confirming texts it to all three
        // players, each text ending with a space and the link.
        views(ask.getWindow().getDecorView(), EditText.class).get(0).setText("https://example.org/game");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForDialog("نتیجه ارسال");
        assertEquals(3, sent().stream().filter(one -> one.endsWith(" https://example.org/game")).count());
        assertTrue(message(dialog()).startsWith(activity.getString(R.string.result_sent_to, "Ann، Bobby، Carla")));

        // Ann and Carla trade roles.
        activity.findViewById(R.id.ivIsSetup).performClick();
        idle();
        AlertDialog swap = dialog();
        // Selecting position 2 in the second spinner, with the first left as it was, makes Ann and
        // Carla the pair whose roles trade, as the rows checked below show.
        views(swap.getWindow().getDecorView(), Spinner.class).get(1).setSelection(2);
        idle();
        swap.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(carla, ((TextView) rowOf("Ann").findViewById(R.id.rowRoleName)).getText().toString());
        assertEquals(ann, ((TextView) rowOf("Carla").findViewById(R.id.rowRoleName)).getText().toString());

        // Sharing writes the table image under the cache's shared folder and starts a chooser
        // whose wrapped intent carries a PNG stream from the file provider.
        activity.findViewById(R.id.ivMazafati).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://ir.torvitia.smsmafia.fileprovider/shared/game_table.png", uri.toString());
        Bitmap table = BitmapFactory.decodeFile(new File(activity.getCacheDir(), "shared/game_table.png").getPath());
        // Three players give an image four 64-pixel rows tall.
        assertEquals(64 * 4, table.getHeight());
        // Where the image can't be written, a toast tells so.
        File shared = new File(activity.getCacheDir(), "shared");
        // A plain file put where the folder was makes the image write under it fail.
        new File(shared, "game_table.png").delete();
        shared.delete();
        assertTrue(shared.createNewFile());
        activity.findViewById(R.id.ivMazafati).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("خطا در ایجاد تصویر: "));

        // The management intent carries the game code and the cards as a JSON array; opening it
        // shows Carla's old role on Ann's row, so the swap reaches the table.
        Intent manage = manageIntent(activity);
        assertEquals(ManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(activity.getGameCode(), manage.getIntExtra(ResultActivity.EXTRA_GAME_CODE, 0));
        assertEquals("[\"Silence\"]", manage.getStringExtra(ResultActivity.EXTRA_CARDS));
        ManageActivity table2 = open(ManageActivity.class, manage);
        android.widget.TableRow first = (android.widget.TableRow) ((ViewGroup) table2.findViewById(R.id.mGrid)).getChildAt(1);
        assertEquals("Ann", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals(carla, ((TextView) first.getChildAt(1)).getText().toString());
    }
}
