// Stands in for the commons library's contacts DAO of its local contacts store: the insert of a contact row.
package unnamed;

public final class RecordsDao {
    public final InsertAdapter<Record> adapter = new InsertAdapter<Record>() {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `contacts` (`id`,`name`,`phone_number`,`photo_uri`) VALUES (?,?,?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, Record record) {
            if (record.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, record.id);
            }
            statement.bindText(2, record.name);
            statement.bindText(3, record.phoneNumber);
            statement.bindText(4, record.photoUri);
        }
    };
}
