// Stand-in for the vCard library's version enum; each version names the served ez-vcard one.
package unnamed;

import ezvcard.VCardVersion;

public enum VcardVersion {
    V3_0(VCardVersion.V3_0),
    V4_0(VCardVersion.V4_0);

    public final VCardVersion version;

    VcardVersion(VCardVersion version) {
        this.version = version;
    }
}
