/*
 * Holds a scenario's name, its role list in order and its final-move cards. It is the object
 * ScenarioActivity and RoleActivity pass to each other as JSON and hand to storage. Lists are kept
 * as given, not copied.
 */
package ir.torvitia.smsmafia.mafia;

import java.util.ArrayList;
import java.util.List;

/**
 * A scenario: its name, its roles in order and its final-move cards.
 */
public final class Scenario {
    private final String name;
    private final List<RoleActivity.Role> roles;
    private final List<String> cards;

    public Scenario(String name, List<RoleActivity.Role> roles, List<String> cards) {
        this.name = name;
        this.roles = roles;
        this.cards = cards;
    }

    public final String getName() {
        return name;
    }

    public final List<RoleActivity.Role> getRoles() {
        return roles;
    }

    /** The final-move cards; none when the file held none. */
    public final List<String> getCards() {
        // A missing list yields a new empty list on every call, so adding to that result is not
        // kept.
        return cards == null ? new ArrayList<>() : cards;
    }
}
