/*
 * Byte output stream that hands back its internal buffer itself, rather than the copy made by
 * toByteArray.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

	public final byte[] getBuffer() {
		byte[] buffer = super.buf;
		buffer.getClass();
		return buffer;
	}

	public ExposedByteArrayOutputStream(int size) {
		super(size);
	}
}
