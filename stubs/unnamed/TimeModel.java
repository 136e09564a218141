// Stands in for Material's package-private TimeModel: hour, minute and the clock format (0 is 12 hours, 1 is 24).
package unnamed;

public final class TimeModel {
    public int format;
    public int hour;
    public int minute;

    public void setHour(int hour) {
        // In 12-hour format this keeps only hour % 12 (15 gives 3), unlike Material, which adds 12
        // back for a PM period.
        this.hour = format == 1 ? hour : hour % 12;
    }

    public void setMinute(int minute) {
        this.minute = minute % 60;
    }
}
