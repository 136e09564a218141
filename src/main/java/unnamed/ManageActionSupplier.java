/*
 * Action listener that uses the index fixed at construction to call one of six static
 * ManageActivity initializers on the stored activity, then returns that initializer's result.
 */
package unnamed;

import ir.torvitia.smsmafia.mafia.ManageActivity;

public final class ManageActionSupplier implements ActionListener {
    public final int index;
    public final ManageActivity activity;

    public ManageActionSupplier(ManageActivity manageActivity, int index) {
        this.index = index;
        this.activity = manageActivity;
    }

    @Override // unnamed.ActionListener
    public final Object invoke() {
        ManageActivity manageActivity = this.activity;
        // Indices 0 to 4 pick binding, tour, list, killed and dialog in that order; for example,
        // index 2 calls initList.
        switch (this.index) {
            case 0:
                return ManageActivity.initBinding(manageActivity);
            case 1:
                return ManageActivity.initTour(manageActivity);
            case 2:
                return ManageActivity.initList(manageActivity);
            case 3:
                return ManageActivity.initKilled(manageActivity);
            case 4:
                return ManageActivity.initDialog(manageActivity);
            default:
                // Any other index, including negatives, falls through to initPrefs.
                return ManageActivity.initPrefs(manageActivity);
        }
    }
}
