// Stands in for the commons library's contacts DAO of its local contacts store: the insert of a contact row.
package unnamed;

public final class RecordsDao {
    public final InsertAdapter<Record> adapter = new InsertAdapter<Record>() {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `contacts` (`id`,`name`,`phone_number`,`photo_uri`) VALUES (?,?,?,?)";
        }

        @Override
        public void d(mt2 statement, Record record) {
            if (record.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, record.id);
            }
            statement.B(2, record.name);
            statement.B(3, record.phoneNumber);
            statement.B(4, record.photoUri);
        }
    };
}
