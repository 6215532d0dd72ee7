/*
 * Declares an empty public class; it holds no state and defines no behavior.
 */
package com.samsung.uwb.pseudorangemultilateration.tdoa;

public class TdoaManager {
}
