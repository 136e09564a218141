/*
 * Models a result list entry as either a side header with a title and colour, or a row holding one
 * AssignedRole.
 */
package ir.torvitia.smsmafia.mafia.adapters;

import ir.torvitia.smsmafia.mafia.RoleActivity;

/**
 * One entry of the result list: a header card or a player row.
 */
public abstract class ResultItem {
    /**
     * The private constructor means only the nested Header and Row can extend this class, so any
     * entry is one of those two.
     */
    private ResultItem() {
    }

    public static final class Header extends ResultItem {
        private final String title;
        private final int color;

        public Header(String title, int color) {
            this.title = title;
            this.color = color;
        }

        public final String getTitle() {
            return title;
        }

        public final int getColor() {
            return color;
        }
    }

    public static final class Row extends ResultItem {
        private final RoleActivity.AssignedRole assigned;

        public Row(RoleActivity.AssignedRole assigned) {
            this.assigned = assigned;
        }

        public final RoleActivity.AssignedRole getAssigned() {
            return assigned;
        }
    }
}
