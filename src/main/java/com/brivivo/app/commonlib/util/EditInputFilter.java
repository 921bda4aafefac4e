/*
 * Restricts an EditText to a non-negative decimal amount. Each inserted chunk must be all digits,
 * or a lone "." when the text has no point yet. The amount must stay within a maximum, and only a
 * set number of digits may follow the point. Android calls filter for each edit. Returning null
 * accepts the input, and returning the replaced span of dest keeps the old text.
 */
package com.brivivo.app.commonlib.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Defaults allow values up to 99999999 with 2 decimal places; the three-argument constructor
     * replaces both.
     */
    private double MAX_VALUE = 99999999D;
    private int POINT_LENGTH = 2;
    Pattern numberPattern = Pattern.compile("[0-9]*");

    public EditInputFilter(Context context) {
        this.mContext = context;
    }

    public EditInputFilter(Context context, double max, int pointLength) {
        this.MAX_VALUE = max;
        this.POINT_LENGTH = pointLength;
        this.mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 4250, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        String oldText = dest.toString();
        System.out.println(oldText);
        // Empty source is a deletion, accepted as-is by returning null.
        if ("".equals(source.toString())) {
            return null;
        }
        // matches() requires the whole source to be digits, so a pasted "1a" is rejected as a
        // whole.
        Matcher matcher = this.numberPattern.matcher(source);
        if (oldText.contains(".")) {
            if (!matcher.matches()) {
                return dest.subSequence(dstart, dend);
            }
        } else if (!matcher.matches() && !source.equals(".")) {
            return dest.subSequence(dstart, dend);
        }
        if (!source.toString().equals("") && !source.toString().equals(".")) {
            // Appends source to the end of dest whatever the cursor position: with the default
            // maximum, "99999999" plus "9" gives 999999999 and is rejected.
            Double newValue = Double.parseDouble(((Object) dest) + source.toString());
            if (newValue.doubleValue() > this.MAX_VALUE) {
                L.e("输入的最大金额不能大于MAX_VALUE");
                return dest.subSequence(dstart, dend);
            } else if (newValue.doubleValue() == this.MAX_VALUE && source.toString().equals(".")) {
                L.e("输入的最大金额不能大于MAX_VALUE");
                return dest.subSequence(dstart, dend);
            }
        }
        // Measures from the point to the edit's end: for "12.34", a digit typed at the end has
        // dend 5, and 5 - 2 = 3 > 2 rejects it; typed before the point, dend is at most 2 and
        // passes.
        if (oldText.contains(".") && dend - oldText.indexOf(".") > this.POINT_LENGTH) {
            return dest.subSequence(dstart, dend);
        }
        // Returning source makes the edit replace the selected span with the new
        // text.
        return source.toString();
    }
}
