/*
 * Exercises the app's message database under Robolectric: messages with attachments, status
 * updates, the recycle bin, drafts, conversations, and an upgrade from a version 1 file built by
 * hand. Each test gets the database from ContextHelpers.getDatabase and writes through a DAO. It
 * then reads back either through DAO methods or by passing a query object to
 * ContextHelpers.runQuery, and those reads are what show each write took effect. The static
 * MessagesDatabase.instance is closed and cleared around every test. The migration test must build
 * and close its old file before anything calls getDatabase, because it writes to the path the
 * app's database uses.
 */
package ir.torvitia.smsmafia.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import ir.torvitia.smsmafia.models.Attachment;
import ir.torvitia.smsmafia.models.MessageAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContextHelpers;
import unnamed.Conversation;
import unnamed.DbQuery;
import unnamed.Draft;
import unnamed.DraftsDao;
import unnamed.MessageItem;
import unnamed.MessageStatusUpdate;
import unnamed.MessageStore;
import unnamed.MessagesDaoImpl;
import unnamed.SwitchLambda;

@RunWith(RobolectricTestRunner.class)
public class MessagesDatabaseTest {
    /**
     * Robolectric's application context; the DAOs and the migration test's file path both come
     * from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // Before too: work left running by an earlier test class may have opened the database again.
    @Before
    @After
    public void closeDatabase() {
        // The null check keeps a test that never opened the database from failing here, and
        // nulling the field after close leaves no closed instance in it for later code to pick up.
        if (MessagesDatabase.instance != null) {
            MessagesDatabase.instance.close();
            MessagesDatabase.instance = null;
        }
    }

    /**
     * Builds a message with one participant, Sara, a fixed date and a fixed sender number. The
     * has-attachment flag comes from attachment != null, so message(7, 2, "plain", null) is
     * flagged as having no attachment and holds a null attachment.
     */
    private static MessageItem message(long id, long threadId, String body, MessageAttachment attachment) {
        ArrayList<SimpleContact> participants = new ArrayList<>();
        participants.add(new SimpleContact(3, 3, "Sara", "", new ArrayList<PhoneNumber>()));
        return new MessageItem(id, body, 1, -1, participants, 1700000000, false, threadId, attachment != null, attachment, "+989121234567", "Sara", "", 1, false);
    }

    @Test
    public void messageWrittenIsFoundBySearchOnItsBody() {
        // Cast to the implementation so its db field can be passed to runQuery.
        MessagesDaoImpl dao = (MessagesDaoImpl) ContextHelpers.getDatabase(this.context).messageDao();
        ArrayList<Attachment> files = new ArrayList<>();
        // The filename "map.png" is checked after the read, which shows the attachment list
        // survives the round trip.
        files.add(new Attachment(null, 1, "content://mms/part/9", "image/png", 20, 10, "map.png"));
        MessageItem meeting = message(1, 5, "Meet at nine tonight", new MessageAttachment(1, "", files));
        // Both messages go to thread 5 in one runQuery call, and the later getMessages(5) size of
        // 2 shows the call stored them both.
        ContextHelpers.runQuery(dao.db, false, true, new SwitchLambda(21, dao, new MessageItem[]{meeting, message(2, 5, "See you", null)}));

        // The pattern uses SQL LIKE wildcards, so "%nine%" matches any body containing nine: "Meet
        // at nine tonight" matches, "See you" does not.
        List<MessageItem> found = (List<MessageItem>) ContextHelpers.runQuery(dao.db, true, false, new SwitchLambda(22, "%nine%", dao));
        assertEquals(1, found.size());
        MessageItem read = found.get(0);
        assertEquals(1, read.id);
        assertEquals("Meet at nine tonight", read.body);
        assertEquals(5, read.threadId);
        // Participants and the attachment are nested objects, so these checks show they come back
        // intact, not just the plain columns.
        assertEquals("Sara", read.participants.get(0).getName());
        assertEquals("map.png", read.attachment.getAttachments().get(0).getFilename());
        assertEquals(2, dao.getMessages(5).size());
        // A pattern that no body contains must give an empty list; a null result would throw on
        // isEmpty.
        assertTrue(((List) ContextHelpers.runQuery(dao.db, true, false, new SwitchLambda(22, "%noon%", dao))).isEmpty());
    }

