// Stands in for Glide's GlideUrl: a URL string as a model.
package unnamed;

public final class UrlModel {
    public final String url;

    public UrlModel(String url) {
        // The string is not checked here, unlike Glide, whose GlideUrl rejects a null or empty
        // URL.
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UrlModel && ((UrlModel) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
