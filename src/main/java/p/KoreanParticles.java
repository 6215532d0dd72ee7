package p;

import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Korean particles in the app's strings. A message names a person, place or device and then a
 * particle written in both its forms, e.g. "이(가)"; the right form depends on whether the name
 * ends with a final consonant. naturalizeText picks it. (R8 had merged this into a glide class,
 * com.bumptech.glide.AbstractDecoder.naturalizeText2, which now calls it.)
 */
public final class KoreanParticles {
    /** Particle as written in the strings, to (form after a final consonant, form after a vowel). */
    public final HashMap a_2 = new HashMap();
    /**
     * Characters other than Hangul syllables, as read aloud in Korean: (ends with a final consonant,
     * that consonant is ㄹ, which "(으)로" treats like a vowel).
     */
    public final HashMap b = new HashMap();

    private static final String[][] PARTICLES = {
            {"이(가)", "이", "가"}, {"가(이)", "이", "가"},
            {"은(는)", "은", "는"}, {"는(은)", "은", "는"},
            {"을(를)", "을", "를"}, {"를(을)", "을", "를"},
            {"과(와)", "과", "와"}, {"와(과)", "과", "와"},
            {"아(야)", "아", "야"}, {"야(아)", "아", "야"},
            {"(으)로", "으로", "로"},
    };
    /** Digits and Latin letters read as Korean words: ending consonant, and whether it is ㄹ. */
    private static final String FINAL_CONSONANT = "0136LMNRlmnr";
    private static final String FINAL_RIEUL = "178LRlr";

    /** Text that holds at least one particle written in both forms. */
    public static final Pattern c;

    static {
        StringBuilder alternatives = new StringBuilder();
        for (String[] particle : PARTICLES) {
            if (alternatives.length() > 0) {
                alternatives.append('|');
            }
            alternatives.append(Pattern.quote(particle[0]));
        }
        c = Pattern.compile(".*(" + alternatives + ").*", Pattern.DOTALL);
    }

    public KoreanParticles() {
        for (String[] particle : PARTICLES) {
            a_2.put(particle[0], new Pair(particle[1], particle[2]));
        }
        String readAloud = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < readAloud.length(); i++) {
            char ch = readAloud.charAt(i);
            boolean rieul = FINAL_RIEUL.indexOf(ch) >= 0;
            b.put(ch, new Pair(rieul || FINAL_CONSONANT.indexOf(ch) >= 0, rieul));
        }
    }

    public static String naturalizeText(String text) {
        KoreanParticles particles = new KoreanParticles();
        if (text.isEmpty()) {
            text = "";
        } else if (c.matcher(text).matches()) {
            StringBuilder builder = new StringBuilder(text.length());
            char previous = '\0';

            // At each position, the first particle key in the map that starts the remaining text
            // is used. HashMap gives no fixed key order, so overlapping keys may match in any
            // order.
            for (int index = 0; index < text.length(); index++) {
                String remaining = text.substring(index);
                HashMap forms = particles.a_2;
                Iterator iterator = forms.keySet().iterator();

                String particle = null;
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    if (remaining.startsWith(candidate)) {
                        particle = candidate;
                        break;
                    }
                }

                String consonantForm;
                String vowelForm;
                boolean isRoParticle;
                if (particle != null && !particle.isEmpty()) {
                    consonantForm = (String) ((Pair) forms.get(particle)).first;
                    vowelForm = (String) ((Pair) forms.get(particle)).second;
                    isRoParticle = particle.equals("(\uc73c)\ub85c");
                } else {
                    vowelForm = "";
                    consonantForm = "";
                    particle = "";
                    isRoParticle = false;
                }

                char current = text.charAt(index);
                if (consonantForm.isEmpty() && vowelForm.isEmpty()) {
                    builder.append(current);
                } else {
                    // Whether the preceding syllable ends with a final consonant
                    Boolean hasFinalConsonant;
                    if ('\uac00' <= previous && previous <= '\ud7a3') {
                        int finalConsonant = (previous - 44032) % 28;
                        // For this particle, final index 8 is treated the same as no final
                        // consonant.
                        if (isRoParticle && (finalConsonant == 0 || finalConsonant == 8)) {
                            finalConsonant = 0;
                        }
                        hasFinalConsonant = finalConsonant > 0;
                    } else {
                        hasFinalConsonant = null;
                    }

                    // A non-Hangul preceding character is looked up in a table. Its second flag
                    // inverts the answer for the same particle.
                    if (hasFinalConsonant == null) {
                        Boolean fromTable = null;
                        Pair pair = (Pair) particles.b.get(previous);
                        if (pair != null) {
                            boolean value = (Boolean) pair.first;
                            if ((Boolean) pair.second && isRoParticle) {
                                value ^= true;
                            }
                            fromTable = value;
                        }
                        hasFinalConsonant = fromTable;
                    }

                    if (hasFinalConsonant != null) {
                        if (hasFinalConsonant) {
                            vowelForm = consonantForm;
                        }

                        builder.append(vowelForm);
                        // After a replacement, the loop skips the rest of the particle. The last
                        // written character becomes the preceding character for the next match.
                        index += particle.length() - 1;
                        current = vowelForm.charAt(vowelForm.length() - 1);
                    } else {
                        // When the preceding character is unknown, only this one character is
                        // copied. The particle text is then copied unchanged on later iterations.
                        builder.append(current);
                    }
                }

                // Brackets, quotes, punctuation and spaces are not recorded as the preceding
                // character. A particle after a closing quote therefore agrees with the word
                // before it.
                if ("()[]<>{};:|`'\"\\.=!?&\u3002 \u2661\u2665\u2026\u00ab\u00bb\u2018\u2019\u201a\u201b\u201c\u201d\u201e\u201f\u2039\u203a\u275b\u275c\u275d\u275e\u301d\u301e\u301f\uff02\uff07".indexOf(current) < 0) {
                    previous = current;
                }
            }

            text = builder.toString();
        }
        return text;
    }
}
