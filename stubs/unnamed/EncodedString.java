// Stands in for the MMS library's EncodedStringValue, handing on to the platform's.
package unnamed;

public class EncodedString extends com.google.android.mms.pdu.EncodedStringValue {
    public EncodedString(String value) {
        super(value);
    }
}
