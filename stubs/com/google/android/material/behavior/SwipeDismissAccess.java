// Stands in for SwipeDismissBehavior's obfuscated member d, the package-private swipeDirection.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    public static int d(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
