package ir.torvitia.smsmafia.mafia;

import ir.torvitia.smsmafia.mafia.ui.GameTourManager;
import ir.torvitia.smsmafia.mafia.ui.TourState;

import java.util.Objects;

/**
 * Orders the chosen scenario's roles and assigns them to the players.
 */
public final class RoleActivity extends BaseGameActivity {

    /** The sides a role plays for. */
    public static final int SIDE_CITIZEN = 0;
    public static final int SIDE_MAFIA = 1;
    public static final int SIDE_INDEPENDENT = 2;

    public static final class Role {
        private final String name;
        private final int side;

        public Role(String name, int side) {
            this.name = name;
            this.side = side;
        }

        public Role(String name) {
            this(name, SIDE_CITIZEN);
        }

        public final String getName() {
            return name;
        }

        public final int getSide() {
            return side;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Role && ((Role) other).side == side && Objects.equals(((Role) other).name, name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, side);
        }
    }

    public static final class AssignedRole {
        private final String playerName;
        private final String playerPhone;
        private final Role role;

        public AssignedRole(String playerName, String playerPhone, Role role) {
            this.playerName = playerName;
            this.playerPhone = playerPhone;
            this.role = role;
        }

        public final String getPlayerName() {
            return playerName;
        }

        public final String getPlayerPhone() {
            return playerPhone;
        }

        public final Role getRole() {
            return role;
        }
    }

    /** The first visit shows this screen's tour once. */
    public static void runPending(RoleActivity activity) {
        if (!TourState.isShown(activity, "role")) {
            new GameTourManager(activity, activity.findViewById(android.R.id.content)).startTour();
        }
    }

    /** The confirming button of one of the role screen's dialogs: the dialog closes. */
    public static void onDialogConfirm(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Any other button of those dialogs: the dialog is cancelled. */
    public static void onDialogDismiss(android.content.DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
