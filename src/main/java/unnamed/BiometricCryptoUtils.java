/*
 * Wraps a long operation handle in a BiometricPrompt.CryptoObject and reads the handle back from
 * one, each as a single static delegation to the platform class.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricCryptoUtils {
   public static BiometricPrompt.CryptoObject createCryptoObject(long operationHandle) {
      return new BiometricPrompt.CryptoObject(operationHandle);
   }

   public static long getOperationHandle(BiometricPrompt.CryptoObject cryptoObject) {
      return cryptoObject.getOperationHandle();
   }
}
