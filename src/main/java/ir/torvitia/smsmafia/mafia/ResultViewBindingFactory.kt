/*
 * Builds the view binding for the result screen by inflating its layout and looking up nine
 * required child views. Callers invoke it as a no-argument function; it either returns a complete
 * ActivityResultBinding or throws, naming the first child ID that could not be found.
 */
package ir.torvitia.smsmafia.mafia

import android.app.Activity
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import ir.torvitia.smsmafia.R
import org.fossify.commons.views.MyRecyclerView
import unnamed.ActivityResultBinding

class ResultViewBindingFactory(
    private val activity: Activity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // The layout is inflated with no parent, so the root is not attached and its own layout
        // params are ignored.
        val view = activity.layoutInflater.inflate(R.layout.activity_result, null, false)
        // id always holds the ID currently being looked up, so after a break it names the missing
        // view for the error message; do-while(false) only exists to make break possible.
        var id = R.id.ivButton
        // Look up each required child view; stop at the first one that is missing
        do {
            val ivButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = R.id.ivCheckVisibility
            val ivCheckVisibility = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = R.id.ivGameCode
            val ivGameCode = ViewBindings.findChildViewById<Chip>(view, id) ?: break
            id = R.id.ivIsSetup
            val ivIsSetup = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = R.id.ivPlayers
            val ivPlayers = ViewBindings.findChildViewById<MyRecyclerView>(view, id) ?: break
            id = R.id.ivMazafati
            val ivMazafati = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = R.id.ivStatistic
            val ivStatistic = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = R.id.ivDonate
            val ivDonate = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            id = R.id.ivHelp
            val ivHelp = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: break
            // The root is cast to LinearLayout; any other root type in the layout would throw
            // ClassCastException here.
            return ActivityResultBinding(
                view as LinearLayout, ivButton, ivCheckVisibility, ivGameCode, ivIsSetup, ivPlayers,
                ivMazafati, ivStatistic, ivDonate, ivHelp
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
