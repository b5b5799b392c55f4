package com.sankuai.print.log.helpers;

import com.sankuai.print.log.impl.Utils;

/**
 * 把格式串中的每个 {} 依次换成参数；\{} 保留为字面的 {}。最后一个参数是 Throwable 时，
 * 它作为异常交回，不写进文本。
 */
public final class MessageFormatter {

    private static final String DELIM = "{}";

    private MessageFormatter() {
    }

    public static FormattingTuple arrayFormat(String format, Object[] args) {
        Throwable throwable = null;
        int count = args == null ? 0 : args.length;
        // A trailing Throwable is taken out first, so it never fills a {}.
        if (count > 0 && args[count - 1] instanceof Throwable) {
            throwable = (Throwable) args[--count];
        }
        if (format == null || args == null) {
            return new FormattingTuple(format, throwable);
        }
        StringBuilder sb = new StringBuilder(format.length() + 50);
        int from = 0;
        int used = 0;
        // Once the arguments run out, the rest of format is copied unchanged, including any \{}.
        while (used < count) {
            int at = format.indexOf(DELIM, from);
            if (at < 0) {
                break;
            }
            // An escaped {} uses no argument: a \{} {} with x gives a {} x.
            if (at > 0 && format.charAt(at - 1) == '\\') {
                sb.append(format, from, at - 1).append(DELIM);
                from = at + 2;
                continue;
            }
            sb.append(format, from, at).append(Utils.toString(args[used++]));
            from = at + 2;
        }
        sb.append(format, from, format.length());
        return new FormattingTuple(sb.toString(), throwable);
    }
}
