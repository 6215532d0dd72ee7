/*
 * Supplies one shared ApiOptions value whose equals and hashCode use only fixed constants, so any
 * two DefaultAuthOptions objects compare equal and hash alike.
 */
package app.auth;

import api.ApiOptions;

import common.PreconditionChecks;

import java.util.Arrays;

/**
 * Default options: every flag is false and every value is null.
 */
public final class DefaultAuthOptions implements ApiOptions {

  public static final DefaultAuthOptions INSTANCE = new DefaultAuthOptions();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DefaultAuthOptions)) {
      return false;
    }
    // Each comparison is between two nulls, so any instance of this type is equal once the type
    // check passes.
    return PreconditionChecks.equal(null, null) && PreconditionChecks.equal(null, null) && PreconditionChecks.equal(null, null) && PreconditionChecks.equal(null, null) && PreconditionChecks.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // Hashes a fixed array of nine values, so every instance gets the same hash, in line with
    // equals.
    return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
  }
}
