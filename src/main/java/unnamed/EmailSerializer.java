/*
 * A kotlinx.serialization serializer for an email record with three indexed fields, value, type
 * and label. The descriptor is built once in the static block. deserialize reads fields by index
 * until -1 and records each one in a bitmask, and it requires all three before building the
 * object. serialize writes the three fields in index order.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class EmailSerializer implements FieldSerializer {
    public static final EmailSerializer INSTANCE = new EmailSerializer();
    private static final Descriptor descriptor;

    static {
        GeneratedDescriptor emailDescriptor = new GeneratedDescriptor("org.fossify.commons.models.contacts.Email", INSTANCE, 3);
        emailDescriptor.addElement("value", false);
        emailDescriptor.addElement("type", false);
        emailDescriptor.addElement("label", false);
        descriptor = emailDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ValueReader reader = decoder.beginStructure(descriptor);
        // Bit 1 marks value, 2 type and 4 label; all three give 7.
        int seenFields = 0;
        String value = null;
        int type = 0;
        String label = null;
        int reading = 1;

        while (reading != 0) {
            int field = reader.readSize(descriptor);
            if (field == -1) {
                reading = 0;
            } else if (field == 0) {
                value = reader.readString(descriptor, 0);
                seenFields |= 1;
            } else if (field == 1) {
                type = reader.readInt(descriptor, 1);
                seenFields |= 2;
            } else if (field == 2) {
                label = reader.readString(descriptor, 2);
                seenFields |= 4;
            } else {
                // Any index outside 0..2 is rejected rather than skipped.
                throw new UnknownFieldException(field);
            }
        }

        reader.beginStructure(descriptor);
        // All three fields are required
        if (7 != (seenFields & 7)) {
            // E.g. only value and label read gives 5, and 5 & 7 != 7, so the missing-fields error
            // is raised.
            SerializationErrors.throwMissingFields(seenFields, 7, descriptor);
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
        // The order matches the element indexes: string, int, string.
        return new Serializer[]{StringSerializerHolder.INSTANCE, IntValueSerializer.INSTANCE, StringSerializerHolder.INSTANCE};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmailAddress email = (EmailAddress) value;
        email.getClass();
        StructureWriter composite = encoder.beginStructure(descriptor);
        Encoder writer = (Encoder) composite;
        // Fields are written in descriptor index order, the same indexes deserialize expects.
        writer.writeString(descriptor, 0, email.value);
        writer.writeInt(1, email.type, descriptor);
        writer.writeString(descriptor, 2, email.label);
        composite.endStructure(descriptor);
    }
}
