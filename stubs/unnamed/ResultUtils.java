// Stands in for Kotlin's Result helpers, handing on to kotlin.ResultKt, and for androidx.biometric's AuthenticationCallback.
package unnamed;

import kotlin.ResultKt;

public class ResultUtils {
    /** Throws the exception held by a failed result; any other result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Compose's currentCompositeKeyHash. */
    public static int currentCompositeKeyHash(TreeComposer composer) {
        return composer.getCompoundKeyHash();
    }

    /** androidx.biometric's AuthenticationCallback: an error with its code and text. */
    public void onInputText(int errorCode, CharSequence errorText) {
    }

    /** androidx.biometric's AuthenticationCallback: a fingerprint that was not recognised. */
    public void showMessage() {
    }

    /** androidx.biometric's AuthenticationCallback: the authentication succeeded. */
    public void onPerformed(CallbackResult result) {
    }
}
