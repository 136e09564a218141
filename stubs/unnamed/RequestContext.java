// Stands in for kotlinx.serialization's JsonConfiguration.
package unnamed;

public final class RequestContext {
    public final boolean encodeDefaults;
    public final DiscriminatorMode discriminatorMode;
    public final boolean useArrayPolymorphism;

    public RequestContext(boolean encodeDefaults, DiscriminatorMode discriminatorMode, boolean useArrayPolymorphism) {
        this.encodeDefaults = encodeDefaults;
        this.discriminatorMode = discriminatorMode;
        this.useArrayPolymorphism = useArrayPolymorphism;
    }
}
