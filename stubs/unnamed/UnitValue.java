// Stands in for Kotlin's Unit value, and for ez-vcard's Messages (exceptions by message code), handing on to ezvcard.Messages.
package unnamed;

import ezvcard.Messages;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    public IllegalArgumentException error(int code, Object... args) {
        return Messages.INSTANCE.getIllegalArgumentException(code, args);
    }
}
