/*
 * Three enum constants with no fields or methods.
 */
package unnamed;

/**
 * How binding to a device ended, in ordinal order: not supported, denied, failed.
 */
public enum BindResult {
    NO_SUPPORT,
    DENIED,
    FAILED
}
