// Stands in for Compose's ScrollableState delta consumer.
package unnamed;

public interface DeltaConsumer {
    float consume(float delta);
}
