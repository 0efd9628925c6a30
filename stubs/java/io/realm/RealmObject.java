/*
 * Stand-in for Realm (stubs/, see README): its native part is built for Android devices and does not
 * load on this JVM, and nothing stores an object yet, so it keeps nothing.
 */
package io.realm;

public abstract class RealmObject {
}
