// Stands in for kotlinx.serialization's @Serializable(with = ...).
package unnamed;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SerializedWith {
    Class<?> with();
}
