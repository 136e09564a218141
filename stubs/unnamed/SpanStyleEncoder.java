// Stands in for Compose's span style encoder: it writes tagged values into a Parcel.
package unnamed;

import android.os.Parcel;

public final class SpanStyleEncoder {
    public Parcel parcel;

    public SpanStyleEncoder(int unused) {
    }

    public final void encodeByte(byte value) {
        parcel.writeByte(value);
    }

    public final void encodeFloat(float value) {
        parcel.writeFloat(value);
    }

    /** A text unit. */
    public final void encodeTextUnit(long value) {
        parcel.writeLong(value);
    }

    /** A colour. */
    public final void encodeColor(long value) {
        parcel.writeLong(value);
    }
}
