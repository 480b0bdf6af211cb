// Stands in for Realm (io.realm.RealmConfiguration): in-memory replacement, see io.realm.Realm.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Names a store and the model classes it holds. Configurations with the same name share one
 * in-memory store.
 */
public class RealmConfiguration {
    private final String mName;
    /** Classes named by the modules' @RealmModule; empty means any model class. */
    private final Set<Class<?>> mClasses;

    private RealmConfiguration(Builder builder) {
        mName = builder.mName;
        mClasses = new LinkedHashSet<>(builder.mClasses);
    }

    String getName() {
        return mName;
    }

    boolean holds(Class<?> clazz) {
        return mClasses.isEmpty() || mClasses.contains(clazz);
    }

    public static class Builder {
        private String mName = "default.realm";
        private final Set<Class<?>> mClasses = new LinkedHashSet<>();

        public Builder() {
        }

        public Builder name(String filename) {
            mName = filename;
            return this;
        }

        /**
         * A store that starts empty in each process has no older version to compare with.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        private void addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException("No @RealmModule on " + module.getClass().getName());
            }
            for (Class<?> clazz : annotation.classes()) {
                mClasses.add(clazz);
            }
        }

        /**
         * The in-memory store never holds an older schema, so the migration is kept for its
         * callers' sake and never runs.
         */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
