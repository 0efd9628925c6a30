/*
 * Stand-in for Realm (stubs/, see README): its native part is built for Android devices and does not
 * load on this JVM, and nothing stores an object yet, so it keeps nothing.
 */
package io.realm;

/** Nothing opens a Realm here, so the builder's settings go unused. */
public class RealmConfiguration {
    public static class Builder {
        public Builder name(String name) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
