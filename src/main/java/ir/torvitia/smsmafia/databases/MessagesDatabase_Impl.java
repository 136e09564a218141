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
        this.conversationDaoLazy = new SizeTracker(new DaoProvider(this, 0));
        this.draftsDaoLazy = new SizeTracker(new DaoProvider(this, 3));
        this.messageDaoLazy = new SizeTracker(new DaoProvider(this, 1));
        this.attachmentDaoLazy = new SizeTracker(new DaoProvider(this, 2));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations exist, so every schema change goes through the explicit
        // migrations in MessagesDatabase.
        return new ArrayList();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // The tracker watches only these six tables. A new table must be added here for its
        // changes to be tracked.
        return new TableTracker(this, shadowTables, viewTables, "conversations", "attachments", "message_attachments", "messages", "recycle_bin_messages", "drafts");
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
        LinkedHashMap typeConverters = new LinkedHashMap();
        EmptyEntries none = EmptyEntries.INSTANCE;
        typeConverters.put(TypeKeys.of(MessageStore.class), none);
        typeConverters.put(TypeKeys.of(CacheStore.class), none);
        typeConverters.put(TypeKeys.of(DraftsDao.class), none);
        typeConverters.put(TypeKeys.of(MessageQueries.class), none);
        typeConverters.put(TypeKeys.of(AttachmentStore.class), none);
        return typeConverters;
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
