// Stands in for the commons library's resource helpers (a drawable of an id) and Compose's check of a dark theme, which needs Compose.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object ResourceUtils {
    fun drawable(context: Context, id: Int): Drawable? = context.getDrawable(id)

    /**
     * Always throws; Compose's check reads the configuration's night mode.
     */
    fun isDarkTheme(composer: UiComposer): Boolean = throw UnsupportedOperationException("Compose is not part of this build")
}
