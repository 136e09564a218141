// Stands in for Compose's fling calculator state: friction and the density-scaled deceleration coefficient.
package unnamed;

public final class FlingParams {
    public final int kind;
    public float friction;
    public float coefficient;

    public FlingParams(int kind) {
        this.kind = kind;
    }
}
