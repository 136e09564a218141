// Stand-in for the vCard library's chaining vCard text writer: the cards go to the served ez-vcard VCardWriter.
package unnamed;

import ezvcard.VCard;
import ezvcard.io.text.VCardWriter;
import ezvcard.property.VCardProperty;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public final class VcardWriter {
    private final Collection vcards;
    /** The version every card is written in. */
    public VcardVersion targetVersion;

    /** Kind 18, the text writer, is the only kind built. */
    public VcardWriter(int kind, Collection vcards) {
        this.vcards = vcards;
    }

    public void write(OutputStream outputStream) throws IOException {
        VCardWriter writer = new VCardWriter(outputStream, targetVersion.version);
        writer.registerScribe(new MediaFileFactory(1));
        for (Object entry : vcards) {
            writer.write(toVcard((VCardEntry) entry));
        }
        writer.flush();
    }

    private static VCard toVcard(VCardEntry entry) {
        VCard vcard = new VCard(entry.version.version);
        for (List<Object> properties : entry.properties.map.values()) {
            for (Object property : properties) {
                vcard.addProperty(property instanceof VcardProperty ? ((VcardProperty) property).toVcard() : (VCardProperty) property);
            }
        }
        return vcard;
    }
}
