/*
 * Stand-in for Realm (stubs/, see README): its native part is built for Android devices and does not
 * load on this JVM, and nothing stores an object yet, so it keeps nothing.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
