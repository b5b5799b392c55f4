package com.chen.json;

/**
 * json 的字符串值
 */
public class JsonString extends JsonValue {

    /**
     * May be null: write then emits "" while asString returns null.
     */
    private final String value;

    public JsonString(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return TYPE_STRING;
    }

    @Override
    public void write(StringBuilder str) {
        writeString(str, value, true);
    }

    @Override
    public String asString() {
        return value;
    }

    /**
     * 按 json 的规则转义 s 并加到 str 后面
     *
     * @param quote 是否在两边加上引号
     */
    public static void writeString(StringBuilder str, String s, boolean quote) {
        // With quote false only the escaped body is added, for putting inside a larger string.
        if (quote) {
            str.append('"');
        }
        if (s != null) {
            int len = s.length();
            for (int i = 0; i < len; i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"':
                        str.append("\\\"");
                        break;
                    case '\\':
                        str.append("\\\\");
                        break;
                    case '\n':
                        str.append("\\n");
                        break;
                    case '\r':
                        str.append("\\r");
                        break;
                    case '\t':
                        str.append("\\t");
                        break;
                    case '\b':
                        str.append("\\b");
                        break;
                    case '\f':
                        str.append("\\f");
                        break;
                    default:
                        if (c < 0x20) {
                            str.append(String.format("\\u%04x", (int) c));
                        } else {
                            str.append(c);
                        }
                }
            }
        }
        if (quote) {
            str.append('"');
        }
    }
}
