// Stands in for androidx.biometric's BiometricViewModel: the prompt's state, with a weak reference to its fragment.
package unnamed;

import java.lang.ref.Reference;

public class CallbackHost {
    public Reference targetRef;
}
