/*
 * Extension-style builders that add foundation behaviour (background, click handling, focus and
 * scrolling) to a UiModifier chain. Each call wraps its arguments in an element object and appends
 * it with then, so chained calls run in call order. The *WithMask variants apply default-argument
 * bits first, overriding enabled, role or label, and then delegate to the plain builder. Clickable
 * builders may instead defer construction to composition time through ModifierFactory.composed,
 * with ComposedClickable or ClickableComposition. isClickKey serves key handling: it tells whether
 * an Android KeyEvent should count as a click.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import unnamed.ActionListener;
import unnamed.AxisModifiers;
import unnamed.ClickableComposition;
import unnamed.EmptyModifier;
import unnamed.GesturesConfig;
import unnamed.InteractionSource;
import unnamed.KeyCode;
import unnamed.LayoutFactory;
import unnamed.LayoutOrientation;
import unnamed.ModifierFactory;
import unnamed.MotionSpec;
import unnamed.Renderer;
import unnamed.Repository;
import unnamed.ScrollContainerSpec;
import unnamed.ScrollStateHolder;
import unnamed.SemanticRole;
import unnamed.UiModifier;

/**
 * Static builders that each append one foundation element to the given chain and return the
 * combined chain; the input chain keeps its place at the front.
 */
public abstract class FoundationModifiers {
    /**
     * Color and shape are passed to BackgroundElement unchanged, and the background is appended
     * after whatever the chain already holds.
     */
    public static final UiModifier background(UiModifier modifier, long color, LayoutFactory shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }

    /**
     * The clickable element gets the renderer exactly as passed, so a null renderer yields an
     * element without one.
     */
    public static final UiModifier clickable(UiModifier modifier, InteractionSource interactionSource, Renderer renderer, boolean enabled, String label, SemanticRole role, ActionListener onClick) {
        UiModifier result;
        if (renderer != null) {
            // With a renderer, the source and renderer both go straight into one ClickableElement,
            // and no separate indication element is added on this path.
            result = new ClickableElement(interactionSource, renderer, enabled, label, role, onClick);
        } else {
            if (renderer == null) {
                // Here the element gets a null renderer and the given interaction source, which
                // may itself be null.
                result = new ClickableElement(interactionSource, null, enabled, label, role, onClick);
            } else {
                EmptyModifier empty = EmptyModifier.INSTANCE;
                if (interactionSource != null) {
                    result = IndicationModifiers.indication(empty, interactionSource, renderer).then(new ClickableElement(interactionSource, null, enabled, label, role, onClick));
                } else {
                    result = ModifierFactory.composed(empty, new ComposedClickable(renderer, enabled, label, role, onClick));
                }
            }
        }
        // The built clickable is appended last, so modifiers already on the chain come before it.
        return modifier.then(result);
    }

    /**
     * Mask bit 4 forces enabled to true and bit 16 clears the role, whatever was passed; the label
     * is always null. For example, mask 20 gives an enabled element with no role.
     */
    public static UiModifier clickableWithMask(UiModifier modifier, InteractionSource interactionSource, Renderer renderer, boolean enabled, SemanticRole role, ActionListener onClick, int mask) {
        if ((mask & 4) != 0) {
            enabled = true;
        }
        if ((mask & 16) != 0) {
            role = null;
        }
        // The label slot is always null on this path; only clickable and composedClickableWithMask
        // accept a label.
        return clickable(modifier, interactionSource, renderer, enabled, null, role, onClick);
    }

