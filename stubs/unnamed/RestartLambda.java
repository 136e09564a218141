// Stands in for the recompose lambda of a Compose function, picked by kind.
package unnamed;

public final class RestartLambda {
    public final UiModifier modifier;
    public final int changed;
    public final int kind;

    public RestartLambda(UiModifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }
}
