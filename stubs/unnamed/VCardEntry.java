// Stand-in for the vCard library's VCard: its version and its properties by property class.
package unnamed;

public final class VCardEntry {
    public final VcardVersion version;
    public final MultiValueMap properties = new MultiValueMap();

    public VCardEntry(VcardVersion version) {
        this.version = version;
    }

    /** Replaces every property of the class; a null property only removes them. */
    public void setProperty(Class cls, Object property) {
        properties.removeAll(cls);
        if (property != null) {
            properties.put(cls, property);
        }
    }
}
