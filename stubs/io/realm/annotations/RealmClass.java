package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for Realm Java's @RealmClass: the name the class has in the Realm file. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
    /**
     * Only name is defined in this stub; Realm's RealmClass also has value and embedded.
     */
    String name() default "";
}
