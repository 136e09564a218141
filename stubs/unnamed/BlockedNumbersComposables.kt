// Stands in for the commons library's blocked-numbers screen in Compose (its composables, state types and composition locals); Compose is not part of this build and that screen is a view-based stand-in, so each composable fails when called.
package unnamed

import org.fossify.commons.activities.ManageBlockedNumbersActivity

/** A composition: it reruns a group when its inputs changed and keeps remembered values in slots. */
interface UiComposer {
    fun shouldRun(changed: Int, forceRun: Boolean): Boolean
    fun changed(value: Any?): Boolean
    fun changedInstance(value: Any?): Boolean
    fun readSlot(): Any?
    fun writeSlot(value: Any?)
    fun skipGroup()
}

interface ContentState
interface ContentPadding
interface ScreenUiState
interface QueryState
interface ContentBlock
interface StyleValue
interface ThemeValue
interface ComposableArg

interface ValueState {
    val value: Any?
}

/** A value given to a composition local for the composables inside. */
class ProvidedValue(val local: CompositionLocal, val value: Any?)

class CompositionLocal {
    fun provides(value: Any?): ProvidedValue = ProvidedValue(this, value)
}

object ColorLocals {
    @JvmField
    val local = CompositionLocal()
}

object StyleLocals {
    @JvmField
    val local = CompositionLocal()
}

object ThemeLocals {
    @JvmField
    val local = CompositionLocal()
}

/** The screen's colour in a dark and a light theme. */
object AppColors {
    const val darkColor: Long = 0xFF121212L
    const val lightColor: Long = 0xFFFFFFFFL
}

class ColorConfig(val kind: Int, val color: Long)

object ComposerDefaults {
    /** The content of a slot not written yet. */
    @JvmField
    val EMPTY = Any()
}

object ContentBlocks {
    @JvmField
    val EMPTY = object : ContentBlock {}
}

private fun notInThisBuild(): Nothing = throw UnsupportedOperationException("Compose is not part of this build")

object ListComposables {
    fun itemList(items: List<*>, onFirst: ActionCallbackProvider, onSecond: ActionCallbackProvider, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

object ContentComposables {
    fun content(onAction: ActionListener, state: ContentState, callback: ActionCallbackProvider, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

object CommonComposables {
    fun actionButtons(modifier: UiModifier?, first: ActionListener, second: ActionListener, composer: UiComposer, changed: Int): Unit = notInThisBuild()

    fun icon(modifier: UiModifier, value: Int?, color: ColorValue, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

object SearchComposables {
    fun searchBar(modifier: UiModifier?, query: QueryState, onEvent: ActionListener, color: ColorValue, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

object LayoutComposables {
    fun content(modifier: UiModifier, block: BinaryFunction<*, *, *>, content: ContentBlock, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

object ScreenComposables {
    fun render(padding: ContentPadding, state: ScreenUiState, modifier: UiModifier?, first: ActionCallbackProvider, second: ActionCallbackProvider, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

object LambdaUtils {
    fun composableLambda(key: Int, block: Any, composer: UiComposer): Any = notInThisBuild()
}

object LocalProvider {
    fun provide(values: Array<ProvidedValue>, body: Any, composer: UiComposer, changed: Int): Unit = notInThisBuild()
}

/** The screen's actions on its activity, picked by kind. */
class ActivityLambda(val activity: ManageBlockedNumbersActivity, val kind: Int) : ActionCallbackProvider {
    override fun handle(obj: Any?): Any? = notInThisBuild()
}

class ActivityStateLambda(val activity: ManageBlockedNumbersActivity, val state: StateFlowRef, val kind: Int) : ActionCallbackProvider {
    override fun handle(obj: Any?): Any? = notInThisBuild()
}

class StateCallbackLambda(val callback: ActionCallbackProvider, val state: ScreenUiState, val kind: Int) : ActionListener {
    override fun invoke(): Any? = notInThisBuild()
}

class ContentLambda(val content: ContentBlock, val kind: Int)
