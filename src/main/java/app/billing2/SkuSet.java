/*
 * Collects SKU strings in insertion order, checking each with contains before adding it, so
 * duplicates are skipped.
 */
package app.billing2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SkuSet {

    public final ArrayList<String> skus = new ArrayList<>();

    public final void addSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "theSku");
        if (!skus.contains(sku)) {
            skus.add(sku);
        }
    }
}
