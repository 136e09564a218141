package ir.torvitia.smsmafia.databases;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AttachmentStore;
import unnamed.CacheStore;
import unnamed.DaoProvider;
import unnamed.DraftsDao;
import unnamed.EmptyEntries;
import unnamed.MessageQueries;
import unnamed.MessageStore;
import unnamed.MessagesOpenDelegate;
import unnamed.OpenDelegate;
import unnamed.SizeTracker;
import unnamed.TableTracker;
import unnamed.TypeKey;
import unnamed.TypeKeys;

public final class MessagesDatabase_Impl extends MessagesDatabase {
    public final SizeTracker conversationDaoLazy;
    public final SizeTracker messageDaoLazy;
    public final SizeTracker attachmentDaoLazy;
    public final SizeTracker draftsDaoLazy;

    /**
     * DAO provider indices 0, 1, 2 and 3 back the conversation, message, attachment and drafts
     * accessors.
     */
    public MessagesDatabase_Impl() {
        DaoProvider conversationDaoProvider = new DaoProvider(this, 0);
        this.conversationDaoLazy = new SizeTracker(conversationDaoProvider);
        DaoProvider draftsDaoProvider = new DaoProvider(this, 3);
        this.draftsDaoLazy = new SizeTracker(draftsDaoProvider);
        DaoProvider messageDaoProvider = new DaoProvider(this, 1);
        this.messageDaoLazy = new SizeTracker(messageDaoProvider);
        DaoProvider attachmentDaoProvider = new DaoProvider(this, 2);
        this.attachmentDaoLazy = new SizeTracker(attachmentDaoProvider);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations exist, so every schema change goes through the explicit
        // migrations in MessagesDatabase.
        return new ArrayList();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // The tracker watches only these six tables. A new table must be added here for its
        // changes to be tracked.
        return new TableTracker(this, linkedHashMap, linkedHashMap2, "conversations", "attachments", "message_attachments", "messages", "recycle_bin_messages", "drafts");
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new MessagesOpenDelegate(this);
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        // Each DAO type is registered with an empty converter list.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        TypeKey conversationKey = TypeKeys.of(MessageStore.class);
        EmptyEntries none = EmptyEntries.INSTANCE;
        linkedHashMap.put(conversationKey, none);
        linkedHashMap.put(TypeKeys.of(CacheStore.class), none);
        linkedHashMap.put(TypeKeys.of(DraftsDao.class), none);
        linkedHashMap.put(TypeKeys.of(MessageQueries.class), none);
        linkedHashMap.put(TypeKeys.of(AttachmentStore.class), none);
        return linkedHashMap;
    }

    @Override
    public final MessageStore conversationDao() {
        // Resolved through the holder built from provider index 0.
        return (MessageStore) this.conversationDaoLazy.getValue();
    }

    @Override
    public final AttachmentStore attachmentDao() {
        return (AttachmentStore) this.attachmentDaoLazy.getValue();
    }

    @Override
    public final MessageQueries messageDao() {
        return (MessageQueries) this.messageDaoLazy.getValue();
    }

    @Override
    public final DraftsDao draftsDao() {
        return (DraftsDao) this.draftsDaoLazy.getValue();
    }
}
