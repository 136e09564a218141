// Stands in for the compiler's switch map over ScrollDirection (vertical is case 1, horizontal case 2).
package unnamed;

public final class ScrollDirectionMappings {
    public static final int[] CASE_INDICES = new int[ScrollDirection.values().length];

    static {
        CASE_INDICES[ScrollDirection.VERTICAL.ordinal()] = 1;
        CASE_INDICES[ScrollDirection.HORIZONTAL.ordinal()] = 2;
    }
}
