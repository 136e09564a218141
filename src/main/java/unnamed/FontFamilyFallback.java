/*
 * Declares a BaseEntity subtype that adds no members of its own.
 */
package unnamed;

public final class FontFamilyFallback extends BaseEntity {
}
