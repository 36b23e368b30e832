package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function returning the stored provider as a PropertyDescriptor; both kinds return the same value.
 */
public final class ValueSupplier
extends Lambda
implements Function0 {
    public final int kind;
    public final Object provider;

    public ValueSupplier(int kind, Object provider) {
        super(0);
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // The cast throws ClassCastException if provider is not a PropertyDescriptor.
                return (PropertyDescriptor) this.provider;
            }
            case 0: {
                return (PropertyDescriptor) this.provider;
            }
            default:
                throw null;
        }
    }
}
