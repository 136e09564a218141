// Stands in for the compiler's switch map over ScrollDirection (vertical is case 1, horizontal case 2).
package unnamed;

public final class ScrollDirectionMappings {
    public static final int[] $SwitchMap$unnamed$ScrollDirection = new int[ScrollDirection.values().length];

    static {
        $SwitchMap$unnamed$ScrollDirection[ScrollDirection.VERTICAL.ordinal()] = 1;
        $SwitchMap$unnamed$ScrollDirection[ScrollDirection.HORIZONTAL.ordinal()] = 2;
    }
}
