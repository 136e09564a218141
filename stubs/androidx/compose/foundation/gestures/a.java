// Stands in for Compose foundation's gestures defaults (obfuscated class a, field b).
package androidx.compose.foundation.gestures;

public abstract class a {
    public static final unnamed.GestureDetectorSpec b = new unnamed.GestureDetectorSpec();
}
