// Stands in for Compose's span style encoder: it writes tagged values into a Parcel (b).
package unnamed;

import android.os.Parcel;

public final class mr0 {
    public Parcel b;

    public mr0(int unused) {
    }

    public final void a(byte value) {
        b.writeByte(value);
    }

    public final void b(float value) {
        b.writeFloat(value);
    }

    /** A text unit. */
    public final void c(long value) {
        b.writeLong(value);
    }

    /** A colour. */
    public final void d(long value) {
        b.writeLong(value);
    }
}
