/*
 * Shows one SMS/MMS thread from the device's Telephony store and sends replies to it. loadThread
 * runs first, off the main thread: it resolves the participants, reads the newest page of messages
 * and hands the list rows to the adapter on the main thread. updateThread, loadOlderMessages and
 * loadMessages then keep the shared messages list in sync with the store. Message building depends
 * on participants, so participants must be loaded before messages. The draft, the SIM choice,
 * sending and attachment saving all go through the input field, availableSims and
 * pendingAttachments.
 */
package ir.torvitia.smsmafia.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.messaging.SmsException;
import ir.torvitia.smsmafia.models.Attachment;
import ir.torvitia.smsmafia.models.MessageAttachment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

import unnamed.ActionListener;
import unnamed.ActivityThreadBinding;
import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ClickDispatcher;
import unnamed.ContextHelpers;
import unnamed.Conversation;
import unnamed.CursorUtils;
import unnamed.DispatchRunnable;
import unnamed.DividerItem;
import unnamed.Draft;
import unnamed.HeaderItem;
import unnamed.KeyboardUtils;
import unnamed.MessageItem;
import unnamed.MessageQueries;
import unnamed.MultiPurposeHandler;
import unnamed.ProgressItem;
import unnamed.Repository;
import unnamed.Runner;
import unnamed.SimCard;
import unnamed.SpacerItem;
import unnamed.StringUtils;
import unnamed.BaseActivity;
import unnamed.ThreadActivityListener;
import unnamed.ThreadActivityTask;
import unnamed.ThreadListUpdater;
import unnamed.ThreadListener;
import unnamed.ThreadMessageAdapter;

/**
 * One conversation: its messages from the device's store, oldest first and grouped by day, the
 * field to type a reply, and the actions on the thread.
 */
public final class ThreadActivity extends BaseActivity implements ThreadListener {
    /** Read by the tasks before they act, so this class is set up first. */
    public static int staticState;
    /** The request code of the picker that saves one attachment. */
    public static final int REQUEST_CODE = 43;
    /** The request code of the folder picker that saves several attachments. */
    public static final int REQUEST_CODE_FOLDER = 50;
    /** How many of the latest messages a load reads; reaching the top reads as many older ones. */
    public static final int PAGE_SIZE = 50;

