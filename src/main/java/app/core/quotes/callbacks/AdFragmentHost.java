package app.core.quotes.callbacks;

/**
 * The ad host FragmentNavHolder pairs with a fragment; nothing calls a member of it.
 */
public interface AdFragmentHost {
}
