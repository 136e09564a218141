/*
 * Lets a Uri model reach a delegate loader that works on URL strings. handles accepts only Uris
 * whose scheme is http or https, and buildLoadData wraps the Uri's string form in a UrlModel and
 * passes it on with the same size and options.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements DataLoader {
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http", "https"})));
    public final DataLoader delegate;

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions loadOptions) {
        return this.delegate.buildLoadData(new UrlModel(((Uri) model).toString()), width, height, loadOptions);
    }

    @Override
    public final boolean handles(Object model) {
        // Matching is exact and case-sensitive, so "HTTP" is refused, and a null scheme, as a
        // relative Uri has, is not in the set either.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }

    public UriModelLoader(DataLoader dataLoader) {
        this.delegate = dataLoader;
    }
}
