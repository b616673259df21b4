/*
 * Checks that SQLiteEventStore$$Lambda$9, built from a store and a transport context, answers
 * whether any event row joins to a context with that backend name when it is applied to a
 * database. The test builds an in-memory database, creates the schema, and adds one context with
 * an event and one without.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLiteEventStoreLambdaTest {
    /**
     * Stores the value as text and returns the new row id. SQLite's integer affinity turns a text
     * id back into a number in an INTEGER column.
     */
    private static long insert(SQLiteDatabase db, String table, String column, Object value) {
        ContentValues values = new ContentValues();
        values.put(column, String.valueOf(value));
        return db.insert(table, null, values);
    }

    @Test
    public void lambdaAsksTheStoreWhetherItsContextHasPendingEvents() {
        SQLiteEventStore store = new SQLiteEventStore();
        SQLiteDatabase db = SQLiteDatabase.create(null);
        store.createSchema(db);
        // Context "a" gets row id 1, and the event stores 1 as its context_id. Context "b" then
        // gets id 2 and has no event.
        insert(db, "events", "context_id", insert(db, "transport_contexts", "backend_name", "a"));
        insert(db, "transport_contexts", "backend_name", "b");

        assertEquals(true, SQLiteEventStore$$Lambda$9.lambdaFactory$(store, new TransportContext("a")).apply(db));
        assertEquals(false, SQLiteEventStore$$Lambda$9.lambdaFactory$(store, new TransportContext("b")).apply(db));
        // An argument that is not a database makes apply fail on its cast before any query runs.
        assertThrows(ClassCastException.class, () -> SQLiteEventStore$$Lambda$9.lambdaFactory$(store, new TransportContext("a")).apply("db"));
    }
}
