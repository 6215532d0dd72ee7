/*
 * Immutable pair of flags for a request, isProgress and isRequested, compared by value.
 */
package app.consent2;

public final class RequestState {
   public final boolean isProgress;
   public final boolean isRequested;

   public RequestState(boolean isProgress, boolean isRequested) {
      this.isProgress = isProgress;
      this.isRequested = isRequested;
   }

   /**
    * Two states are equal only when both flags match. A different class, or null, gives false.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestState)) {
         return false;
      } else {
         RequestState state = (RequestState)other;
         if (this.isProgress != state.isProgress) {
            return false;
         } else {
            return this.isRequested == state.isRequested;
         }
      }
   }

   public int hashCode() {
      int progressHash = Boolean.hashCode(this.isProgress);
      int requestedHash = Boolean.hashCode(this.isRequested);
      // For example, with Boolean.hashCode giving 1231 for true and 1237 for false, the state
      // (true, false) hashes to 1231 * 31 + 1237 = 39398, while (false, true) gives 1237 * 31 +
      // 1231 = 39578.
      return progressHash * 31 + requestedHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RequestState(isProgress=");
      builder.append(this.isProgress);
      builder.append(", isRequested=");
      builder.append(this.isRequested);
      builder.append(")");
      return builder.toString();
   }
}
