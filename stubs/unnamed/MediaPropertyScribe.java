// Stand-in for the vCard library's image property scribe: a served ez-vcard BinaryPropertyScribe whose lookups and factories go to the subclass.
package unnamed;

import ezvcard.io.scribe.BinaryPropertyScribe;

public abstract class MediaPropertyScribe extends BinaryPropertyScribe<MediaProperty, BodyOptions> {
    /** Kind 0, the image properties, is the only kind built. */
    public MediaPropertyScribe(Class propertyClass, String propertyName, int kind) {
        // The kind is dropped; ez-vcard's BinaryPropertyScribe takes only the property class and
        // name.
        super(propertyClass, propertyName);
    }

    public abstract BodyOptions lookupDescriptor(String type);

    public abstract BodyOptions findPhotoDescriptor(String mediaType);

    public abstract BodyOptions findLogoDescriptor(String extension);

    public abstract MediaProperty createFromName(String url, BodyOptions type);

    public abstract MediaProperty createFromBytes(byte[] data, BodyOptions type);

    @Override
    protected BodyOptions _mediaTypeFromTypeParameter(String type) {
        return lookupDescriptor(type);
    }

    @Override
    protected BodyOptions _mediaTypeFromMediaTypeParameter(String mediaType) {
        return findPhotoDescriptor(mediaType);
    }

    @Override
    protected BodyOptions _mediaTypeFromFileExtension(String extension) {
        return findLogoDescriptor(extension);
    }

    @Override
    protected MediaProperty _newInstance(String url, BodyOptions type) {
        return createFromName(url, type);
    }

    @Override
    protected MediaProperty _newInstance(byte[] data, BodyOptions type) {
        return createFromBytes(data, type);
    }
}
