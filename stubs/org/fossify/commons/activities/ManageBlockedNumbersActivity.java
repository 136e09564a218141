// Stands in for org.fossify.commons.activities.ManageBlockedNumbersActivity (the commons library is not served): lists the device's blocked numbers, adds and removes them, and selects a range with a long press.
package org.fossify.commons.activities;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseActivity;
import unnamed.BlockedNumber;
import unnamed.DialogUtils;
import unnamed.ItemList;
import unnamed.MoveSelectionAction;
import unnamed.ResultCallback;
import unnamed.StateFlowRef;
import unnamed.StringUtils;
import unnamed.SwitchLambda;
import unnamed.UnitValue;

public final class ManageBlockedNumbersActivity extends BaseActivity {
    /** The blocked numbers as the list shows them. */
    public static final class Numbers extends ArrayList implements ItemList {
    }

    public final Numbers numbers = new Numbers();
    public final StateFlowRef selectedIds = new StateFlowRef(new LinkedHashSet<Long>());
    private RecyclerView list;
    private TextView placeholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_blocked_numbers);
        setTitle(R.string.manage_blocked_numbers);
        list = findViewById(R.id.manage_blocked_numbers_list);
        placeholder = findViewById(R.id.manage_blocked_numbers_placeholder);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NumbersAdapter());
        selectedIds.observe(() -> {
            list.getAdapter().notifyDataSetChanged();
            invalidateOptionsMenu();
        });
        updateBlockedNumbers();
    }

    /** Reads the blocked numbers with the names of the contacts they belong to. */
    public void updateBlockedNumbers() {
        ResultCallback callback = result -> runOnUiThread(() -> {
            numbers.clear();
            numbers.addAll((List) result);
            list.getAdapter().notifyDataSetChanged();
            placeholder.setVisibility(numbers.isEmpty() ? View.VISIBLE : View.GONE);
        });
        new SwitchLambda(6, this, callback).handle(contactNames());
    }

    /** The contacts' names by their normalized phone numbers. */
    private HashMap<String, String> contactNames() {
        HashMap<String, String> names = new HashMap<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null) {
                    names.put(StringUtils.normalizePhoneNumber(number), cursor.getString(1));
                }
            }
        } catch (SecurityException e) {
            // Without access to the contacts the numbers are shown without names.
        }
        return names;
    }

    private Set<Long> selection() {
        return (Set<Long>) selectedIds.getValue();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_blocked_numbers, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.unblock_numbers).setVisible(!selection().isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_blocked_number) {
            addBlockedNumber();
            return true;
        }
        // Only add and unblock are handled here; the library's screen also offers importing and
        // exporting the blocked numbers.
        if (item.getItemId() == R.id.unblock_numbers) {
            for (Long id : selection()) {
                getContentResolver().delete(ContentUris.withAppendedId(BlockedNumberContract.BlockedNumbers.CONTENT_URI, id), null, null);
            }
            selectedIds.setValue(new LinkedHashSet<Long>());
            updateBlockedNumbers();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addBlockedNumber() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_blocked_number, null, false);
        TextInputEditText input = view.findViewById(R.id.add_blocked_number_edittext);
        AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(this).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null);
        DialogUtils.showDialog(this, view, builder, R.string.add_a_blocked_number, null, false, obj -> {
            AlertDialog dialog = (AlertDialog) obj;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
                String number = String.valueOf(input.getText()).trim();
                if (number.isEmpty()) {
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
                getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                updateBlockedNumbers();
                dialog.dismiss();
            });
            return UnitValue.INSTANCE;
        }, 8);
    }

    /** A tap flips a number's selection once one is selected; a long press selects it, or the range up to it. */
    private void onLongClick(int index) {
        BlockedNumber number = (BlockedNumber) numbers.get(index);
        if (selection().isEmpty()) {
            LinkedHashSet<Long> ids = new LinkedHashSet<>();
            ids.add(number.id);
            selectedIds.setValue(ids);
        } else {
            new MoveSelectionAction(numbers, index, type -> list.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS), selectedIds).invoke();
        }
    }

    /**
     * A tap with nothing selected does nothing here, whereas the library's list opens the tapped
     * number for editing.
     */
    private void onClick(int index) {
        if (selection().isEmpty()) {
            return;
        }
        long id = ((BlockedNumber) numbers.get(index)).id;
        LinkedHashSet<Long> ids = new LinkedHashSet<>(selection());
        if (!ids.remove(id)) {
            ids.add(id);
        }
        selectedIds.setValue(ids);
    }

    private final class NumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_manage_blocked_number, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BlockedNumber number = (BlockedNumber) numbers.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(number.contactName != null ? number.contactName + " (" + number.number + ")" : number.number);
            text.setSelected(selection().contains(number.id));
            text.setActivated(selection().contains(number.id));
            text.setOnClickListener(view -> onClick(holder.getAdapterPosition()));
            text.setOnLongClickListener(view -> {
                onLongClick(holder.getAdapterPosition());
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return numbers.size();
        }
    }
}
