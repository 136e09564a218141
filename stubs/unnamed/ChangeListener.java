// Stands in for Compose's haptic feedback: perform(type), here update(type).
package unnamed;

public interface ChangeListener {
    void update(int type);
}
