/*
 * Binds a SQLiteEventStore and a TransportContext into a Function that, applied to a database,
 * passes all three to SQLiteEventStore.access$000 and returns its result.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

final class SQLiteEventStore$$Lambda$9 implements SQLiteEventStore.Function {
  private final SQLiteEventStore arg$1;
  private final TransportContext arg$2;

  private SQLiteEventStore$$Lambda$9(SQLiteEventStore arg$1, TransportContext arg$2) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
  }

  /**
   * The only way to create an instance, since the constructor is private.
   */
  public static SQLiteEventStore.Function lambdaFactory$(SQLiteEventStore arg$1, TransportContext arg$2) {
    return new SQLiteEventStore$$Lambda$9(arg$1, arg$2);
  }

  @java.lang.Override
  public Object apply(Object p1) {
    // A non-SQLiteDatabase argument throws ClassCastException here before the delegate runs.
    return SQLiteEventStore.access$000(this.arg$1, this.arg$2, (SQLiteDatabase) p1);
  }
}
