// Stands in for Glide's GifDrawable: its state, stop and released flag.
package unnamed;

public abstract class AnimatedFrameDrawable extends android.graphics.drawable.Drawable {
    public FrameState frameState;
    public boolean released;

    public abstract void stop();
}
