/*
 * Keeps an InsetsHolder in step with the window's type 8 insets, both when they change at once and
 * while an inset animation runs. onApplyWindowInsets records the latest insets and the target.
 * When no animation has been prepared, it also sets the source and updates the holder directly.
 * During an animation, onProgress updates the holder each frame, and onEnd settles source and
 * target on the recorded insets. The flags track the animation: onPrepare sets both, onStart
 * clears animationActive, and onEnd or run clears both.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends InsetsAnimationCallbackBase implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    /**
     * True from onPrepare until onStart. If it is still true when run executes, onStart never
     * arrived, so run finishes the update itself.
     */
    public boolean animationActive;
    public InsetsSnapshot lastInsets;
    public final InsetsHolder insetsHolder;
    public boolean prepared;

    public InsetsAnimationCallback(InsetsHolder insetsHolder) {
        super(!insetsHolder.consumes ? 1 : 0);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        this.animationActive = false;
        this.prepared = false;
        InsetsSnapshot lastInsets = this.lastInsets;
        // After a zero-duration animation the holder keeps whatever onProgress last gave it.
        // lastInsets is dropped in both cases.
        if (animation.impl.getDurationMillis() != 0L && lastInsets != null) {
            InsetsImpl impl = lastInsets.impl;
            insetsHolder.imeSource.set(InsetsConversions.toValues(impl.getInsets(8)));
            insetsHolder.imeTarget.set(InsetsConversions.toValues(impl.getInsets(8)));
            InsetsHolder.update(insetsHolder, lastInsets);
        }
        this.lastInsets = null;
    }

    @Override
    public final void onPrepare() {
        this.animationActive = true;
        this.prepared = true;
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations) {
        InsetsHolder.update(insetsHolder, insets);
        if (insetsHolder.consumes) {
            return InsetsSnapshot.CONSUMED;
        }
        return insets;
    }

    @Override
    public final AnimationBounds onStart(InsetsAnimation animation, AnimationBounds bounds) {
        this.animationActive = false;
        return bounds;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        this.lastInsets = insets;
        insetsHolder.imeTarget.set(InsetsConversions.toValues(insets.impl.getInsets(8)));
        if (this.animationActive) {
            // On API 30 the animation callbacks may not follow; finish the update from run().
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.prepared) {
            insetsHolder.imeSource.set(InsetsConversions.toValues(insets.impl.getInsets(8)));
            InsetsHolder.update(insetsHolder, insets);
        }
        if (insetsHolder.consumes) {
            return InsetsSnapshot.CONSUMED;
        }
        return insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Requesting insets on attach makes a dispatch reach onApplyWindowInsets once the view is
        // in a window.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        if (this.animationActive) {
            this.animationActive = false;
            this.prepared = false;
            InsetsSnapshot lastInsets = this.lastInsets;
            if (lastInsets != null) {
                insetsHolder.imeSource.set(InsetsConversions.toValues(lastInsets.impl.getInsets(8)));
                InsetsHolder.update(insetsHolder, lastInsets);
                this.lastInsets = null;
            }
        }
    }
}
