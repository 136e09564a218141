// Stand-in for the companion object that the serialization plugin gives MessageType.
package unnamed;

public final class MessageTypeCompanion {
}
