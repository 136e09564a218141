/*
 * Holds the composition-local for the current indication and a builder that adds a visual
 * indication tied to an interaction source. ComposedClickable and FoundationModifiers call
 * indication to pair a clickable element with a renderer's indication.
 */
package androidx.compose.foundation;

import unnamed.InteractionSource;
import unnamed.LocalValue;
import unnamed.Renderer;
import unnamed.UiModifier;
import unnamed.ValueFactory;

public abstract class IndicationModifiers {
    public static final LocalValue localIndication;

    static {
        ValueFactory factory = ValueFactory.DEFAULT;
        // The local is created once, when the class is loaded, with ValueFactory.DEFAULT as its
        // factory.
        localIndication = new LocalValue(factory);
    }

    /**
     * Without a renderer the chain is returned unchanged; otherwise an indication element tied to
     * the same interaction source is appended.
     */
    public static final UiModifier indication(UiModifier modifier, InteractionSource interactionSource, Renderer renderer) {
        if (renderer == null) {
            return modifier;
        }
        return modifier.then(new IndicationModifierElement(interactionSource, renderer));
    }
}
