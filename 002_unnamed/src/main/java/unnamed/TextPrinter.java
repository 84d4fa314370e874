package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Functionality for printing text proto messages.
 */
public abstract class TextPrinter {
  
  public static final char[] SPACES = new char[80];
  static {
    Arrays.fill(SPACES, ' ');
  }
  
  public static void appendSpaces(int size, StringBuilder builder) {
    for (int i = size; i > 0; ) {
      int m = Math.min(i, SPACES.length);
      builder.append(SPACES, 0, m);
      i -= m;
    }
  }
  
	/**
	 *  Helper function: append one field named {@code fieldName} with {@code value} to {@code builder}.
	 */
  @SuppressWarnings("unchecked")
	public static void printField(
		// The builder, in which the output will be made.
		StringBuilder builder,
		
		// The number of spaces (indent) with which each line be printed.
		int indent,
		
		// Field name to be printed.
		String fieldName,
		
		// Field value: if a message, the message will be printed inside braces;
		// otherwise, it will be treated as a simple field and printed as $fieldName: $value.
		Object value) {  
    
    if (value instanceof List<?>) {
      for (Object v : (List<?>)value) {
        printField(builder, indent, fieldName, v);
      }
      return;
    }
    
    if (value instanceof Map<?, ?>) {
      for (Map.Entry<?,?> e : ((Map<?,?>)value).entrySet()) {
        printField(builder, indent, fieldName, e);
      }
      return;
    }
    
    // Append a newline and indent.
    builder.append('\n');
    appendSpaces(indent, builder);
    
    {
      // Make it snake_cased.
      if (!fieldName.isEmpty()) {
        StringBuilder cam = new StringBuilder();
        cam.append(Character.toLowerCase(fieldName.charAt(0)));
        for (int i = 1; i < fieldName.length(); i++) {
          char ch = fieldName.charAt(i);
          if (Character.isUpperCase(ch)) {
            cam.append("_");
          }
          cam.append(Character.toLowerCase(ch));
        }
        fieldName = cam.toString();
      }
    }

    // Append the field name.
    builder.append(fieldName);
    
    if (value instanceof String) {
      // Field is a String:
      builder.append(": \"");
      TypedList emptyBytes = ByteData.configChanges;
      builder.append(TextEscaper.escape(new TypedList(((String)value).getBytes(CharsetHolder.CHARSET))));
      builder.append('"');
      return;
    }
    
    if (value instanceof ByteData) {
      // Field is a byte string:
      builder.append(": \"");
      builder.append(TextEscaper.escape((ByteData)value));
      builder.append('"');
      return;
    }
    
    if (value instanceof ParentNode) {
      // Field is a message:
      builder.append(" {");

      // append message in braces.
      printMessage((ParentNode)value, builder, indent + 2);
      
      // Append newline and indent.
      builder.append("\n");
      appendSpaces(indent, builder);

      // End brace:
      builder.append("}");

      return;
    }
    
    if (value instanceof Map.Entry<?, ?>) {
      builder.append(" {");
      {
        Map.Entry<Object, Object> e = (Map.Entry<Object, Object>)value;
        
        printField(builder, indent + 2,  "key",   e.getKey());
        printField(builder, indent + 2,  "value", e.getValue());
      }
      builder.append("\n");
      appendSpaces(indent, builder);
      builder.append("}");
      return;
    }
    
    // Field is Integer, Byte, etc..
    builder.append(": ");
    builder.append(value);
  }
  
	/**
	 *  Helper function: append the fields of {@code message}, sorted by getter name, to {@code builder}.
	 */
	public static void printMessage(
		// The message, whose fields will be appended to builder.
		ParentNode message,
		
		// The destination of printing.
		StringBuilder builder,
		
		// The number of whitespaces to append before printing each field.
		int indent) {
		
    HashSet<String> setMethods = new HashSet<>();
    HashMap<String, Method> hasMethods = new HashMap<>();
    
    TreeMap<String, Method> getMethods = new TreeMap<>();
    
    for (Method method : message.getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(method.getModifiers())) {
        continue;
      }
      
      // fields collection:
      if (method.getName().length() >= 3) {
        if (method.getName().startsWith("set")) {
          setMethods.add(method.getName());
          continue;
        }
        
        if (!Modifier.isPublic(method.getModifiers()) ||
            0 != method.getParameterTypes().length) {
          continue;
        }
        if (method.getName().startsWith("has")) {
          hasMethods.put(method.getName(), method);
          continue;
        }
        if (method.getName().startsWith("get")) {
          getMethods.put(method.getName(), method);
          continue;
        }
      }
    }
    
    for (Map.Entry<String, Method> e : getMethods.entrySet()) {
      String name = e.getKey().substring(3);
    
      {
        // repeated fields:
        if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
          final Method getter = e.getValue();
          if (getter != null && List.class.equals(getter.getReturnType())) {
            String actualName = name.substring(0, name.length() - 4);
            Object value = ParentNode.invokeGetter(getter, message);
            printField(builder, indent, actualName, value);
            continue;
          }
        }
      }
      
      // map fields:
      if (name.endsWith("Map") && !name.equals("Map")) {
        final Method getter = e.getValue();
        if (getter != null && Map.class.equals(getter.getReturnType())) {
          if (!getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
            String actualName = name.substring(0, name.length() - 3);
            Object value = ParentNode.invokeGetter(getter, message);
            printField(builder, indent, actualName, value);
            continue;
          }
        }
      }
      
      if (!setMethods.contains("set" + name)) continue;
      
      // Skip "getXBytes" when "getX" exists, so the field is printed only once.
      if (name.endsWith("Bytes")) {
        if (getMethods.containsKey("get" + name.substring(0, name.length() - 5))) {
          continue;
        }
      }
        
      
      Method getter = e.getValue();
      final Method hasMethod = hasMethods.get("has" + name);
      if (getter == null) continue;
      
      boolean print;

      Object value = ParentNode.invokeGetter(getter, message);
      if (hasMethod == null) {
        // Without a has...() method, print only values that differ from the default.

        if (value instanceof Boolean) {
          print = ((Boolean)value).booleanValue();
        } else if (value instanceof Integer) {
          print = ((Integer)value).intValue() != 0;
        } else if (value instanceof Float) {
          print = Float.floatToRawIntBits((Float)value) != 0;
        } else if (value instanceof Double) {
          print = Double.doubleToRawLongBits((Double)value) != 0;
        } else if (value instanceof String) {
          print = !((String)value).equals("");
        } else if (value instanceof ByteData) {
          print = !((ByteData)value).equals(ByteData.configChanges);
        } else if (value instanceof MemoizedKey) {
          ParentNode castedValue = (ParentNode) (MemoizedKey) value;
          ParentNode defaultInstance = (ParentNode)castedValue.getDefaultInstance(6);
          print = (castedValue != defaultInstance);
        } else if (value instanceof Enum) {
          print = (((Enum<?>)value).ordinal() != 0);
        } else {
          print = true;
        }
        
      } else {
        // Use has...() to print or not print.
        print = ((Boolean)ParentNode.invokeGetter(hasMethod, message)).booleanValue();
      }
      
      if (print) {
        printField(builder, indent, name, value);
      }
    }
    if (message.unknownFields != null) {
      UnknownFieldSet2 u = message.unknownFields;
      for (int i = 0; i < u.count; i++) {
        int wireNumber = u.tags[i] >>> 3;
        printField(builder, indent, String.valueOf(wireNumber), u.values[i]);
      }
    }
	}
}
