// Stands in for Glide's Encoder: writes a model's data to a cache file.
package unnamed;

import java.io.File;

public interface FileEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
