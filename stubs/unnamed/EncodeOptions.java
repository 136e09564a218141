// Stands in for Glide's Options passed to an Encoder.
package unnamed;

public final class EncodeOptions {
}
