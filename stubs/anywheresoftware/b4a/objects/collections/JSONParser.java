// Stand-in for the Basic-for-Android runtime class JSONParser (+ JSONGenerator), on org.json, written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toList(new JSONArray(text)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject)
            return toMap((JSONObject) o);
        if (o instanceof JSONArray)
            return toList((JSONArray) o);
        return o == JSONObject.NULL ? null : o;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject j) throws JSONException {
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
        for (Iterator<String> it = j.keys(); it.hasNext(); ) {
            String k = it.next();
            m.put(k, convert(j.get(k)));
        }
        return m;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        ArrayList<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++)
            l.add(convert(a.get(i)));
        return l;
    }

    /** Writes a Map or List (nested maps, lists, strings, numbers, booleans) as JSON text. */
    public static class JSONGenerator {
        private Object json;

        public void Initialize2(List list) throws JSONException {
            json = toJson(list.getObject());
        }

        private static Object toJson(Object o) throws JSONException {
            if (o instanceof anywheresoftware.b4a.AbsObjectWrapper)
                o = ((anywheresoftware.b4a.AbsObjectWrapper<?>) o).getObjectOrNull();
            if (o instanceof java.util.Map) {
                JSONObject j = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
                    j.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return j;
            }
            if (o instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object item : (java.util.List<?>) o)
                    a.put(toJson(item));
                return a;
            }
            if (o instanceof Object[]) {
                JSONArray a = new JSONArray();
                for (Object item : (Object[]) o)
                    a.put(toJson(item));
                return a;
            }
            return o == null ? JSONObject.NULL : o;
        }

        public String ToString() {
            return json.toString();
        }
    }
}
