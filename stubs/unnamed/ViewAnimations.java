// Stands in for ViewCompat's map of view property animators, made on first use.
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> animators;
}
