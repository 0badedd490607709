/*
 * Parses base-10 text into an Integer, returning null rather than throwing on empty text, a lone
 * sign, any non-digit character or a value outside int range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

@SuppressWarnings("ALL")
public abstract class NumberParserBase extends StringConversionsBase
{
    public NumberParserBase()
    {
    }

    // Returns null instead of throwing when the text is not a valid int
    public static Integer parseInt(String s)
    {
        int radix = 10;
        CharsKt.checkRadix(radix);
        int len = s.length();
        if (len == 0) return null;

        char first = s.charAt(0);

        int i;
        int minValue;
        int negative;

        // Only characters below '0' can be a sign; a '-' or '+' is skipped and needs a digit after
        // it, and any other such character fails at once.
        if(Intrinsics.compare(first,48) < 0)
        {
            i = 1;
            if(len == 1) return null;
            switch (first)
            {
                case '-':
                {
                    minValue = Integer.MIN_VALUE;
                    negative = 1;
                    break;
                }
                case '+':
                {
                    minValue = -2147483647;
                    negative = 0;
                    break;
                }
                default:
                {
                    return null;
                }
            }
        }else
        {
            i = 0;
            minValue = -2147483647;
            negative = 0;
        }

        // Accumulates negatively to cover Integer.MIN_VALUE
        int result = 0;
        // While result stays at or above this starting limit no overflow check is needed; the
        // first time it drops below, lim becomes minValue / 10, and dropping below that means
        // overflow.
        int lim = -59652323;
        while(i<len)
        {
            int v = Character.digit((int) s.charAt(i++), radix);
            if(v < 0)
            {
                return null;
            } else if (result < lim)
            {
                if (lim != -59652323)
                {
                    return null;
                }

                lim = minValue / 10;
                if (result < lim)
                {
                    return null;
                }
            }

            int scaled = result * 10;
            // Checks result * 10 - v >= minValue without overflowing. Example "2147483648": after
            // nine digits result is -214748364, and scaled -2147483640 is below minValue + 8 =
            // -2147483639, so null; with a leading '-' the bound is -2147483640 and the result is
            // Integer.MIN_VALUE.
            if (scaled < minValue + v)
            {
                return null;
            }

            result = scaled - v;
        }

        if (negative != 0)
        {
            return result;
        } else
        {
            return -result;
        }
    }
}
