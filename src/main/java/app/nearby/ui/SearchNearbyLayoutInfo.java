/*
 * Mutable value holder for the search-nearby screen's layout measurements: a DisplayType plus 38
 * int sizes, margins and window dimensions, all public and written directly by callers. There is
 * no explicit constructor, so a new instance starts with every int at 0 and displayType null.
 * equals, hashCode and toString each cover all 39 fields, so two instances are equal exactly when
 * every field matches. Because the fields stay mutable, an instance changed after being placed in
 * a hash-based collection can no longer be found there.
 */
package app.nearby.ui;

import app.permission.DisplayType;
import app.pool.StringUtil;

public final class SearchNearbyLayoutInfo {
    /**
     * Like every int here, it gets no unit conversion or range check in this class; whatever the
     * caller stores is compared, hashed and printed as is.
     */
    public int animationHeight;
    /**
     * Declared second but checked last in equals and folded in just before windowHeight in
     * hashCode; field order differs between declaration, equals, hashCode and toString, so adding
     * a field means editing all three methods separately.
     */
    public int headerTopMargin;
    public int animationStartMargin;
    public int animationTopMargin;
    public int animationWidth;
    /**
     * Starts as null; hashCode calls displayType.hashCode() directly and throws
     * NullPointerException until it is set, while equals and toString tolerate null.
     */
    public DisplayType displayType;
    public int dpi;
    public int searchingDescriptionHeight;
    public int searchingDescriptionWidth;
    public int searchingInteractionTopMargin;
    public int searchingSubDescriptionHeight;
    public int searchingSubDescriptionWidth;
    /**
     * windowHeight and windowWidth are compared and hashed like any other field, but windowHeight
     * is the value added last in hashCode.
     */
    public int windowHeight;
    public int windowWidth;
    public int batteryTopMargin;
    /**
     * circleSize and circleBorder are independent; nothing here relates them, so a border larger
     * than the circle is stored as given.
     */
    public int circleSize;
    public int circleBorder;
    public int searchingInteractionSubDescriptionTopMargin;
    public int searchingButtonTopMargin;
    public int searchingButtonStartMargin;
    public int bleInteractionTopMargin;
    public int bleCommandWidth;
    public int bleCommandHeight;
    public int bleStatusWidth;
    public int bleStatusHeight;
    public int bleStatusTopMargin;
    public int rangingInteractionTopMargin;
    public int rangingCommandWidth;
    public int rangingCommandHeight;
    public int rangingStatusWidth;
    public int rangingStatusHeight;
    public int rangingStatusTopMargin;
    public int signalButtonTopMargin;
    public int signalButtonStartMargin;
    public int interactionStartMargin;
    /**
     * searchingDescMaxWidth and signalDescMaxWidth are plain stored values; this class never
     * clamps the width fields against them.
     */
    public int searchingDescMaxWidth;
    public int signalDescMaxWidth;
    public int uwbApproachBgTopMargin;
    public int uwbApproachBgStartMargin;

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit: an instance equals itself without checking the 39 fields.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(obj instanceof SearchNearbyLayoutInfo)) {
            return false;
        }
        SearchNearbyLayoutInfo searchNearbyLayoutInfo = (SearchNearbyLayoutInfo) obj;
        // displayType is compared with !=, a reference comparison rather than equals(), so two
        // distinct DisplayType objects make the layouts unequal. Any single differing int ends the
        // check early with false, for example dpi 420 against 480.
        if (this.displayType != searchNearbyLayoutInfo.displayType || this.dpi != searchNearbyLayoutInfo.dpi || this.batteryTopMargin != searchNearbyLayoutInfo.batteryTopMargin || this.circleSize != searchNearbyLayoutInfo.circleSize || this.circleBorder != searchNearbyLayoutInfo.circleBorder || this.animationWidth != searchNearbyLayoutInfo.animationWidth || this.animationHeight != searchNearbyLayoutInfo.animationHeight || this.animationTopMargin != searchNearbyLayoutInfo.animationTopMargin || this.animationStartMargin != searchNearbyLayoutInfo.animationStartMargin || this.searchingInteractionTopMargin != searchNearbyLayoutInfo.searchingInteractionTopMargin || this.searchingInteractionSubDescriptionTopMargin != searchNearbyLayoutInfo.searchingInteractionSubDescriptionTopMargin || this.searchingButtonTopMargin != searchNearbyLayoutInfo.searchingButtonTopMargin || this.searchingButtonStartMargin != searchNearbyLayoutInfo.searchingButtonStartMargin || this.searchingDescriptionWidth != searchNearbyLayoutInfo.searchingDescriptionWidth || this.searchingDescriptionHeight != searchNearbyLayoutInfo.searchingDescriptionHeight || this.searchingSubDescriptionWidth != searchNearbyLayoutInfo.searchingSubDescriptionWidth || this.searchingSubDescriptionHeight != searchNearbyLayoutInfo.searchingSubDescriptionHeight || this.bleInteractionTopMargin != searchNearbyLayoutInfo.bleInteractionTopMargin || this.bleCommandWidth != searchNearbyLayoutInfo.bleCommandWidth || this.bleCommandHeight != searchNearbyLayoutInfo.bleCommandHeight || this.bleStatusWidth != searchNearbyLayoutInfo.bleStatusWidth || this.bleStatusHeight != searchNearbyLayoutInfo.bleStatusHeight || this.bleStatusTopMargin != searchNearbyLayoutInfo.bleStatusTopMargin || this.rangingInteractionTopMargin != searchNearbyLayoutInfo.rangingInteractionTopMargin || this.rangingCommandWidth != searchNearbyLayoutInfo.rangingCommandWidth || this.rangingCommandHeight != searchNearbyLayoutInfo.rangingCommandHeight || this.rangingStatusWidth != searchNearbyLayoutInfo.rangingStatusWidth || this.rangingStatusHeight != searchNearbyLayoutInfo.rangingStatusHeight || this.rangingStatusTopMargin != searchNearbyLayoutInfo.rangingStatusTopMargin || this.signalButtonTopMargin != searchNearbyLayoutInfo.signalButtonTopMargin || this.signalButtonStartMargin != searchNearbyLayoutInfo.signalButtonStartMargin || this.interactionStartMargin != searchNearbyLayoutInfo.interactionStartMargin || this.searchingDescMaxWidth != searchNearbyLayoutInfo.searchingDescMaxWidth || this.signalDescMaxWidth != searchNearbyLayoutInfo.signalDescMaxWidth || this.uwbApproachBgTopMargin != searchNearbyLayoutInfo.uwbApproachBgTopMargin || this.uwbApproachBgStartMargin != searchNearbyLayoutInfo.uwbApproachBgStartMargin || this.windowWidth != searchNearbyLayoutInfo.windowWidth || this.windowHeight != searchNearbyLayoutInfo.windowHeight) {
            return false;
        }
        // Reached only when all 38 other fields match; this last comparison decides the result.
        return this.headerTopMargin == searchNearbyLayoutInfo.headerTopMargin;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with displayType's hash times 31; for example, a displayType hash of 5
        // seeds 155.
        int hash = this.displayType.hashCode() * 31;
        // Each later field is folded in through StringUtil.hashStep with 31 as its last argument,
        // in a fixed order; reordering these lines changes every hash value but not equality.
        hash = StringUtil.hashStep(this.dpi, hash, 31);
        hash = StringUtil.hashStep(this.batteryTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.circleSize, hash, 31);
        hash = StringUtil.hashStep(this.circleBorder, hash, 31);
        hash = StringUtil.hashStep(this.animationWidth, hash, 31);
        hash = StringUtil.hashStep(this.animationHeight, hash, 31);
        hash = StringUtil.hashStep(this.animationTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.animationStartMargin, hash, 31);
        hash = StringUtil.hashStep(this.searchingInteractionTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.searchingInteractionSubDescriptionTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.searchingButtonTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.searchingButtonStartMargin, hash, 31);
        hash = StringUtil.hashStep(this.searchingDescriptionWidth, hash, 31);
        hash = StringUtil.hashStep(this.searchingDescriptionHeight, hash, 31);
        hash = StringUtil.hashStep(this.searchingSubDescriptionWidth, hash, 31);
        hash = StringUtil.hashStep(this.searchingSubDescriptionHeight, hash, 31);
        hash = StringUtil.hashStep(this.bleInteractionTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.bleCommandWidth, hash, 31);
        hash = StringUtil.hashStep(this.bleCommandHeight, hash, 31);
        hash = StringUtil.hashStep(this.bleStatusWidth, hash, 31);
        hash = StringUtil.hashStep(this.bleStatusHeight, hash, 31);
        hash = StringUtil.hashStep(this.bleStatusTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.rangingInteractionTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.rangingCommandWidth, hash, 31);
        hash = StringUtil.hashStep(this.rangingCommandHeight, hash, 31);
        hash = StringUtil.hashStep(this.rangingStatusWidth, hash, 31);
        hash = StringUtil.hashStep(this.rangingStatusHeight, hash, 31);
        hash = StringUtil.hashStep(this.rangingStatusTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.signalButtonTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.signalButtonStartMargin, hash, 31);
        hash = StringUtil.hashStep(this.interactionStartMargin, hash, 31);
        hash = StringUtil.hashStep(this.searchingDescMaxWidth, hash, 31);
        hash = StringUtil.hashStep(this.signalDescMaxWidth, hash, 31);
        hash = StringUtil.hashStep(this.uwbApproachBgTopMargin, hash, 31);
        hash = StringUtil.hashStep(this.uwbApproachBgStartMargin, hash, 31);
        hash = StringUtil.hashStep(this.windowWidth, hash, 31);
        // headerTopMargin is folded in before windowHeight here, though equals and toString put it
        // after windowHeight.
        hash = StringUtil.hashStep(this.headerTopMargin, hash, 31);
        // Integer.hashCode of an int is the int itself, so windowHeight is added directly; for
        // example, 2400 adds 2400, and the int sum wraps silently on overflow.
        return Integer.hashCode(this.windowHeight) + hash;
    }

    @Override
    public final String toString() {
        // Every field is read once into a local before the string is built.
        DisplayType displayType = this.displayType;
        int dpi = this.dpi;
        int batteryTopMargin = this.batteryTopMargin;
        int circleSize = this.circleSize;
        int circleBorder = this.circleBorder;
        int animationWidth = this.animationWidth;
        int animationHeight = this.animationHeight;
        int animationTopMargin = this.animationTopMargin;
        int animationStartMargin = this.animationStartMargin;
        int searchingInteractionTopMargin = this.searchingInteractionTopMargin;
        int searchingInteractionSubDescriptionTopMargin = this.searchingInteractionSubDescriptionTopMargin;
        int searchingButtonTopMargin = this.searchingButtonTopMargin;
        int searchingButtonStartMargin = this.searchingButtonStartMargin;
        int searchingDescriptionWidth = this.searchingDescriptionWidth;
        int searchingDescriptionHeight = this.searchingDescriptionHeight;
        int searchingSubDescriptionWidth = this.searchingSubDescriptionWidth;
        int searchingSubDescriptionHeight = this.searchingSubDescriptionHeight;
        int bleInteractionTopMargin = this.bleInteractionTopMargin;
        int bleCommandWidth = this.bleCommandWidth;
        int bleCommandHeight = this.bleCommandHeight;
        int bleStatusWidth = this.bleStatusWidth;
        int bleStatusHeight = this.bleStatusHeight;
        int bleStatusTopMargin = this.bleStatusTopMargin;
        int rangingInteractionTopMargin = this.rangingInteractionTopMargin;
        int rangingCommandWidth = this.rangingCommandWidth;
        int rangingCommandHeight = this.rangingCommandHeight;
        int rangingStatusWidth = this.rangingStatusWidth;
        int rangingStatusHeight = this.rangingStatusHeight;
        int rangingStatusTopMargin = this.rangingStatusTopMargin;
        int signalButtonTopMargin = this.signalButtonTopMargin;
        int signalButtonStartMargin = this.signalButtonStartMargin;
        int interactionStartMargin = this.interactionStartMargin;
        int searchingDescMaxWidth = this.searchingDescMaxWidth;
        int signalDescMaxWidth = this.signalDescMaxWidth;
        int uwbApproachBgTopMargin = this.uwbApproachBgTopMargin;
        int uwbApproachBgStartMargin = this.uwbApproachBgStartMargin;
        int windowWidth = this.windowWidth;
        int windowHeight = this.windowHeight;
        int headerTopMargin = this.headerTopMargin;
        // Output has the form SearchNearbyLayoutInfo(field=value, ...); for example, dpi 420
        // appears as ", dpi=420".
        StringBuilder builder = new StringBuilder("SearchNearbyLayoutInfo(displayType=");
        // append(Object) writes "null" for an unset displayType instead of throwing.
        builder.append(displayType);
        builder.append(", dpi=");
        builder.append(dpi);
        builder.append(", batteryTopMargin=");
        // Each chain writes one value and then the label of the next field, so labels and values
        // alternate and each label must stay paired with the append that follows it.
        builder.append(batteryTopMargin).append(", circleSize=").append(circleSize).append(", circleBorder=");
        builder.append(circleBorder).append(", animationWidth=").append(animationWidth).append(", animationHeight=");
        builder.append(animationHeight).append(", animationTopMargin=").append(animationTopMargin).append(", animationStartMargin=");
        builder.append(animationStartMargin).append(", searchingInteractionTopMargin=").append(searchingInteractionTopMargin).append(", searchingInteractionSubDescriptionTopMargin=");
        builder.append(searchingInteractionSubDescriptionTopMargin).append(", searchingButtonTopMargin=").append(searchingButtonTopMargin).append(", searchingButtonStartMargin=");
        builder.append(searchingButtonStartMargin).append(", searchingDescriptionWidth=").append(searchingDescriptionWidth).append(", searchingDescriptionHeight=");
        builder.append(searchingDescriptionHeight).append(", searchingSubDescriptionWidth=").append(searchingSubDescriptionWidth).append(", searchingSubDescriptionHeight=");
        builder.append(searchingSubDescriptionHeight).append(", bleInteractionTopMargin=").append(bleInteractionTopMargin).append(", bleCommandWidth=");
        builder.append(bleCommandWidth).append(", bleCommandHeight=").append(bleCommandHeight).append(", bleStatusWidth=");
        builder.append(bleStatusWidth).append(", bleStatusHeight=").append(bleStatusHeight).append(", bleStatusTopMargin=");
        builder.append(bleStatusTopMargin).append(", rangingInteractionTopMargin=").append(rangingInteractionTopMargin).append(", rangingCommandWidth=");
        builder.append(rangingCommandWidth).append(", rangingCommandHeight=").append(rangingCommandHeight).append(", rangingStatusWidth=");
        builder.append(rangingStatusWidth).append(", rangingStatusHeight=").append(rangingStatusHeight).append(", rangingStatusTopMargin=");
        builder.append(rangingStatusTopMargin).append(", signalButtonTopMargin=").append(signalButtonTopMargin).append(", signalButtonStartMargin=");
        builder.append(signalButtonStartMargin).append(", interactionStartMargin=").append(interactionStartMargin).append(", searchingDescMaxWidth=");
        builder.append(searchingDescMaxWidth).append(", signalDescMaxWidth=").append(signalDescMaxWidth).append(", uwbApproachBgTopMargin=");
        builder.append(uwbApproachBgTopMargin).append(", uwbApproachBgStartMargin=").append(uwbApproachBgStartMargin).append(", windowWidth=");
        // windowWidth, windowHeight and headerTopMargin close the text in that order, followed by
        // the closing parenthesis.
        builder.append(windowWidth);
        builder.append(", windowHeight=");
        builder.append(windowHeight);
        builder.append(", headerTopMargin=");
        builder.append(headerTopMargin);
        builder.append(")");
        return builder.toString();
    }
}
