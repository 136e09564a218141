// Stands in for a Compose internal: hands out a state spec for an id.
package unnamed;

public interface SpecProvider {
    StateSpec createState(int id);
}
