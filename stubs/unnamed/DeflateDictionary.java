// Stands in for OkHttp's SPDY/3 header compression dictionary, handing on to the platform's copy.
package unnamed;

public final class DeflateDictionary {
    public static final byte[] bytes = com.android.okhttp.internal.framed.Spdy3Access.dictionary();
}
