/*
 * Memberless type accepted by a directions constructor in this package.
 */
package app.feed;

public class BlockedAuthorsArgsEmpty {
}
