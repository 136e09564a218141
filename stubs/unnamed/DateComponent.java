// Stand-in for the vCard library's partial-date components, in the order of their slots in a partial date's array.
package unnamed;

public enum DateComponent {
    YEAR, MONTH, DATE, HOUR, MINUTE, SECOND
}
