/*
 * Declares only that the class implements A_2 and adds no members.
 */
package app.data.prefs;

import com.google.protobuf.A_2;

public final class SessionSerializer implements A_2 {
}
