/*
 * Zero-argument callback that asks the holder's position provider for a popup position and stores
 * it in the shared result holder. The anchor bounds, window size and direction flag are fixed at
 * construction. The provider and the parent layout direction are read from the holder each time it
 * is invoked.
 */
package unnamed;

public final class PopupPositionLambda extends kotlin.jvm.internal.Lambda implements ActionListener {
    public final ResultHolder result;
    public final PositionProviderHolder positionProviderHolder;
    public final PixelRect anchorBounds;
    public final long windowSize;
    public final long layoutDirectionFlag;

    public PopupPositionLambda(ResultHolder result, PositionProviderHolder positionProviderHolder, PixelRect anchorBounds, long windowSize, long layoutDirectionFlag) {
        // An arity of 0 matches invoke taking no arguments.
        super(0);
        this.result = result;
        this.positionProviderHolder = positionProviderHolder;
        this.anchorBounds = anchorBounds;
        this.windowSize = windowSize;
        this.layoutDirectionFlag = layoutDirectionFlag;
    }

    @Override
    public final Object invoke() {
        result.value = positionProviderHolder.getPositionProvider().calculatePosition(
                anchorBounds, windowSize,
                positionProviderHolder.getParentLayoutDirection(),
                layoutDirectionFlag
        );
        // The computed position goes back through result.value, not through the return value.
        return UnitValue.INSTANCE;
    }
}
