// Stand-in for the companion object that the serialization plugin gives the commons library's email model.
package unnamed;

public final class EmailAddressCompanion {
}
