/*
 * Scribe for image properties whose type flag picks the variant. The constructor registers PHOTO
 * with TextOrBytesBody for type 1, and LOGO with LogoProperty for any other type. The create
 * methods build a LogoProperty for type 0 and a TextOrBytesBody for any other type, wrapping
 * either a URL or raw bytes with the given ImageMediaType. Descriptor lookups query
 * ImageMediaType.registry with a three-slot key.
 */
package unnamed;

/* Handles PHOTO (type 1) or LOGO (any other type) image properties */
public class MediaFileFactory extends MediaPropertyScribe {
    public MediaFileFactory(int type) {
        super(type == 1 ? TextOrBytesBody.class : LogoProperty.class,
                type == 1 ? "PHOTO" : "LOGO",
                0);
        this.type = type;
    }

    /**
     * The registry key is {TYPE value, media type, extension}: the media type fills slot 1 here,
     * the TYPE value slot 0 in lookupDescriptor, the extension slot 2 in logoDescriptor.
     */
    public ImageMediaType photoDescriptor(String mediaType) {
        return (ImageMediaType)ImageMediaType.registry.find(new String[] {null, mediaType, null});
    }

    @Override
    public ImageMediaType lookupDescriptor(String type) {
        return (ImageMediaType)ImageMediaType.registry.find(new String[] {type, null, null});
    }

    @Override
    public BodyOptions findPhotoDescriptor(String mediaType) {
        return photoDescriptor(mediaType);
    }

    @Override
    public BodyOptions findLogoDescriptor(String extension) {
        return logoDescriptor(extension);
    }

    public ImageMediaType logoDescriptor(String extension) {
        // Unlike the other two lookups, this one calls registry.get rather than find.
        return (ImageMediaType)ImageMediaType.registry.get(new String[] {null, null, extension});
    }

    public final int type;

    @Override
    public final MediaProperty createFromName(String url, BodyOptions options) {
        // Type 0 gives a LogoProperty and every other value a TextOrBytesBody. options is cast to
        // ImageMediaType, so any other BodyOptions subtype throws ClassCastException.
        switch(type) {
            case 0: {
                ImageMediaType embedded = (ImageMediaType)options;
                return new LogoProperty(url, embedded);
            }
            default: {
                ImageMediaType embedded = (ImageMediaType)options;
                return new TextOrBytesBody(url, embedded);
            }
        }
    }

    @Override
    public final MediaProperty createFromBytes(byte[] data, BodyOptions options) {
        switch(type) {
            case 0: {
                ImageMediaType embedded = (ImageMediaType)options;
                return new LogoProperty(data, embedded);
            }
            default: {
                ImageMediaType embedded = (ImageMediaType)options;
                return new TextOrBytesBody(data, embedded);
            }
        }
    }
}
