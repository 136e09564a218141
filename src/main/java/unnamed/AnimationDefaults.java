package unnamed;

import java.util.Map;

public abstract class AnimationDefaults
{
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final FloatSpec defaultAnimation;

    static
    {
        // Reading the map makes sure its holder is initialized first
        final Map thresholds = ThresholdRegistry.thresholds;
        final ColorValue colorVal = new ColorValue(4294967297L);
        defaultAnimation = CollectionsUtil.tween(0.0F, 400.0F, colorVal, 1);
    }
}
