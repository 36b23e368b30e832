/*
 * Kotlin zero-argument function that builds a new RemoteConfigManager on each invoke; its single
 * shared instance is AuthorAdapter's lazy initializer.
 */
package app.quotes.feed;

import app.firebase.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthorHelperSupplier extends Lambda implements Function0 {
    public static final AuthorHelperSupplier instance = new AuthorHelperSupplier();

    public AuthorHelperSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RemoteConfigManager();
    }
}
