/*
 * Declares a closeable writer of indexed fields; writeDouble alone takes its value before the
 * index.
 */
package unnamed;

import java.io.Closeable;

public interface BinaryWriter extends Closeable {
   void writeBytes(int index, byte[] value);

   void writeTag(int index);

   void writeLong(int index, long value);

   void flush();

   void writeString(int index, String value);

   void writeDouble(double value, int index);
}
