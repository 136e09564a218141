// Stands in for the fast scroller's touch listeners, picked by kind; their bodies are not part of this build.
package unnamed;

public final class ViewTouchListener implements android.view.View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public ViewTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        throw new UnsupportedOperationException("ViewTouchListener kind " + kind + " is not part of this build");
    }
}
