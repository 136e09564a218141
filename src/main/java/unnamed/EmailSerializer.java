package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializes an Email as three required fields: value (0), type (1) and label (2).
 */
public final class EmailSerializer implements FieldSerializer {
    public static final EmailSerializer INSTANCE = new EmailSerializer();
    private static final Descriptor descriptor;

    static {
        GeneratedDescriptor sd = new GeneratedDescriptor("org.fossify.commons.models.contacts.Email", INSTANCE, 3);
        sd.addElement("value", false);
        sd.addElement("type", false);
        sd.addElement("label", false);
        descriptor = sd;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Descriptor sd = descriptor;
        ValueReader reader = decoder.beginStructure(sd);
        int index = 0;
        String value = null;
        int type = 0;
        String label = null;
        int count = 1;

        // Fields may arrive in any order; reading stops when the reader returns -1.
        while (count != 0) {
            int field = reader.readSize(sd);
            if (field == -1) {
                count = 0;
            } else if (field == 0) {
                value = reader.readString(sd, 0);
                // Bits 1, 2 and 4 record which fields were read, e.g. value and label only gives
                // 5.
                index |= 1;
            } else if (field == 1) {
                type = reader.readInt(sd, 1);
                index |= 2;
            } else if (field == 2) {
                label = reader.readString(sd, 2);
                index |= 4;
            } else {
                // An unknown index fails the whole read instead of being skipped.
                throw new UnknownFieldException(field);
            }
        }

        reader.beginStructure(sd);
        // All three fields are required
        if (7 != (index & 7)) {
            SerializationErrors.throwMissingFields(index, 7, descriptor);
            throw null;
        }
        EmailAddress email = new EmailAddress();
        email.value = value;
        email.type = type;
        email.label = label;
        return email;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Order must match element indices 0, 1, 2.
        return new Serializer[]{StringSerializerHolder.INSTANCE, IntValueSerializer.INSTANCE, StringSerializerHolder.INSTANCE};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmailAddress email = (EmailAddress) value;
        // Null check: a null email throws before anything is written.
        email.getClass();
        Descriptor sd = descriptor;
        StructureWriter composite = encoder.beginStructure(sd);
        String str = email.value;
        Encoder c = (Encoder) composite;
        c.writeString(sd, 0, str);
        c.writeInt(1, email.type, sd);
        c.writeString(sd, 2, email.label);
        composite.endStructure(sd);
    }
}
