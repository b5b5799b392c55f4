package com.chen.json;

/**
 * 简易 json 解析器 (字符串 src 的 [start, end) 部分). 子类可以改写 read()/readSkipBlank() 从别的来源读取字符.
 * 格式错误时抛出 IllegalArgumentException.
 */
public class JsonParser {

    private final String src;
    private int pos;
    private final int end;
    /**
     * 有一个退回的字符 backValue 待读
     */
    protected boolean backed = false;
    /**
     * Only one character can be held back; a second back() before it is read replaces the first.
     */
    protected int backValue;

    public JsonParser(String src, int start, int end) {
        this.src = src;
        this.pos = start;
        this.end = end;
    }

    /**
     * 下一个字符, 没有时返回 -1
     */
    public int read() {
        if (backed) {
            backed = false;
            return backValue;
        }
        // Indices run over [start, end) of src, so text after end is never seen even when src is
        // longer.
        return pos < end ? src.charAt(pos++) : -1;
    }

    /**
     * 跳过空白后的下一个字符, 没有时返回 -1
     */
    public int readSkipBlank() {
        int r;
        // Only space, \n, \r and \t count as blank, as in JSON.
        do {
            r = read();
        } while (r == ' ' || r == '\n' || r == '\r' || r == '\t');
        return r;
    }

    protected void back(int c) {
        backed = true;
        backValue = c;
    }

    private static IllegalArgumentException error(String msg) {
        return new IllegalArgumentException("json: " + msg);
    }

    /**
     * 读一个值
     */
    public JsonValue readValue() {
        // The first non-blank character decides the kind of value; literals and numbers are
        // checked after it has been consumed.
        int c = readSkipBlank();
        switch (c) {
            case '{':
                return readObjectBody();
            case '[':
                return readArrayBody();
            case '"':
                return new JsonString(readStringBody());
            case 't':
                // "tru" followed by the end or another character fails as a bad literal;
                // characters after a complete literal are left for the caller.
                expect("rue");
                return JsonValue.TRUE;
            case 'f':
                expect("alse");
                return JsonValue.FALSE;
            case 'n':
                expect("ull");
                return JsonValue.NULL;
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber(c);
                }
                // c < 0 means the input ended where a value was required, e.g. after "[1,".
                throw error("unexpected " + (c < 0 ? "end" : String.valueOf((char) c)));
        }
    }

    /**
     * 读一个对象
     */
    public JsonObject readObject() {
        int c = readSkipBlank();
        if (c != '{') {
            throw error("object expected");
        }
        return readObjectBody();
    }

    private void expect(String rest) {
        for (int i = 0; i < rest.length(); i++) {
            if (read() != rest.charAt(i)) {
                throw error("bad literal");
            }
        }
    }

    private JsonObject readObjectBody() {
        JsonObject obj = new JsonObject();
        // Trailing commas are rejected: after ',' the loop needs a '"', so {"a":1,} fails with
        // name expected.
        int c = readSkipBlank();
        if (c == '}') {
            return obj;
        }
        while (true) {
            if (c != '"') {
                throw error("name expected");
            }
            String name = readStringBody();
            if (readSkipBlank() != ':') {
                throw error("':' expected");
            }
            // A repeated name is put again; which value is kept is up to JsonObject.put.
            obj.put(name, readValue());
            c = readSkipBlank();
            if (c == '}') {
                return obj;
            }
            if (c != ',') {
                throw error("',' expected");
            }
            c = readSkipBlank();
        }
    }

    private JsonArray readArrayBody() {
        JsonArray arr = new JsonArray();
        int c = readSkipBlank();
        if (c == ']') {
            return arr;
        }
        // Pushes the first character back so readValue sees it; at end of input readValue gets -1
        // and reports unexpected end.
        back(c);
        while (true) {
            // After a ',' a value is required, so [1,] fails with unexpected ].
            arr.add(readValue());
            c = readSkipBlank();
            if (c == ']') {
                return arr;
            }
            if (c != ',') {
                throw error("',' expected");
            }
        }
    }

    private String readStringBody() {
        StringBuilder str = new StringBuilder();
        while (true) {
            int c = read();
            if (c < 0) {
                throw error("unterminated string");
            }
            if (c == '"') {
                return str.toString();
            }
            if (c == '\\') {
                // Escapes other than n, r, t, b, f and u, such as \", \\ and \/, stand for the
                // character itself.
                c = read();
                switch (c) {
                    case 'n':
                        str.append('\n');
                        break;
                    case 'r':
                        str.append('\r');
                        break;
                    case 't':
                        str.append('\t');
                        break;
                    case 'b':
                        str.append('\b');
                        break;
                    case 'f':
                        str.append('\f');
                        break;
                    case 'u': {
                        int v = 0;
                        for (int i = 0; i < 4; i++) {
                            // Exactly four hex digits in either case; Character.digit gives -1 for
                            // the -1 of end of input, so a short escape fails.
                            int d = Character.digit(read(), 16);
                            if (d < 0) {
                                throw error("bad \\u escape");
                            }
                            v = (v << 4) | d;
                        }
                        str.append((char) v);
                        break;
                    }
                    default:
                        if (c < 0) {
                            throw error("unterminated string");
                        }
                        str.append((char) c);
                }
            } else {
                str.append((char) c);
            }
        }
    }

    private JsonValue readNumber(int c) {
        StringBuilder str = new StringBuilder();
        boolean decimal = false;
        // Collects every sign, digit, '.', 'e' and 'E' and leaves the checking to the parse calls
        // below.
        while (c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E' || (c >= '0' && c <= '9')) {
            if (c == '.' || c == 'e' || c == 'E') {
                decimal = true;
            }
            str.append((char) c);
            c = read();
        }
        // The first other character (',', ']', '}', blank) is pushed back for the caller; end of
        // input needs no push-back.
        if (c >= 0) {
            back(c);
        }
        String s = str.toString();
        try {
            if (!decimal) {
                // Text without '.', 'e' or 'E' becomes a long; one past Long.MAX_VALUE throws and
                // is read again as a double below.
                return JsonValue.valueOf(Long.parseLong(s));
            }
            return JsonValue.valueOf(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            try {
                return JsonValue.valueOf(Double.parseDouble(s));
            } catch (NumberFormatException e2) {
                // Text neither parse accepts, such as a lone "-", ends here.
                throw error("bad number " + s);
            }
        }
    }
}
