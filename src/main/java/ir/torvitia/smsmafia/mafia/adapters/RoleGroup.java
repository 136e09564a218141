/*
 * Holds one side's entry for the role screen's adapter. RoleActivity.showGroups builds a fresh
 * roles list for each group on every redraw, and this class keeps it as given.
 */
package ir.torvitia.smsmafia.mafia.adapters;

import ir.torvitia.smsmafia.mafia.RoleActivity;

import java.util.List;

/**
 * One side's header card on the role screen: its title, its colour and its roles in order.
 */
public final class RoleGroup {
    private final String title;
    private final int color;
    private final List<RoleActivity.Role> roles;

    public RoleGroup(String title, int color, List<RoleActivity.Role> roles) {
        this.title = title;
        this.color = color;
        this.roles = roles;
    }

    public final String getTitle() {
        return title;
    }

    public final int getColor() {
        return color;
    }

    public final List<RoleActivity.Role> getRoles() {
        return roles;
    }
}
