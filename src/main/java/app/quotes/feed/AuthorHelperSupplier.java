package app.quotes.feed;

import shared.helpers.AppConfigs;

/**
 * Supplies the remote config to the lazy holder in AuthorAdapter.
 */
public final class AuthorHelperSupplier extends j.s.c.k implements j.s.b.a {
    public static final AuthorHelperSupplier instance = new AuthorHelperSupplier();

    public AuthorHelperSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppConfigs.remoteConfig();
    }
}
