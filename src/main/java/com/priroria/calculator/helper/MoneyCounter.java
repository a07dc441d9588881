/*
 * Formats amounts with Indian digit grouping in the same way as Helper's rupeeFormat, except that
 * a nonzero fraction is appended in full rather than cut to two digits. The double overload splits
 * the plain decimal text at the dot, groups the integer part through extractMoney and reverses it.
 * Whole values go through the int overload instead.
 */
package com.priroria.calculator.helper;

import java.math.BigDecimal;

public class MoneyCounter {

    public static String rupeeFormat(double aDouble) {
        StringBuilder builder;
        String stk = BigDecimal.valueOf(aDouble).toPlainString();
        try {
            if (stk.indexOf(".") > 0) {
                // An all-zero fraction sends the value down the whole-number path.
                long first = Long.parseLong(stk.split("\\.")[1]);
                if (first > 0) {
                    // For example, 1234.5678 gives "1,234.5678", keeping every fraction digit.
                    builder = extractMoney(stk.split("\\.")[0]).reverse();
                    if (stk.indexOf(".") > 0)
                        return builder.toString()+"."+stk.split("\\.")[1];
                    else
                        return builder.toString();
                } else {
                    // For 1500.0 the fraction parses to 0, so the int overload returns "1,500".
                    return rupeeFormat((int) aDouble);
                }
            } else {
                return rupeeFormat((int) aDouble);
            }
        } catch (Exception e) {
            return String.valueOf(aDouble);
        }
    }

    public static String rupeeFormat(int anInt) {
        StringBuilder builder;
        builder = extractMoney(String.valueOf(anInt)).reverse();
        return builder.toString();
    }

    /**
     * Builds the grouped digits backwards: three digits first, then a comma before every second
     * digit, with a minus sign passed through without a comma. Callers reverse the result.
     */
    private static StringBuilder extractMoney(String number) {
        StringBuilder builder = new StringBuilder();
        char[] ar = number.toCharArray();
        int index = (ar.length - 1);
        int i = 0;
        int beforeAfter = 0;
        // extract with commas
        while (index >= 0) {
            // A minus sign goes on without a comma before it.
            if (i < 3 || ar[index] == '-') {
                builder.append(ar[index]);
                i += 1;
            } else {
                if (beforeAfter < 2) {
                    if (beforeAfter == 0) {
                        builder.append(",");
                        builder.append(ar[index]);
                        beforeAfter += 1;
                    } else {
                        builder.append(ar[index]);
                        beforeAfter = 0;
                    }
                }
            }
            index -= 1;
        }
        return builder;
    }
}
