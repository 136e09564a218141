// Stand-in for the vCard library's binary property base (data or URL with a media type); it is a served ez-vcard BinaryProperty.
package unnamed;

import ezvcard.property.BinaryProperty;

public abstract class MediaProperty extends BinaryProperty<BodyOptions> {
    public MediaProperty(String url, BodyOptions type) {
        super(url, type);
    }

    public MediaProperty(byte[] data, BodyOptions type) {
        super(data, type);
    }
}
