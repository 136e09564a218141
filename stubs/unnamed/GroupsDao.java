// Stands in for the commons library's groups DAO of its local contacts store: the insert of a group row.
package unnamed;

public final class GroupsDao {
    public final InsertAdapter<ContactGroup> adapter = new InsertAdapter<ContactGroup>() {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `groups` (`id`,`title`) VALUES (?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, ContactGroup group) {
            if (group.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, group.id);
            }
            statement.bindText(2, group.title);
        }
    };
}
