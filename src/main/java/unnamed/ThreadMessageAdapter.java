/*
 * Adapter for one conversation thread whose list mixes date headers, messages, sending indicators,
 * spacers and error rows, with a contextual action menu for the selected messages. Selection is
 * held as int keys folded from each message's long id. getIdAt, getPositionForId and
 * getSelectedMessages all compute the key the same way, so any change to the fold must be made in
 * all three. getItemViewType sets the layout that onCreateViewHolder inflates, and getItemId
 * supplies the stable ids the constructor turns on. updateMenu decides which actions are visible,
 * and handleActionItem carries them out on the current selection.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.telephony.SubscriptionInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.NewConversationActivity;
import ir.torvitia.smsmafia.activities.ThreadActivity;
import ir.torvitia.smsmafia.models.Attachment;
import ir.torvitia.smsmafia.models.MessageAttachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.fossify.commons.views.MyRecyclerView;
import org.fossify.commons.views.MyTextView;

public final class ThreadMessageAdapter extends BaseActionModeCallback {
    public final boolean allowDelete;
    public final ThreadListener listener;
    public final float density;
    public final int maxBubbleWidth;
    public final boolean hasMultipleSims;

    public ThreadMessageAdapter(ThreadActivity baseActivity, MyRecyclerView recyclerView, Runner drag, boolean allowDelete, ThreadListener listener) {
        super(baseActivity, recyclerView, new MessageComparator(2), drag, new AdapterLambda(9));
        this.allowDelete = allowDelete;
        this.listener = listener;
        this.density = ActivityUtils.getDensity(baseActivity);
        // A null subscription list counts as zero SIMs, so hasMultipleSims becomes true only when
        // two or more subscriptions are active.
        List<SubscriptionInfo> subscriptions = Repository.getSubscriptionManager(baseActivity).getActiveSubscriptionInfoList();
        int size;
        if (subscriptions != null) {
            size = subscriptions.size();
        } else {
            size = 0;
        }
        this.hasMultipleSims = (size > 1) ? true : false;
        final Point point = new Point();
        final Object windowService = baseActivity.getSystemService("window");
        ((WindowManager) windowService).getDefaultDisplay().getSize(point);
        // Bubbles may take 80% of the default display width, truncated to an int; for example, a
        // 1080 px wide display gives 864.
        this.maxBubbleWidth = (int)(point.x * 0.8f);
        this.recyclerView.setupDragListener(new SettingsExportHolder(29, this));
        // Stable ids come from getItemId, so every entry in the list needs an id that differs from
        // the others for animations and selection to track the right rows.
        this.setHasStableIds(true);
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator changeItemAnimator;
        // Any other animator type, including null, leaves changeItemAnimator null.
        if (itemAnimator instanceof SimpleItemAnimator) {
            changeItemAnimator = (SimpleItemAnimator)itemAnimator;
        }
        else {
            changeItemAnimator = null;
        }
        // Only a SimpleItemAnimator gets change animations turned off; any other animator is left
        // as it is.
        if (changeItemAnimator != null) {
            changeItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Static entry point with a bitmask for the omitted arguments; only bit 2 is read, and it
     * decides whether scrollPosition is used.
     */
    public static void updateMessages(ThreadMessageAdapter adapter, List list, int scrollPosition, int defaults) {
        // Bit 2 marks that no scroll position was passed
        int position = (defaults & 2) != 0 ? -1 : scrollPosition;
        // The list is copied into a new ArrayList before it is submitted, so later changes to the
        // caller's list do not reach the adapter. For example, defaults 2 sends position -1
        // whatever scrollPosition is, while defaults 0 with scrollPosition 5 sends 5.
        adapter.submitList(new ArrayList(list), new ListCommitCallback(position, false, adapter));
    }

    @Override
    public void handleActionItem(final int id) {
        if (!this.selectedIds.isEmpty()) {
            final BaseActivity baseActivity = this.baseActivity;
            if (id == R.id.cab_copy_to_clipboard) {
                final List<Object> selectedMessages = this.getSelectedMessages();
                final Collection<Object> collection = new ArrayList<Object>();
                // Non-message entries in the selection are skipped for copying.
                for (Object item : selectedMessages) {
                    if (item instanceof MessageItem) {
                        collection.add(item);
                    }
                }
                if (!collection.isEmpty()) {
                    String text;
                    // A single message is copied as it is. If its body is empty, the length check
                    // below skips the clipboard.
                    if (collection.size() == 1) {
                        text = ((MessageItem) CollectionUtils.first((Iterable)collection)).body;
                    }
                    else {
                        final ArrayList<Object> list = new ArrayList<Object>();
                        for (final Object item : collection) {
                            if (((MessageItem) item).body.length() > 0) {
                                list.add(item);
                            }
                        }
                        // With several messages, empty bodies are dropped first and the rest are
                        // joined with blank lines. For example, bodies "a", "" and "b" become "a",
                        // a blank line, then "b". The callback turns each item into its text.
                        text = CollectionUtils.joinToString(list, "\n\n", null, null, new ThreadCallback(this, 1), 30);
                    }
                    if (text.length() > 0) {
                        ActivityUtils.copyToClipboard(baseActivity, text);
                        return;
                    }
                }
            }
            else if (id == R.id.cab_save_attachment) {
                final ArrayList<Attachment> allAttachments = this.getAllAttachments();
                if (!allAttachments.isEmpty()) {
                    final ThreadActivity threadActivity = (ThreadActivity) baseActivity;
                    // The attachment list is stored on the activity before the picker is launched;
                    // request codes 43 and 50 tell the single-file and folder flows apart.
                    threadActivity.pendingAttachments = allAttachments;
                    if (allAttachments.size() == 1) {
                        final Attachment attachment = (Attachment) CollectionUtils.first((Iterable)allAttachments);
                        final Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.setType(attachment.getMimetype());
                        intent.addCategory("android.intent.category.OPENABLE");
                        // The suggested file name is the last slash-separated segment of the
                        // attachment's URI string; for example, a string ending in
                        // "/parts/photo.jpg" suggests "photo.jpg".
                        final List<String> split = (List)TextHelper.split(attachment.getUriString(), new String[] {"/"});
                        intent.putExtra("android.intent.extra.TITLE", (String) CollectionUtils.last(split));
                        threadActivity.launchForResult(43, R.string.no_app_found, intent);
                    }
                    else {
                        // Two or more attachments ask the user for a target folder instead of one
                        // document.
                        final Intent folderIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        folderIntent.addCategory("android.intent.category.DEFAULT");
                        threadActivity.launchForResult(50, R.string.no_app_found, folderIntent);
                    }
                    return;
                }
            }
            else {
                Attachment attachment = null;
                MessageItem selected = null;
                if (id == R.id.cab_share) {
                    // Share, forward, select-text and edit act on the last selected entry in list
                    // order. updateMenu shows most of them only when exactly one item is selected.
                    final Object last = CollectionUtils.last(this.getSelectedMessages());
                    if (last instanceof MessageItem) {
                        selected = (MessageItem) last;
                    }
                    if (selected != null) {
                        final String body = selected.body;
                        // Calling getClass on a null reference throws NullPointerException, so
                        // these two calls stop the action if either value is null.
                        baseActivity.getClass();
                        body.getClass();
                        // Sharing gets the body and the activity and runs through
                        // AppUtils.runInBackground, not inline on this call.
                        AppUtils.runInBackground(new ShareTask(body, baseActivity, 1));
                        return;
                    }
                }
                else if (id == R.id.cab_forward_message) {
                    final Object last = CollectionUtils.last(this.getSelectedMessages());
                    MessageItem forwarded;
                    if (last instanceof MessageItem) {
                        forwarded = (MessageItem) last;
                    }
                    else {
                        forwarded = null;
                    }
                    if (forwarded != null) {
                        final MessageAttachment messageAttachment = forwarded.attachment;
                        if (messageAttachment != null) {
                            final ArrayList<Attachment> attachments = messageAttachment.getAttachments();
                            if (attachments != null) {
                                // Only the last attachment of the forwarded message is attached.
                                // Earlier attachments of the same message are not forwarded.
                                attachment = (Attachment) CollectionUtils.last(attachments);
                            }
                        }
                        final Intent forwardIntent = new Intent(baseActivity, NewConversationActivity.class);
                        forwardIntent.setAction("android.intent.action.SEND");
                        // The forward goes to the new-conversation screen as a SEND intent with
                        // the body as EXTRA_TEXT and, when present, the attachment URI as
                        // EXTRA_STREAM.
                        forwardIntent.putExtra("android.intent.extra.TEXT", forwarded.body);
                        if (attachment != null) {
                            forwardIntent.putExtra("android.intent.extra.STREAM", attachment.getUri());
                        }
                        baseActivity.startActivity(forwardIntent);
                        return;
                    }
                }
                else if (id == R.id.cab_select_text) {
                    final Object last = CollectionUtils.last(this.getSelectedMessages());
                    MessageItem selectedMessage;
                    if (last instanceof MessageItem) {
                        selectedMessage = (MessageItem) last;
                    }
                    else {
                        selectedMessage = null;
                    }
                    if (selectedMessage != null) {
                        final String body = selectedMessage.body;
                        // A body that is blank after trimming opens no dialog and leaves the
                        // action without effect.
                        if (((CharSequence) TextHelper.trim(body)).toString().length() > 0) {
                            baseActivity.getClass();
                            final View inflate = baseActivity.getLayoutInflater().inflate(R.layout.dialog_select_text, (ViewGroup)null, false);
                            if (inflate == null) {
                                // When inflation gives null, the error is logged and no dialog is
                                // shown, but the method still returns.
                                LogUtils.logError("rootView");
                            }
                            else {
                                final TextView myTextView = (MyTextView) inflate;
                                myTextView.setText(body);
                                DialogUtils.showDialog(baseActivity, myTextView, DialogUtils.getAlertDialogBuilder(baseActivity).setPositiveButton(R.string.ok, new DialogClickListener(0)), 0, null, false, null, 60);
                            }
                            return;
                        }
                    }
                }
                else {
                    final Resources resources = this.resources;
                    if (id == R.id.cab_delete) {
                        final int size = this.selectedIds.size();
                        String quantityString;
                        try {
                            // The plural form is chosen by the selection count and also gets the
                            // count as its format argument. If this lookup fails, the error is
                            // shown and the action stops before any dialog appears.
                            quantityString = resources.getQuantityString(R.plurals.delete_messages, size, new Object[] { size });
                        }
                        catch (Exception ex) {
                            ActivityUtils.showError(baseActivity, ex);
                            return;
                        }
                        quantityString.getClass();
                        String template;
                        // The archiving wording is used only when the recycle bin is on and this
                        // adapter does not allow deleting; otherwise the plain delete confirmation
                        // is used.
                        if (Repository.getConfig(baseActivity).getUseRecycleBin() && !this.allowDelete) {
                            template = resources.getString(R.string.message__confirm_archiving_n);
                        }
                        else {
                            template = resources.getString(R.string.delete_thread_messages_confirmation);
                        }
                        template.getClass();
                        // The count text fills the template's placeholder, giving the full
                        // confirmation message.
                        final String message = String.format(template, new Object[] { quantityString });
                        final int archive = Repository.getConfig(baseActivity).getUseRecycleBin() ? 1 : 0;
                        // The flag passed to the dialog is the same
                        // recycle-bin-and-not-allowDelete condition that chose the wording, so the
                        // message and the dialog mode match.
                        new PermissionDialog(baseActivity, message, (archive != 0 && !this.allowDelete) ? true : false, new ThreadCallback(this, 2));
                    }
                    else if (id == R.id.cab_restore_message) {
                        final int size = this.selectedIds.size();
                        String quantityString;
                        try {
                            quantityString = resources.getQuantityString(R.plurals.delete_messages, size, new Object[] { size });
                        }
                        catch (Exception ex) {
                            ActivityUtils.showError(baseActivity, ex);
                            return;
                        }
                        quantityString.getClass();
                        final String template = resources.getString(R.string.help_restore_message);
                        template.getClass();
                        // Restore builds its message from the same plural count text as delete,
                        // using the restore help template.
                        final String message = String.format(template, quantityString);
                        final DeleteCallback restoreCallback = new DeleteCallback(this, 0);
                        new DialogView(baseActivity, message, 0, 0, 0, restoreCallback, 124);
                    }
                    else if (id == R.id.cab_refresh) {
                        this.refresh();
                    }
                    else if (id == R.id.cab_edit_message) {
                        final Object last = CollectionUtils.last(this.getSelectedMessages());
                        MessageItem edited;
                        if (last instanceof MessageItem) {
                            edited = (MessageItem)last;
                        }
                        else {
                            edited = null;
                        }
                        if (edited != null) {
                            // Edit opens a details dialog for the last selected message; a
                            // non-message selection does nothing.
                            new DetailsDialog(baseActivity, edited);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getMenuLayoutRes() {
        return R.menu.cab_thread;
    }

    @Override
    public boolean isSelectable(final int position) {
        // Date headers cannot be selected. A position outside the list gives null from getOrNull
        // and so counts as selectable.
        return !(CollectionUtils.getOrNull(position, (List)this.getCurrentList()) instanceof HeaderItem);
    }

    /**
     * Scans the current list and returns the index of the first message whose folded id equals
     * key, or -1 when none matches. For example, id 4294967298 (0x100000002) folds to 1 ^ 2 = 3.
     * Two ids can fold to the same key, and then the earlier entry wins.
     */
    @Override
    public int getPositionForId(final int key) {
        final Iterator iterator = this.getCurrentList().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            MessageItem messageItem;
            if (next instanceof MessageItem) {
                messageItem = (MessageItem)next;
            }
            else {
                messageItem = null;
            }
            if (messageItem != null) {
                // Same as Long.hashCode of the message id
                final long id = messageItem.id;
                if ((int)(id >>> 32 ^ id) == key) {
                    return index;
                }
            }
            ++index;
        }
        return -1;
    }

    @Override
    public Integer getIdAt(final int position) {
        // Returns null for headers and other non-message entries, and for positions outside the
        // list.
        final Object element = CollectionUtils.getOrNull(position, (List)this.getCurrentList());
        MessageItem messageItem;
        if (element instanceof MessageItem) {
            messageItem = (MessageItem)element;
        }
        else {
            messageItem = null;
        }
        if (messageItem != null) {
            final long id = messageItem.id;
            return (int)(id >>> 32 ^ id);
        }
        return null;
    }

    @Override
    public int getMessageCount() {
        // Counts only message entries; headers, spacers, progress and error rows are left out.
        final Iterable currentList = this.getCurrentList();
        final Collection messages = new ArrayList();
        for (final Object next : currentList) {
            if (next instanceof MessageItem) {
                messages.add(next);
            }
        }
        return ((List) messages).size();
    }

    /**
     * Messages use their own id. Each other kind combines a type tag, matching its view type
     * number, with a value.
     */
    @Override
    public long getItemId(final int position) {
        final Object item = this.getItem(position);
        if (item instanceof MessageItem) {
            return ((MessageItem)item).getId();
        }
        if (item instanceof HeaderItem) {
            final HeaderItem headerItem = (HeaderItem) item;
            // The header time sits above the low 21 bits of the label hash
            final long keyHash = headerItem.label.hashCode() & 0x1FFFFFL;
            return StringUtils.combineIds(1, (long) headerItem.timestamp << 21 | keyHash);
        }
        if (item instanceof ProgressItem) {
            return StringUtils.combineIds(4, ((ProgressItem)item).value);
        }
        if (item instanceof DividerItem) {
            return StringUtils.combineIds(6, ((DividerItem)item).value);
        }
        if (!(item instanceof SpacerItem)) {
            // An unknown entry type is logged and gets id 0.
            HeaderLog.logUnknown();
            return 0L;
        }
        return StringUtils.combineIds(5, ((SpacerItem)item).value);
    }

    @Override
    public int getItemViewType(final int position) {
        final Object item = this.getItem(position);
        if (item instanceof HeaderItem) {
            return 1;
        }
        if (item instanceof ProgressItem) {
            return 4;
        }
        if (item instanceof SpacerItem) {
            return 5;
        }
        if (item instanceof DividerItem) {
            return 6;
        }
        if (item instanceof MessageItem) {
            // Outgoing messages get type 2 and incoming ones type 3, and both use the message
            // layout in onCreateViewHolder.
            if (((MessageItem)item).isOutgoing()) {
                return 2;
            }
            return 3;
        }
        else {
            // An unknown entry gets type 0, which onCreateViewHolder also sends to the message
            // layout.
            HeaderLog.logUnknown();
            return 0;
        }
    }

    @Override
    public void updateMenu(final Menu menu) {
        // single needs exactly one selected id, and any needs at least one selected message with a
        // non-empty body.
        final int size = this.selectedIds.size();
        final boolean single = size == 1;
        boolean any = false;
        final Collection<Object> collection = new ArrayList<Object>();
        for (final Object next : this.getSelectedMessages()) {
            if (next instanceof MessageItem) {
                collection.add(next);
            }
        }
        for (final Object next : collection) {
            if (((MessageItem) next).body.length() > 0) {
                any = true;
                break;
            }
        }
        final List<Object> selectedMessages = this.getSelectedMessages();
        boolean canSave;
        // canSave stays true only if every selected entry is a message with at least one
        // attachment. For example, two messages of which one has no attachment hide the save
        // action.
        if (!selectedMessages.isEmpty()) {
            final Iterator<Object> iterator = selectedMessages.iterator();
            do {
                if (!iterator.hasNext()) {
                    canSave = true;
                    break;
                }
                final Object entry = iterator.next();
                Object messageAttachment;
                if (entry instanceof MessageItem) {
                    messageAttachment = ((MessageItem) entry).attachment;
                }
                else {
                    messageAttachment = null;
                }
                int attachmentCount = 0;
                if (messageAttachment != null) {
                    final List<Attachment> attachments = ((MessageAttachment)messageAttachment).getAttachments();
                    if (attachments != null) {
                        attachmentCount = attachments.size();
                    }
                }
                if (attachmentCount > 0) {
                    continue;
                }
                canSave = false;
                break;
            } while (true);
        }
        else {
            canSave = false;
        }
        // An empty flattened attachment list also hides saving, which covers an empty selection.
        if (this.getAllAttachments().isEmpty()) {
            canSave = false;
        }
        menu.findItem(R.id.cab_copy_to_clipboard).setVisible(any);
        menu.findItem(R.id.cab_save_attachment).setVisible(canSave);
        // Share and select-text need exactly one selection with text, while forward and edit need
        // only one selection.
        menu.findItem(R.id.cab_share).setVisible(single && any);
        menu.findItem(R.id.cab_forward_message).setVisible(single);
        boolean visible = true;
        if (!single || !any) {
            visible = false;
        }
        menu.findItem(R.id.cab_select_text).setVisible(visible);
        menu.findItem(R.id.cab_edit_message).setVisible(single);
        // Restore is shown only when allowDelete is true.
        menu.findItem(R.id.cab_restore_message).setVisible(this.allowDelete);
    }

    /**
     * Flattens the attachments of all selected messages in list order, keeping duplicates.
     * Messages without an attachment, or whose attachment list is null, add nothing.
     */
    public final ArrayList<Attachment> getAllAttachments() {
        final ArrayList<Object> selectedMessages = this.getSelectedMessages();
        final ArrayList<Object> messages = new ArrayList<Object>();
        for (final Object next : selectedMessages) {
            if (next instanceof MessageItem) {
                messages.add(next);
            }
        }
        final ArrayList<Attachment> allAttachments = new ArrayList<Attachment>();
        for (final Object next : messages) {
            final MessageAttachment messageAttachment = ((MessageItem) next).attachment;
            Iterable attachments;
            if (messageAttachment != null) {
                attachments = messageAttachment.getAttachments();
            }
            else {
                attachments = null;
            }
            if (attachments == null) {
                attachments = EmptyLists.EMPTY;
            }
            IterableUtils.addAll(attachments, allAttachments);
        }
        return allAttachments;
    }

    /**
     * Walks the current list in display order and keeps every entry whose key is in selectedIds.
     * Each element is cast to ListEntry, so any other element type throws ClassCastException.
     */
    public final ArrayList<Object> getSelectedMessages() {
        final Iterable currentList = this.getCurrentList();
        final ArrayList<Object> selected = new ArrayList<Object>();
        for (final Object next : currentList) {
            final ListEntry listEntry = (ListEntry)next;
            MessageItem messageItem;
            if (listEntry instanceof MessageItem) {
                messageItem = (MessageItem)listEntry;
            }
            else {
                messageItem = null;
            }
            int key;
            if (messageItem != null) {
                final long id = messageItem.id;
                key = (int)(id >>> 32 ^ id);
            }
            else {
                // Entries that are not messages use key 0.
                key = 0;
            }
            if (this.selectedIds.contains(key)) {
                selected.add(next);
            }
        }
        return selected;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ThreadViewHolder threadViewHolder = (ThreadViewHolder)viewHolder;
        threadViewHolder.getClass();
        final ListEntry listEntry = (ListEntry)this.getItem(position);
        // Progress and message rows are both passed as selectable, but only message rows are
        // flagged as messages.
        final boolean selectable = listEntry instanceof ProgressItem || listEntry instanceof MessageItem;
        final boolean isMessage = listEntry instanceof MessageItem;
        listEntry.getClass();
        threadViewHolder.bind(listEntry, selectable, isMessage, new ComposeLambda(listEntry, this, threadViewHolder, 9));
        // The holder is stored as the item view's tag, so it can be looked up from the view.
        threadViewHolder.itemView.setTag(threadViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        viewGroup.getClass();
        final LayoutInflater layoutInflater = this.layoutInflater;
        final ItemBinding itemBinding;
        // View type 1 uses the header layout, 4 the sending row, 5 the spacer and 6 the error row.
        // Any other type, including 2, 3 and 0, uses the message layout.
        if (viewType != 1) {
            if (viewType != 4) {
                if (viewType != 5) {
                    if (viewType != 6) {
                        itemBinding = MessageBinding.bind(layoutInflater.inflate(R.layout.item_message, viewGroup, false));
                    }
                    else {
                        final View errorView = layoutInflater.inflate(R.layout.item_thread_error, viewGroup, false);
                        if (errorView == null) {
                            LogUtils.logError("rootView");
                            // A null inflate result is logged and null is returned in place of a
                            // holder.
                            return null;
                        }
                        final TextView errorText = (TextView) errorView;
                        itemBinding = new TextBinding(errorText, errorText, 1);
                    }
                }
                else {
                    itemBinding = StatusBinding.bind(layoutInflater.inflate(R.layout.item_thread_spacer, viewGroup, false));
                }
            }
            else {
                final View sendingView = layoutInflater.inflate(R.layout.item_thread_sending, viewGroup, false);
                if (sendingView == null) {
                    LogUtils.logError("rootView");
                    return null;
                }
                final TextView sendingText = (TextView) sendingView;
                itemBinding = new TextBinding(sendingText, sendingText, 0);
            }
        }
        else {
            itemBinding = GenericBinding.fromDateView(layoutInflater.inflate(R.layout.item_thread_header, viewGroup, false));
        }
        return new BoundViewHolder(this, itemBinding);
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        final ThreadViewHolder threadViewHolder = (ThreadViewHolder) viewHolder;
        threadViewHolder.getClass();
        super.onViewRecycled(threadViewHolder);
        final BaseActivity baseActivity = this.baseActivity;
        // The avatar image request is cleared only while the activity is still alive, because
        // Glide does not accept loads for a destroyed activity.
        if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
            final ItemBinding binding = ((BoundViewHolder)threadViewHolder).binding;
            if (binding instanceof MessageBinding) {
                final RequestManager requestManager = Glide.with(baseActivity);
                final ImageView imageView = ((MessageBinding)binding).avatar;
                requestManager.getClass();
                // Only message rows have an avatar, so only their image request is cleared when
                // the row is recycled.
                requestManager.clear(new ImageTarget(imageView));
            }
        }
    }
}
