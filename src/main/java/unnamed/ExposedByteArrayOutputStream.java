package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

	/**
	 * Returns the internal array itself, not a copy. Bytes past size() are spare capacity.
	 */
	public final byte[] getBuffer() {
		byte[] b = super.buf;
		b.getClass();
		return b;
	}

	public ExposedByteArrayOutputStream(int size) {
		super(size);
	}
}
