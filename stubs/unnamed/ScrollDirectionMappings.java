// Stands in for the compiler's switch map over ScrollDirection (horizontal is case 1, vertical case 2).
package unnamed;

public final class ScrollDirectionMappings {
    public static final int[] $SwitchMap$unnamed$ScrollDirection = new int[ScrollDirection.values().length];

    static {
        $SwitchMap$unnamed$ScrollDirection[ScrollDirection.HORIZONTAL.ordinal()] = 1;
        $SwitchMap$unnamed$ScrollDirection[ScrollDirection.VERTICAL.ordinal()] = 2;
    }
}
