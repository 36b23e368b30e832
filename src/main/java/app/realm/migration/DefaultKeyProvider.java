/*
 * Each invoke call builds a new SecureRandom; the shared INSTANCE is the factory handed to lazy in
 * the migration helper, so creation waits until the value is first read.
 */
package app.realm.migration;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function supplying a SecureRandom lazily.
 */
public final class DefaultKeyProvider extends Lambda implements Function0 {
   public static final DefaultKeyProvider INSTANCE = new DefaultKeyProvider();

   public DefaultKeyProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new SecureRandom();
   }
}
