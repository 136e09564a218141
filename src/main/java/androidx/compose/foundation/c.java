package androidx.compose.foundation;

import unnamed.InteractionSource;
import unnamed.LocalValue;
import unnamed.Renderer;
import unnamed.UiModifier;
import unnamed.ValueFactory;

public abstract class c {
    public static final LocalValue a;

    static {
        ValueFactory factory = ValueFactory.DEFAULT;
        a = new LocalValue(factory);
    }

    /**
     * Without a renderer the chain is returned unchanged; otherwise an indication element tied to
     * the same interaction source is appended.
     */
    public static final UiModifier a(UiModifier modifier, InteractionSource interactionSource, Renderer renderer) {
        if (renderer == null) {
            return modifier;
        }
        return modifier.then(new IndicationModifierElement(interactionSource, renderer));
    }
}
