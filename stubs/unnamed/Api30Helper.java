// Stands in for AndroidX's SdkExtensions helper of API 30.
package unnamed;

public final class Api30Helper {
    public static int queryVersion(int sdk) {
        return android.os.ext.SdkExtensions.getExtensionVersion(sdk);
    }
}
