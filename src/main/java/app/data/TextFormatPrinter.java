/*
 * renders a message as indented text-format lines through reflection: printFields gathers the
 * class's declared zero-argument methods, turns the sorted get-prefixed names into list, map and
 * singular fields, and then appends unknown fields by number. printField writes one value,
 * expanding lists and maps and recursing into nested messages two spaces deeper; toSnakeCase makes
 * the printed names, and hashCodeOf is a separate set hash.
 */
package app.data;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public abstract class TextFormatPrinter {
    public static void printFields(MessageLite messageLite, StringBuilder sb, int i) {
        // getters keeps only zero-parameter methods and allMethods keeps all declared methods,
        // both by name, so among overloads the last one reported wins.
        HashMap getters = new HashMap();
        HashMap allMethods = new HashMap();
        // the TreeSet sorts names, so fields print alphabetically by getter name rather than in
        // declaration order.
        TreeSet<String> getterNames = new TreeSet<>();
        for (Method declaredMethod : ((Class) messageLite.getClass()).getDeclaredMethods()) {
            allMethods.put(declaredMethod.getName(), declaredMethod);
            if (declaredMethod.getParameterTypes().length == 0) {
                getters.put(declaredMethod.getName(), declaredMethod);
                if (declaredMethod.getName().startsWith("get")) {
                    getterNames.add(declaredMethod.getName());
                }
            }
        }
        for (String getterName : getterNames) {
            String fieldName = getterName.replaceFirst("get", "");
            // list field: getTagsList gives fieldName TagsList, head t and tail ags, printed as
            // tags; it needs a return type of exactly List, else the name falls through to the
            // later checks.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                String head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
                String tail = String.valueOf(fieldName.substring(1, fieldName.length() - 4));
                // an empty tail happens for a one-letter name such as XList, which prints as x.
                String listName = tail.length() != 0 ? head.concat(tail) : new String(head);
                Method listGetter = (Method) getters.get(getterName);
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, i, toSnakeCase(listName), GeneratedMessage.invokeGetter(listGetter, messageLite));
                    continue;
                }
            }
            // map field: getLabelsMap prints as labels, but only for a public, non-deprecated
            // getter returning exactly Map.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                String head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
                String tail = String.valueOf(fieldName.substring(1, fieldName.length() - 3));
                String mapName = tail.length() != 0 ? head.concat(tail) : new String(head);
                Method mapGetter = (Method) getters.get(getterName);
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, i, toSnakeCase(mapName), GeneratedMessage.invokeGetter(mapGetter, messageLite));
                    continue;
                }
            }
            // a singular field prints only when the class also declares a set method for it, with
            // any parameter list.
            if (((Method) allMethods.get(fieldName.length() != 0 ? "set".concat(fieldName) : new String("set"))) != null) {
                if (fieldName.endsWith("Bytes")) {
                    // for NameBytes the base is Name, so the field is skipped when getName exists.
                    String baseName = fieldName.substring(0, fieldName.length() - 5);
                    String baseValue = String.valueOf(baseName);
                    // a "...Bytes" accessor next to a plain getter is the same field
                    if (getters.containsKey(baseValue.length() != 0 ? "get".concat(baseValue) : new String("get"))) {
                        continue;
                    }
                }
                String head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
                String tail = String.valueOf(fieldName.substring(1));
                // only the first letter is lowered, so UserId becomes userId and then user_id.
                String printedName = tail.length() != 0 ? head.concat(tail) : new String(head);
                Method getter = (Method) getters.get(fieldName.length() != 0 ? "get".concat(fieldName) : new String("get"));
                Method hasMethod = (Method) getters.get(fieldName.length() != 0 ? "has".concat(fieldName) : new String("has"));
                if (getter != null) {
                    Object value = GeneratedMessage.invokeGetter(getter, messageLite);
                    boolean shouldPrint = true;
                    // a default here is false, a zero int, float or double, the empty string,
                    // ByteString.EMPTY, a message identical to its dynamicMethod(6) result, or an
                    // enum at ordinal 0; other types such as Long never count as default, so a
                    // Long 0 still prints.
                    if (hasMethod == null) {
                        // without a has-method, fields holding their default value are skipped
                        boolean isDefault = true;
                        if (value instanceof Boolean) {
                            if (((Boolean) value).booleanValue()) {
                                isDefault = false;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() != 0) {
                                isDefault = false;
                            }
                        } else if (value instanceof Float) {
                            if (((Float) value).floatValue() != 0.0f) {
                                isDefault = false;
                            }
                        } else if (!(value instanceof Double)) {
                            if (value instanceof String) {
                                isDefault = value.equals("");
                            } else if (!(value instanceof ByteString)) {
                                // the message test compares by reference and casts to
                                // GeneratedMessage, which throws ClassCastException for any other
                                // MessageLite.
                                if (!(value instanceof MessageLite
                                        ? value == (GeneratedMessage) ((GeneratedMessage) (MessageLite) value).dynamicMethod(6, null, null)
                                        : value instanceof Enum && ((Enum) value).ordinal() == 0)) {
                                    isDefault = false;
                                }
                            } else {
                                isDefault = value.equals(ByteString.EMPTY);
                            }
                        } else if (((Double) value).doubleValue() != 0.0d) {
                            isDefault = false;
                        }
                        if (isDefault) {
                            shouldPrint = false;
                        }
                    } else {
                        // with a has-method its answer alone decides, so an explicitly set default
                        // value still prints.
                        shouldPrint = ((Boolean) GeneratedMessage.invokeGetter(hasMethod, messageLite)).booleanValue();
                    }
                    if (shouldPrint) {
                        printField(sb, i, toSnakeCase(printedName), value);
                    }
                }
            }
        }
        // unknown fields print under their field number, tag >>> 3, so tag 18 is printed as 2.
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) messageLite).unknownFields;
        if (unknownFieldSet != null) {
            for (int index = 0; index < unknownFieldSet.count; index++) {
                int tag = unknownFieldSet.tags[index];
                Object obj = unknownFieldSet.objects[index];
                printField(sb, i, String.valueOf(tag >>> 3), obj);
            }
        }
    }

    /**
     * lists and maps recurse with the same name and indent, giving one line per element or entry;
     * an empty list or map appends nothing.
     */
    public static final void printField(StringBuilder sb, int i, String str, Object obj) {
        String escape;
        if (obj instanceof List) {
            for (Object item : (List) obj) {
                printField(sb, i, str, item);
            }
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                printField(sb, i, str, entry);
            }
        } else {
            // each scalar or block starts on a new line indented by i spaces.
            sb.append('\n');
            int column = 0;
            for (int indent = 0; indent < i; indent++) {
                sb.append(' ');
            }
            sb.append(str);
            if (obj instanceof String) {
                sb.append(": \"");
                String text = (String) obj;
                ByteString empty = ByteString.EMPTY;
                // strings are encoded to UTF-8 bytes and escaped the same way as ByteString
                // values.
                escape = TextEscaper.escape(new LiteralByteString(text.getBytes(ByteStrings.UTF_8)));
                sb.append(escape);
                sb.append('\"');
            } else if (obj instanceof ByteString) {
                sb.append(": \"");
                sb.append(TextEscaper.escape((ByteString) obj));
                sb.append('\"');
            } else if (obj instanceof GeneratedMessage) {
                // nested messages open with name {, print their fields at i + 2 and close with }
                // on its own line back at indent i.
                sb.append(" {");
                GeneratedMessage generatedMessage = (GeneratedMessage) obj;
                int nestedIndent = i + 2;
                printFields(generatedMessage, sb, nestedIndent);
                sb.append("\n");
                while (column < i) {
                    sb.append(' ');
                    column++;
                }
                sb.append("}");
            } else if (obj instanceof Map.Entry) {
                // map entries are shown as a block with key and value fields one level deeper.
                sb.append(" {");
                Map.Entry entry = (Map.Entry) obj;
                int nestedIndent = i + 2;
                printField(sb, nestedIndent, "key", entry.getKey());
                printField(sb, nestedIndent, "value", entry.getValue());
                sb.append("\n");
                while (column < i) {
                    sb.append(' ');
                    column++;
                }
                sb.append("}");
            } else {
                // any other value prints via toString; a null value reaches this call and throws
                // NullPointerException.
                sb.append(": ");
                sb.append(obj.toString());
            }
        }
    }

    /**
     * sums element hash codes with null as 0, wrapping on int overflow, which is the value
     * Set.hashCode is defined to return.
     */
    public static int hashCodeOf(Set set) {
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    /**
     * every uppercase letter gets a leading underscore: userId gives user_id, Id gives _id and URL
     * gives _u_r_l.
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }
}
