/*
 * Two-value enum distinguishing the OLD and NEW switch modes.
 */
package unnamed;

public enum SwitchMode {
   OLD,
   NEW;
}
