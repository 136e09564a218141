/*
 * Holds a kind number and a time value that can be changed later.
 */
package unnamed;

public final class CountedTimer {
    public final int kind;
    public long time;

    public CountedTimer(int kind, long time) {
        this.kind = kind;
        this.time = time;
    }
}