    /**
     * Mask bit 1 forces enabled to true and bit 2 clears the label. The element is built during
     * composition by ClickableComposition, not here.
     */
    public static UiModifier composedClickableWithMask(UiModifier modifier, boolean enabled, String label, ActionListener onClick, int mask) {
        // For example, mask 3 sets both bits: enabled becomes true and label becomes null before
        // ClickableComposition captures them.
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            label = null;
        }
        // The enabled flag, label and listener are captured now, and ClickableComposition uses
        // these values when the chain is composed.
        return ModifierFactory.composed(modifier, new ClickableComposition(enabled, label, onClick));
    }

    /**
     * Same shape as clickable, but the element takes onClick before onLongClick, which is the reverse of
     * this method's parameter order.
     */
    public static final UiModifier combinedClickable(UiModifier modifier, InteractionSource interactionSource, Renderer renderer, boolean enabled, SemanticRole role, ActionListener onLongClick, ActionListener onClick) {
        UiModifier result;
        if (renderer != null) {
            // As in clickable, a non-null renderer goes straight into the element together with
            // the source.
            result = new CombinedClickableElement(onClick, onLongClick, renderer, interactionSource, role, enabled);
        } else {
            if (renderer == null) {
                result = new CombinedClickableElement(onClick, onLongClick, null, interactionSource, role, enabled);
            } else {
                EmptyModifier empty = EmptyModifier.INSTANCE;
                if (interactionSource != null) {
                    result = IndicationModifiers.indication(empty, interactionSource, renderer).then(new CombinedClickableElement(onClick, onLongClick, null, interactionSource, role, enabled));
                } else {
                    // ComposedClickable's second constructor takes onClick before onLongClick,
                    // which is the order it later uses for CombinedClickableElement.
                    result = ModifierFactory.composed(empty, new ComposedClickable(renderer, enabled, role, onClick, onLongClick));
                }
            }
        }
        return modifier.then(result);
    }

    /**
     * Mask bits match clickableWithMask: 4 forces enabled, 16 clears the role. The motion spec goes
     * to combinedClickable in the renderer slot.
     */
    public static UiModifier combinedClickableWithMask(UiModifier modifier, InteractionSource interactionSource, MotionSpec motionSpec, boolean enabled, SemanticRole role, ActionListener onLongClick, ActionListener onClick, int mask) {
        if ((mask & 4) != 0) {
            enabled = true;
        }
        if ((mask & 16) != 0) {
            role = null;
        }
        // onLongClick and onClick keep their positions from this method's parameters, so
        // combinedClickable receives them in the order it expects.
        return combinedClickable(modifier, interactionSource, motionSpec, enabled, role, onLongClick, onClick);
    }

    /**
     * When disabled, the empty modifier is appended, so the chain gains no focus behaviour.
     */
    public static final UiModifier focusable(UiModifier modifier, boolean enabled, InteractionSource interactionSource) {
        // For example, enabled false with any source appends EmptyModifier, and the source is then
        // not used.
        return modifier.then(enabled ? new FocusableElement(interactionSource) : EmptyModifier.INSTANCE);
    }

    // Tells whether the event's key is one of the keys that activate a clickable element.
    public static final boolean isClickKey(KeyEvent keyEvent) {
        // The key code comes from Repository.getKey, and each comparison goes through
        // KeyCode.matches instead of ==.
        long key = Repository.getKey(keyEvent);
        int flags = KeyCode.FLAGS;
        // The first three keys short-circuit to true; the last check decides the result alone.
        if (!KeyCode.matches(key, KeyCode.SELECT) && !KeyCode.matches(key, KeyCode.CONFIRM) && !KeyCode.matches(key, KeyCode.ACCEPT)) {
            return KeyCode.matches(key, KeyCode.TOGGLE);
        }
        return true;
    }

    /**
     * The axis modifier is placed before the scrolling element. Vertical orientation picks the
     * vertical axis and any other value picks horizontal.
     */
    public static UiModifier scrollingContainer(UiModifier modifier, ScrollStateHolder state, LayoutOrientation orientation, boolean enabled, GesturesConfig scrollConfig, InteractionSource interactionSource, boolean reversed, ScrollContainerSpec spec) {
        LayoutOrientation vertical = LayoutOrientation.Vertical;
        EmptyModifier empty = EmptyModifier.INSTANCE;
        // For example, LayoutOrientation.Vertical gives AxisModifiers.VERTICAL, and
        // LayoutOrientation.Horizontal gives AxisModifiers.HORIZONTAL. The axis modifier starts
        // from EmptyModifier, so it carries only the axis.
        UiModifier axisModifier = ModifierFactory.withAxis(empty, orientation == vertical ? AxisModifiers.VERTICAL : AxisModifiers.HORIZONTAL);
        // enabled, reversed, the gestures config and the interaction source go to the scrolling
        // element unchanged, and the chain ends axis first, element second.
        return modifier.then(axisModifier).then(new ScrollingContainerElement(spec, scrollConfig, interactionSource, orientation, state, enabled, reversed));
    }
}
