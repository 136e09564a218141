// Stand-in for the commons library's contact group.
package unnamed;

public final class ContactGroup {
    public Long id;
    public String title;
    public int contactsCount;

    public ContactGroup(Long id, String title, int contactsCount) {
        this.id = id;
        this.title = title;
        this.contactsCount = contactsCount;
    }
}
