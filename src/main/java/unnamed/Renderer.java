/*
 * Builds an IndicationNode for an InteractionEmitter and redeclares hashCode.
 */
package unnamed;

public interface Renderer {
   IndicationNode createRenderer(InteractionEmitter request);

   @Override
   int hashCode();
}
