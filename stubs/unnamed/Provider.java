// Stands in for Compose's float producer lambda.
package unnamed;

public interface Provider {
    float invoke();
}
