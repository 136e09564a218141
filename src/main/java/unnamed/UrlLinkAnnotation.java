/*
 * Value type for a URL link with an optional style. equals compares url with String.equals and
 * linkStyle through CommonHelpers.areEqual, and hashCode combines the same two fields.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkAnnotationBase {
    public final String url;
    public final LinkStyles linkStyle;

    public UrlLinkAnnotation(String url, LinkStyles linkStyle) {
        this.url = url;
        this.linkStyle = linkStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) obj;
        if (!this.url.equals(urlLinkAnnotation.url) || !CommonHelpers.areEqual(this.linkStyle, urlLinkAnnotation.linkStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url must be non-null, while a null linkStyle adds 0. For url "a" with no style, this
        // gives (97 × 31 + 0) × 31 = 93217.
        int e = this.url.hashCode() * 31;
        LinkStyles linkStyles = this.linkStyle;
        return (e + (linkStyles != null ? linkStyles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Hands the builder, url and ')' to DataClassHelpers.appendWithChar; linkStyle is not part
        // of the text.
        return DataClassHelpers.appendWithChar(new StringBuilder("LinkAnnotation.Url(url="), this.url, ')');
    }
}
