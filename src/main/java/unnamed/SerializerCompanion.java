/*
 * Hands out the shared ModelSerializer.instance as this companion's Serializer.
 */
package unnamed;

public final class SerializerCompanion {
   public final Serializer serializer() {
      return ModelSerializer.instance;
   }
}
