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
 * Composition-time factory for the clickable elements built in a. Field e selects the variant, and
 * j is read as a label or a listener to match it.
 */
public final class b extends Lambda implements SuspendDelayFn {
    // 0 builds a clickable element with the label in j, 1 a combined clickable element with the long-click action in j.
    public final int e;
    public final Object j;
    public final Renderer f;
    public final boolean g;
    public final SemanticRole h;
    public final ActionListener i;

    /**
     * Variant 0: j holds the label.
     */
    public b(Renderer renderer, boolean enabled, String label, SemanticRole role, ActionListener onClick) {
        super(3);
        this.e = 0;
        this.f = renderer;
        this.g = enabled;
        this.j = label;
        this.h = role;
        this.i = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier composed = (UiModifier) obj;
        TreeComposer composer = (TreeComposer) obj2;
        ((Number) obj3).intValue();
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
        switch (this.e) {
            case 0:
                UiModifier indication = c.a(EmptyModifier.INSTANCE, interactionSource, this.f);
                Object label = this.j;
                SemanticRole role = this.h;
                ActionListener onClick = this.i;
                UiModifier element = new ClickableElement(interactionSource, null, this.g, (String) label, role, onClick);
                result = indication.then(element);
                composer.endGroup(false);
                break;
            // Covers e == 1, the only other value the constructors set. The cast of j to a
            // listener holds only for that variant.
            default:
                UiModifier indication2 = c.a(EmptyModifier.INSTANCE, interactionSource, this.f);
                boolean enabled = this.g;
                UiModifier element2 = new CombinedClickableElement(this.i, (ActionListener) this.j, null, interactionSource, this.h, enabled);
                result = indication2.then(element2);
                composer.endGroup(false);
                break;
        }
        return result;
    }

    /**
     * Variant 1: j holds the long-click listener.
     */
    public b(Renderer renderer, boolean enabled, SemanticRole role, ActionListener onClick, ActionListener onLongClick) {
        super(3);
        this.e = 1;
        this.f = renderer;
        this.g = enabled;
        this.h = role;
        this.i = onClick;
        this.j = onLongClick;
    }
}
