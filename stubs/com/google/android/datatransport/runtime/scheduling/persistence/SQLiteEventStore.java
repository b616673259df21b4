// Stand-in for SQLiteEventStore of Google's transport runtime (com.google.android.datatransport:
// transport-runtime). The served library holds its own SQLiteEventStore$$Lambda$9 and keeps the
// method that the project's copy calls synthetic, which javac can't call; so this small store holds
// the members that SQLiteEventStore$$Lambda$9 calls, and the schema they read.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

public class SQLiteEventStore {
    interface Function<T, U> {
        U apply(T input);
    }

    /**
     * Creates the store's tables when they are missing: transport contexts by backend name, and
     * the events that point to a context.
     */
    public void createSchema(SQLiteDatabase db) {
        // The library creates its schema through its SchemaManager, not through a public
        // createSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id))");
    }

    /**
     * Matches on backend name only; the library also keys a context by its priority and extras.
     */
    private Boolean hasPendingEventsFor(TransportContext transportContext, SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM events JOIN transport_contexts ON events.context_id = transport_contexts._id"
                + " WHERE transport_contexts.backend_name = ? LIMIT 1", new String[]{transportContext.getBackendName()})) {
            return cursor.moveToFirst();
        }
    }

    static Boolean access$000(SQLiteEventStore store, TransportContext transportContext, SQLiteDatabase db) {
        return store.hasPendingEventsFor(transportContext, db);
    }
}
