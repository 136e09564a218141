// Stands in for a Kotlin lazy initializer picked by kind.
package unnamed;

public final class LazyInitializer implements ActionListener {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 5, the only one built: MessageType's serializer, from the serialization library.
        return new kotlinx.serialization.internal.EnumSerializer<>("unnamed.MessageType", MessageType.values());
    }
}
