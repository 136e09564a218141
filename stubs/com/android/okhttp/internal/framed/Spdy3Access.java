// Stands in for access to the platform OkHttp's package-private SPDY/3 header dictionary.
package com.android.okhttp.internal.framed;

public final class Spdy3Access {
    public static byte[] dictionary() {
        return Spdy3.DICTIONARY;
    }
}
