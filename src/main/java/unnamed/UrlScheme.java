/*
 * The two URL schemes, plain HTTP and HTTPS, as enum constants.
 */
package unnamed;

public enum UrlScheme {
    HTTP,
    HTTPS;

    UrlScheme() {}
}
