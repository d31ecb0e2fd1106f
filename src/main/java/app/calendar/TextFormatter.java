/*
 * Text helpers for display. One builds a two-colour HTML Spanned. The other lays out
 * space-separated words on one or two lines according to their lengths, treating two-character
 * words as short and all others as long.
 */
package app.calendar;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextFormatter {

    public static Spanned colorizeTwoParts(String part1, String part2) {
        // The first part is shown in #e84c3d and the second in #333333, joined into one HTML
        // string for Html.fromHtml.
        part1 = "<font color=\"#e84c3d\">" + part1 + "</font>";
        part2 = "<font color=\"#333333\">" + part2 + "</font>";
        return Html.fromHtml(part1 + part2);
    }

    // 按词的长度把最多四个词排成一行或两行
    public static String wrapText(String inText) {
        if(!TextUtils.isEmpty(inText)){
            List<String> inputs = new ArrayList<>();
            Collections.addAll(inputs, inText.split(" "));
            if (inputs.size() > 0 ) {
                StringBuffer sb = null;
                // Only the first four words are considered, and later words are dropped.
                int length = inputs.size() > 4 ? 4 : inputs.size() ;
                int shortCount = 0;
                int longCount = 0;
                for (int i = 0; i < length; i ++) {
                    // Layout stops once two long words have been placed.
                    if (longCount == 2) {
                        break;
                    }
                    switch (i) {
                        case 0:{
                            sb = new StringBuffer(inputs.get(0));
                            break;
                        }
                        case 1:{
                            // A long first word puts the second word on a new line. A short first
                            // word is followed by a space if the second word is short too,
                            // otherwise by a line break; for example, "春节 端午节 元宵" becomes "春节\n端午节
                            // 元宵".
                            if (longCount == 1) {
                                sb.append("\n").append(inputs.get(1));
                            } else {
                                if (inputs.get(1).length() == 2) {
                                    sb.append(" ").append(inputs.get(1));
                                } else {
                                    sb.append("\n").append(inputs.get(1));
                                }
                            }
                            break;
                        }
                        case 2:{
                            // With exactly one short word so far, a three-character third word
                            // ends the layout. With two short words, the third word is appended
                            // with no separator.
                            if (shortCount == 1) {
                                if (inputs.get(2).length() == 3) {
                                    return sb.toString();
                                }
                                sb.append(" ").append(inputs.get(2));
                            } else {
                                sb.append(inputs.get(2));
                            }
                            break;
                        }
                        case 3:{
                            // A fourth word is added only when the first two words were not both
                            // short and it is not three characters long.
                            if (shortCount == 2) {
                                return sb.toString();
                            }
                            if (inputs.get(3).length() == 3) {
                                return sb.toString();
                            }
                            sb.append(" ").append(inputs.get(3));
                            break;
                        }
                        default:break;
                    }
                    // The counts are updated after word i is placed, so the checks above see only
                    // the earlier words.
                    if (inputs.get(i).length() == 2) {
                        shortCount ++ ;
                    } else {
                        longCount += 1 ;
                    }
                }
                if (sb != null) {
                    inText =  sb.toString();
                }
            }
        }
        // Empty or null input is returned unchanged.
        return inText ;
    }

}
