// Stand-in for the commons library's contact instant messenger: the handle, the contacts provider's protocol and its custom label.
package unnamed;

public final class ContactIM {
    public String value;
    public int type;
    public String label;

    public ContactIM(String value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }
}
