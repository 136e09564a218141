package ir.torvitia.smsmafia.databases;

import unnamed.AttachmentStore;
import unnamed.DatabaseBase;
import unnamed.DraftsDao;
import unnamed.MessageQueries;
import unnamed.MessageStore;
import unnamed.SchemaMigration;

/**
 * Schema migrations form a single chain from version 1 to 10, one version per step.
 */
public abstract class MessagesDatabase extends DatabaseBase {
    public static final SchemaMigration MIGRATION_1_2;
    public static final SchemaMigration MIGRATION_2_3;
    public static final SchemaMigration MIGRATION_3_4;
    public static final SchemaMigration MIGRATION_4_5;
    public static final SchemaMigration MIGRATION_5_6;
    public static final SchemaMigration MIGRATION_6_7;
    public static final SchemaMigration MIGRATION_7_8;
    public static final SchemaMigration MIGRATION_8_9;
    public static final SchemaMigration MIGRATION_9_10;
    public static MessagesDatabase instance;

    public abstract MessageStore conversationDao();

    public abstract AttachmentStore attachmentDao();

    public abstract MessageQueries messageDao();

    public abstract DraftsDao draftsDao();

    static {
        // In each step the third argument equals the target version. A new version needs its own
        // step appended here to keep the chain unbroken.
        MIGRATION_1_2 = new SchemaMigration(1, 2, 2);
        MIGRATION_2_3 = new SchemaMigration(2, 3, 3);
        MIGRATION_3_4 = new SchemaMigration(3, 4, 4);
        MIGRATION_4_5 = new SchemaMigration(4, 5, 5);
        MIGRATION_5_6 = new SchemaMigration(5, 6, 6);
        MIGRATION_6_7 = new SchemaMigration(6, 7, 7);
        MIGRATION_7_8 = new SchemaMigration(7, 8, 8);
        MIGRATION_8_9 = new SchemaMigration(8, 9, 9);
        MIGRATION_9_10 = new SchemaMigration(9, 10, 10);
    }
}
