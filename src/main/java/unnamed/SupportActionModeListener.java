package unnamed;

/**
 * Callbacks for the creation, start and finish of a support action mode.
 */
public interface SupportActionModeListener {
    void onSupportActionModeFinished(ActionMode2 actionMode);

    void onSupportActionModeStarted(ActionMode2 actionMode);

    ActionMode2 onWindowStartingSupportActionMode(ActionModeOptions actionModeOptions);
}
