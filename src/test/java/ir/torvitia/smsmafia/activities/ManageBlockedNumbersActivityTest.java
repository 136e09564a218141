/*
 * Exercises the blocked-numbers screen through its activity's numbers list and selectedIds value.
 * setUp blocks three numbers in the platform's blocked-number provider and adds a raw contact
 * whose phone matches one of them, so the screen can attach a contact name to that number. The
 * tests check ordering, adding through the dialog, long-press range selection and unblocking, a
 * selection that outlives its first row, and the empty state when the app is not the default SMS
 * app. shown reads what the screen holds and stored reads what the provider holds, so each
 * assertion tells which side changed.
 */
package ir.torvitia.smsmafia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.fossify.commons.activities.ManageBlockedNumbersActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import unnamed.BlockedNumber;

@RunWith(RobolectricTestRunner.class)
public class ManageBlockedNumbersActivityTest {
    private Context app;

    @Before
    public void setUp() {
        MessengerRun.prepare();
        app = RuntimeEnvironment.getApplication();
        // The numbers go in descending order, so the ascending order in the assertions comes from
        // the screen and not from insertion.
        for (String number : new String[]{"+15550009", "+15550003", "+15550001"}) {
            block(number);
        }
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.ACCOUNT_NAME, "phone");
        // The raw contact gets its name and its phone as two separate data rows; only the phone
        // row ties it to +15550003.
        long rawId = ContentUris.parseId(app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        data(rawId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Ann");
        data(rawId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+15550003");
    }

    private void block(String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        app.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
    }

    private void data(long rawId, String mimeType, String value) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, mimeType);
        values.put(ContactsContract.Data.DATA1, value);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Each entry becomes number/contactName; a number without a contact shows the string null
     * through concatenation.
     */
    private static List<String> shown(ManageBlockedNumbersActivity activity) {
        List<String> numbers = new ArrayList<>();
        for (Object item : activity.numbers) {
            numbers.add(((BlockedNumber) item).number + "/" + ((BlockedNumber) item).contactName);
        }
        return numbers;
    }

    private static List<String> stored(Context app) {
        List<String> numbers = new ArrayList<>();
        // Sorting by original_number makes the result independent of the order the rows were
        // inserted in.
        try (Cursor cursor = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, "original_number")) {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(cursor.getColumnIndexOrThrow("original_number")));
            }
        }
        return numbers;
    }

    @Test
    public void namedNumbersComeFirstAndALongPressSelectsTheRangeToUnblock() {
        // Without this the screen lists nothing, as the last test shows.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ManageBlockedNumbersActivity activity = MessengerRun.behindGate(R.id.settings_manage_blocked_numbers, ManageBlockedNumbersActivity.class);
        // Numbers with a contact name come first, then the rest in ascending number order.
        assertEquals(Arrays.asList("+15550003/Ann", "+15550001/null", "+15550009/null"), shown(activity));

        shadowOf(activity).clickMenuItem(R.id.add_blocked_number);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_blocked_number_edittext)).setText("+15550005");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // +15550005 lands between 0001 and 0009 among the numbers that have no name.
        assertEquals(Arrays.asList("+15550003/Ann", "+15550001/null", "+15550005/null", "+15550009/null"), shown(activity));

        RecyclerView list = activity.findViewById(R.id.manage_blocked_numbers_list);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // The long press on position 1 (+15550001) starts the selection; the later long press on
        // position 3 (+15550009) extends it over 1 to 3, which gives the three selected ids.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Each press is followed by a new layout so the rows are rebound and show the changed
        // selection.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        Set<Long> selected = (Set<Long>) activity.selectedIds.getValue();
        assertEquals(3, selected.size());
        // The row view is itself the TextView, and its activated state marks it as selected.
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(3).itemView).isActivated());

        shadowOf(activity).clickMenuItem(R.id.unblock_numbers);
        shadowOf(Looper.getMainLooper()).idle();
        // Unblocking the three selected numbers leaves only the named one in the provider.
        assertEquals(Arrays.asList("+15550003"), stored(app));
        assertEquals(Arrays.asList("+15550003/Ann"), shown(activity));
    }

    @Test
    public void aLongPressAfterTheFirstSelectedNumberIsGoneKeepsTheSelection() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ManageBlockedNumbersActivity activity = MessengerRun.behindGate(R.id.settings_manage_blocked_numbers, ManageBlockedNumbersActivity.class);
        RecyclerView list = activity.findViewById(R.id.manage_blocked_numbers_list);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // Selects the named number at position 0; the set read next is the selection to compare
        // against at the end.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Set<Long> selected = (Set<Long>) activity.selectedIds.getValue();
        long ann = ((BlockedNumber) activity.numbers.get(0)).id;
        // The number is removed straight from the provider and the list reloaded, so the selection
        // still holds an id that is no longer listed.
        assertEquals(1, app.getContentResolver().delete(ContentUris.withAppendedId(BlockedNumberContract.BlockedNumbers.CONTENT_URI, ann), null, null));
        activity.updateBlockedNumbers();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        // A long press ranges from the first selected item, which is gone; the assertion below
        // requires the selection to stay as it was.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();

        assertEquals(Arrays.asList("+15550001/null", "+15550009/null"), shown(activity));
        assertEquals(selected, activity.selectedIds.getValue());
    }

    @Test
    public void anAppThatIsNotTheDefaultSmsAppListsNothing() {
        // setDefaultSmsPackage is not called here, unlike the other tests.
        ManageBlockedNumbersActivity activity = MessengerRun.behindGate(R.id.settings_manage_blocked_numbers, ManageBlockedNumbersActivity.class);
        assertTrue(activity.numbers.isEmpty());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.manage_blocked_numbers_placeholder).getVisibility());
    }
}
