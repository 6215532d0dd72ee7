/*
 * Builds three static lookup tables that turn error identifiers into int results, keyed by String,
 * Integer and Long respectively. The static initializer fills them once, when the class is first
 * initialized, partly with direct puts and partly through helper methods that receive the map. No
 * method here reads them, so callers use the public fields directly. Many keys share one result,
 * so a table cannot be inverted: 101 alone is the value of dozens of Long keys.
 */
package app.codes;

import app.error.ErrorCodeHelpers;
import app.util2.HelperUtils;

import java.util.HashMap;

/**
 * Declared abstract with only static members, so it is not instantiated directly.
 */
public abstract class ErrorCodes {
    /**
     * Raw HashMap whose explicit keys are Integer objects boxed from int literals and whose values
     * are Integer. A Long argument never equals an Integer key, so get(104) finds the 102 put
     * below while get(104L) does not; callers must also cast the Object result.
     */
    public static final HashMap codeMap;

    /** Long-keyed codes, including values beyond int range. Look codes up with a long or a Long. */
    public static final HashMap longCodeMap;

    /** String-keyed codes such as "SAC_0101" or "49201". Look codes up with a String. */
    public static final HashMap stringCodeMap;

    static {
        // The field is assigned before the puts, so it already refers to this same map while it is
        // filled; final fixes only the reference, so the public map stays writable by any code.
        HashMap stringMap = new HashMap<>();
        stringCodeMap = stringMap;
        // Keys match by String.equals, so case and zero padding matter: "SAC_0101" gives 101, and
        // "sac_0101" is a different key.
        stringMap.put("SAC_0101", 101);
        stringMap.put("SAC_0102", 10);
        stringMap.put("SAC_0106", 102);
        stringMap.put("SAC_0108", 13);
        stringMap.put("SAC_0204", 1000);
        stringMap.put("SAC_0205", 17);
        stringMap.put("SAC_0206", 1004);
        stringMap.put("SAC_0207", 1005);
        // Two identifiers may share one result, as SAC_0301 and SAC_0302 both give 103.
        stringMap.put("SAC_0301", 103);
        stringMap.put("SAC_0302", 103);
        stringMap.put("SAC_0303", -4);
        stringMap.put("SAC_0401", -4);
        stringMap.put("SAC_0402", 14);
        stringMap.put("SAC_0501", 104);
        stringMap.put("SAC_0502", 101);
        stringMap.put("AUT_1094", 14);
        stringMap.put("AUT_1302", 1008);
        stringMap.put("USR_1312", 1005);
        stringMap.put("USR_3222", 2000);
        stringMap.put("USR_3240", 2001);
        // Numeric-looking keys are plain strings: "49201" gives 102 here, while longCodeMap maps
        // 49201L to 105, so the table chosen decides the result.
        stringMap.put("49201", 102);
        stringMap.put("49202", 102);
        stringMap.put("49203", 102);
        stringMap.put("49206", 102);
        stringMap.put("29208", 102);
        // 4000500012 exceeds Integer.MAX_VALUE (2147483647), so Integer.parseInt on this key would
        // throw; match it as the string itself.
        stringMap.put("4000500012", 101);
        stringMap.put("4000500013", 101);
        stringMap.put("4000500015", 200);
        stringMap.put("4000500016", 200);
        stringMap.put("4000500021", 201);
        // Mixes String keys and int values in one call; which entries it adds is decided by
        // HelperUtils.putIntPair.
        HelperUtils.putIntPair(202, stringMap, "4000500022", 2002, "SAC_0601");
        stringMap.put("ACF_0403", 105);

        HashMap hashMap = new HashMap<>();
        codeMap = hashMap;
        // Negative keys and results are allowed: -1 gives -2, the same result as 1000 below.
        hashMap.put(-1, -2);
        hashMap.put(100, 11);
        hashMap.put(101, 16);
        hashMap.put(103, 12);
        hashMap.put(104, 102);
        // Each putPair call gets this map together with literal numbers; which keys it adds
        // depends on ErrorCodeHelpers, so check it before relying on one of these codes being
        // present.
        ErrorCodeHelpers.putPair(19000, hashMap, 102, 19001, 102);
        ErrorCodeHelpers.putPair(19004, hashMap, 101, 19005, 101);
        ErrorCodeHelpers.putPair(19008, hashMap, 102, 19018, 102);
        ErrorCodeHelpers.putPair(19019, hashMap, 102, 19012, 102);
        ErrorCodeHelpers.putPair(19700, hashMap, 101, 49702, 102);
        ErrorCodeHelpers.putPair(49010, hashMap, 101, 49011, 101);
        ErrorCodeHelpers.putPair(49101, hashMap, 101, 49102, 101);
        ErrorCodeHelpers.putPair(49103, hashMap, 101, 49104, 101);
        ErrorCodeHelpers.putPair(49105, hashMap, 101, 49106, 101);
        ErrorCodeHelpers.putPair(49109, hashMap, 101, 49110, 101);
        ErrorCodeHelpers.putPair(49126, hashMap, 101, 49127, 101);
        ErrorCodeHelpers.putPair(49128, hashMap, 101, 49129, 101);
        ErrorCodeHelpers.putPair(49130, hashMap, 101, 49131, 101);
        ErrorCodeHelpers.putPair(49132, hashMap, 101, 49133, 101);
        ErrorCodeHelpers.putPair(49134, hashMap, 101, 49135, 101);
        ErrorCodeHelpers.putPair(49136, hashMap, 101, 49145, 101);
        ErrorCodeHelpers.putPair(49146, hashMap, 101, 49151, 101);
        ErrorCodeHelpers.putPair(49160, hashMap, 101, 49161, 101);
        ErrorCodeHelpers.putPair(49162, hashMap, 101, 49163, 101);
        ErrorCodeHelpers.putPair(49166, hashMap, 101, 49167, 101);
        ErrorCodeHelpers.putPair(69013, hashMap, 101, 69014, 101);
        ErrorCodeHelpers.putPair(49201, hashMap, 105, 49202, 105);
        ErrorCodeHelpers.putPair(49203, hashMap, 105, 49206, 105);
        ErrorCodeHelpers.putPair(49208, hashMap, 105, 49500, -4);
        ErrorCodeHelpers.putPair(49501, hashMap, -4, 49502, -4);
        ErrorCodeHelpers.putPair(49503, hashMap, -4, 49504, -4);
        ErrorCodeHelpers.putPair(49505, hashMap, -4, 49511, -4);
        ErrorCodeHelpers.putPair(49512, hashMap, -4, 49513, -4);
        ErrorCodeHelpers.putPair(49514, hashMap, -4, 99001, -4);
        ErrorCodeHelpers.putPair(99002, hashMap, -4, 102103, -4);
        ErrorCodeHelpers.putPair(102104, hashMap, -4, 102105, -4);
        ErrorCodeHelpers.putPair(102106, hashMap, -4, 102107, -4);
        hashMap.put(108305, 107);
        hashMap.put(100000, 101);
        ErrorCodeHelpers.putPair(100001, hashMap, 101, 100002, 105);
        ErrorCodeHelpers.putPair(100100, hashMap, 105, 100103, 105);
        ErrorCodeHelpers.putPair(100104, hashMap, 102, 100105, 102);
        ErrorCodeHelpers.putPair(101021, hashMap, 101, 5000100, -4);
        // The explicit entries from 1000 to 1018 carry the same results as the matching Long keys
        // in longCodeMap; change both maps together to keep int and long lookups agreeing.
        hashMap.put(1000, -2);
        hashMap.put(1001, 11);
        ErrorCodeHelpers.putPair(1002, hashMap, 16, 1003, 12);
        hashMap.put(1004, 102);
        hashMap.put(1005, 103);
        hashMap.put(1006, 101);
        hashMap.put(1007, 301);
        hashMap.put(1008, 301);
        hashMap.put(1009, 301);
        hashMap.put(1010, 6);
        hashMap.put(1011, 105);
        hashMap.put(1012, 7);
        hashMap.put(1013, 105);
        hashMap.put(1014, 106);
        hashMap.put(1015, 103);
        ErrorCodeHelpers.putPair(1016, hashMap, 103, 1017, 101);
        hashMap.put(1018, 107);
        // Among the explicit puts, key 400 exists only in this map; in longCodeMap 400 appears
        // only as the value of 1043L.
        hashMap.put(400, 103);
        hashMap.put(1031, 18);
        hashMap.put(1042, 203);
        // 101901 to 101903 give 112; of the three 10220x keys, only 102202 gives 122, the other
        // two 121.
        hashMap.put(101901, 112);
        hashMap.put(101902, 112);
        hashMap.put(101903, 112);
        hashMap.put(102202, 122);
        hashMap.put(102203, 121);
        hashMap.put(102204, 121);
        ErrorCodeHelpers.putPair(1037, hashMap, 121, 1038, 121);
        hashMap.put(1039, 120);
        hashMap.put(137410, 15);
        hashMap.put(137421, 101);
        hashMap.put(137451, 130);
        hashMap.put(137452, 131);
        hashMap.put(137453, 132);
        hashMap.put(137455, 129);
        hashMap.put(137456, 133);
        hashMap.put(123451, 130);
        ErrorCodeHelpers.putPair(123452, hashMap, 131, 123453, 132);
        ErrorCodeHelpers.putPair(123455, hashMap, 129, 123456, 133);
        // 1052 gives 134, a result used by no other explicit put in this map.
        hashMap.put(1052, 134);

        // An int argument boxes to Integer and never matches these Long keys, so widen it with a
        // cast or an L suffix first; for example get(104) misses while get(104L) gives 102.
        HashMap longMap = new HashMap<>();
        longCodeMap = longMap;
        // The first entries repeat codeMap's explicit ones, as -1L to -2 and 104L to 102, but the
        // maps are separate objects, so an edit here does not reach int lookups.
        longMap.put(-1L, -2);
        longMap.put(100L, 11);
        longMap.put(101L, 16);
        longMap.put(103L, 12);
        longMap.put(104L, 102);
        // Keys that codeMap only hands to putPair are written out here as direct puts.
        longMap.put(19000L, 102);
        longMap.put(19001L, 102);
        longMap.put(19004L, 101);
        longMap.put(19005L, 101);
        longMap.put(19008L, 102);
        longMap.put(19018L, 102);
        longMap.put(19019L, 102);
        longMap.put(19012L, 102);
        longMap.put(19700L, 101);
        longMap.put(49702L, 102);
        longMap.put(49010L, 101);
        longMap.put(49011L, 101);
        longMap.put(49101L, 101);
        longMap.put(49102L, 101);
        longMap.put(49103L, 101);
        longMap.put(49104L, 101);
        longMap.put(49105L, 101);
        longMap.put(49106L, 101);
        longMap.put(49109L, 101);
        longMap.put(49110L, 101);
        longMap.put(49126L, 101);
        longMap.put(49127L, 101);
        longMap.put(49128L, 101);
        longMap.put(49129L, 101);
        longMap.put(49130L, 101);
        longMap.put(49131L, 101);
        longMap.put(49132L, 101);
        longMap.put(49133L, 101);
        longMap.put(49134L, 101);
        longMap.put(49135L, 101);
        longMap.put(49136L, 101);
        longMap.put(49145L, 101);
        longMap.put(49146L, 101);
        longMap.put(49151L, 101);
        longMap.put(49160L, 101);
        longMap.put(49161L, 101);
        longMap.put(49162L, 101);
        longMap.put(49163L, 101);
        longMap.put(49166L, 101);
        longMap.put(49167L, 101);
        longMap.put(69013L, 101);
        longMap.put(69014L, 101);
        longMap.put(49201L, 105);
        longMap.put(49202L, 105);
        longMap.put(49203L, 105);
        longMap.put(49206L, 105);
        longMap.put(49208L, 105);
        longMap.put(49500L, -4);
        longMap.put(49501L, -4);
        longMap.put(49502L, -4);
        longMap.put(49503L, -4);
        longMap.put(49504L, -4);
        longMap.put(49505L, -4);
        longMap.put(49511L, -4);
        longMap.put(49512L, -4);
        longMap.put(49513L, -4);
        longMap.put(49514L, -4);
        longMap.put(99001L, -4);
        longMap.put(99002L, -4);
        longMap.put(102103L, -4);
        longMap.put(102104L, -4);
        longMap.put(102105L, -4);
        longMap.put(102106L, -4);
        longMap.put(102107L, -4);
        longMap.put(108305L, 107);
        // 100001L to 101021L are the low six digits of the 40001xxxxx keys further down, and each
        // explicit pair gets the same result: 100104L and 4000100104L both give 102.
        longMap.put(100000L, 101);
        longMap.put(100001L, 101);
        longMap.put(100002L, 105);
        longMap.put(100100L, 105);
        longMap.put(100103L, 105);
        longMap.put(100104L, 102);
        longMap.put(100105L, 102);
        longMap.put(101021L, 101);
        // 5000100L differs from the ten-digit 5000100xxx keys below, though all of them give -4.
        longMap.put(5000100L, -4);
        // The key stored with 101 is whatever putAndReturn returns; Java evaluates that call, with
        // any writes it makes to longMap, before this put runs.
        longMap.put(ErrorCodeHelpers.putAndReturn(109, longMap, 20003L, 4000100000L), 101);
        longMap.put(4000100001L, 101);
        longMap.put(4000100002L, 105);
        longMap.put(4000100100L, 105);
        longMap.put(4000100103L, 105);
        longMap.put(4000100104L, 102);
        longMap.put(4000100105L, 102);
        longMap.put(4000101021L, 101);
        longMap.put(5000100000L, -4);
        longMap.put(5000100001L, -4);
        longMap.put(5000100003L, -4);
        longMap.put(5000100201L, -4);
        longMap.put(5000100202L, -4);
        longMap.put(5000100203L, -4);
        longMap.put(5000100204L, -4);
        longMap.put(5000100206L, -4);
        longMap.put(5000100207L, -4);
        longMap.put(5000100501L, -4);
        longMap.put(1000L, -2);
        longMap.put(1001L, 11);
        longMap.put(1002L, 16);
        longMap.put(1003L, 12);
        longMap.put(1004L, 102);
        longMap.put(1005L, 103);
        longMap.put(1006L, 101);
        longMap.put(1007L, 301);
        longMap.put(1008L, 301);
        longMap.put(1009L, 301);
        longMap.put(1010L, 6);
        longMap.put(1011L, 105);
        longMap.put(1012L, 7);
        // 106 is stored under the key putAndReturn returns, not under a literal written here.
        longMap.put(ErrorCodeHelpers.putAndReturn(-5, longMap, 1013L, 1014L), 106);
        longMap.put(1015L, 103);
        longMap.put(1016L, 103);
        longMap.put(1017L, 101);
        longMap.put(1018L, 107);
        longMap.put(1019L, 106);
        longMap.put(1021L, 14);
        // Java evaluates the innermost putAndReturn first and this put last, so if a helper writes
        // the key this put uses, 107 is what remains, since HashMap.put replaces an earlier value
        // for an equal key.
        longMap.put(ErrorCodeHelpers.putAndReturn(109, longMap, ErrorCodeHelpers.putAndReturn(-6, longMap, ErrorCodeHelpers.putAndReturn(108, longMap, 1023L, 1024L), 1025L), 1027L), 107);
        longMap.put(1028L, 107);
        // Seven nested calls run from the innermost, with 1029L and 1030L, outwards; only the
        // result of the outermost call receives 101 here.
        longMap.put(ErrorCodeHelpers.putAndReturn(125, longMap, ErrorCodeHelpers.putAndReturn(302, longMap, ErrorCodeHelpers.putAndReturn(114, longMap, ErrorCodeHelpers.putAndReturn(113, longMap, ErrorCodeHelpers.putAndReturn(18, longMap, ErrorCodeHelpers.putAndReturn(110, longMap, ErrorCodeHelpers.putAndReturn(111, longMap, 1029L, 1030L), 1031L), 108601L), 1034L), 1035L), 112410L), 112400L), 101);
        longMap.put(112401L, 101);
        longMap.put(112402L, 101);
        longMap.put(112403L, 101);
        longMap.put(112404L, 101);
        longMap.put(112405L, 101);
        longMap.put(112406L, 101);
        longMap.put(112407L, 101);
        longMap.put(112500L, -4);
        longMap.put(112501L, -4);
        longMap.put(112502L, -4);
        longMap.put(ErrorCodeHelpers.putAndReturn(134, longMap, ErrorCodeHelpers.putAndReturn(126, longMap, 112505L, 1052L), 101901L), 112);
        longMap.put(101902L, 112);
        longMap.put(101903L, 112);
        longMap.put(102202L, 122);
        longMap.put(102203L, 121);
        longMap.put(102204L, 121);
        // Explicit 4000701xxx keys all give 101, and the 5000701xxx keys below all give -4.
        longMap.put(4000701001L, 101);
        longMap.put(4000701002L, 101);
        longMap.put(ErrorCodeHelpers.putAndReturn(124, longMap, 4000701003L, 4000701004L), 101);
        longMap.put(ErrorCodeHelpers.putAndReturn(123, longMap, 4000701005L, 4000701006L), 101);
        longMap.put(4000701011L, 101);
        longMap.put(4000701021L, 101);
        longMap.put(4000701022L, 101);
        longMap.put(4000701023L, 101);
        longMap.put(4000701031L, 101);
        longMap.put(4000701032L, 101);
        longMap.put(4000701033L, 101);
        longMap.put(ErrorCodeHelpers.putAndReturn(115, longMap, 4000701034L, 4000701035L), 101);
        longMap.put(4000701041L, 101);
        longMap.put(4000701042L, 101);
        longMap.put(4000701051L, 101);
        longMap.put(5000701001L, -4);
        longMap.put(5000701002L, -4);
        longMap.put(5000701011L, -4);
        longMap.put(5000701012L, -4);
        longMap.put(5000701999L, -4);
        longMap.put(ErrorCodeHelpers.putAndReturn(117, longMap, ErrorCodeHelpers.putAndReturn(116, longMap, ErrorCodeHelpers.putAndReturn(118, longMap, ErrorCodeHelpers.putAndReturn(118, longMap, ErrorCodeHelpers.putAndReturn(119, longMap, ErrorCodeHelpers.putAndReturn(119, longMap, 4000000303L, 120101L), 120102L), 120103L), 120104L), 120105L), 1037L), 121);
        longMap.put(1038L, 121);
        longMap.put(ErrorCodeHelpers.putAndReturn(120, longMap, 1039L, 1040L), 122);
        // 1043L gives 400, a result no other explicit long put uses.
        longMap.put(1043L, 400);
        longMap.put(ErrorCodeHelpers.putAndReturn(15, longMap, ErrorCodeHelpers.putAndReturn(128, longMap, ErrorCodeHelpers.putAndReturn(127, longMap, 4000701091L, 4000701092L), 137410L), 137421L), 101);
        // In both the 13745x and 12345x ranges the last digit picks the result: 1 gives 130, 2
        // gives 131, 3 gives 132, 5 gives 129 and 6 gives 133, and no explicit key ends in 4; keep
        // the two ranges in step when editing either.
        longMap.put(137451L, 130);
        longMap.put(137452L, 131);
        longMap.put(137453L, 132);
        longMap.put(137455L, 129);
        longMap.put(137456L, 133);
        longMap.put(123451L, 130);
        longMap.put(123452L, 131);
        longMap.put(123453L, 132);
        longMap.put(123455L, 129);
        longMap.put(123456L, 133);
    }
}
