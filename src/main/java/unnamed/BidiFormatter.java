/*
 * Adds Unicode bidirectional marks so a string keeps its own direction inside left-to-right or
 * right-to-left surroundings; LTR and RTL are shared instances that differ only in isRtl, the
 * context direction. unicodeWrap judges the whole text with a heuristic and encloses it in an
 * embedding and a pop character when that direction differs from the context. It also adds a mark
 * on either side based on the text's first and last strong direction.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter LTR;
    public static final String LRM_STRING;
    public static final BidiFormatter RTL;
    public static final String RLM_STRING;
    public final boolean isRtl;

    static {
        TextDirectionHeuristic textDirectionHeuristic = OptionsHolder.keyFalse;
        // U+200E and U+200F, the left-to-right and right-to-left marks.
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtl) {
        TextDirectionHeuristic textDirectionHeuristic = OptionsHolder.nullKeyFalse;
        this.isRtl = isRtl;
    }

    /**
     * Scans forward and returns -1 for left-to-right, 1 for right-to-left, and 0 when nothing
     * decides. It uses Character directionality codes: 0 L, 1 and 2 R/AL, 9 boundary neutral,
     * 14/15 LRE/LRO, 16/17 RLE/RLO, 18 PDF. Only a strong character outside every embedding
     * returns at once. For example, "123" has none and yields 0.
     */
    public static int firstStrongDirection(CharSequence charSequence) {
        BidiState bidiState = new BidiState(charSequence);
        bidiState.pos = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (bidiState.pos < bidiState.length && firstNonEmptyLevel == 0) {
            byte directionality;
            bidiState.ch = bidiState.text.charAt(bidiState.pos);
            // A high surrogate is read as a whole code point so supplementary characters get their
            // real directionality. Below U+0700 a precomputed table replaces the library call.
            if (Character.isHighSurrogate(bidiState.ch)) {
                int codePointAt = Character.codePointAt(bidiState.text, bidiState.pos);
                bidiState.pos = Character.charCount(codePointAt) + bidiState.pos;
                directionality = Character.getDirectionality(codePointAt);
            } else {
                bidiState.pos++;
                char c = bidiState.ch;
                if (c < '\u0700') {
                    directionality = BidiState.DIRECTIONALITY_TABLE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    embeddingLevel++;
                    levelDirection = -1;
                    continue;
                case 16:
                case 17:
                    embeddingLevel++;
                    levelDirection = 1;
                    continue;
                case 18:
                    embeddingLevel--;
                    levelDirection = 0;
                    continue;
                default:
                    break;
            }
            // Any other character, or a strong one inside an embedding, ends the scan when it sits
            // at a nonzero level; at level 0 the scan continues.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // The most recently opened embedding decides. For example, RLE followed by "abc" gives
            // 1 even though a, b and c are left-to-right.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // When a PDF came last, walks back to the opener at the recorded level and returns
            // that opener's direction.
            while (bidiState.pos > 0) {
                switch (bidiState.previousDirection()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Backward mirror of firstStrongDirection with the same return values: a PDF raises the level,
     * an opener lowers it, and boundary neutrals are skipped. An opener at the level of the last
     * non-neutral character decides the result. For example, "x" RLE "q" PDF yields 1 because q
     * sits inside the right-to-left embedding.
     */
    public static int lastStrongDirection(CharSequence charSequence) {
        BidiState bidiState = new BidiState(charSequence);
        bidiState.pos = bidiState.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (bidiState.pos > 0) {
            switch (bidiState.previousDirection()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionHeuristic textDirectionHeuristic = OptionsHolder.keyFalse;
        // Null input gives null rather than an empty builder.
        if (charSequence == null) {
            return null;
        }
        boolean textIsRtl = textDirectionHeuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean startIsRtl = (textIsRtl ? OptionsHolder.nullKeyTrue : OptionsHolder.nullKeyFalse)
                .isRtl(charSequence, charSequence.length());
        String suffix = "";
        boolean contextIsRtl = this.isRtl;
        // Prefix rule: in a left-to-right context an LRM is added when the start or the first
        // strong character is right-to-left. In a right-to-left context an RLM is added when the
        // start is not right-to-left or the first strong character is left-to-right.
        spannableStringBuilder.append(!contextIsRtl && (startIsRtl || firstStrongDirection(charSequence) == 1)
                ? LRM_STRING
                : contextIsRtl && (!startIsRtl || firstStrongDirection(charSequence) == -1) ? RLM_STRING : "");
        // For example, when every heuristic reports left-to-right for text given to RTL, the
        // result is RLM, LRE, the text, PDF, RLM.
        if (textIsRtl != contextIsRtl) {
            spannableStringBuilder.append(textIsRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (textIsRtl ? OptionsHolder.nullKeyTrue : OptionsHolder.nullKeyFalse)
                .isRtl(charSequence, charSequence.length());
        // The suffix follows the same rule using the last strong direction.
        if (!contextIsRtl && (endIsRtl || lastStrongDirection(charSequence) == 1)) {
            suffix = LRM_STRING;
        } else if (contextIsRtl && (!endIsRtl || lastStrongDirection(charSequence) == -1)) {
            suffix = RLM_STRING;
        }
        spannableStringBuilder.append(suffix);
        return spannableStringBuilder;
    }
}
