// Stand-in for the vCard library's image property base (PHOTO, LOGO).
package unnamed;

public abstract class BodyBase extends MediaProperty {
    public BodyBase(String url, BodyOptions type) {
        super(url, type);
    }

    public BodyBase(byte[] data, BodyOptions type) {
        super(data, type);
    }
}
