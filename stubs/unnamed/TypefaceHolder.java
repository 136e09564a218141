// Stands in for Compose's Typeface.
package unnamed;

public interface TypefaceHolder {
}