    /**
     * Inflated once in onCreate; every view reference below goes through it.
     */
    public ActivityThreadBinding binding;
    public ThreadMessageAdapter messagesAdapter;
    /**
     * The store's thread id, or 0 when the intent carries none; it keys the message queries, the
     * draft and every stored message.
     */
    public long threadId;
    /**
     * Stays null until something outside this class sets it; the menu, the title and the number
     * fallback all check for null first.
     */
    public Conversation conversation;
    /** Set once every message of the thread is gone: the next load closes the screen. */
    public boolean closeWhenEmpty;
    /** Deleting the thread moves each message to the recycle bin instead of deleting it. */
    public boolean perMessageMode;
    /**
     * Taken from the intent: it hides the input panel and flips the recycle-bin filter in
     * loadMessages.
     */
    public boolean isRecycleBin;
    /** The loaded messages, oldest first. */
    public List messages = new ArrayList();
    /** What the list shows: the messages with their day headers and status rows. */
    public List threadItems = new ArrayList();
    /**
     * Blocks a second older-page read while one is running, so two pages can't be prepended twice.
     */
    public boolean isLoadingOlder;
    /**
     * Set when a page returns fewer than PAGE_SIZE rows; for example, 30 rows means nothing older
     * remains.
     */
    public boolean allOlderLoaded;
    /** While set, a finished load doesn't tell the other screens to refresh. */
    public boolean suppressUpdate;
    /**
     * SimpleContact entries, in the order of the thread's addresses; messages built by
     * loadMessages hold this list and match senders against it.
     */
    public ArrayList participants = new ArrayList();
    public boolean keyboardOpen;
    /**
     * The attachments the next picker result will write; onActivityResult copies and clears this
     * list before it copies any data.
     */
    public ArrayList<Attachment> pendingAttachments = new ArrayList<>();
    /**
     * Index into availableSims, kept at 0 when fewer than two SIMs exist or the saved choice isn't
     * found.
     */
    public int currentSimIndex;
    public ArrayList<SimCard> availableSims = new ArrayList<>();
    public boolean immersive;
    /**
     * A single Runnable instance, so the remove in onPause finds the same object that onResume
     * added; a fresh method reference would not match.
     */
    private final Runnable refreshListener = this::updateThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThreadBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Intent intent = getIntent();
        // A missing extra gives 0L, which then matches no thread_id in the queries.
        threadId = intent.getLongExtra("thread_id", 0L);
        isRecycleBin = intent.getBooleanExtra("is_recycle_bin", false);
        // The recycle-bin view starts with suppressUpdate set, so its loads don't tell the other
        // screens to refresh.
        suppressUpdate = isRecycleBin;
        perMessageMode = Repository.getConfig(this).getUseRecycleBin() && !isRecycleBin;
        setTitle(intent.getStringExtra("thread_title"));
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new ThreadActivityListener(this));
        // The adapter learns isRecycleBin here, and this activity as the listener receives its
        // delete and restore calls.
        messagesAdapter = new ThreadMessageAdapter(this, binding.messagesList, new Runner(this, 1), isRecycleBin, this);
        binding.messagesList.setAdapter(messagesAdapter);
        binding.sendButton.setOnClickListener(v -> sendMessage());
        binding.sendButton.setOnLongClickListener(v -> ir.torvitia.smsmafia.receivers.ScheduledMessageReceiver.pickSendTime(this));
        binding.headerBinding.header.setOnClickListener(new ClickDispatcher(16, binding.headerBinding, this));
        binding.participantsBinding.done.setOnClickListener(new ClickDispatcher(15, this, binding.participantsBinding));
        binding.inputPanel.setVisibility(isRecycleBin ? View.GONE : View.VISIBLE);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            // Shared text from another app arrives in the field the same way a saved draft does.
            showDraft(text);
        }
        // At this point participants and conversation are still empty, so the label gets only the
        // SIM count; loadThread calls this again once the numbers are known.
        setupSims();
        AppUtils.runInBackground(new ThreadActivityTask(this, 2));
        new ThreadActivityTask(this, 4).invoke();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StringUtils.refreshListeners.add(refreshListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StringUtils.refreshListeners.remove(refreshListener);
        // Saving on every pause means leaving the screen by any path keeps the typed text.
        saveDraft();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_thread, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean archived = conversation != null && conversation.archived;
        // Archive needs a loaded conversation that isn't archived; unarchive appears only for an
        // archived one.
        menu.findItem(R.id.archive).setVisible(!isRecycleBin && conversation != null && !archived);
        menu.findItem(R.id.unarchive).setVisible(!isRecycleBin && archived);
        menu.findItem(R.id.restore_thread).setVisible(isRecycleBin);
        // Renaming is offered only for group threads, meaning more than one participant.
        menu.findItem(R.id.rename_conversation).setVisible(conversation != null && participants.size() > 1);
        menu.findItem(R.id.block_number).setVisible(!isRecycleBin);
        menu.findItem(R.id.manage_input_panel).setVisible(!isRecycleBin);
        menu.findItem(R.id.thread_edit_participants).setVisible(!isRecycleBin);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.thread_edit_participants) {
            refreshParticipants();
            binding.participantsBinding.panel.setVisibility(View.VISIBLE);
            return true;
        }
        if (item.getItemId() == R.id.thread_immersive_mode) {
            // Calls the header's own click handler directly, so the menu item and a tap on the
            // header take the same path into or out of immersive mode.
            new ClickDispatcher(16, binding.headerBinding, this).onClick(binding.headerBinding.header);
            return true;
        }
        // Items not handled above go to ThreadActivityListener first, then to the default
        // handling.
        return new ThreadActivityListener(this).onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    public ActivityThreadBinding getBinding() {
        return binding;
    }

    public ThreadMessageAdapter getMessagesAdapter() {
        return messagesAdapter;
    }

    /**
     * The first load, off the main thread: the participants (named from the contacts cursor), then
     * the latest messages; afterLoad runs on the main thread once the list has them.
     */
    public void loadThread(Cursor contacts, ActionListener afterLoad) {
        // This runs before loadMessages because each built message looks up its sender in
        // participants.
        participants = loadParticipants(contacts);
        ArrayList loaded = loadMessages(PAGE_SIZE, Long.MAX_VALUE);
        ArrayList items = buildThreadItems(loaded);
        runOnUiThread(() -> {
            messages = loaded;
            // With exactly PAGE_SIZE rows the flag stays false, so the first older-page read may
            // come back empty and set it then.
            allOlderLoaded = loaded.size() < PAGE_SIZE;
            setupSims();
            refreshTitle();
            refreshParticipants();
            new ThreadListUpdater(this, items, 1).run();
        });
        // Both blocks are posted to the main thread in order, so afterLoad runs after the list has
        // been updated.
        runOnUiThread(new DispatchRunnable(9, afterLoad));
    }

    /** The thread's recipients from the store's canonical addresses, else the number the thread was opened for. */
    public ArrayList loadParticipants(Cursor contacts) {
        List<String> numbers = new ArrayList<>();
        // The "simple" conversations view gives the thread's recipient ids; Repository turns them
        // into addresses.
        try (Cursor cursor = getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"), new String[]{"recipient_ids"},
                "_id = ?", new String[]{String.valueOf(threadId)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is read; there should be at most one row per _id.
                numbers = Repository.getThreadNumbers(this, cursor.getString(0));
            }
        } catch (Exception e) {
            // A store without the thread leaves the number of the intent.
        }
        String number = getIntent().getStringExtra("thread_number");
        if (numbers.isEmpty() && number != null) {
            numbers.add(number);
        }
        ArrayList contactsOfThread = new ArrayList();
        for (String address : numbers) {
            SimpleContact contact = CursorUtils.findContact(contacts, address);
            // An address with no match in the contacts cursor still gets a row, as a contact made
            // from the bare number.
            contactsOfThread.add(contact != null ? contact : CursorUtils.contactOfNumber(address));
        }
        if (contacts != null) {
            // The cursor is closed here, so the caller must not use it after this call.
            contacts.close();
        }
        return contactsOfThread;
    }

    /**
     * Reads the latest messages again; the list keeps following the end when it was there. When
     * more messages came in meanwhile (an older page, a searched message's), it reads as many.
     */
    public void updateThread() {
        // Reloads at least as many messages as are shown, so older pages aren't dropped; for
        // example, 120 loaded messages reload as the latest 120.
        int count = Math.max(PAGE_SIZE, messages.size());
        AppUtils.runInBackground(() -> {
            ArrayList loaded = loadMessages(count, Long.MAX_VALUE);
            runOnUiThread(() -> {
                // If an older page was prepended while this read was running, messages now exceeds
                // count and this result would lose it, so the read starts again with the new size.
                if (messages.size() > count) {
                    updateThread();
                    return;
                }
                messages = loaded;
                // closeWhenEmpty is set by deleteMessages and restoreMessages; an emptied thread
                // closes instead of showing an empty list.
                if (loaded.isEmpty() && closeWhenEmpty) {
                    finish();
                    return;
                }
                new ThreadListUpdater(this, buildThreadItems(loaded), 0).run();
            });
        });
    }

    /** Reads the page of messages before the oldest one shown. */
    public void loadOlderMessages() {
        if (isLoadingOlder || allOlderLoaded || messages.isEmpty()) {
            return;
        }
        isLoadingOlder = true;
        // Message dates are in seconds and loadMessages takes milliseconds; for example,
        // 1700000000 becomes 1700000000000.
        long before = ((MessageItem) messages.get(0)).date * 1000L;
        AppUtils.runInBackground(() -> {
            ArrayList older = loadMessages(PAGE_SIZE, before);
            runOnUiThread(() -> {
                // A short page means the top has been reached, so later scrolls stop reading.
                allOlderLoaded = older.size() < PAGE_SIZE;
                // The older page goes in front of the current messages, keeping the list oldest
                // first.
                older.addAll(messages);
                messages = older;
                new ThreadListUpdater(this, buildThreadItems(older), 2).run();
            });
        });
    }

    /** After the list changed: the status line goes once there is something to show. */
    public void onMessagesChanged() {
        // The status line is hidden only; an empty list leaves it as it is.
        if (!threadItems.isEmpty()) {
            binding.statusArea.statusView.setVisibility(View.GONE);
        }
        invalidateOptionsMenu();
    }

    /**
     * Scrolls to the last row so the newest message stays visible above the keyboard.
     */
    public void applyKeyboardHeight() {
        keyboardOpen = true;
        int count = messagesAdapter.getItemCount();
        if (count > 0) {
            binding.messagesList.scrollToPosition(count - 1);
        }
    }

    public void onKeyboardClosed() {
        keyboardOpen = false;
    }

    /** Readies the compose controls before the input panel is shown. */
    public void prepareInputPanel() {
        setupSims();
        // The recycle-bin view can't send, so the button is disabled there even if the panel is
        // shown.
        binding.sendButton.setEnabled(!isRecycleBin);
    }

    /** Starts the picker; when no app can take the intent, the string errorRes is shown. */
    public void launchForResult(int requestCode, int errorRes, Intent intent) {
        try {
            // Thrown when no installed app handles the intent; the catch turns that into a toast.
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ActivityUtils.showToast(Toast.LENGTH_SHORT, this, getString(errorRes));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one that returns no URI leaves pendingAttachments untouched for a
        // later try.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri target = data.getData();
        // The list is copied and cleared on the main thread; the background copy then works on its
        // own list, and a new pick can't change it.
        ArrayList<Attachment> attachments = new ArrayList<>(pendingAttachments);
        pendingAttachments.clear();
        AppUtils.runInBackground(() -> {
            try {
                // A single-file save writes only the first pending attachment to the picked
                // document.
                if (requestCode == REQUEST_CODE && !attachments.isEmpty()) {
                    copyAttachment(attachments.get(0), target);
                } else if (requestCode == REQUEST_CODE_FOLDER) {
                    androidx.documentfile.provider.DocumentFile folder = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, target);
                    for (Attachment attachment : attachments) {
                        // Each attachment becomes a new file in the picked folder, named and typed
                        // from the attachment; when the provider can't create a file, that
                        // attachment is skipped.
                        androidx.documentfile.provider.DocumentFile file = folder.createFile(attachment.getMimetype(), attachment.getFilename());
                        if (file != null) {
                            copyAttachment(attachment, file.getUri());
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure stops the remaining copies and is reported once.
                ActivityUtils.showError(this, e);
            }
        });
    }

    private void copyAttachment(Attachment attachment, Uri target) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(attachment.getUri());
             OutputStream out = getContentResolver().openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop; both streams close
            // through the try-with-resources.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Fills the participants panel: a row per participant, a tap removes it. */
    public void refreshParticipants() {
        binding.participantsBinding.holder.removeAllViews();
        for (Object participant : participants) {
            SimpleContact contact = (SimpleContact) participant;
            TextView row = new TextView(this);
            row.setPadding(24, 16, 24, 16);
            row.setText(contact.getName());
            // Each row gets its own click handler bound to that contact.
            row.setOnClickListener(new ClickDispatcher(14, contact, this));
            binding.participantsBinding.holder.addView(row);
        }
    }

    /** The conversation's own title, or the participants' names. */
    public void refreshTitle() {
        // A user-set title wins over the participant names.
        if (conversation != null && conversation.usesCustomTitle) {
            setTitle(conversation.title);
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (Object participant : participants) {
            names.add(((SimpleContact) participant).getName());
        }
        if (!names.isEmpty()) {
            // Names are joined in participant order, for example "Ann, Bob"; with no names and no
            // conversation, the title from the intent remains.
            setTitle(android.text.TextUtils.join(", ", names));
        } else if (conversation != null) {
            setTitle(conversation.title);
        }
    }

    /** Immersive mode: only the messages and the bar that leaves the mode are shown. */
    public void enterImmersive() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding.inputPanel.setVisibility(View.GONE);
        // The header repeats the current title, since the action bar carrying it is hidden.
        binding.headerBinding.header.setText(getTitle());
        binding.headerBinding.header.setVisibility(View.VISIBLE);
    }

    public void leaveImmersive() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        binding.headerBinding.header.setVisibility(View.GONE);
        // The input panel comes back only outside the recycle bin, matching onCreate.
        binding.inputPanel.setVisibility(isRecycleBin ? View.GONE : View.VISIBLE);
    }

    /** The active SIM cards; the one chosen for this thread's number is the current one. */
    public void setupSims() {
        availableSims = Repository.getSimCards(this);
        ArrayList<String> numbers = getParticipantNumbers();
        TextView simLabel = binding.composeArea.simLabel;
        // With one SIM or none there is nothing to choose, so the label is hidden and index 0 is
        // used.
        if (availableSims.size() < 2) {
            simLabel.setVisibility(View.GONE);
            currentSimIndex = 0;
            return;
        }
        // The saved choice is keyed by the first number only; -1 means no choice was saved.
        int chosen = numbers.isEmpty() ? -1 : Repository.getConfig(this).prefs.getInt("use_sim_id_" + numbers.get(0), -1);
        currentSimIndex = 0;
        for (int i = 0; i < availableSims.size(); i++) {
            // The saved value is a subscription id, not an index; the last match wins and no match
            // leaves 0.
            if (availableSims.get(i).subscriptionId == chosen) {
                currentSimIndex = i;
            }
        }
        // The label shows the SIM's id field, not its position in the list.
        simLabel.setText(String.valueOf(availableSims.get(currentSimIndex).id));
        simLabel.setVisibility(View.VISIBLE);
        simLabel.setOnClickListener(new ClickDispatcher(13, this, numbers));
    }

    /** The numbers to send to: the participants' first numbers, else the conversation's. */
    public ArrayList<String> getParticipantNumbers() {
        ArrayList<String> numbers = new ArrayList<>();
        for (Object participant : participants) {
            ArrayList<PhoneNumber> phoneNumbers = ((SimpleContact) participant).getPhoneNumbers();
            if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                // Only each contact's first number is used; contacts without numbers add nothing.
                numbers.add(phoneNumbers.get(0).getNormalizedNumber());
            }
        }
        // Falls back to the conversation's own number when no participant has one.
        if (numbers.isEmpty() && conversation != null && conversation.phoneNumber != null) {
            numbers.add(conversation.phoneNumber);
        }
        return numbers;
    }

    /** Sends the typed text to every number of the thread, through the chosen SIM. */
    public void sendMessage() {
        String text = binding.inputField.getText().toString();
        // Whitespace-only text sends nothing and leaves the field as it is.
        if (text.trim().isEmpty()) {
            return;
        }
        ArrayList<String> numbers = getParticipantNumbers();
        // With no SIM list at all, the system's default SMS subscription is used.
        int subId = availableSims.isEmpty() ? SmsManager.getDefaultSmsSubscriptionId() : availableSims.get(currentSimIndex).subscriptionId;
        boolean deliveryReports = Repository.getConfig(this).getDeliveryReports();
        // The text is captured before the field is cleared, and the send runs in the background
        // with that copy.
        binding.inputField.setText("");
        AppUtils.runInBackground(() -> {
            // Sending replaces any saved draft for the thread.
            ContextHelpers.deleteDraft(this, threadId);
            if (numbers.isEmpty()) {
                sendSms("", text, subId, deliveryReports);
            }
            for (String number : numbers) {
                sendSms(number, text, subId, deliveryReports);
            }
            // The reload runs after every number has been tried, so the list shows each sent or
            // failed row.
            runOnUiThread(this::updateThread);
        });
    }

    /** Sends as {@link #sendSms(Context, long, String, String, int, boolean)}; a send that fails shows its error. */
    private void sendSms(String number, String text, int subId, boolean deliveryReports) {
        SmsException e = sendSms(this, threadId, number, text, subId, deliveryReports);
        if (e != null) {
            // One toast per failed number, carrying that send's error code.
            runOnUiThread(() -> ActivityUtils.showToast(Toast.LENGTH_LONG, this, getString(R.string.thread_message_send_error, e.errorCode)));
        }
    }

    /**
     * Stores the message in the outbox, then hands it to the radio; a message that can't be sent
     * is moved to the failed box, and its error is returned.
     */
    public static SmsException sendSms(Context context, long threadId, String number, String text, int subId, boolean deliveryReports) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, number);
        values.put(Telephony.Sms.BODY, text);
        // The Telephony SMS table stores dates in milliseconds, which is why loadMessages divides
        // by 1000.
        values.put(Telephony.Sms.DATE, System.currentTimeMillis());
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.SEEN, 1);
        // The row starts in the outbox; on failure it is moved to the failed box below.
        values.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX);
        values.put(Telephony.Sms.THREAD_ID, threadId);
        values.put(Telephony.Sms.SUBSCRIPTION_ID, subId);
        // insert may return null; sending still goes ahead, only the failure update then has no
        // row to change.
        Uri uri = context.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
        MultiPurposeHandler sender = MultiPurposeHandler.instance;
        if (sender == null) {
            // Created once with the application context and kept in a shared static, so later
            // sends reuse it and it holds no reference to an activity.
            sender = new MultiPurposeHandler((Object) context.getApplicationContext());
            MultiPurposeHandler.instance = sender;
        }
        try {
            sender.sendMultipartSms(subId, number, text, deliveryReports, uri);
            return null;
        } catch (SmsException e) {
            ContentValues failed = new ContentValues();
            failed.put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_FAILED);
            failed.put(Telephony.Sms.ERROR_CODE, e.errorCode);
            // Without a URI there is no stored row to mark, but the error is still returned.
            if (uri != null) {
                context.getContentResolver().update(uri, failed, null, null);
            }
            return e;
        }
    }

    /** The text left in the field is kept as the thread's draft; an empty field drops it. */
    private void saveDraft() {
        if (isRecycleBin) {
            return;
        }
        String text = binding.inputField.getText().toString();
        // threadId and the text are captured on the main thread before the background write.
        long id = threadId;
        AppUtils.runInBackground(() -> {
            if (text.trim().isEmpty()) {
                ContextHelpers.deleteDraft(this, id);
            } else {
                // The draft's time is stored in seconds.
                ContextHelpers.saveDraft(this, new Draft(id, text, System.currentTimeMillis() / 1000));
            }
        });
    }

    /** Puts the thread's saved draft into the field. */
    public void showDraft(String text) {
        binding.inputField.setText(text);
        // The cursor goes to the end of the restored text.
        binding.inputField.setSelection(text.length());
    }

    @Override
    public void deleteMessages(List<MessageItem> selected, boolean toRecycleBin) {
        AppUtils.runInBackground(() -> {
            for (MessageItem message : selected) {
                // The caller chooses between moving to the recycle bin and deleting outright.
                if (toRecycleBin) {
                    ContextHelpers.moveMessageToRecycleBin(this, message);
                } else {
                    ContextHelpers.deleteMessage(this, message.id, message.isMms);
                }
            }
            // If this emptied the thread, the following reload closes the screen.
            closeWhenEmpty = true;
            runOnUiThread(this::updateThread);
        });
    }

    @Override
    public void restoreMessages(List<MessageItem> selected) {
        AppUtils.runInBackground(() -> {
            for (MessageItem message : selected) {
                ContextHelpers.restoreMessage(this, message.id);
            }
            // Restoring can empty the recycle bin's view of the thread, which then closes the same
            // way.
            closeWhenEmpty = true;
            runOnUiThread(this::updateThread);
        });
    }

    /**
     * The thread's messages from the device's store, oldest first: at most limit of the latest
     * ones dated before beforeMillis.
     */
    public ArrayList loadMessages(int limit, long beforeMillis) {
        ArrayList<MessageItem> loaded = new ArrayList<>();
        String[] args = {String.valueOf(threadId), String.valueOf(beforeMillis)};
        // The LIMIT rides in the sort-order argument, capping SMS rows at limit, newest first; the
        // date comparison is in milliseconds.
        try (Cursor cursor = getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "thread_id = ? AND date < ?", args, "date DESC LIMIT " + limit)) {
            while (cursor != null && cursor.moveToNext()) {
                loaded.add(smsToMessage(cursor));
            }
        } catch (Exception e) {
            // A failed SMS query is reported, and loading continues with the MMS rows.
            ActivityUtils.showError(this, e);
        }
        // MMS dates are stored in seconds, so the bound is divided by 1000; Long.MAX_VALUE still
        // admits every row.
        String[] mmsArgs = {String.valueOf(threadId), String.valueOf(beforeMillis / 1000)};
        try (Cursor cursor = getContentResolver().query(Telephony.Mms.CONTENT_URI, null, "thread_id = ? AND date < ?", mmsArgs, "date DESC LIMIT " + limit)) {
            while (cursor != null && cursor.moveToNext()) {
                loaded.add(mmsToMessage(cursor));
            }
        } catch (Exception e) {
            ActivityUtils.showError(this, e);
        }
        // Messages in the recycle bin stay in the store until deleted for good: the recycle bin's
        // view of the thread shows only them, the thread's own view all the others. Those shown
        // are kept in the database too, where deleting the thread moves them to the recycle bin.
        MessageQueries stored = ContextHelpers.getDatabase(this).messageDao();
        List<Long> inRecycleBin = stored.getRecycleBinMessageIds(threadId);
        // A message is kept when its recycle-bin membership matches the view: in the thread view
        // (false), a binned message gives true != false and is removed; in the bin view, an
        // unbinned one gives false != true and is removed.
        loaded.removeIf(message -> inRecycleBin.contains(message.id) != isRecycleBin);
        if (!isRecycleBin) {
            for (MessageItem message : loaded) {
                stored.insertMessage(message);
            }
        }
        // Both tables are merged, oldest first by the date in seconds; messages in the same second
        // are ordered by id.
        Collections.sort(loaded, (a, b) -> a.date != b.date ? Integer.compare(a.date, b.date) : Long.compare(a.id, b.id));
        ArrayList result = new ArrayList();
        // Up to limit SMS plus limit MMS were read, so only the newest limit are kept; for
        // example, 50 SMS and 20 MMS give 70 rows, and rows 20 to 69 remain.
        result.addAll(loaded.subList(Math.max(0, loaded.size() - limit), loaded.size()));
        return result;
    }

    private MessageItem smsToMessage(Cursor cursor) {
        String address = CursorUtils.getString(cursor, Telephony.Sms.ADDRESS);
        // The raw SMS type is kept; buildThreadItems checks it for failed, outbox, queued and sent
        // rows.
        int type = CursorUtils.getInt(cursor, Telephony.Sms.TYPE);
        SimpleContact sender = participantFor(address);
        // Only inbox messages carry a sender address, name and photo; the others get empty
        // strings.
        boolean received = type == Telephony.Sms.MESSAGE_TYPE_INBOX;
        return new MessageItem(CursorUtils.getLong(cursor, Telephony.Sms._ID), CursorUtils.getString(cursor, Telephony.Sms.BODY), type,
                CursorUtils.getInt(cursor, Telephony.Sms.STATUS), participants, (int) (CursorUtils.getLong(cursor, Telephony.Sms.DATE) / 1000),
                CursorUtils.getInt(cursor, Telephony.Sms.READ) == 1, threadId, false, null, received ? address : "",
                received ? sender.getName() : "", received ? sender.getPhotoUri() : "", CursorUtils.getInt(cursor, Telephony.Sms.SUBSCRIPTION_ID), false);
    }

    /** An MMS with its parts: the text parts make the body, the others are attachments. */
    private MessageItem mmsToMessage(Cursor cursor) {
        long id = CursorUtils.getLong(cursor, Telephony.Mms._ID);
        int box = CursorUtils.getInt(cursor, Telephony.Mms.MESSAGE_BOX);
        StringBuilder body = new StringBuilder();
        ArrayList<Attachment> attachments = new ArrayList<>();
        // Parts are read in their seq order, so the text parts join in order.
        try (Cursor parts = getContentResolver().query(Uri.parse("content://mms/" + id + "/part"), null, null, null, "seq")) {
            while (parts != null && parts.moveToNext()) {
                long partId = CursorUtils.getLong(parts, Telephony.Mms.Part._ID);
                String type = CursorUtils.getString(parts, Telephony.Mms.Part.CONTENT_TYPE);
                if ("text/plain".equals(type)) {
                    String text = CursorUtils.getString(parts, Telephony.Mms.Part.TEXT);
                    // A newline goes only between non-null texts; parts "Hi" and "there" give
                    // "Hi\nthere", and a null part adds nothing.
                    body.append(body.length() > 0 && text != null ? "\n" : "").append(text == null ? "" : text);
                } else if (type != null && !"application/smil".equals(type)) {
                    String name = CursorUtils.getString(parts, Telephony.Mms.Part.NAME);
                    // Each attachment points at its part's URI, from which copyAttachment later
                    // streams the data.
                    attachments.add(new Attachment(partId, id, "content://mms/part/" + partId, type, 0, 0, name == null ? "" : name));
                }
            }
        }
        String address = "";
        // Only the first address row of type 137 is read; without one the address stays empty.
        try (Cursor addresses = getContentResolver().query(Uri.parse("content://mms/" + id + "/addr"), null, "type = 137", null, null)) {
            if (addresses != null && addresses.moveToFirst()) {
                address = CursorUtils.getString(addresses, Telephony.Mms.Addr.ADDRESS);
            }
        }
        boolean received = box == Telephony.Mms.MESSAGE_BOX_INBOX;
        SimpleContact sender = participantFor(address);
        // An incoming MMS gets the SMS inbox type; any other box number is used directly as the
        // type.
        int type = received ? Telephony.Sms.MESSAGE_TYPE_INBOX : box;
        // A message without non-text parts gets no attachment object; its text is carried by the
        // body alone.
        MessageAttachment attachment = attachments.isEmpty() ? null : new MessageAttachment(id, body.toString(), attachments);
        // MMS dates are already in seconds, so no division is needed here, unlike smsToMessage.
        return new MessageItem(id, body.toString(), type, Telephony.Sms.STATUS_NONE, participants, CursorUtils.getInt(cursor, Telephony.Mms.DATE),
                CursorUtils.getInt(cursor, Telephony.Mms.READ) == 1, threadId, true, attachment, received ? address : "",
                received ? sender.getName() : "", received ? sender.getPhotoUri() : "", CursorUtils.getInt(cursor, Telephony.Mms.SUBSCRIPTION_ID), false);
    }

    /** The participant with this number, or a contact made of the bare number. */
    public SimpleContact participantFor(String address) {
        for (Object participant : participants) {
            SimpleContact contact = (SimpleContact) participant;
            for (PhoneNumber number : contact.getPhoneNumbers()) {
                // PhoneNumberUtils.compare ignores formatting differences, so "+1 555-0100" and
                // "15550100" can match the same contact.
                if (android.telephony.PhoneNumberUtils.compare(number.getNormalizedNumber(), address)) {
                    return contact;
                }
            }
        }
        // A null address becomes an empty number, so this call never gets null.
        return CursorUtils.contactOfNumber(address == null ? "" : address);
    }

    /**
     * The list rows for the messages: a header before the first message of each day, a row after
     * each message that failed, and after the last message, when it is one sent, its state.
     */
    public ArrayList buildThreadItems(List messages) {
        // The input must be oldest first: each header compares a message with the one before it,
        // and the last entry is taken as the newest.
        ArrayList items = new ArrayList();
        Calendar previous = null;
        for (Object entry : messages) {
            MessageItem message = (MessageItem) entry;
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(message.date * 1000L);
            // Days are compared as year plus day-of-year in the device's time zone; 23:50 and
            // 00:10 the next day get separate headers.
            if (previous == null || previous.get(Calendar.YEAR) != day.get(Calendar.YEAR) || previous.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)) {
                // The header carries the SIM label of the first message of that day only.
                items.add(new HeaderItem(message.date, simLabelOf(message.subscriptionId)));
            }
            previous = day;
            items.add(message);
            if (message.type == Telephony.Sms.MESSAGE_TYPE_FAILED) {
                items.add(new DividerItem(message.id));
            }
        }
        if (!messages.isEmpty()) {
            MessageItem last = (MessageItem) messages.get(messages.size() - 1);
            // A last message still in the outbox or queued gets a progress row; a sent one gets a
            // row whose flag tells whether delivery completed.
            if (last.type == Telephony.Sms.MESSAGE_TYPE_OUTBOX || last.type == Telephony.Sms.MESSAGE_TYPE_QUEUED) {
                items.add(new ProgressItem(last.id));
            } else if (last.type == Telephony.Sms.MESSAGE_TYPE_SENT) {
                items.add(new SpacerItem(last.id, last.status == Telephony.Sms.STATUS_COMPLETE));
            }
        }
        return items;
    }

    private String simLabelOf(int subscriptionId) {
        for (SimCard sim : availableSims) {
            if (sim.subscriptionId == subscriptionId) {
                return sim.label;
            }
        }
        // A subscription that is no longer among the active SIMs gives an empty label.
        return "";
    }
}
