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
        int version1 = 1;
        int version2 = 2;
        MIGRATION_1_2 = new SchemaMigration(version1, version2, version2);
        int version3 = 3;
        MIGRATION_2_3 = new SchemaMigration(version2, version3, version3);
        int version4 = 4;
        MIGRATION_3_4 = new SchemaMigration(version3, version4, version4);
        int version5 = 5;
        MIGRATION_4_5 = new SchemaMigration(version4, version5, version5);
        int version6 = 6;
        MIGRATION_5_6 = new SchemaMigration(version5, version6, version6);
        int version7 = 7;
        MIGRATION_6_7 = new SchemaMigration(version6, version7, version7);
        int version8 = 8;
        MIGRATION_7_8 = new SchemaMigration(version7, version8, version8);
        int version9 = 9;
        MIGRATION_8_9 = new SchemaMigration(version8, version9, version9);
        MIGRATION_9_10 = new SchemaMigration(version9, 10, 10);
    }
}
