// Framework stand-in: Codename One's JSONParser (d.c.n.n): objects as Hashtable, arrays as Vector, numbers as Double, a top-level array under "root".
package d.c.n;

import java.io.*;
import java.util.*;

public class n {
    public n() {}

    // parse(Reader): null members are left out of objects (a Hashtable holds no null).
    public Hashtable q(InputStreamReader reader) throws IOException {
        return new Parser(reader).parse();
    }

    private static final class Parser {
        private final Reader in;
        private int next;

        Parser(Reader in) {
            this.in = in;
        }

        Hashtable parse() throws IOException {
            read();
            skipSpace();
            Hashtable result = new Hashtable();
            if (next < 0) return result;
            Object value = value();
            skipSpace();
            if (next >= 0) throw error("unexpected content after the value");
            if (value instanceof Hashtable) return (Hashtable) value;
            if (value instanceof Vector) result.put("root", value);
            return result;
        }

        private void read() throws IOException {
            next = in.read();
        }

        private void skipSpace() throws IOException {
            while (next == ' ' || next == '\t' || next == '\n' || next == '\r' || next == '\uFEFF') read();
        }

        private IOException error(String what) {
            return new IOException("Malformed JSON: " + what);
        }

        private void expect(char c) throws IOException {
            if (next != c) throw error("expected '" + c + "'");
            read();
        }

        private Object value() throws IOException {
            switch (next) {
                case '{': return object();
                case '[': return array();
                case '"': return string();
                case 't': word("true"); return Boolean.TRUE;
                case 'f': word("false"); return Boolean.FALSE;
                case 'n': word("null"); return null;
                default:
                    if (next == '-' || (next >= '0' && next <= '9')) return number();
                    throw error(next < 0 ? "unexpected end" : "unexpected '" + (char) next + "'");
            }
        }

        private Hashtable object() throws IOException {
            Hashtable h = new Hashtable();
            read();
            skipSpace();
            if (next == '}') { read(); return h; }
            while (true) {
                skipSpace();
                if (next != '"') throw error("expected a key");
                String key = string();
                skipSpace();
                expect(':');
                skipSpace();
                Object v = value();
                if (v != null) h.put(key, v); else h.remove(key);
                skipSpace();
                if (next == ',') { read(); continue; }
                expect('}');
                return h;
            }
        }

        private Vector array() throws IOException {
            Vector v = new Vector();
            read();
            skipSpace();
            if (next == ']') { read(); return v; }
            while (true) {
                skipSpace();
                v.addElement(value());
                skipSpace();
                if (next == ',') { read(); continue; }
                expect(']');
                return v;
            }
        }

        private String string() throws IOException {
            StringBuilder sb = new StringBuilder();
            read();
            while (next != '"') {
                if (next < 0) throw error("unterminated string");
                if (next == '\\') {
                    read();
                    switch (next) {
                        case '"': case '\\': case '/': sb.append((char) next); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'n': sb.append('\n'); break;
                        case 'r': sb.append('\r'); break;
                        case 't': sb.append('\t'); break;
                        case 'u':
                            int code = 0;
                            for (int i = 0; i < 4; i++) {
                                read();
                                int d = Character.digit(next, 16);
                                if (next < 0 || d < 0) throw error("bad \\u escape");
                                code = code * 16 + d;
                            }
                            sb.append((char) code);
                            break;
                        default: throw error("bad escape");
                    }
                } else {
                    sb.append((char) next);
                }
                read();
            }
            read();
            return sb.toString();
        }

        /**
         * Always gives a Double, so 42 comes back as 42.0; this stub has no switch like the
         * framework's JSONParser.setUseLongs, which returns whole numbers as Long instead.
         */
        private Double number() throws IOException {
            StringBuilder sb = new StringBuilder();
            while (next == '-' || next == '+' || next == '.' || next == 'e' || next == 'E' || (next >= '0' && next <= '9')) {
                sb.append((char) next);
                read();
            }
            try {
                return Double.valueOf(sb.toString());
            } catch (NumberFormatException e) {
                throw error("bad number " + sb);
            }
        }

        private void word(String w) throws IOException {
            for (int i = 0; i < w.length(); i++) {
                if (next != w.charAt(i)) throw error("expected " + w);
                read();
            }
        }
    }
}
