// Stands in for a platform text input request.
package unnamed;

public interface InputRequest {
}
