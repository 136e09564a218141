/*
 * Holds many small callbacks in one class: the id passed at construction picks a branch of handle,
 * first and second carry the values that branch captured, and obj is the argument supplied when
 * the callback fires. The branches wire up dialogs, insert and query rows through SQLite
 * connections, turn cursor rows for accounts, groups and blocked numbers into model objects, apply
 * an imported theme to preferences, copy styled text to the clipboard, shut a recomposer down and
 * rescale a packed offset. Case 6 builds a case 7 instance and hands it to a cursor query, so one
 * branch gathers rows for another. Most branches return UnitValue.INSTANCE, but the insert
 * branches return the new row id, case 22 returns its result list and case 1 returns a
 * registration result or null.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.BlockedNumberContract;
import android.text.Annotation;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.ConversationDetailsActivity;
import ir.torvitia.smsmafia.activities.NewConversationActivity;
import ir.torvitia.smsmafia.models.MessageAttachment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.fossify.commons.activities.DonationActivity;
import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;
import org.fossify.commons.views.MyScrollView;
import org.fossify.commons.views.MyTextView;

/**
 * Each instance is immutable after construction, so the same object gives the same branch every
 * time handle runs; the casts in each branch must match what the creating code stored in first and
 * second, or a ClassCastException is thrown when the callback fires.
 */
public final class SwitchLambda implements ActionCallbackProvider {
    /**
     * Selects the branch in handle: 0 to 28 match case labels, and any other value, such as the 29
     * set by the second constructor, falls to the default branch.
     */
    public final int id;
    /**
     * The first captured value; its type depends entirely on id, for example a Context in cases 6
     * and 8 and a DAO in the insert cases.
     */
    public final Object first;
    /**
     * The second captured value; some branches read it as a collector they append to (cases 4, 5
     * and 7) or as a callback to notify, and case 1 reads it as the entry being registered.
     */
    public final Object second;

