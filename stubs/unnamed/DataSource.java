// Stands in for a data source of a composition request.
package unnamed;

public interface DataSource {
}
