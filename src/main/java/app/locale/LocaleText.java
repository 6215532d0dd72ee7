/*
 * Joins a title and its translation into one string, choosing the order from the scripts of both
 * texts and the language of the device's first locale. isCjkText walks each text's letters against
 * three shared Unicode block lists, and joinTitles uses it to decide whether to join with no space
 * at all.
 */
package app.locale;

import android.content.Context;

import app.util2.HelperUtils;



import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleText {

    /**
     * A letter counts as CJK-like when its block is in any of these three lists.
     */
    public static final ArrayList hangulBlocks = kotlin.collections.CollectionsKt.arrayListOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.HANGUL_SYLLABLES, Character.UnicodeBlock.HANGUL_JAMO, Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO});
    public static final ArrayList kanaBlocks = kotlin.collections.CollectionsKt.arrayListOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS});
    public static final ArrayList cjkBlocks = kotlin.collections.CollectionsKt.arrayListOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION, Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT, Character.UnicodeBlock.CJK_COMPATIBILITY, Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT});

    public static final String joinTitles(Context context, String titleTranslated, String title) {
        String language;
        // Both texts CJK-like: they are joined with no space, title first, so "東京" and "大阪" give
        // "東京大阪".
        if (isCjkText(title) && isCjkText(titleTranslated)) {
            return title.concat(titleTranslated);
        }
        // Languages in which title is placed before titleTranslated.
        List languages = kotlin.collections.CollectionsKt.listOf(new String[]{"ko", "zh", "ja", "th", "vi", "hu"});
        Object result;
        try {
            // Any exception while reading the locale is captured as a failure and turned into an
            // empty language, which matches no entry and so gives the translated-first order.
            result = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        if (!(result instanceof kotlin.Result.Failure)) {
            language = (String) result;
        } else {
            language = "";
        }
        if (!languages.isEmpty()) {
            for (Object candidate : languages) {
                if (Intrinsics.areEqual((String) candidate, language)) {
                    // A listed language such as "ja" puts the title first, so the parts are title,
                    // space, translation.
                    return HelperUtils.concatThreeStrings(title, " ", titleTranslated);
                }
            }
        }
        // Any other language, for example "en" or the empty fallback, puts the translation first.
        return HelperUtils.concatThreeStrings(titleTranslated, " ", title);
    }

    // True when the text is not empty and every letter with a known block is CJK, Hangul or kana.
    public static boolean isCjkText(String text) {
        // An empty text is never CJK-like, so an empty title always leads to the spaced join.
        if (text.length() != 0) {
            var i = 0;
            while (i < text.length()) {
                // The loop advances by code points; charCount is 2 for supplementary characters
                // such as Extension B ideographs, which keeps surrogate pairs together.
                int codePoint = Character.codePointAt(text, i);
                // Non-letters are skipped, so "東京 2020" passes, and a text with no letters at all,
                // such as "123", returns true.
                if (Character.isLetter(codePoint)) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                    if (block != null) {
                        if (!cjkBlocks.contains(block)) {
                            if (!hangulBlocks.contains(block)) {
                                if (!kanaBlocks.contains(block)) {
                                    // The first letter outside all lists, for example Latin "a",
                                    // makes the whole text fail.
                                    return false;
                                } else
                                    i += Character.charCount(codePoint);
                            } else
                                i += Character.charCount(codePoint);
                        } else
                            i += Character.charCount(codePoint);
                    } else
                        i += Character.charCount(codePoint);
                } else
                    i += Character.charCount(codePoint);
            }
            return true;
        } else {
            return false;
        }
    }
}
