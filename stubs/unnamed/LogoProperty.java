// Stand-in for the vCard library's LOGO property.
package unnamed;

public final class LogoProperty extends BodyBase {
    public LogoProperty(String url, BodyOptions type) {
        super(url, type);
    }

    public LogoProperty(byte[] data, BodyOptions type) {
        super(data, type);
    }
}
