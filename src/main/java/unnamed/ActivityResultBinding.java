/*
 * Holds the result screen's views in final public fields, so code reaches them without lookups.
 * getRoot returns the top LinearLayout as ViewBinding requires. The other fields are its children,
 * all set once at construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import org.fossify.commons.views.MyRecyclerView;

/**
 * Views of the result screen (layout activity_result), in the order ResultViewBindingFactory finds
 * them.
 */
public final class ActivityResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton ivButton;
    public final MaterialButton ivCheckVisibility;
    public final Chip ivGameCode;
    public final MaterialButton ivIsSetup;
    public final MyRecyclerView ivPlayers;
    public final MaterialButton ivMazafati;
    public final MaterialButton ivStatistic;
    public final MaterialButton ivDonate;
    public final MaterialButton ivHelp;

    /**
     * The parameter order must match the order the factory passes the views in. Several parameters
     * share the MaterialButton type, so a swap would still compile and bind the wrong button.
     */
    public ActivityResultBinding(LinearLayout root, MaterialButton ivButton, MaterialButton ivCheckVisibility,
            Chip ivGameCode, MaterialButton ivIsSetup, MyRecyclerView ivPlayers, MaterialButton ivMazafati,
            MaterialButton ivStatistic, MaterialButton ivDonate, MaterialButton ivHelp) {
        this.root = root;
        this.ivButton = ivButton;
        this.ivCheckVisibility = ivCheckVisibility;
        this.ivGameCode = ivGameCode;
        this.ivIsSetup = ivIsSetup;
        this.ivPlayers = ivPlayers;
        this.ivMazafati = ivMazafati;
        this.ivStatistic = ivStatistic;
        this.ivDonate = ivDonate;
        this.ivHelp = ivHelp;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
