package com.samsung.android.database.sqlite;

import com.samsung.scsp.framework.core.SContext;

import java.util.function.Supplier;

// Single supplier class shared by several call sites; the ordinal selects which call is made.
public final class SwitchSupplier implements Supplier {
  public final int ordinal;
  public final Object target;

  /**
   * The ordinal is fixed at construction and must match the type of the target object.
   */
  public SwitchSupplier(Object fn, int ordinal) {
    this.ordinal = ordinal;
    this.target = fn;
  }

  @Override
  public final Object get() {
    int ordinal = this.ordinal;
    Object fn = this.target;
    // Ordinal 0 treats the target as an SQLiteDatabase; every other ordinal treats it as an
    // SContext, so a mismatched pair fails with ClassCastException.
    switch (ordinal) {
    case 0:
      return ((SQLiteDatabase)fn).createSession();
    default:
      return SContext.supplyValue((SContext)fn);
    }
  }
}
