// Stand-in for the Basic-for-Android runtime class B4XSerializator (object graph <-> bytes, own tagged format), written from its callers in this project.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Format: one tag byte per value, then its data. Lists, maps (order kept), arrays of any component
 * type and the app's own types (class name + public instance fields) nest; wrappers are stored as
 * the object they hold.
 */
public class B4XSerializator {
    private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOL = 6, SHORT = 7,
            BYTE = 8, CHAR = 9, LIST = 10, MAP = 11, ARRAY = 12, TYPE = 13;

    /**
     * The bytes come out in this stub's own uncompressed tagged format, keyed by Java class names,
     * not in the library's format, which is compressed and shared by its B4A, B4i and B4J
     * versions. Data written by one of the two therefore can't be read by the other.
     */
    public byte[] ConvertObjectToBytes(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out, o);
        }
        return bytes.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws Exception {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            return read(in);
        }
    }

    private static void write(DataOutputStream out, Object o) throws Exception {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        if (o == null) out.writeByte(NULL);
        else if (o instanceof String) { out.writeByte(STRING); writeString(out, (String) o); }
        else if (o instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(LONG); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(DOUBLE); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) o); }
        else if (o instanceof Boolean) { out.writeByte(BOOL); out.writeBoolean((Boolean) o); }
        else if (o instanceof Short) { out.writeByte(SHORT); out.writeShort((Short) o); }
        else if (o instanceof Byte) { out.writeByte(BYTE); out.writeByte((Byte) o); }
        else if (o instanceof Character) { out.writeByte(CHAR); out.writeChar((Character) o); }
        else if (o instanceof java.util.List) {
            java.util.List<?> l = (java.util.List<?>) o;
            out.writeByte(LIST);
            out.writeInt(l.size());
            for (Object item : l)
                write(out, item);
        } else if (o instanceof java.util.Map) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            out.writeByte(MAP);
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (o.getClass().isArray()) {
            int n = Array.getLength(o);
            out.writeByte(ARRAY);
            writeString(out, o.getClass().getComponentType().getName());
            out.writeInt(n);
            for (int i = 0; i < n; i++)
                write(out, Array.get(o, i));
        } else {
            java.util.List<Field> fields = fields(o.getClass());
            out.writeByte(TYPE);
            writeString(out, o.getClass().getName());
            out.writeInt(fields.size());
            for (Field f : fields) {
                writeString(out, f.getName());
                write(out, f.get(o));
            }
        }
    }

    private static java.util.List<Field> fields(Class<?> cls) {
        ArrayList<Field> r = new ArrayList<>();
        for (Field f : cls.getFields())
            if (!Modifier.isStatic(f.getModifiers()))
                r.add(f);
        return r;
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "double": return double.class;
            case "float": return float.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name, true, B4XSerializator.class.getClassLoader());
        }
    }

    private static Object read(DataInputStream in) throws Exception {
        int tag = in.readByte();
        switch (tag) {
            case NULL: return null;
            case STRING: return readString(in);
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case FLOAT: return in.readFloat();
            case BOOL: return in.readBoolean();
            case SHORT: return in.readShort();
            case BYTE: return in.readByte();
            case CHAR: return in.readChar();
            case LIST: {
                int n = in.readInt();
                ArrayList<Object> l = new ArrayList<>(n);
                for (int i = 0; i < n; i++)
                    l.add(read(in));
                return l;
            }
            case MAP: {
                int n = in.readInt();
                LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
                for (int i = 0; i < n; i++) {
                    Object k = read(in);
                    m.put(k, read(in));
                }
                return m;
            }
            case ARRAY: {
                Class<?> component = classFor(readString(in));
                int n = in.readInt();
                Object a = Array.newInstance(component, n);
                for (int i = 0; i < n; i++)
                    Array.set(a, i, read(in));
                return a;
            }
            case TYPE: {
                Class<?> cls = classFor(readString(in));
                Object o = cls.getDeclaredConstructor().newInstance();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String name = readString(in);
                    Object v = read(in);
                    try {
                        Field f = cls.getField(name);
                        if (v instanceof java.util.List && anywheresoftware.b4a.objects.collections.List.class.isAssignableFrom(f.getType()))
                            v = wrap(new anywheresoftware.b4a.objects.collections.List(), v);
                        else if (v instanceof java.util.Map && anywheresoftware.b4a.objects.collections.Map.class.isAssignableFrom(f.getType()))
                            v = wrap(new anywheresoftware.b4a.objects.collections.Map(), v);
                        f.set(o, v);
                    } catch (NoSuchFieldException ignored) {
                        // a field that the type no longer has
                    }
                }
                return o;
            }
            default:
                throw new IOException("Unknown serialized tag: " + tag);
        }
    }

    private static Object wrap(AbsObjectWrapper<?> w, Object o) {
        return AbsObjectWrapper.ConvertToWrapper(w, o);
    }
}
