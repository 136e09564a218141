package unnamed;

import java.util.List;

public final class LayoutDrawer extends kotlin.jvm.internal.Lambda implements ActionCallbackProvider {
    public final PlaceableInfo[] drawInfo;
    public final List drawModifiers;
    public final LayoutDirectionOwner layoutDirection;
    public final LayerHolder graphicsLayer;
    public final FloatHolder density;
    public final FloatHolder fontScale;

    public LayoutDrawer(PlaceableInfo[] drawInfo, List drawModifiers, LayoutDirectionOwner layoutDirection, FloatHolder density, FloatHolder fontScale, LayerHolder graphicsLayer) {
        super(1);
        this.drawInfo = drawInfo;
        this.drawModifiers = drawModifiers;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontScale = fontScale;
        this.graphicsLayer = graphicsLayer;
    }

    /**
     * Modifiers are indexed in step with drawInfo, so the list needs at least as many entries or
     * get throws. Direction, density, font scale and layer are read per item at draw time.
     */
    public final Object handle(Object obj) {
        DrawContext drawScope = (DrawContext) obj;
        int i = 0;
        for (PlaceableInfo info : this.drawInfo) {
            info.getClass();
            DrawingUtils.applyIndication(drawScope, info, (DrawModifier) this.drawModifiers.get(i), this.layoutDirection.getLayoutDirection(), this.density.value, this.fontScale.value, this.graphicsLayer.layer);
            i++;
        }
        return UnitValue.INSTANCE;
    }
}
