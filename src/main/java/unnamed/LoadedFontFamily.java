/*
 * Holds a TypefaceHolder and gives it value-style equals, hashCode and toString.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamilyBase {
    public final TypefaceHolder typeface;

    public LoadedFontFamily(TypefaceHolder typeface) {
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadedFontFamily)) return false;
        LoadedFontFamily other = (LoadedFontFamily) o;
        // Equality compares holders by reference; equal references share a hashCode, so the two
        // stay consistent.
        return this.typeface == other.typeface;
    }

    @Override
    public final int hashCode() {
        return typeface.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + typeface + ")";
    }
}