    @Test
    public void messageWithoutAttachmentReadsBackNullAndTakesItsUpdatedStatus() {
        MessagesDaoImpl dao = (MessagesDaoImpl) ContextHelpers.getDatabase(this.context).messageDao();
        dao.insertMessage(message(7, 2, "plain", null));
        // The returned count is 1 for the stored id 7 and 0 for id 8, which was never inserted, so
        // an unknown id changes nothing and does not throw.
        assertEquals(1, ((Number) ContextHelpers.runQuery(dao.db, false, true, new MessageStatusUpdate(7, 0, 0))).intValue());
        assertEquals(0, ((Number) ContextHelpers.runQuery(dao.db, false, true, new MessageStatusUpdate(8, 0, 0))).intValue());

        MessageItem read = dao.getMessages(2).get(0);
        // A message stored with a null attachment must read back as null, not as an empty
        // attachment object.
        assertNull(read.attachment);
        // Status 0 here comes from the update above, not from the value message() built.
        assertEquals(0, read.status);
    }

    @Test
    public void recycleBinHoldsOnlyTheMessagesPutThereUntilDeletedOrRestored() {
        MessagesDaoImpl dao = (MessagesDaoImpl) ContextHelpers.getDatabase(this.context).messageDao();
        dao.insertMessage(message(1, 6, "binned", null));
        dao.insertMessage(message(2, 6, "binned too", null));
        dao.insertMessage(message(3, 6, "kept", null));
        dao.insertMessage(message(4, 8, "other thread", null));
        // Ids 1 and 2 from thread 6 and id 4 from thread 8 are binned at time 1000, while id 3
        // stays out, so thread 6 counts 2 and thread 8 counts 1.
        dao.moveToRecycleBin(1, 1000L);
        dao.moveToRecycleBin(2, 1000L);
        dao.moveToRecycleBin(4, 1000L);
        assertEquals(2, dao.getRecycleBinCount(6));
        // Ids come back as Long values in the order 1 then 2; id 4 is absent because it belongs to
        // thread 8.
        assertEquals(Arrays.asList(1L, 2L), dao.getRecycleBinMessageIds(6));

        // Emptying thread 6's bin removes only its binned messages: id 3 stays in the thread and
        // thread 8's binned id 4 is untouched.
        dao.deleteRecycleBinMessages(6);
        assertEquals(0, dao.getRecycleBinCount(6));
        assertEquals("kept", dao.getMessages(6).get(0).body);
        assertEquals(1, dao.getMessages(6).size());
        assertEquals(1, dao.getRecycleBinCount(8));

        // After this query on thread 8, the bin count drops to 0 while message 4 is still in the
        // thread, so the message leaves the bin without being deleted.
        ContextHelpers.runQuery(dao.db, false, true, new DbQuery(11, 8));
        assertEquals(0, dao.getRecycleBinCount(8));
        assertEquals(1, dao.getMessages(8).size());
    }

    @Test
    public void draftIsReadBackForItsThreadAndReplacedByTheNext() {
        DraftsDao drafts = ContextHelpers.getDatabase(this.context).draftsDao();
        drafts.insertOrUpdate(new Draft(9, "first words", 100));
        // assertEquals uses Draft.equals, so this passes only if the draft read back equals a new
        // Draft built from the same three values.
        assertEquals(new Draft(9, "first words", 100), ContextHelpers.runQuery(drafts.db, true, false, new DbQuery(7, 9)));

        // A second draft for thread 9 replaces the first rather than adding a row: the read
        // returns the second text and the date 200.
        drafts.insertOrUpdate(new Draft(9, "second try", 200));
        assertEquals(new Draft(9, "second try", 200), ContextHelpers.runQuery(drafts.db, true, false, new DbQuery(7, 9)));
        // Thread 10 has no draft, and the read gives null rather than throwing.
        assertNull(ContextHelpers.runQuery(drafts.db, true, false, new DbQuery(7, 10)));
    }

