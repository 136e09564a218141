/*
 * Builds the clickable modifier during composition, when the caller gave a renderer but no
 * interaction source. invoke creates one InteractionSource and keeps it in the composer's
 * remembered slot. It then builds an indication from the renderer and a clickable or combined
 * clickable element, all tied to that source. The kind field, set only by the constructor used,
 * decides which element is built and how labelOrLongClick is cast. FoundationModifiers passes
 * instances of this class to ModifierFactory.composed.
 */
package androidx.compose.foundation;

import unnamed.ActionListener;
import unnamed.CompositionDefaults;
import kotlin.jvm.internal.Lambda;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.TreeComposer;
import unnamed.InteractionSource;
import unnamed.Renderer;
import unnamed.SemanticRole;
import unnamed.SuspendDelayFn;
import unnamed.UiModifier;

/**
 * Composition-time factory for the clickable elements built in FoundationModifiers. Field kind
 * selects the variant, and labelOrLongClick is read as a label or a listener to match it.
 */
public final class ComposedClickable extends Lambda implements SuspendDelayFn {
    // 0 builds a clickable element with the label in labelOrLongClick, 1 a combined clickable element with the long-click action in labelOrLongClick.
    public final int kind;
    /**
     * Typed Object because it holds a String for kind 0 and an ActionListener for kind 1. The
     * casts in invoke are valid only while kind matches the constructor that set this field.
     */
    public final Object labelOrLongClick;
    public final Renderer renderer;
    public final boolean enabled;
    public final SemanticRole role;
    public final ActionListener onClick;

    /**
     * Variant 0: labelOrLongClick holds the label.
     */
    public ComposedClickable(Renderer renderer, boolean enabled, String label, SemanticRole role, ActionListener onClick) {
        // The arity of 3 matches invoke's three arguments: the modifier, the composer and the
        // change flags.
        super(3);
        this.kind = 0;
        this.renderer = renderer;
        this.enabled = enabled;
        this.labelOrLongClick = label;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed) {
        // The incoming modifier is only cast and is not used further. The returned chain starts
        // from EmptyModifier, so it holds just the indication and the element.
        UiModifier composed = (UiModifier) modifier;
        TreeComposer composer = (TreeComposer) composerArg;
        ((Number) changed).intValue();
        // A fixed group key keeps the remembered interaction source in the same slot across
        // recompositions. Every branch below ends this group before returning.
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = CompositionDefaults.EMPTY;
        // The source is created only on the first composition and reused afterwards, so the
        // indication and the element share one instance.
        if (remembered == empty) {
            remembered = new InteractionSource();
            composer.updateRememberedValue(remembered);
        }
        InteractionSource interactionSource = (InteractionSource) remembered;
        UiModifier result;
        switch (this.kind) {
            case 0:
                // A null renderer makes indication return EmptyModifier unchanged, so the result
                // is then the clickable element alone.
                UiModifier indication = IndicationModifiers.indication(EmptyModifier.INSTANCE, interactionSource, this.renderer);
                // The element's renderer slot is null because the renderer is already carried by
                // the indication built just above on the same source.
                UiModifier element = new ClickableElement(interactionSource, null, this.enabled, (String) this.labelOrLongClick, this.role, this.onClick);
                result = indication.then(element);
                composer.endGroup(false);
                break;
            // Covers kind 1, the only other value the constructors set. The cast of
            // labelOrLongClick to a listener holds only for that variant.
            default:
                UiModifier combinedIndication = IndicationModifiers.indication(EmptyModifier.INSTANCE, interactionSource, this.renderer);
                // The element takes onClick first and the long-click listener second. Swapping
                // them would swap what a tap and a long press do.
                UiModifier combinedElement = new CombinedClickableElement(this.onClick, (ActionListener) this.labelOrLongClick, null, interactionSource, this.role, this.enabled);
                result = combinedIndication.then(combinedElement);
                composer.endGroup(false);
                break;
        }
        return result;
    }

    /**
     * Variant 1: labelOrLongClick holds the long-click listener.
     */
    public ComposedClickable(Renderer renderer, boolean enabled, SemanticRole role, ActionListener onClick, ActionListener onLongClick) {
        super(3);
        this.kind = 1;
        this.renderer = renderer;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
        this.labelOrLongClick = onLongClick;
    }
}
