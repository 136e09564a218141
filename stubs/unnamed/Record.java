// Stands in for the commons library's local contact: a contact kept in the app's own store.
package unnamed;

public final class Record {
    public final Integer id;
    public final String name;
    public final String phoneNumber;
    public final String photoUri;

    public Record(Integer id, String name, String phoneNumber, String photoUri) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.photoUri = photoUri;
    }
}
