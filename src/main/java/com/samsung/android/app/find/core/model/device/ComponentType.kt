/*
 * Models bud parts as three-bit masks, L=1, R=2 and C=4, plus Normal for non-bud devices.
 * decompose splits a combination into single parts. unitToIndex and fromIndexForBuds map single
 * parts to 0..2 and back, and every lookup falls back to Normal.
 */
package com.samsung.android.app.find.core.model.device

enum class ComponentType(val value: Int, val displayName: String) {
    Normal(0b000, "Normal"),
    L(0b001, "Left"), // Bud
    R(0b010, "Right"), // Bud
    LR(0b011, "LeftRight"), // Bud
    C(0b100, "Cradle"), // Bud
    LC(0b101, "LeftCradle"), // Bud
    RC(0b110, "RightCradle"), // Bud
    LRC(0b111, "LeftRightCradle");// Bud

    /**
     * Uses ordinal, which equals value only because the entries are declared in mask order. For
     * example, RC has ordinal 6: 6 and 1 is 0, 6 and 2 is 2, 6 and 4 is 4, giving [R, C]. Normal
     * gives an empty list, which becomes [Normal].
     */
    fun decompose(): List<ComponentType> {
        val componentTypes = listOf(L, R, C)
            .filter { ordinal and it.ordinal != 0 }

        return componentTypes.ifEmpty {
            listOf(Normal)
        }
    }

    /**
     * Buds 케이스에 대해서만 유효한 메서드입니다.
     * `L(0b001)` -> 0
     * `R(0b010)` -> 1
     * `C(0b100)` -> 2
     * 단일 parts 타입(unitType)을 공통 인덱스로 변환합니다.
     */
    fun unitToIndex(): Int {
        return when (this) {
            L -> 0
            R -> 1
            C -> 2
            // Combinations and Normal return 0, the same index as L.
            Normal, LR, LC, RC, LRC -> 0
        }
    }

    companion object {
        /**
         * Buds 케이스에 대해서만 유효한 메서드입니다.
         * `0` -> `L(0b001)`
         * `1` -> `R(0b010)`
         * `2` -> `C(0b100)`
         */
        fun fromIndexForBuds(index: Int?): ComponentType {
            return when (index) {
                0 -> {
                    L
                }

                1 -> {
                    R
                }

                2 -> {
                    C
                }

                else -> {
                    // A null or out-of-range index gives Normal.
                    Normal
                }
            }
        }

        /**
         * Matches the constant's name (for example "LR"), not displayName; any unknown name gives
         * Normal.
         */
        fun safeValueOf(type: String): ComponentType {
            return try {
                ComponentType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                Normal
            }
        }

        /**
         * Compares against ordinal, which matches value for these entries; 9 gives Normal.
         */
        fun fromInt(value: Int): ComponentType {
            return entries
                .firstOrNull { it.ordinal == value }
                ?: Normal
        }
    }
}