    @Test
    public void conversationIsStoredAndReadBackByItsThreadId() {
        MessageStore store = ContextHelpers.getDatabase(this.context).conversationDao();
        Conversation conversation = new Conversation(42, "Meet at nine", 1700000000, false, "Sara", "", "+989121234567", true, false);
        store.insertOrUpdate(conversation);

        // The stored conversation must equal the one written, field for field as equals compares
        // them, and an unknown thread gives null.
        assertEquals(conversation, store.getConversation(42));
        assertNull(store.getConversation(43));

        // After delete, the same thread id reads back null.
        store.delete(42);
        assertNull(store.getConversation(42));
    }

    @Test
    public void aVersionOneDatabaseIsMigratedToTen() {
        // Opens the file with plain SQLiteDatabase at the app database's path and creates version
        // 1 tables, which lack the columns later versions add.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(this.context.getDatabasePath("messages.db"), null);
        old.execSQL("CREATE TABLE conversations (thread_id INTEGER NOT NULL PRIMARY KEY, snippet TEXT NOT NULL, date INTEGER NOT NULL, read INTEGER NOT NULL, title TEXT NOT NULL, photo_uri TEXT NOT NULL, phone_number TEXT NOT NULL, is_group_conversation INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE messages (id INTEGER NOT NULL PRIMARY KEY, body TEXT NOT NULL, type INTEGER NOT NULL, participants TEXT NOT NULL, date INTEGER NOT NULL, read INTEGER NOT NULL, thread_id INTEGER NOT NULL, is_mms INTEGER NOT NULL, attachment TEXT, subscription_id INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE attachments (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER NOT NULL, uri_string TEXT NOT NULL, mimetype TEXT NOT NULL, width INTEGER NOT NULL, height INTEGER NOT NULL, filename TEXT NOT NULL)");
        old.execSQL("CREATE TABLE message_attachments (id INTEGER NOT NULL PRIMARY KEY, text TEXT NOT NULL, attachments TEXT NOT NULL)");
        // One message in thread 4 and its conversation give the upgrade existing rows to carry
        // over.
        old.execSQL("INSERT INTO messages VALUES (3, 'kept from version one', 1, '[]', 1600000000, 1, 4, 0, NULL, -1)");
        old.execSQL("INSERT INTO conversations VALUES (4, 'kept', 1600000000, 1, 'Reza', '', '+98935', 0)");
        // SQLite's user version is set to 1 and the file is closed, so the app's later open finds
        // an old, unlocked file.
        old.setVersion(1);
        old.close();

        MessagesDatabase db = ContextHelpers.getDatabase(this.context);
        MessagesDaoImpl dao = (MessagesDaoImpl) db.messageDao();
        List<MessageItem> found = dao.getMessages(4);
        assertEquals("kept from version one", found.get(0).body);
        // Status -1, scheduled false, custom title false and archived false are the values the
        // upgrade gives to columns the version 1 rows never had.
        assertEquals(-1, found.get(0).status);
        assertFalse(found.get(0).isScheduled);
        Conversation kept = db.conversationDao().getConversation(4);
        assertFalse(kept.usesCustomTitle);
        assertFalse(kept.archived);
        // Writing and reading a draft shows that a drafts table exists after the upgrade, although
        // version 1 created none.
        db.draftsDao().insertOrUpdate(new Draft(4, "after the upgrade", 1));
        assertEquals("after the upgrade", ((Draft) ContextHelpers.runQuery(db.draftsDao().db, true, false, new DbQuery(7, 4))).body);
    }
}
