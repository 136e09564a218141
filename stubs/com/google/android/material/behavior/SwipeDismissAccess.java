// Reads SwipeDismissBehavior's package-private swipeDirection (d) from outside its package.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    public static int d(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
