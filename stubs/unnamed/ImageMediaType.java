// Stand-in for the vCard library's image type parameter and its registry of known image types.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageMediaType extends BodyOptions {
    public static final Registry registry = new Registry();
    /**
     * Only JPEG is predefined here. ez-vcard's ImageType also predefines GIF and PNG, among
     * others.
     */
    public static final ImageMediaType JPEG = registry.add(new ImageMediaType("jpeg", "image/jpeg", "jpg"));

    private ImageMediaType(String value, String mediaType, String extension) {
        super(value, mediaType, extension);
    }

    /** Image types looked up by the key {TYPE value, media type, extension}; a null key part matches any. */
    public static final class Registry {
        private final List<ImageMediaType> known = new ArrayList<>();

        ImageMediaType add(ImageMediaType type) {
            known.add(type);
            return type;
        }

        public Object find(String[] key) {
            for (ImageMediaType type : known) {
                if (matches(key[0], type.getValue()) && matches(key[1], type.getMediaType()) && matches(key[2], type.getExtension())) {
                    return type;
                }
            }
            return null;
        }

        public Object get(String[] key) {
            Object type = find(key);
            return type != null ? type : add(new ImageMediaType(key[0], key[1], key[2]));
        }

        private static boolean matches(String part, String value) {
            return part == null || part.equalsIgnoreCase(value);
        }
    }
}
