/*
 * Wraps one double and formats it with US comma grouping and a dot decimal, so 1234567.5 becomes
 * "1,234,567.5".
 */
package com.priroria.calculator.helper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class PrasingTheDouble {

    double aDouble;

    public PrasingTheDouble(double aDouble) {
        this.aDouble = aDouble;
    }

    public String getaDouble() {
        DecimalFormat format = (DecimalFormat)NumberFormat.getNumberInstance(Locale.US);
        return format.format(aDouble);
    }
}
