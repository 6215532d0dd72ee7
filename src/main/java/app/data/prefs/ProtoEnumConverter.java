/*
 * Turns a stored int into NotifyMeFoundPopup, and uses UNRECOGNIZED when forNumber finds no
 * constant for that number.
 */
package app.data.prefs;

public final class ProtoEnumConverter implements com.google.protobuf.Internal.ListAdapter.Converter {

  public Object convert(Object value) {
    return convert((Integer) value);
  }

  public NotifyMeFoundPopup convert(Integer value) {
    NotifyMeFoundPopup popup = NotifyMeFoundPopup.forNumber(value);
    return popup == null ? NotifyMeFoundPopup.UNRECOGNIZED : popup;
  }
}
