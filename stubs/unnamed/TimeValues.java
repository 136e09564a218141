// Stands in for Material's time model of a picker: the hour (0 to 23) and the minute.
package unnamed;

public final class TimeValues {
    public int hour;
    public int minute;
}
