/*
 * Adapts one of four static string handlers on SQLiteQueryBuilder to a Consumer. The builder and
 * an ordinal are fixed at construction, and the ordinal picks the handler on every accept call.
 */
package com.samsung.android.database.sqlite;

import java.util.function.Consumer;

// Single string consumer class shared by several call sites; the ordinal selects which builder call is made.
public final class QueryBuilderConsumer implements Consumer {
  public final int ordinal;
  public final SQLiteQueryBuilder builder;

  public QueryBuilderConsumer(SQLiteQueryBuilder builder, int ordinal) {
    this.ordinal = ordinal;
    this.builder = builder;
  }

  @Override
  public final void accept(Object obj) {
    int ordinal = this.ordinal;
    SQLiteQueryBuilder builder = this.builder;
    String str = (String)obj;
    // Ordinals 0, 1 and 2 each map to their own handler, and any other value, negatives included,
    // falls to consumeString; a non-String argument fails at the cast just above.
    switch (ordinal) {
    case 0:
      SQLiteQueryBuilder.applyString(builder, str);
      return;
    case 1:
      SQLiteQueryBuilder.handleString(builder, str);
      return;
    case 2:
      SQLiteQueryBuilder.processString(builder, str);
      return;
    default:
      SQLiteQueryBuilder.consumeString(builder, str);
      return;
    }
  }
}
