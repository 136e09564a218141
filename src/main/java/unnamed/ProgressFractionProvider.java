/*
 * Supplies the host view model's current progress as a float, read through its swipe offset
 * state's progress state. It returns 0 when either of these is null.
 */
package unnamed;

public final class ProgressFractionProvider implements Provider {
    public final ViewModel host;

    public ProgressFractionProvider(ViewModel viewModel) {
        this.host = viewModel;
    }

    @Override
    public final float invoke() {
        ProgressState progressState;
        SwipeOffsetState swipeOffsetState = this.host.swipeOffsetState;
        if (swipeOffsetState != null && (progressState = swipeOffsetState.progressState) != null) {
            return progressState.value.getAsFloat();
        }
        return 0.0f;
    }
}
