/*
 * Three place kinds: home, company and common.
 */
package unnamed;

public enum PlaceKind {
    HOME,
    COMPANY,
    COMMON
}
