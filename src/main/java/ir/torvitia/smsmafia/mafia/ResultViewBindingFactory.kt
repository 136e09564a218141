package ir.torvitia.smsmafia.mafia

import android.app.Activity
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import org.fossify.commons.views.MyRecyclerView
import unnamed.ActivityResultBinding

/**
 * Inflates the result layout and binds all nine required child views, throwing if any one is
 * absent.
 */
class ResultViewBindingFactory(
    private val thisViewBinding: Activity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // The view is inflated with no parent and not attached; whoever uses the binding attaches
        // the root.
        val view = thisViewBinding.layoutInflater.inflate(2131492899, null, false)
        // Each lookup first sets id, so after a break id names the missing view.
        var id = 2131297145
        // Look up each required child view; stop at the first one that is missing
        do {
            val button1 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = 2131297146
            val button2 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = 2131297147
            val chip = ViewBindings.findChildViewById<Chip>(view, id) ?: break
            id = 2131297148
            val button3 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = 2131297149
            val recyclerView = ViewBindings.findChildViewById<MyRecyclerView>(view, id) ?: break
            id = 2131297150
            val button4 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = 2131297151
            val button5 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = 2131297152
            val button6 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = 2131297153
            val button7 = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return ActivityResultBinding(
                view as LinearLayout, button1, button2, chip, button3, recyclerView,
                button4, button5, button6, button7
            )
        } while (false)
        // Reached only through a break, so id is the first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
