// Stand-in for the serialization library's annotation of a serializable class.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SerializableModel {
}
