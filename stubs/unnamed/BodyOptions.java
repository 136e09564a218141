// Stand-in for the vCard library's media type parameter of a binary property (TYPE value, media type, file extension).
package unnamed;

import ezvcard.parameter.MediaTypeParameter;

public class BodyOptions extends MediaTypeParameter {
    public BodyOptions(String value, String mediaType, String extension) {
        super(value, mediaType, extension);
    }
}
