// Stand-in for the vCard library's live list of one property class of a VCard: adding to it adds to the card.
package unnamed;

public final class PropertyList {
    private final VCardEntry vCard;
    private final Class cls;

    public PropertyList(VCardEntry vCard, Class cls) {
        this.vCard = vCard;
        this.cls = cls;
    }

    public boolean add(Object property) {
        vCard.properties.put(cls, property);
        return true;
    }
}
