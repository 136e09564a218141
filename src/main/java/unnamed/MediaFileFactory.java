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
     * The URI occupies a different slot of the three-element key per lookup: 1 here, 0 in
     * lookupDescriptor, 2 in logoDescriptor.
     */
    public ImageMediaType photoDescriptor(String aSourceUri) {
        return (ImageMediaType)ImageMediaType.registry.find(new String[] {null, aSourceUri, null});
    }

    @Override
    public ImageMediaType lookupDescriptor(String aSourceUri) {
        return (ImageMediaType)ImageMediaType.registry.find(new String[] {aSourceUri, null, null});
    }

    @Override
    public BodyOptions findPhotoDescriptor(String aSourceUri) {
        return photoDescriptor(aSourceUri);
    }

    @Override
    public BodyOptions findLogoDescriptor(String aSourceUri) {
        return logoDescriptor(aSourceUri);
    }

    /**
     * Unlike the other lookups, this uses registry.get instead of find.
     */
    public ImageMediaType logoDescriptor(String aSourceUri) {
        return (ImageMediaType)ImageMediaType.registry.get(new String[] {null, null, aSourceUri});
    }

    /**
     * Fixed at construction. It selects the property class built by both factory methods.
     */
    public final int type;

    @Override
    public final MediaProperty createFromName(String aName, BodyOptions options) {
        // Type 0 builds a LogoProperty and every other type builds a TextOrBytesBody.
        switch(type) {
            case 0: {
                ImageMediaType embedded = (ImageMediaType)options;
                return new LogoProperty(aName, embedded);
            }
            default: {
                ImageMediaType embedded = (ImageMediaType)options;
                return new TextOrBytesBody(aName, embedded);
            }
        }
    }

    @Override
    public final MediaProperty createFromBytes(byte[] aContents, BodyOptions options) {
        switch(type) {
            case 0: {
                ImageMediaType embedded = (ImageMediaType)options;
                LogoProperty textBody = new LogoProperty(aContents, embedded);
                return textBody;
            }
            default: {
                ImageMediaType embedded = (ImageMediaType)options;
                TextOrBytesBody binBody = new TextOrBytesBody(aContents, embedded);
                return binBody;
            }
        }
    }
}
