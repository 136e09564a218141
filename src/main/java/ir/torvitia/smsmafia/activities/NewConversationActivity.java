/*
 * Starts a new conversation. The contacts list is shared by two views: the address field's
 * suggestion adapter and the ContactRows list. It is filled on the UI thread after a background
 * load, which runs only when the contacts permission is granted. Every path (a suggestion, a list
 * row, or the confirm button with a typed number) ends in launchThreadActivity. That method gets
 * or creates the provider thread id, forwards any ACTION_SEND content and finishes this screen.
 */
package ir.torvitia.smsmafia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;
import org.fossify.commons.views.MyRecyclerView;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ContactsAdapter;
import unnamed.ContactsHelper;
import unnamed.ImageLoader;
import unnamed.ItemViewHolder;
import unnamed.SwitchLambda;

/**
 * Starts a conversation: with a contact from the list, with a contact that typing suggests (by
 * name or number), or with a typed number. A text or file shared to the app (ACTION_SEND) goes
 * along into the new thread.
 */
public final class NewConversationActivity extends BaseActivity {
    /**
     * A single list instance is shared by the suggestion adapter and ContactRows. It is refilled
     * in place and never replaced, so both keep seeing current data.
     */
    public final ArrayList<SimpleContact> contacts = new ArrayList<>();
    public ContactsAdapter suggestions;
    public AutoCompleteTextView address;
    public MyRecyclerView contactsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_conversation);
        address = findViewById(R.id.new_conversation_address);
        contactsList = findViewById(R.id.contacts_list);
        suggestions = new ContactsAdapter(this, contacts);
        address.setAdapter(suggestions);
        // The tapped suggestion is looked up by its position in the suggestion adapter, not in
        // contacts.
        address.setOnItemClickListener((parent, view, position, id) -> pickContact((SimpleContact) suggestions.getItem(position)));
        findViewById(R.id.new_conversation_confirm).setOnClickListener(v -> {
            // The typed address is trimmed. An empty entry is ignored, and any other text is sent
            // on as the number.
            String number = address.getText().toString().trim();
            if (!number.isEmpty()) {
                // The name is empty, so the thread title falls back to the number itself.
                launchThreadActivity(number, "", "");
            }
        });
        // Without the permission the contacts are not loaded, and the placeholder is shown in
        // their place.
        handlePermission(5, granted -> {
            if ((Boolean) granted) {
                loadContacts();
            } else {
                findViewById(R.id.no_contacts_placeholder).setVisibility(View.VISIBLE);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    private void loadContacts() {
        AppUtils.runInBackground(() -> {
            ArrayList<SimpleContact> found = new ContactsHelper(this).getContactsWithNumbers();
            runOnUiThread(() -> {
                // The shared list is cleared and refilled on the UI thread, where both adapters
                // read it.
                contacts.clear();
                contacts.addAll(found);
                // A new adapter is set after each load, so the rows are built from the refreshed
                // list.
                contactsList.setAdapter(new ContactRows());
                findViewById(R.id.no_contacts_placeholder).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    /** A suggested contact: its only number opens the thread, of several numbers the user picks one. */
    private void pickContact(SimpleContact contact) {
        ArrayList<PhoneNumber> numbers = contact.getPhoneNumbers();
        SwitchLambda open = new SwitchLambda(23, this, contact);
        // Exactly one number opens the thread right away. For example, a contact with two numbers
        // shows a chooser with both.
        if (numbers.size() == 1) {
            open.handle(numbers.get(0));
            return;
        }
        // The dialog items are the numbers' string values, in list order. A chosen index maps back
        // to the PhoneNumber at the same position.
        String[] items = new String[numbers.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = numbers.get(i).getValue();
        }
        new AlertDialog.Builder(this).setTitle(R.string.choose_phone_number)
                .setItems(items, (dialog, which) -> open.handle(numbers.get(which)))
                .show();
    }

    /** Opens the thread of the number, made in the device's store when new, with what was shared. */
    public void launchThreadActivity(String number, String name, String photoUri) {
        // The system provider returns the existing thread for this number or creates one. The
        // resulting id is the same kind of id that MainActivity passes as thread_id.
        long threadId = Telephony.Threads.getOrCreateThreadId(this, number);
        Intent intent = new Intent(this, ThreadActivity.class);
        intent.putExtra("thread_id", threadId);
        // An empty name falls back to the number, for example "" with number "5551234" gives the
        // title "5551234".
        intent.putExtra("thread_title", name.isEmpty() ? number : name);
        intent.putExtra("thread_number", number);
        Intent shared = getIntent();
        // Shared text, a shared stream and the MIME type are copied only when this screen was
        // opened by ACTION_SEND. Other launches forward nothing.
        if (Intent.ACTION_SEND.equals(shared.getAction())) {
            intent.putExtra(Intent.EXTRA_TEXT, shared.getStringExtra(Intent.EXTRA_TEXT));
            intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) shared.getParcelableExtra(Intent.EXTRA_STREAM));
            intent.setType(shared.getType());
        }
        startActivity(intent);
        // Finishing means that pressing back from the new thread does not return to this picker.
        finish();
    }

    /** The contacts list: a row opens the thread of the contact's first number (ClickDispatcher kind 7). */
    private final class ContactRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_contact_with_number, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SimpleContact contact = contacts.get(position);
            ItemViewHolder row = ItemViewHolder.of(holder.itemView);
            row.nameView.setText(contact.getName());
            // Only the first number is shown. This relies on each contact having at least one
            // number, which the contacts-with-numbers query is expected to supply.
            row.numberView.setText(contact.getPhoneNumbers().get(0).getValue());
            // A new ImageLoader is made for each bound row, and the name is passed along with the
            // photo URI.
            new ImageLoader(NewConversationActivity.this, 14).loadContactPhoto(contact.getPhotoUri(), row.photo, contact.getName(), null);
            // A fresh listener is set on each bind, so a recycled row opens the contact it
            // currently shows.
            holder.itemView.setOnClickListener(new ClickDispatcher(7, NewConversationActivity.this, contact));
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }
}
