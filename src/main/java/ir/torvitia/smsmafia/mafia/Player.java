/*
 * Holds one registered player's name and phone number as fixed values, read back through the two
 * getters.
 */
package ir.torvitia.smsmafia.mafia;

/**
 * A registered player: the name and the phone number that the roles are texted to.
 */
public final class Player {
    private final String name;
    private final String phone;

    public Player(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }
}
