/*
 * Three subscription lengths, declared so their ordinals run 0 to 2.
 */
package app.campaign;

public enum  SubscriptionPeriod {
     MONTHLY,
    YEARLY,
    LIFETIME;
}
