/*
 * UiData wrapper around a TagE2eeUiData, keyed by that item's deviceId. equals and hashCode
 * delegate to the wrapped item, so tagId adds nothing beyond it. A null item throws
 * NullPointerException in the constructor.
 */
package app.device.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TagE2EeUiData extends UiData {
  public final TagE2eeUiData tag;
  public final String tagId;

  public TagE2EeUiData(TagE2eeUiData tagE2eeUiData) {
    super();
    this.tag = tagE2eeUiData;
    this.tagId = tagE2eeUiData.deviceId;
  }

  @Override // app.device.ui.UiData
  public final String getKey() {
    return this.tagId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TagE2EeUiData)) {
      return false;
    }
    return Intrinsics.areEqual(this.tag, ((TagE2EeUiData) obj).tag);
  }

  @Override
  public final int hashCode() {
    return this.tag.hashCode();
  }

  @Override
  public final String toString() {
    return "TagE2EeUiData(item=" + this.tag + ")";
  }
}
