package unnamed;

public interface Renderer {
   RenderOutput render(RenderRequest request);

   /**
    * Every implementation inherits hashCode from Object unless it overrides it.
    */
   @Override
   int hashCode();
}