    /**
     * Generic constructor used for every branch whose captured values fit Object; the caller is
     * responsible for pairing id with first and second of the types that branch casts to.
     */
    public SwitchLambda(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the branch chosen by id with obj as the call-time argument; obj may be a dialog,
     * cursor, connection, string, tab, insets or other value, and several branches call getClass()
     * on it only so that a null argument fails at once with NullPointerException.
     */
    @Override
    public final Object handle(Object obj) {
        switch (this.id) {
            case 0:
                // Shows the keyboard for the input field, then replaces the positive button's
                // click handler so a click goes to DialogClickLambda.
                AlertDialog alertDialog = (AlertDialog) obj;
                // getClass() here and in later branches throws NullPointerException on null,
                // acting as a non-null check before the dialog is used.
                alertDialog.getClass();
                DialogBinding dialogBinding = (DialogBinding) this.first;
                KeyboardUtils.showKeyboard(alertDialog, (TextInputEditText) dialogBinding.content);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickLambda(dialogBinding, (PermissionDialog) this.second, alertDialog, 0));
                return UnitValue.INSTANCE;
            case 1:
                // Registers the entry either with the source's own dispatcher or, when that is
                // absent, through a fallback owner; the returned RegistrationResult keeps source
                // and entry together for the caller.
                HandlerRegistration source = (HandlerRegistration) this.first;
                RegistrationEntry entry = (RegistrationEntry) this.second;
                HandlerTarget target = entry.target;
                RegistrationDispatcher dispatcher = source.dispatcher;
                // With a dispatcher present only entry.value is added; no handler object is
                // created and the target's handler list is left unchanged.
                if (dispatcher != null) {
                    RegistrationDispatcher.add(dispatcher, entry.value);
                } else {
                    FallbackOwner fallbackOwner = source.fallbackOwner;
                    // When neither a dispatcher nor a fallback owner exists the branch logs and
                    // returns null instead of a result, so callers must accept a null return.
                    if (fallbackOwner == null) {
                        LogUtils.error("Unreachable");
                        return null;
                    }
                    target.getClass();
                    // The new handler is added to the target's own list before being registered
                    // with the fallback owner's dispatcher, so the target records it even though
                    // the dispatcher belongs to another object.
                    RegisteredHandler handler = new RegisteredHandler(target, new HandlerCallback(null, target));
                    target.handlers.add(handler);
                    RegistrationDispatcher.add(fallbackOwner.b().dispatcher, handler);
                }
                return new RegistrationResult(2, source, entry);
            case 2:
                ValueCollector collector = (ValueCollector) obj;
                // Starts a coroutine in the captured scope that pairs the incoming collector with
                // the captured dispatcher provider; the trailing 6 selects the lambda's own branch
                // and 3 is passed through to launch.
                CoroutineUtils.launch((CoroutineScopeType) this.first, null, new CoroutineLambda(collector, (DispatcherProvider) this.second, null, 6), 3);
                return UnitValue.INSTANCE;
            case 3:
                RecordsDao recordsDao = (RecordsDao) this.first;
                Record record = (Record) this.second;
                ((SQLiteConnection) obj).getClass();
                // Returns whatever insertAndReturnId yields for this connection, so the caller
                // receives the inserted record's id; the same pattern appears in cases 11, 13 and
                // 15 for conversations, drafts and groups.
                return recordsDao.adapter.insertAndReturnId((SQLiteConnection) obj, record);
            case 4:
                ContactsHelper contactsHelper = (ContactsHelper) this.first;
                ((Cursor) obj).getClass();
                // getColumnIndexOrThrow raises IllegalArgumentException if the cursor was opened
                // without this column, so the query feeding this branch must select both
                // account_name and account_type.
                int accountNameIndex = ((Cursor) obj).getColumnIndexOrThrow("account_name");
                String accountType = "";
                String accountName = ((Cursor) obj).getString(accountNameIndex);
                // Null account fields become empty strings so ContactSource never holds null; a
                // row with both columns null yields ContactSource("", "", "").
                if (accountName == null) {
                    accountName = "";
                }
                int accountTypeIndex = ((Cursor) obj).getColumnIndexOrThrow("account_type");
                String typeValue = ((Cursor) obj).getString(accountTypeIndex);
                if (typeValue != null) {
                    accountType = typeValue;
                }
                String publicName = accountName;
                // The displayed name defaults to the account name, except that this one account
                // type gets a localized label from resources instead.
                if (accountType.equals("org.telegram.messenger")) {
                    publicName = ((Context) contactsHelper.context).getString(R.string.telegram);
                }
                ((HashSet) this.second).add(new ContactSource(accountName, accountType, publicName));
                return UnitValue.INSTANCE;
            case 5:
                // Called once per row of a group-membership cursor: contact_id names the contact
                // and data1 holds the group id, which is matched against the already loaded groups
                // list.
                ArrayList groups = (ArrayList) this.first;
                SparseArray<ArrayList<ContactGroup>> groupsByContact = (SparseArray) this.second;
                Cursor groupCursor = (Cursor) obj;
                groupCursor.getClass();
                int contactIdIndex = groupCursor.getColumnIndexOrThrow("contact_id");
                int contactId = groupCursor.getInt(contactIdIndex);
                int groupIdIndex = groupCursor.getColumnIndexOrThrow("data1");
                long groupId = groupCursor.getLong(groupIdIndex);
                ContactGroup matchingGroup = null;
                int groupCount = groups.size();
                // Linear scan over all groups for each row, stopping at the first group whose
                // non-null id equals the row's group id; groups with a null id never match.
                for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                    ContactGroup candidate = (ContactGroup) groups.get(groupIndex);
                    Long candidateId = candidate.id;
                    if (candidateId != null && candidateId.longValue() == groupId) {
                        matchingGroup = candidate;
                        break;
                    }
                }
                if (matchingGroup != null) {
                    String groupTitle = matchingGroup.title;
                    // Rows whose group is unknown or has a null title are skipped, so a contact
                    // only gets entries for titled groups; for example a row (contact 5, group 12)
                    // with group 12 titled "Work" adds ContactGroup(12, "Work", 0) to contact 5's
                    // list.
                    if (groupTitle != null) {
                        ContactGroup contactGroup = new ContactGroup(Long.valueOf(groupId), groupTitle, 0);
                        // The per-contact list is created on first use, so after the cursor is
                        // drained each key in the SparseArray maps to a non-empty list of that
                        // contact's groups.
                        if (groupsByContact.get(contactId) == null) {
                            groupsByContact.put(contactId, new ArrayList<>());
                        }
                        ArrayList<ContactGroup> contactGroups = groupsByContact.get(contactId);
                        contactGroups.getClass();
                        contactGroups.add(contactGroup);
                    }
                }
                return UnitValue.INSTANCE;
            case 6:
                Context blockedContext = (Context) this.first;
                ResultCallback callback = (ResultCallback) this.second;
                HashMap<String, String> namesByNumber = (HashMap) obj;
                namesByNumber.getClass();
                ArrayList blockedNumberList = new ArrayList();
                // Without access to the blocked-number provider the callback still fires, with an
                // empty list, so callers always get exactly one result.
                if (!ActivityUtils.canAccessBlockedNumbers(blockedContext)) {
                    callback.onResult(blockedNumberList);
                    return UnitValue.INSTANCE;
                }
                Uri allBlockedNumbersContentUri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
                allBlockedNumbersContentUri.getClass();
                // Runs case 7 once per row, which appends to blockedNumberList and looks names up
                // in namesByNumber; the list is empty until this call returns, so the split below
                // must come after it.
                ActivityUtils.queryCursor(blockedContext, allBlockedNumbersContentUri, new String[]{"_id", "original_number", "e164_number"}, null, null, false, new SwitchLambda(7, namesByNumber, blockedNumberList), 60);
                // Splits the collected rows by whether a contact name was found, so the final list
                // shows named numbers before unnamed ones.
                ArrayList withContact = new ArrayList();
                ArrayList withoutContact = new ArrayList();
                int blockedCount = blockedNumberList.size();
                for (int blockedIndex = 0; blockedIndex < blockedCount; blockedIndex++) {
                    Object next = blockedNumberList.get(blockedIndex);
                    if (((BlockedNumber) next).contactName != null) {
                        withContact.add(next);
                    } else {
                        withoutContact.add(next);
                    }
                }
                // Each half is sorted on its own with its comparator, then the halves are joined;
                // sorting the whole list at once could mix named and unnamed entries.
                List sortedWithContact = CollectionUtils.sortedWith(withContact, new ComparatorLambda(10));
                List sortedWithoutContact = CollectionUtils.sortedWith(withoutContact, new ComparatorLambda(11));
                // Hands the callback a fresh ArrayList copy of the joined list rather than the
                // list plus returned.
                callback.onResult(new ArrayList(CollectionUtils.plus(sortedWithContact, sortedWithoutContact)));
                return UnitValue.INSTANCE;
            case 7:
                HashMap<String, String> contactNames = (HashMap) this.first;
                ArrayList<BlockedNumber> blockedNumbers = (ArrayList) this.second;
                Cursor blockedCursor = (Cursor) obj;
                blockedCursor.getClass();
                // Runs once per row of the blocked-numbers query from case 6; the projection there
                // must include _id, original_number and e164_number or these lookups throw.
                long blockedId = blockedCursor.getLong(blockedCursor.getColumnIndexOrThrow("_id"));
                int originalNumberIndex = blockedCursor.getColumnIndexOrThrow("original_number");
                String originalNumber = blockedCursor.getString(originalNumberIndex);
                if (originalNumber == null) {
                    originalNumber = "";
                }
                int e164NumberIndex = blockedCursor.getColumnIndexOrThrow("e164_number");
                String e164Number = blockedCursor.getString(e164NumberIndex);
                // A missing E.164 form falls back to the original number, and a missing original
                // number falls back to "", so neither stored string is null.
                if (e164Number == null) {
                    e164Number = originalNumber;
                }
                // The normalized number is the key into contactNames, so the map built by the
                // caller must use the same normalization; a blocked number with no matching key
                // gets a null contactName and lands in the unnamed group of case 6.
                String normalizedPhoneNumber = StringUtils.normalizePhoneNumber(e164Number);
                String contactName = contactNames.get(normalizedPhoneNumber);
                blockedNumbers.add(new BlockedNumber(blockedId, originalNumber, e164Number, normalizedPhoneNumber, contactName));
                return UnitValue.INSTANCE;
            case 8:
                Context themeContext = (Context) this.first;
                ActionListener actionListener = (ActionListener) this.second;
                ThemeSnapshot theme = (ThemeSnapshot) obj;
                // A null snapshot skips all preference writes, but the theme is still refreshed
                // and the listener still notified below.
                if (theme != null) {
                    int themeType = theme.themeType;
                    AppConfig config = new AppConfig(themeContext);
                    SharedPreferences sharedPreferences = config.prefs;
                    PrefsUtils.putBoolean(sharedPreferences, "show_checkmarks_on_switches", theme.showCheckmarksOnSwitches);
                    // The checkmark setting is written for every snapshot, while colors, font and
                    // icon color are only applied when themeType is non-zero; themeType 1 also
                    // turns on the system theme flag and any other non-zero value turns it off.
                    if (themeType != 0) {
                        config.setUsingSharedTheme(true);
                        PrefsUtils.putBoolean(sharedPreferences, "is_using_system_theme", themeType == 1);
                        PrefsUtils.putInt(sharedPreferences, "text_color", theme.textColor);
                        PrefsUtils.putInt(sharedPreferences, "background_color", theme.backgroundColor);
                        PrefsUtils.putInt(sharedPreferences, "primary_color_2", theme.primaryColor);
                        PrefsUtils.putInt(sharedPreferences, "accent_color", theme.accentColor);
                        int fontType = theme.fontType;
                        String fontFileName = theme.fontFileName;
                        // A negative font type leaves the stored font settings untouched.
                        if (fontType >= 0) {
                            String storedFontFileName = sharedPreferences.getString("custom_font_file_name", "");
                            // Only touch the font settings when the type or file actually changed
                            if (sharedPreferences.getInt("custom_font_type", 0) != fontType || !(storedFontFileName != null ? storedFontFileName : "").equals(fontFileName)) {
                                // For font type 2 the new type and file name are stored only if
                                // the font file exists, so a missing file keeps the previous font;
                                // any other changed type is stored unconditionally.
                                if (fontType != 2 || ThemeResolver.hasFontFile(themeContext, fontFileName)) {
                                    sharedPreferences.edit().putInt("custom_font_type", fontType).apply();
                                    config.setCustomFontFileName(fontFileName);
                                }
                                // The cached typeface is cleared whenever the type or file name
                                // differed, even when the new font was rejected, so the next
                                // lookup rebuilds it from whatever preferences now hold.
                                TypefaceUtils.cachedTypeface = null;
                                TypefaceUtils.cachedFontType = -1;
                                TypefaceUtils.cachedFontFileName = "";
                            }
                        }
                        // The icon color is compared first so the icon check runs only on a real
                        // change; each AppConfig here is built fresh from the same context.
                        if (new AppConfig(themeContext).getAppIconColor() != theme.appIconColor) {
                            new AppConfig(themeContext).setAppIconColor(theme.appIconColor);
                            ThemeResolver.checkAppIconColor(themeContext);
                        }
                    }
                }
                // The theme is refreshed and the optional listener called on every path, including
                // a null snapshot.
                ThemeResolver.updateTheme(themeContext);
                if (actionListener != null) {
                    actionListener.invoke();
                }
                return UnitValue.INSTANCE;
            case 9:
                String detailsText = (String) obj;
                detailsText.getClass();
                ((MyTextView) this.first).setText(detailsText);
                // The text view is updated first on the calling thread, and the background task
                // receives the same string to work with off that thread.
                AppUtils.runInBackground(new RunnableLambda(15, (ConversationDetailsActivity) this.second, detailsText));
                return UnitValue.INSTANCE;
            case 10:
                String adapterText = (String) obj;
                adapterText.getClass();
                // The adapter, conversation and new text are handed to a background task; the
                // trailing 7 selects that task's branch.
                AppUtils.runInBackground(new CursorTask((ConversationsAdapter) this.first, (Conversation) this.second, adapterText, 7));
                return UnitValue.INSTANCE;
            case 11:
                SQLiteConnection conversationConnection = (SQLiteConnection) obj;
                conversationConnection.getClass();
                return ((MessageStore) this.first).adapter.insertAndReturnId(conversationConnection, (Conversation) this.second);
            case 12:
                ComposeClipboardManager clipboard = (ComposeClipboardManager) this.first;
                String copiedText = (String) obj;
                CharSequence clipText = copiedText;
                AnnotatedString annotatedString = new AnnotatedString(copiedText);
                // The clipboard is taken from the platform ClipboardManager wrapped by the Compose
                // clipboard, so this branch assumes the Android implementation.
                ClipboardManager clipboardManager = ((AndroidClipboardManager) clipboard).clipboard;
                List styles = annotatedString.spanStyles;
                // A missing span list is treated as empty, and with no spans the plain string is
                // copied as-is.
                if (styles == null) {
                    styles = EmptyLists.EMPTY;
                }
                if (!styles.isEmpty()) {
                    SpannableString spannableString = new SpannableString(clipText);
                    // Each span style is written into a parcel and stored as a Base64 annotation
                    SpanStyleEncoder encoder = new SpanStyleEncoder(0);
                    encoder.parcel = Parcel.obtain();
                    List styleRanges = annotatedString.spanStyles;
                    if (styleRanges == null) {
                        styleRanges = EmptyLists.EMPTY;
                    }
                    // Each span style becomes one Annotation carrying a Base64 string of the
                    // style's parcel bytes, covering the same start and end as the span.
                    int styleCount = styleRanges.size();
                    int styleIndex = 0;
                    while (styleIndex < styleCount) {
                        AnnotatedStringRange range = (AnnotatedStringRange) styleRanges.get(styleIndex);
                        SpanStyle spanStyle = (SpanStyle) range.item;
                        int spanStart = range.start;
                        int spanEnd = range.end;
                        // The parcel is recycled and replaced before every span, so each
                        // annotation holds only its own span's attributes rather than everything
                        // written so far.
                        encoder.parcel.recycle();
                        encoder.parcel = Parcel.obtain();
                        TextForegroundStyle foreground = spanStyle.textForegroundStyle;
                        long backgroundColor = spanStyle.background;
                        long letterSpacing = spanStyle.letterSpacing;
                        long fontSize = spanStyle.fontSize;
                        long foregroundColor = foreground.color();
                        long unspecifiedColor = Color.UNSPECIFIED;
                        // Each attribute is written only when set, as a tag byte followed by its
                        // value; unspecified colors and text units and null objects write nothing,
                        // so a style with only a font size yields tag 2 followed by that size.
                        if (!Color.equal(foregroundColor, unspecifiedColor)) {
                            encoder.encodeByte((byte) 1);
                            encoder.encodeColor(spanStyle.textForegroundStyle.color());
                        }
                        long unspecifiedUnit = TextUnit.UNSPECIFIED;
                        // unspecifiedUnit is reused for the letter-spacing check further down, so
                        // both font size and letter spacing are compared with the same unspecified
                        // value.
                        if (!TextUnit.equal(fontSize, unspecifiedUnit)) {
                            encoder.encodeByte((byte) 2);
                            encoder.encodeTextUnit(fontSize);
                        }
                        FontWeight fontWeight = spanStyle.fontWeight;
                        if (fontWeight != null) {
                            encoder.encodeByte((byte) 3);
                            encoder.parcel.writeInt(fontWeight.weight);
                        }
                        FontStyle fontStyle = spanStyle.fontStyle;
                        if (fontStyle != null) {
                            int fontStyleValue = fontStyle.value;
                            encoder.encodeByte((byte) 4);
                            // Font style value 1 is written as byte 1 and every other value as
                            // byte 0.
                            encoder.encodeByte(fontStyleValue == 0 || fontStyleValue != 1 ? (byte) 0 : (byte) 1);
                        }
                        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                        if (fontSynthesis != null) {
                            int synthesisValue = fontSynthesis.value;
                            encoder.encodeByte((byte) 5);
                            // Maps the synthesis value to a byte: 0 gives 0, 65535 gives 1, 1
                            // gives 2, 2 gives 3 and any other value gives 0.
                            byte synthesisCode = 1;
                            if (synthesisValue != 0) {
                                if (synthesisValue != 65535) {
                                    if (synthesisValue == 1) {
                                        synthesisCode = 2;
                                    } else if (synthesisValue == 2) {
                                        synthesisCode = 3;
                                    } else {
                                        synthesisCode = 0;
                                    }
                                }
                            } else {
                                synthesisCode = 0;
                            }
                            encoder.encodeByte(synthesisCode);
                        }
                        String fontFeatureSettings = spanStyle.fontFeatureSettings;
                        if (fontFeatureSettings != null) {
                            encoder.encodeByte((byte) 6);
                            encoder.parcel.writeString(fontFeatureSettings);
                        }
                        if (!TextUnit.equal(letterSpacing, unspecifiedUnit)) {
                            encoder.encodeByte((byte) 7);
                            encoder.encodeTextUnit(letterSpacing);
                        }
                        BaselineShift baselineShift = spanStyle.baselineShift;
                        if (baselineShift != null) {
                            float shift = baselineShift.shift;
                            encoder.encodeByte((byte) 8);
                            encoder.encodeFloat(shift);
                        }
                        TextGeometricTransform geometricTransform = spanStyle.textGeometricTransform;
                        if (geometricTransform != null) {
                            encoder.encodeByte((byte) 9);
                            encoder.encodeFloat(geometricTransform.scaleX);
                            encoder.encodeFloat(geometricTransform.skewX);
                        }
                        if (!Color.equal(backgroundColor, unspecifiedColor)) {
                            encoder.encodeByte((byte) 10);
                            encoder.encodeColor(backgroundColor);
                        }
                        TextDecoration textDecoration = spanStyle.textDecoration;
                        if (textDecoration != null) {
                            encoder.encodeByte((byte) 11);
                            int decorationMask = textDecoration.mask;
                            encoder.parcel.writeInt(decorationMask);
                        }
                        Shadow shadow = spanStyle.shadow;
                        if (shadow != null) {
                            encoder.encodeByte((byte) 12);
                            encoder.encodeColor(shadow.color);
                            long shadowOffset = shadow.offset;
                            // The shadow offset packs two floats in one long, the high 32 bits
                            // holding x and the low 32 bits y, and each half is reinterpreted as
                            // float bits before being written.
                            encoder.encodeFloat(Float.intBitsToFloat((int) (shadowOffset >> 32)));
                            encoder.encodeFloat(Float.intBitsToFloat((int) (shadowOffset & 4294967295L)));
                            encoder.encodeFloat(shadow.blurRadius);
                        }
                        // The annotation covers exactly the span's start and end.
                        spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(encoder.parcel.marshall(), Base64.DEFAULT)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        styleIndex++;
                    }
                    clipText = spannableString;
                }
                // The clip is created as plain text, but when spans exist the SpannableString with
                // its annotations is what gets stored.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", clipText));
                // A short toast confirms the copy using the captured activity as the context.
                ActivityUtils.toast((DonationActivity) this.second, R.string.address_copied, Toast.LENGTH_SHORT);
                return UnitValue.INSTANCE;
            case 13:
                SQLiteConnection draftConnection = (SQLiteConnection) obj;
                draftConnection.getClass();
                // Inserts the captured draft on the given connection and returns the new row's id.
                return ((DraftsDao) this.first).adapter.insertAndReturnId(draftConnection, (Draft) this.second);
            case 14:
                AlertDialog internetDialog = (AlertDialog) obj;
                internetDialog.getClass();
                PermissionDialog permissionDialog = (PermissionDialog) this.first;
                // The shown dialog is stored on the permission dialog before its button is wired,
                // so the click handler created next can reach it through extra.
                permissionDialog.extra = internetDialog;
                MyTextView myTextView = (MyTextView) ((DialogBinding) this.second).content;
                myTextView.setText(Html.fromHtml(((Activity) permissionDialog.host).getString(R.string.internet_required)));
                // LinkMovementMethod makes the links in the HTML message clickable; without it the
                // text would render but not respond to taps.
                myTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // Replacing the positive button's listener keeps the dialog open after a click
                // unless the new handler dismisses it.
                internetDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickLambda(9, permissionDialog));
                return UnitValue.INSTANCE;
            case 15:
                SQLiteConnection groupConnection = (SQLiteConnection) obj;
                groupConnection.getClass();
                // Inserts the captured contact group on the given connection and returns the new
                // row's id.
                return ((GroupsDao) this.first).adapter.insertAndReturnId(groupConnection, (ContactGroup) this.second);
            case 16:
                ((DelayedRunner) this.first).handler.removeCallbacks((PendingRunnable) this.second);
                return UnitValue.INSTANCE;
            case 17:
                BindResult bindResult = (BindResult) obj;
                bindResult.getClass();
                // Maps the result's ordinal to a message: 0 gives no support, 1 denied, 2 failed,
                // and any other ordinal keeps the default scan-unavailable text.
                int resultOrdinal = bindResult.ordinal();
                int messageId = R.string.bluetooth_scan_unavailable;
                if (resultOrdinal != 0) {
                    if (resultOrdinal != 1) {
                        if (resultOrdinal == 2) {
                            messageId = R.string.binding_alert_failed;
                        }
                    } else {
                        messageId = R.string.binding_alert_denied;
                    }
                } else {
                    messageId = R.string.binding_alert_no_support;
                }
                // The toast is shown before the captured dialog is dismissed, and the dialog is
                // dismissed for every result.
                ActivityUtils.toast((BaseActivity) ((PermissionDialog) this.first).host, messageId, Toast.LENGTH_SHORT);
                ((AlertDialog) this.second).dismiss();
                return UnitValue.INSTANCE;
            case 18:
                BlockedNumber blockedNumber = (BlockedNumber) obj;
                // Stores the chosen number in the state first, then closes the dialog state.
                blockedNumber.getClass();
                ((MutableState) this.second).setValue(blockedNumber);
                ((DialogState) this.first).close();
                return UnitValue.INSTANCE;
            case 19:
                // The flag is stored and the counter incremented by one on every call, even if the
                // new value equals the old one.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                ((MutableState) this.first).setValue(bool);
                ((CounterState) this.second).add(1L);
                return UnitValue.INSTANCE;
            case 20:
                SQLiteConnection updateConnection = (SQLiteConnection) obj;
                // Passes the connection and captured message to the DAO's change adapter, which
                // does the work on that connection.
                updateConnection.getClass();
                ((MessagesDaoImpl) this.first).changeAdapter.handle(updateConnection, (MessageItem) this.second);
                return UnitValue.INSTANCE;
            case 21:
                SQLiteConnection insertConnection = (SQLiteConnection) obj;
                insertConnection.getClass();
                MessageItem[] messageItems = (MessageItem[]) this.second;
                MessageInsertAdapter insertAdapter = ((MessagesDaoImpl) this.first).insertAdapter;
                insertAdapter.getClass();
                // INSERT OR REPLACE means a message whose id already exists overwrites the stored
                // row instead of failing on the key.
                SQLiteStatement insertStatement = insertConnection.prepare("INSERT OR REPLACE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    for (MessageItem messageItem : messageItems) {
                        // Null entries in the array are skipped, so an array of nulls writes
                        // nothing without raising an error.
                        if (messageItem != null) {
                            insertAdapter.bind(insertStatement, messageItem);
                            // step executes the insert and reset clears it for reuse, so one
                            // prepared statement serves the whole array.
                            insertStatement.step();
                            insertStatement.reset();
                        }
                    }
                } catch (Throwable insertError) {
                    // On failure the statement is closed with the error passed along and the error
                    // rethrown, so rows written before it are not rolled back here.
                    CloseableUtils.closeFinally(insertStatement, insertError);
                    throw insertError;
                }
                // The statement is closed after all rows are written.
                CloseableUtils.closeFinally(insertStatement, null);
                return UnitValue.INSTANCE;
            case 22:
                String searchPattern = (String) this.first;
                PermissionDialog converters = ((MessagesDaoImpl) this.second).converters;
                SQLiteConnection searchConnection = (SQLiteConnection) obj;
                searchConnection.getClass();
                // The pattern is bound as given, so any % or _ wildcards must already be in
                // searchPattern; a pattern without them only matches bodies equal to it.
                SQLiteStatement searchStatement = searchConnection.prepare("SELECT * FROM messages WHERE body LIKE ?");
                ArrayList searchResults;
                try {
                    searchStatement.bindText(1, searchPattern);
                    // All column indexes are looked up once before the loop; a missing column
                    // throws before any row is read.
                    int idIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "id");
                    int bodyIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "body");
                    int typeIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "type");
                    int statusIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "status");
                    int participantsIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "participants");
                    int dateIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "date");
                    int readIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "read");
                    int threadIdIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "thread_id");
                    int isMmsIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "is_mms");
                    int attachmentIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "attachment");
                    int senderPhoneNumberIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "sender_phone_number");
                    int senderNameIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "sender_name");
                    int senderPhotoUriIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "sender_photo_uri");
                    int subscriptionIdIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "subscription_id");
                    int isScheduledIndex = ColorUtils.getColumnIndexOrThrow(searchStatement, "is_scheduled");
                    searchResults = new ArrayList();
                    // Each step moves to the next matching row, and the loop ends when no rows
                    // remain, so no match gives an empty list.
                    while (searchStatement.step()) {
                        long messageItemId = searchStatement.getLong(idIndex);
                        String body = searchStatement.getText(bodyIndex);
                        int type = (int) searchStatement.getLong(typeIndex);
                        int status = (int) searchStatement.getLong(statusIndex);
                        // A SQL NULL participants column is passed on as null, and the converter
                        // must still return a list or the row fails with IllegalStateException.
                        String participantsJson = searchStatement.isNull(participantsIndex) ? null : searchStatement.getText(participantsIndex);
                        ArrayList<SimpleContact> participants = converters.jsonToContacts(participantsJson);
                        if (participants == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<org.fossify.commons.models.SimpleContact>', but it was NULL.");
                        }
                        int date = (int) searchStatement.getLong(dateIndex);
                        // Integer columns store booleans as 0 or 1, and any non-zero value reads
                        // as true.
                        boolean read = ((int) searchStatement.getLong(readIndex)) != 0;
                        long threadId = searchStatement.getLong(threadIdIndex);
                        boolean isMms = ((int) searchStatement.getLong(isMmsIndex)) != 0;
                        String attachmentJson = searchStatement.isNull(attachmentIndex) ? null : searchStatement.getText(attachmentIndex);
                        // The attachment is parsed from JSON with the converter's Gson instance
                        // and type token, and a SQL NULL column gives a null attachment.
                        MessageAttachment attachment = attachmentJson == null ? null : (MessageAttachment) ((Gson) converters.host).fromJson(attachmentJson, (Type) converters.extra);
                        String senderPhoneNumber = searchStatement.getText(senderPhoneNumberIndex);
                        String senderName = searchStatement.getText(senderNameIndex);
                        String senderPhotoUri = searchStatement.getText(senderPhotoUriIndex);
                        int subscriptionId = (int) searchStatement.getLong(subscriptionIdIndex);
                        searchResults.add(new MessageItem(messageItemId, body, type, status, participants, date, read, threadId, isMms, attachment, senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, ((int) searchStatement.getLong(isScheduledIndex)) != 0));
                    }
                } finally {
                    // The finally block closes the statement whether the loop finishes or throws.
                    searchStatement.close();
                }
                return searchResults;
            case 23:
                // Opens a thread for the chosen number under the contact's name, passing an empty
                // third argument.
                String normalizedNumber = ((PhoneNumber) obj).getNormalizedNumber();
                ((NewConversationActivity) this.first).launchThreadActivity(normalizedNumber, ((SimpleContact) this.second).getName(), "");
                return UnitValue.INSTANCE;
            case 24:
                ((CompletableDeferred) this.first).complete(obj);
                // The deferred is completed before the listener is told, so anything awaiting the
                // deferred and the listener see the same value.
                ValueListener resultListener = (ValueListener) this.second;
                if (resultListener != null) {
                    resultListener.onValue(obj);
                }
                return UnitValue.INSTANCE;
            case 25:
                Throwable cancellation = (Throwable) obj;
                RecomposerCore recomposer = (RecomposerCore) this.first;
                Throwable cause = (Throwable) this.second;
                // The lock keeps closeCause and the state change together, so other code holding
                // the same lock never sees one updated without the other.
                synchronized (recomposer.stateLock) {
                    if (cause != null) {
                        if (cancellation != null) {
                            // A CancellationException is dropped instead of being attached, so
                            // only other failures are kept; with a non-null cause and, for
                            // example, an IllegalStateException, that exception is added to cause
                            // as suppressed.
                            if (cancellation instanceof CancellationException) {
                                cancellation = null;
                            }
                            if (cancellation != null) {
                                ActivityUtils.addSuppressed(cause, cancellation);
                            }
                        }
                    } else {
                        // With no captured cause the close cause becomes null whatever arrived in
                        // obj.
                        cause = null;
                    }
                    recomposer.closeCause = cause;
                    MutableStateHolder stateFlow = recomposer.state;
                    RecomposerState shutDown = RecomposerState.ShutDown;
                    stateFlow.getClass();
                    // The state is set to ShutDown in every case once the close cause is recorded.
                    stateFlow.updateState(null, shutDown);
                }
                return UnitValue.INSTANCE;
            case 26:
                AlertDialog inputAlert = (AlertDialog) obj;
                inputAlert.getClass();
                DialogBinding inputBinding = (DialogBinding) this.second;
                KeyboardUtils.showKeyboard(inputAlert, (TextInputEditText) inputBinding.content);
                // Mirrors case 0 for an input dialog: keyboard shown, then the positive button
                // routed to branch 3 of the click lambda.
                inputAlert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickLambda(inputBinding, (InputDialog) this.first, inputAlert, 3));
                return UnitValue.INSTANCE;
            case 27:
                WindowInsets newInsets = (WindowInsets) obj;
                // The new insets are combined with the captured ones and stored as one union value
                // in the holder's state.
                UnionInsets combinedInsets = new UnionInsets((WindowInsets) this.second, newInsets);
                ((InsetsStateHolder) this.first).state.setValue(combinedInsets);
                return UnitValue.INSTANCE;
            case 28:
                TabLayout.Tab tab = (TabLayout.Tab) obj;
                tab.getClass();
                TabsDialog tabsDialog = (TabsDialog) this.first;
                MyScrollView scrollView = (MyScrollView) ((DialogBinding) this.second).root;
                // Picks the page from the tab's visible text, compared case-insensitively:
                // "common" gives page 0, "position" page 1 and any other tab page 2.
                int tabIndex = 2;
                if (String.valueOf(tab.getText()).equalsIgnoreCase(scrollView.getContext().getResources().getString(R.string.common))) {
                    tabIndex = 0;
                } else if (String.valueOf(tab.getText()).equalsIgnoreCase(scrollView.getContext().getResources().getString(R.string.position))) {
                    tabIndex = 1;
                }
                // The view pager moves first, and refreshTabs then runs with the new page already
                // selected.
                tabsDialog.viewPager.setCurrentItem(tabIndex);
                tabsDialog.refreshTabs();
                return UnitValue.INSTANCE;
            default:
                // Reached for id 29 and any other id without a label: scales the incoming offset
                // by the current scale and stores it in the offset state.
                PackedPoint offset = (PackedPoint) obj;
                State scaleState = (State) this.first;
                MutableState offsetState = (MutableState) this.second;
                float scale = ((Number) scaleState.getValue()).floatValue();
                long packedOffset = offset.packedValue;
                // Both coordinates come from one packed long, x in the high 32 bits and y in the
                // low 32; with x = 2.0, y = 3.0 and scale 1.5 the results are 3.0 and 4.5.
                float scaledX = Float.intBitsToFloat((int) (packedOffset >> 32)) * scale;
                float scaledY = Float.intBitsToFloat((int) (packedOffset & 4294967295L)) * scale;
                // The state is written only when either coordinate differs from the stored offset,
                // which avoids a state change when nothing moved.
                if (Float.intBitsToFloat((int) (((PackedPoint) offsetState.getValue()).packedValue >> 32)) != scaledX || Float.intBitsToFloat((int) (((PackedPoint) offsetState.getValue()).packedValue & 4294967295L)) != scaledY) {
                    // Packs the scaled pair back the same way, x's bits shifted into the high half
                    // and y's bits masked into the low half.
                    offsetState.setValue(new PackedPoint((Float.floatToRawIntBits(scaledY) & 4294967295L) | ((long) Float.floatToRawIntBits(scaledX) << 32)));
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Sets id to 29, which no case label matches, so handle runs the default branch with
     * scaleState as first and offsetState as second.
     */
    public SwitchLambda(ScaleOffsetOwner owner, ScaleState scaleState, MutableState offsetState) {
        this.id = 29;
        this.first = scaleState;
        this.second = offsetState;
    }
}
