/*
 * Inflater that supplies a fixed preset dictionary when the stream asks for one.
 */
package unnamed;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class DictionaryInflater extends Inflater {
    @Override
    public final int inflate(byte[] buffer, int offset, int length) throws DataFormatException {
        int inflated = super.inflate(buffer, offset, length);
        // A zero result with needsDictionary set means output is waiting on the dictionary, so it
        // is set and the call is retried once.
        if (inflated == 0 && needsDictionary()) {
            setDictionary(DeflateDictionary.bytes);
            return super.inflate(buffer, offset, length);
        }
        return inflated;
    }
}
