// Stands in for Kotlin's Ref.ObjectRef (a request held across a suspension, or a value set from a lambda).
package unnamed;

public final class Request {
    public Object value;
}
