package app.quotes.feed;

import shared.helpers.AppConfigs;

/**
 * Supplies the remote config to the lazy holder in BlockedAuthorAdapter.
 */
public final class BlockedAuthorHelperSupplier extends j.s.c.k implements j.s.b.a {
    public static final BlockedAuthorHelperSupplier instance = new BlockedAuthorHelperSupplier();

    public BlockedAuthorHelperSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppConfigs.remoteConfig();
    }
}
