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

/**
 * List adapter for one conversation: message entries plus header, progress, spacer and divider
 * entries. Selection is keyed by each message id folded to an int.
 */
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
        // A null subscription list counts as zero SIMs, so hasMultipleSims is true only with two
        // or more active subscriptions.
        List<SubscriptionInfo> list = Repository.getSubscriptionManager(baseActivity).getActiveSubscriptionInfoList();
        int size;
        if (list != null) {
            size = list.size();
        } else {
            size = 0;
        }
        this.hasMultipleSims = (size > 1) ? true : false;
        final Point point = new Point();
        final Object systemService = baseActivity.getSystemService("window");
        ((WindowManager) systemService).getDefaultDisplay().getSize(point);
        // Bubbles may use 80% of the display width, e.g. a 1080 px wide display gives 864.
        this.maxBubbleWidth = (int)(point.x * 0.8f);
        this.recyclerView.setupDragListener(new SettingsExportHolder(29, this));
        // getItemId below returns an id for every entry kind, which stable ids require.
        this.setHasStableIds(true);
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator changeItemAnimator;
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

    public static void updateMessages(ThreadMessageAdapter adapter, List list, int scrollPosition, int defaults) {
        // Bit 2 marks that no scroll position was passed
        int position = (defaults & 2) != 0 ? -1 : scrollPosition;
        // The list is copied before submitting, so later changes to the caller's list don't reach
        // the diff. A position of -1 means no scroll target.
        adapter.submitList(new ArrayList(list), new ListCommitCallback(position, false, adapter));
    }

    @Override
    public void handleActionItem(final int id) {
        // Every action does nothing while the selection is empty.
        if (!this.selectedIds.isEmpty()) {
            final BaseActivity baseActivity = this.baseActivity;
            if (id == R.id.cab_copy_to_clipboard) {
                final List<Object> selectedMessages = this.getSelectedMessages();
                final Collection<Object> collection = new ArrayList<Object>();
                for (Object item : selectedMessages) {
                    if (item instanceof MessageItem) {
                        collection.add(item);
                    }
                }
                if (!collection.isEmpty()) {
                    String text;
                    // One selected message is copied as is. Several are joined with a blank line
                    // between them, and messages without text are dropped first.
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
                        text = CollectionUtils.joinToString((List)list, "\n\n", null, null, new ThreadCallback(this, 1), 30);
                    }
                    // Nothing reaches the clipboard when the resulting text is empty.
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
                    // Set on the activity before either picker is launched.
                    threadActivity.pendingAttachments = allAttachments;
                    // One attachment opens a create-document picker. Several open a folder picker
                    // instead.
                    if (allAttachments.size() == 1) {
                        final Attachment attachment = (Attachment) CollectionUtils.first((Iterable)allAttachments);
                        final Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.setType(attachment.getMimetype());
                        intent.addCategory("android.intent.category.OPENABLE");
                        // The suggested file name is the last segment of the URI string, e.g.
                        // "a/b/photo.jpg" gives "photo.jpg".
                        final List<String> split = (List)TextHelper.split(attachment.getUriString(), new String[] {"/"});
                        intent.putExtra("android.intent.extra.TITLE", (String) CollectionUtils.last(split));
                        threadActivity.launchForResult(43, 2131821892, intent);
                    }
                    else {
                        final Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent2.addCategory("android.intent.category.DEFAULT");
                        threadActivity.launchForResult(50, 2131821892, intent2);
                    }
                    return;
                }
            }
            else {
                Attachment attachment = null;
                MessageItem selected = null;
                if (id == R.id.cab_share) {
                    // Share uses only the last selected entry, and only if it is a message.
                    final Object last = CollectionUtils.last(this.getSelectedMessages());
                    if (last instanceof MessageItem) {
                        selected = (MessageItem) last;
                    }
                    if (selected != null) {
                        final String text2 = selected.body;
                        // These getClass() calls only force a NullPointerException on null.
                        baseActivity.getClass();
                        text2.getClass();
                        AppUtils.runInBackground(new ShareTask(text2, baseActivity, 1));
                        return;
                    }
                }
                else if (id == R.id.cab_forward_message) {
                    final Object last2 = CollectionUtils.last(this.getSelectedMessages());
                    MessageItem messageItem3;
                    if (last2 instanceof MessageItem) {
                        messageItem3 = (MessageItem) last2;
                    }
                    else {
                        messageItem3 = null;
                    }
                    if (messageItem3 != null) {
                        final MessageAttachment messageAttachment = messageItem3.attachment;
                        if (messageAttachment != null) {
                            final ArrayList<Attachment> attachments = messageAttachment.getAttachments();
                            if (attachments != null) {
                                // Only the last attachment of the message is forwarded. The text
                                // is always put in the intent.
                                attachment = (Attachment) CollectionUtils.last(attachments);
                            }
                        }
                        final Intent intent3 = new Intent(baseActivity, NewConversationActivity.class);
                        intent3.setAction("android.intent.action.SEND");
                        intent3.putExtra("android.intent.extra.TEXT", messageItem3.body);
                        if (attachment != null) {
                            intent3.putExtra("android.intent.extra.STREAM", attachment.getUri());
                        }
                        baseActivity.startActivity(intent3);
                        return;
                    }
                }
                else if (id == R.id.cab_select_text) {
                    final Object last3 = CollectionUtils.last(this.getSelectedMessages());
                    MessageItem messageItem4;
                    if (last3 instanceof MessageItem) {
                        messageItem4 = (MessageItem) last3;
                    }
                    else {
                        messageItem4 = null;
                    }
                    if (messageItem4 != null) {
                        final String text3 = messageItem4.body;
                        // The text dialog opens only when the trimmed text is non-empty.
                        if (((CharSequence) TextHelper.trim(text3)).toString().length() > 0) {
                            baseActivity.getClass();
                            final View inflate = baseActivity.getLayoutInflater().inflate(R.layout.dialog_select_text, (ViewGroup)null, false);
                            if (inflate == null) {
                                LogUtils.logError("rootView");
                            }
                            else {
                                final TextView myTextView = (MyTextView) inflate;
                                myTextView.setText(text3);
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
                            // If the plural can't be built, an error is shown and no dialog opens.
                            quantityString = resources.getQuantityString(R.plurals.delete_messages, size, new Object[] { size });
                        }
                        catch (Exception ex) {
                            ActivityUtils.showError(baseActivity, (Throwable)ex);
                            return;
                        }
                        quantityString.getClass();
                        String s;
                        // Archiving wording is used when the setting is on and deletion isn't
                        // allowed; otherwise the delete wording is used. The same condition is
                        // passed to the dialog below.
                        if (Repository.getConfig(baseActivity).getUseRecycleBin() && !this.allowDelete) {
                            s = resources.getString(R.string.message__confirm_archiving_n);
                        }
                        else {
                            s = resources.getString(R.string.delete_thread_messages_confirmation);
                        }
                        s.getClass();
                        final String format = String.format(s, new Object[] { quantityString });
                        final int archive = Repository.getConfig(baseActivity).getUseRecycleBin() ? 1 : 0;
                        new PermissionDialog(baseActivity, format, (archive != 0 && !this.allowDelete) ? true : false, new ThreadCallback(this, 2));
                    }
                    else if (id == R.id.cab_restore_message) {
                        final int size2 = this.selectedIds.size();
                        String quantityString2;
                        try {
                            // Restore uses the delete_messages plural for its count as well.
                            quantityString2 = resources.getQuantityString(R.plurals.delete_messages, size2, new Object[] { size2 });
                        }
                        catch (Exception ex2) {
                            ActivityUtils.showError(baseActivity, (Throwable)ex2);
                            return;
                        }
                        quantityString2.getClass();
                        final String string = resources.getString(R.string.help_restore_message);
                        string.getClass();
                        final String s3 = String.format(string, quantityString2);
                        final DeleteCallback restoreCallback = new DeleteCallback(this, 0);
                        new DialogView(baseActivity, s3, 0, 0, 0, restoreCallback, 124);
                    }
                    else if (id == R.id.cab_refresh) {
                        this.refresh();
                    }
                    else if (id == R.id.cab_edit_message) {
                        final Object last4 = CollectionUtils.last(this.getSelectedMessages());
                        MessageItem messageItem5;
                        if (last4 instanceof MessageItem) {
                            messageItem5 = (MessageItem)last4;
                        }
                        else {
                            messageItem5 = null;
                        }
                        if (messageItem5 != null) {
                            new DetailsDialog(baseActivity, messageItem5);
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
        // Headers can never be selected.
        return !(CollectionUtils.getOrNull(position, (List)this.getCurrentList()) instanceof HeaderItem);
    }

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
        final Object element = CollectionUtils.getOrNull(position, (List)this.getCurrentList());
        MessageItem messageItem;
        if (element instanceof MessageItem) {
            messageItem = (MessageItem)element;
        }
        else {
            messageItem = null;
        }
        if (messageItem != null) {
            // Folding example: id 0x100000002 gives (1 ^ 0x100000002) truncated to int = 3.
            final long id = messageItem.id;
            return (int)(id >>> 32 ^ id);
        }
        // Entries that are not messages have no selection id.
        return null;
    }

    @Override
    public int getMessageCount() {
        final Iterable currentList = this.getCurrentList();
        final Collection c = new ArrayList();
        for (final Object next : currentList) {
            if (next instanceof MessageItem) {
                c.add(next);
            }
        }
        return ((List) c).size();
    }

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
            // An unknown entry kind is logged and gets id 0.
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
            if (((MessageItem)item).isOutgoing()) {
                return 2;
            }
            return 3;
        }
        else {
            HeaderLog.logUnknown();
            return 0;
        }
    }

    @Override
    public void updateMenu(final Menu menu) {
        final int size = this.selectedIds.size();
        final boolean single = size == 1;
        // any is true when at least one selected message has non-empty text.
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
        final List<Object> selectedMessages2 = this.getSelectedMessages();
        boolean canSave;
        // canSave stays true only if every selected entry is a message with at least one
        // attachment. An empty selection gives false.
        if (!selectedMessages2.isEmpty()) {
            final Iterator<Object> iterator4 = selectedMessages2.iterator();
            do {
                if (!iterator4.hasNext()) {
                    canSave = true;
                    break;
                }
                final Object next2 = iterator4.next();
                Object messageAttachment;
                if (next2 instanceof MessageItem) {
                    messageAttachment = ((MessageItem) next2).attachment;
                }
                else {
                    messageAttachment = null;
                }
                int size2 = 0;
                if (messageAttachment != null) {
                    final List<Attachment> attachments = ((MessageAttachment)messageAttachment).getAttachments();
                    if (attachments != null) {
                        size2 = attachments.size();
                    }
                }
                if (size2 > 0) {
                    continue;
                }
                canSave = false;
                break;
            } while (true);
        }
        else {
            canSave = false;
        }
        if (this.getAllAttachments().isEmpty()) {
            canSave = false;
        }
        menu.findItem(R.id.cab_copy_to_clipboard).setVisible(any);
        menu.findItem(R.id.cab_save_attachment).setVisible(canSave);
        // Share and select-text need exactly one selected entry and some text. Forward and edit
        // need exactly one selected entry.
        menu.findItem(R.id.cab_share).setVisible(single && any);
        menu.findItem(R.id.cab_forward_message).setVisible(single);
        boolean visible = true;
        if (!single || !any) {
            visible = false;
        }
        menu.findItem(R.id.cab_select_text).setVisible(visible);
        menu.findItem(R.id.cab_edit_message).setVisible(single);
        // Restore is offered only when deletion is allowed.
        menu.findItem(R.id.cab_restore_message).setVisible(this.allowDelete);
    }

    /**
     * Flattens the attachments of the selected messages in list order. A message with no
     * attachment container adds nothing.
     */
    public final ArrayList<Attachment> getAllAttachments() {
        final ArrayList<Object> selectedMessages = this.getSelectedMessages();
        final ArrayList<Object> c = new ArrayList<Object>();
        for (final Object next : selectedMessages) {
            if (next instanceof MessageItem) {
                c.add(next);
            }
        }
        final ArrayList<Attachment> c2 = new ArrayList<Attachment>();
        for (final Object next : c) {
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
            IterableUtils.addAll(attachments, c2);
        }
        return c2;
    }

    public final ArrayList<Object> getSelectedMessages() {
        // Keeps list order. Non-message entries map to key 0, so they are returned only if 0 is in
        // the selection.
        final Iterable currentList = this.getCurrentList();
        final ArrayList<Object> c = new ArrayList<Object>();
        for (final Object next : currentList) {
            final ListEntry listEntry = (ListEntry)next;
            MessageItem messageItem;
            if (listEntry instanceof MessageItem) {
                messageItem = (MessageItem)listEntry;
            }
            else {
                messageItem = null;
            }
            int value;
            if (messageItem != null) {
                final long id = messageItem.id;
                value = (int)(id >>> 32 ^ id);
            }
            else {
                value = 0;
            }
            if (this.selectedIds.contains(value)) {
                c.add(next);
            }
        }
        return c;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ThreadViewHolder threadViewHolder = (ThreadViewHolder)viewHolder;
        threadViewHolder.getClass();
        final ListEntry listEntry = (ListEntry)this.getItem(position);
        // Progress and message entries bind as selectable. Only messages bind as messages.
        final boolean selectable = listEntry instanceof ProgressItem || listEntry instanceof MessageItem;
        final boolean isMessage = listEntry instanceof MessageItem;
        listEntry.getClass();
        threadViewHolder.bind(listEntry, selectable, isMessage, new ComposeLambda(listEntry, this, threadViewHolder, 9));
        threadViewHolder.itemView.setTag(threadViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        viewGroup.getClass();
        final LayoutInflater layoutInflater = this.layoutInflater;
        final ItemBinding itemBinding;
        // Types 1, 4, 5 and 6 get their own layouts. Every other type, including 2, 3 and 0, uses
        // the message layout.
        if (viewType != 1) {
            if (viewType != 4) {
                if (viewType != 5) {
                    if (viewType != 6) {
                        itemBinding = MessageBinding.bind(layoutInflater.inflate(2131493004, viewGroup, false));
                    }
                    else {
                        final View inflate = layoutInflater.inflate(2131493015, viewGroup, false);
                        if (inflate == null) {
                            LogUtils.logError("rootView");
                            return null;
                        }
                        final TextView textView = (TextView) inflate;
                        itemBinding = new TextBinding(textView, textView, 1);
                    }
                }
                else {
                    itemBinding = StatusBinding.bind(layoutInflater.inflate(R.layout.item_thread_spacer, viewGroup, false));
                }
            }
            else {
                final View inflate2 = layoutInflater.inflate(2131493014, viewGroup, false);
                if (inflate2 == null) {
                    LogUtils.logError("rootView");
                    return null;
                }
                final TextView textView2 = (TextView) inflate2;
                itemBinding = new TextBinding(textView2, textView2, 0);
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
        // The image clear is skipped once the activity is destroyed or finishing.
        if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
            final ItemBinding binding = ((BoundViewHolder)threadViewHolder).binding;
            // Only message views hold an image. Clearing its Glide target cancels any pending
            // load, so it can't land in the reused view.
            if (binding instanceof MessageBinding) {
                final RequestManager requestManager = Glide.with(baseActivity);
                final ImageView imageView = ((MessageBinding)binding).avatar;
                requestManager.getClass();
                requestManager.clear(new ImageTarget(imageView));
            }
        }
    }
}
