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
public class MessageSearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        if (MessagesDatabase.instance != null) {
            MessagesDatabase.instance.close();
            MessagesDatabase.instance = null;
        }
    }

    private static MessageItem message(long id, long threadId, String body, MessageAttachment attachment) {
        ArrayList<SimpleContact> participants = new ArrayList<>();
        participants.add(new SimpleContact(3, 3, "Sara", "", new ArrayList<PhoneNumber>()));
        return new MessageItem(id, body, 1, -1, participants, 1700000000, false, threadId, attachment != null, attachment, "+989121234567", "Sara", "", 1, false);
    }

    @Test
    public void messageWrittenIsFoundBySearchOnItsBody() {
        MessagesDaoImpl dao = (MessagesDaoImpl) ContextHelpers.getDatabase(this.context).messageDao();
        ArrayList<Attachment> files = new ArrayList<>();
        files.add(new Attachment(null, 1, "content://mms/part/9", "image/png", 20, 10, "map.png"));
        MessageItem meeting = message(1, 5, "Meet at nine tonight", new MessageAttachment(1, "", files));
        ContextHelpers.runQuery(dao.db, false, true, new SwitchLambda(21, dao, new MessageItem[]{meeting, message(2, 5, "See you", null)}));

        List<MessageItem> found = (List<MessageItem>) ContextHelpers.runQuery(dao.db, true, false, new SwitchLambda(22, "%nine%", dao));
        assertEquals(1, found.size());
        MessageItem read = found.get(0);
        assertEquals(1, read.id);
        assertEquals("Meet at nine tonight", read.body);
        assertEquals(5, read.threadId);
        assertEquals("Sara", read.participants.get(0).getName());
        assertEquals("map.png", read.attachment.getAttachments().get(0).getFilename());
        assertEquals(2, dao.getMessages(5).size());
        assertTrue(((List) ContextHelpers.runQuery(dao.db, true, false, new SwitchLambda(22, "%noon%", dao))).isEmpty());
    }
}
