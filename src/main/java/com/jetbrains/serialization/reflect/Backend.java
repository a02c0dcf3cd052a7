/*
 * Converts between XML and Java objects in both directions. Parsing borrows a DocumentBuilder
 * lease, builds a DOM document and hands its root element to a recursive step that creates one
 * object per element and fills it field by field. Serializing walks the field mappings of an
 * object and appends text for each included, non-null value. Most calls reach their targets
 * through CodeWithMeReflection lookups keyed by a long id, and that id is XORed with fixed
 * constants to make the keys the targets expect. All string constants come from a table unpacked
 * once in the static initializer and decoded lazily by decryptString.
 */
package com.jetbrains.serialization.reflect;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Static-only helper: every member is static and the class keeps no per-instance state, so its
 * shared state is the string table, its decode cache, the builder holder and the primitive type
 * map.
 */
@SuppressWarnings("Java8MapApi")
public class Backend {
  // Per-position masks used while unpacking the string table
  private static final int[] chunkMask = {4, 123, 35, 49, 45, 95, 62};

  // Start values for the string key, selected by the first character of a table entry
  private static final int[] seedTable = {
    56, 43, 64, 91, 105, 249, 148, 28, 213, 87,
    215, 3, 223, 77, 129, 36, 248, 221, 32, 46,
    186, 206, 82, 120, 212, 125, 124, 210, 48, 227,
    217, 37, 159, 58, 104, 51, 214, 17, 218, 197,
    131, 71, 208, 139, 150, 59, 67, 95, 169, 154,
    239, 19, 160, 15, 108, 172, 203, 202, 157, 68,
    99, 193, 226, 100, 92, 85, 255, 53, 69, 35,
    5, 114, 167, 207, 0, 103, 27, 31, 211, 127,
    10, 250, 233, 151, 182, 174, 222, 74, 189, 198,
    45, 161, 117, 216, 72, 107, 229, 185, 14, 41,
    137, 171, 204, 143, 176, 162, 123, 63, 97, 112,
    190, 231, 26, 49, 225, 180, 183, 164, 230, 2,
    163, 194, 178, 24, 6, 243, 147, 33, 12, 141,
    152, 60, 62, 55, 86, 236, 219, 196, 234, 23,
    102, 57, 109, 101, 39, 153, 130, 200, 65, 181,
    241, 84, 22, 38, 11, 165, 205, 253, 177, 13,
    93, 116, 142, 133, 78, 47, 187, 20, 136, 156,
    199, 81, 7, 50, 118, 121, 173, 96, 89, 75,
    191, 140, 70, 52, 246, 135, 113, 170, 220, 79,
    145, 119, 252, 254, 40, 209, 9, 98, 146, 235,
    115, 94, 111, 184, 144, 1, 188, 4, 90, 76,
    149, 224, 21, 42, 44, 251, 18, 66, 175, 16,
    237, 80, 122, 30, 244, 126, 195, 134, 34, 54,
    158, 179, 8, 128, 73, 232, 61, 29, 25, 83,
    247, 155, 110, 242, 240, 88, 192, 238, 168, 245,
    201, 166, 132, 228, 106, 138
  };

  /**
   * Built once during class initialization from a KeyedHolder that is given a
   * DocumentBuilderCreator to produce builders.
   */
  private static final KeyedHolder<DocumentBuilder> documentBuilderHolder;

  /**
   * Keyed by Class.getSimpleName, so "long" and "Long" are separate keys that map to the primitive
   * and the boxed class.
   */
  private static final Map<String, Class<?>> primitiveTypes;

  /**
   * Thirteen packed entries filled by the static initializer; decryptString reads them by slot.
   */
  private static final String[] stringTable;

  /**
   * Parallel to stringTable and of the same length; a slot stays null until decryptString first
   * decodes that entry.
   */
  private static final String[] stringCache;

  static {
    // Seed for the KeyedHolder below, folded from two constants.
    long seed = 0x62849d3d1a63L ^ 0xb6867990719L;

    // Unpack the two length-prefixed string blobs into the string table
    String[] decoded = new String[13];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // Length of the first chunk; the first chunk has no length prefix, and each later chunk's
    // length is read from the character just before it.
    char chunkLength = '\u001a';
    // Starts at -1 so that the increment at the top of the loop puts the first chunk at offset 0.
    int position = -1;
    // Blob-wide key, combined below with the per-position mask; the second blob switches it to 46.
    int xorKey = 72;
    // Set only after the switch to the second blob, so the loop stops the second time it runs out
    // of characters.
    boolean lastBlob = false;
    while (true) {
      position++;
      // The increment skips the length character. With the first length of 26, the first chunk
      // covers offsets 0 to 25, position becomes 26, that character gives the next length, and the
      // next chunk starts at offset 27.
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // The mask index restarts at 0 for every chunk, so the key cycles with period 7 inside a
        // chunk. For example, with xorKey 72 and index 1 the key is 72 ^ 123 = 51.
        chars[index] = (char)(chars[index] ^ (xorKey ^ chunkMask[index % 7]));
        index++;
      }
      while (index < chars.length);
      // Entries are stored in unpacking order, so the table slot of an entry equals its position
      // across both blobs together.
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // More characters remain, so the character at position is the next chunk's length prefix.
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      // Switches to the second blob with its own first length ('4', which is 52 chars) and its own
      // key.
      blob = "";
      blobLength = "".length();
      chunkLength = '4';
      position = -1;
      xorKey = 46;
      lastBlob = true;
    }
    // Both tables are assigned before the holder is built, so a decode done while the holder is
    // built, or at any later time, finds them filled.
    stringTable = decoded;
    stringCache = new String[13];

    documentBuilderHolder = new KeyedHolder<>(1, seed, new DocumentBuilderCreator());

    // Collectors.toMap would throw on a duplicate key. The sixteen classes here all have distinct
    // simple names, so each one gets its own entry.
    primitiveTypes = Stream.of(String.class,
                               long.class,
                               Long.class,
                               int.class,
                               Integer.class,
                               short.class,
                               Short.class,
                               float.class,
                               Float.class,
                               double.class,
                               Double.class,
                               byte.class,
                               Byte.class,
                               boolean.class,
                               Boolean.class,
                               Date.class)
      .collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
  }

  /**
   * Rebuilds a 64-bit id from its three parts and calls a looked-up static method with the name, a
   * decoded string and a key derived from that id.
   */
  public static Object callTargetByName(short keyHigh, String fqn, char keyMiddle, int keyLow) {
    try {
      // Packs the parts as high 16 bits, then the next 16 bits, then the low 32 bits. For example,
      // keyHigh 1, keyMiddle 2 and keyLow 3 give (1 << 48) | (2 << 32) | 3. The << 32 >>> 32 step
      // keeps a negative keyLow from sign-extending into the upper bits.
      long uniqueId = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      Object[] arguments = CodeWithMeReflection.args(fqn,
                                                     decryptString(552197910 - (char)-18486, -552197910 - -(char)-26242, (int)uniqueId),
                                                     uniqueId ^ 0x4a63345d139eL);
      return invoke(CodeWithMeReflection.method(-2770099590317414823L, uniqueId), null, arguments);
    }
    catch (Throwable thrown) {
      // sneakyThrow rethrows the original Throwable unchanged, checked or not, so callers see the
      // target's own exception.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Parses the XML text into a DOM document with a leased builder and returns whatever the
   * looked-up conversion method builds from the root element for targetClass.
   */
  public static Object parseXmlObject(String xml, String targetClass, long classLoaderId) {
    try {
      long leaseKey = classLoaderId ^ 0x508aa15ddb9aL;
      // Splits the derived key into the three parts the lease method takes: the top 16 bits, bits
      // 32 to 47, and the low 32 bits. This is the reverse of the packing in callTargetByName.
      int leaseHigh = (int)(leaseKey >>> 48);
      int leaseMiddle = (int)(leaseKey << 16 >>> 48);
      int leaseLow = (int)(leaseKey << 32 >>> 32);
      long builderKey = classLoaderId ^ 0x6824783734eaL;
      long releaseKey = classLoaderId ^ 0x3deae9a6a24aL;
      long elementKey = classLoaderId ^ 0x7fe86da79bf2L;
      try {
        // The holder is read from a static field, so get is called with a null target.
        Object holder = CodeWithMeReflection.field(-3886430732841784190L, classLoaderId).get(null);
        DocumentBuilderLease lease = (DocumentBuilderLease)invoke(CodeWithMeReflection.method(-3885668985138045534L, classLoaderId), holder,
                                                                  CodeWithMeReflection.args((short)leaseHigh, (char)leaseMiddle, leaseLow));
        Document doc;
        try {
          Object docBuilder = invoke(CodeWithMeReflection.method(-3885737694093625148L, classLoaderId), lease,
                                     CodeWithMeReflection.args(builderKey));
          // Parsing is the only work done while the lease is held. The returned document outlives
          // the lease.
          doc = ((DocumentBuilder)docBuilder).parse(new InputSource(new StringReader(xml)));
        }
        finally {
          // Release runs in finally, so the lease is given back even when parsing throws.
          invoke(CodeWithMeReflection.method(-3885501852752582711L, classLoaderId), lease, CodeWithMeReflection.args(releaseKey));
        }
        return invoke(CodeWithMeReflection.method(-3885438491003531976L, classLoaderId), null,
                      CodeWithMeReflection.args(doc.getDocumentElement(), targetClass, elementKey));
      }
      catch (Exception e) {
        // Checked failures such as SAX or reflection errors become RuntimeException. A
        // RuntimeException thrown here then passes unchanged through the outer sneakyThrow.
        throw new RuntimeException(e);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds one object from an element: the element's name picks the class, then each field mapping
   * is filled from the first child element of the same name. Nested values are built through the
   * looked-up element method, with the same classPath and a derived key.
   */
  @SuppressWarnings("unchecked")
  private static Object deserializeElement(Element element, String classPath, long classLoaderId)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
    try {
      // Every key below is classLoaderId XORed with its own constant. The element key uses 0, so
      // it equals classLoaderId itself.
      long simpleKey = classLoaderId ^ 0x69542203dc4eL;
      int simpleHigh = (int)(simpleKey >>> 48);
      int simpleMiddle = (int)(simpleKey << 16 >>> 48);
      int simpleLow = (int)(simpleKey << 32 >>> 32);
      long lookupKey = classLoaderId ^ 0x753758d1377fL;
      long parseKey = classLoaderId ^ 0x106cfc93f79aL;
      long mappingsKey = classLoaderId ^ 0x38edd423ae42L;
      long nameKey = classLoaderId ^ 0x7e26fe606621L;
      long collectionKey = classLoaderId ^ 0x4d61c369c59dL;
      long elementKey = classLoaderId ^ 0L;
      long typeKey = classLoaderId ^ 0x4067909ef9ebL;
      int typeHigh = (int)(typeKey >>> 48);
      int typeMiddle = (int)(typeKey << 16 >>> 48);
      int typeLow = (int)(typeKey << 32 >>> 32);
      long accessorKey = classLoaderId ^ 0x3e305232ef81L;

      String nodeName = element.getNodeName();
      Class clazz;
      // A cache hit skips the name lookup and Class.forName. On a miss, the class is resolved
      // again each time.
      Map classCache = (Map)CodeWithMeReflection.field(5901603469729250731L, classLoaderId).get(null);
      if (classCache.containsKey(nodeName)) {
        clazz = (Class)classCache.get(nodeName);
      }
      else {
        // Turns the node name into a class name within classPath. Class.forName then throws
        // ClassNotFoundException if the class cannot be loaded.
        String className = (String)invoke(CodeWithMeReflection.method(5901619644021648313L, classLoaderId), null,
                                          CodeWithMeReflection.args(nodeName, classPath));
        clazz = Class.forName(className);
      }

      // A simple type has no fields to map. Its whole value is the element's text, which is looked
      // up and then converted to clazz.
      boolean simple = (Boolean)invoke(CodeWithMeReflection.method(5901177463527027831L, classLoaderId), null,
                                       CodeWithMeReflection.args((short)simpleHigh, (char)simpleMiddle, clazz, simpleLow));
      if (simple) {
        Object item = invoke(CodeWithMeReflection.method(5901194018819686576L, classLoaderId), null,
                             CodeWithMeReflection.args(lookupKey, element.getTextContent()));
        return invoke(CodeWithMeReflection.method(5901294606458768656L, classLoaderId), null,
                      CodeWithMeReflection.args(item, clazz, parseKey));
      }

      // Class.newInstance needs an accessible no-argument constructor. If the constructor itself
      // throws, that exception propagates as is.
      Object object = clazz.newInstance();

      List fieldMappings = (List)invoke(CodeWithMeReflection.method(6300626067298025864L, classLoaderId), null,
                                        CodeWithMeReflection.args(clazz, mappingsKey));
      for (FieldMapping mapping : (List<FieldMapping>)fieldMappings) {
        Node childNode = null;
        // Linear scan over direct children only. When two children share the mapping's name, only
        // the first is used.
        Node node = element.getFirstChild();
        while (node != null) {
          String mappingName = (String)invoke(CodeWithMeReflection.method(6300709686232141406L, classLoaderId), mapping,
                                              CodeWithMeReflection.args(nameKey));
          if (node.getNodeName().equals(mappingName)) {
            childNode = node;
            break;
          }
          node = node.getNextSibling();
        }

        // A mapping with no matching child is skipped, so that field keeps whatever value the
        // constructor gave it.
        if (childNode == null) {
          continue;
        }

        Object fieldObject;
        // Collection fields are read from every element child of the matched node. Other fields
        // are read from its text or from its single nested element.
        boolean collection = (Boolean)invoke(CodeWithMeReflection.method(5901355041980590974L, classLoaderId), null,
                                             CodeWithMeReflection.args(mapping, collectionKey));
        if (collection) {
          List<Object> items = new ArrayList<>();
          // Non-element children, such as text or whitespace nodes, are skipped. Three element
          // children therefore give a three-item list in document order.
          Node arrayChild = childNode.getFirstChild();
          while (arrayChild != null) {
            if (arrayChild instanceof Element) {
              Object item = invoke(CodeWithMeReflection.method(5901502970653923018L, classLoaderId), null,
                                   CodeWithMeReflection.args((Element)arrayChild, classPath, elementKey));
              items.add(item);
            }
            arrayChild = arrayChild.getNextSibling();
          }

          fieldObject = items;
        }
        else {
          // The field type decides how the child is read: a simple type is converted from its
          // text, and any other type is built from its first child.
          Object fieldType = invoke(CodeWithMeReflection.method(5900886845213773917L, classLoaderId), mapping,
                                    CodeWithMeReflection.args((short)typeHigh, (char)typeMiddle, typeLow));
          boolean simpleField = (Boolean)invoke(CodeWithMeReflection.method(5901177463527027831L, classLoaderId), null,
                                                CodeWithMeReflection.args((short)simpleHigh, (char)simpleMiddle, fieldType, simpleLow));
          if (simpleField) {
            String text = (String)invoke(CodeWithMeReflection.method(5901194018819686576L, classLoaderId), null,
                                         CodeWithMeReflection.args(lookupKey, childNode.getTextContent()));
            Object type = invoke(CodeWithMeReflection.method(5900886845213773917L, classLoaderId), mapping,
                                 CodeWithMeReflection.args((short)typeHigh, (char)typeMiddle, typeLow));
            fieldObject = invoke(CodeWithMeReflection.method(5901294606458768656L, classLoaderId), null,
                                 CodeWithMeReflection.args(text, type, parseKey));
          }
          else {
            // A child with no content cannot produce a nested object, so this throws with a
            // decoded message followed by the node.
            if (childNode.getChildNodes().item(0) == null) {
              throw new RuntimeException(decryptString(2031322860 + 10293, -2031322860 - 1563, (int)classLoaderId) + childNode);
            }
            // The first child node must be an Element, because it is cast before the recursive
            // call.
            fieldObject = invoke(CodeWithMeReflection.method(5901502970653923018L, classLoaderId), null,
                                 CodeWithMeReflection.args((Element)childNode.getChildNodes().item(0), classPath, elementKey));
          }
        }

        // The setter is invoked with a one-element array, so the value passes as a single
        // argument. A collection field therefore receives the ArrayList built above.
        Object setter = invoke(CodeWithMeReflection.method(5900924317688798151L, classLoaderId), mapping,
                               CodeWithMeReflection.args(accessorKey));
        invoke(CodeWithMeReflection.method(6314726084086162079L, classLoaderId), setter,
               CodeWithMeReflection.args(object, new Object[]{fieldObject}));
      }

      // Only fields that have a matching child are set. All other fields keep their default
      // values.
      return object;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Packs its three key parts the same way as callTargetByName and returns the String produced by
   * a looked-up static method for the value.
   */
  public static String serializeValue(short keyHigh, Object value, char keyMiddle, int keyLow) {
    try {
      long classLoaderId = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      // The third argument is read from a static field, so get is called with a null target.
      Object[] arguments = CodeWithMeReflection.args(value, classLoaderId ^ 0x6661fc7ea181L,
                                                     CodeWithMeReflection.field(2397186548882269274L, classLoaderId).get(null));
      return (String)invoke(CodeWithMeReflection.method(2397461819204736099L, classLoaderId), null, arguments);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Entry point for serializing an object; the real work is done by the looked-up static method,
   * which receives a key derived from classLoaderId.
   */
  public static String serializeObject(Object object, long classLoaderId, LookupContext lookup) {
    try {
      // The lookup context is passed through unchanged, so field filtering stays the same for
      // nested calls.
      return (String)invoke(CodeWithMeReflection.method(-9169160839345239453L, classLoaderId), null,
                            CodeWithMeReflection.args(object, lookup, classLoaderId ^ 0x39b21a227026L));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes an object's text: tag name, then either the formatted value for a simple type or each
   * included field, then the closing part with the tag name. Collections and complex field values
   * are serialized recursively through the looked-up method.
   */
  @SuppressWarnings("unchecked")
  private static String appendObjectFields(Object object, LookupContext lookup, long classLoaderId) {
    try {
      long simpleKey = classLoaderId ^ 0x562da0057d4cL;
      int simpleHigh = (int)(simpleKey >>> 48);
      int simpleMiddle = (int)(simpleKey << 16 >>> 48);
      int simpleLow = (int)(simpleKey << 32 >>> 32);
      long formatKey = classLoaderId ^ 0x61dee30d661fL;
      long lookupKey = classLoaderId ^ 0x78ce6916090dL;
      long mappingsKey = classLoaderId ^ 0x79456250f40L;
      long getterKey = classLoaderId ^ 0x77664333a5aeL;
      long nameKey = classLoaderId ^ 0x415f7c66c723L;
      long collectionKey = classLoaderId ^ 0x7218416f649fL;
      long serializeKey = classLoaderId ^ 0L;
      long typeKey = classLoaderId ^ 0x7f1e129858e9L;
      int typeHigh = (int)(typeKey >>> 48);
      int typeMiddle = (int)(typeKey << 16 >>> 48);
      int typeLow = (int)(typeKey << 32 >>> 32);
      try {
        StringBuilder str = new StringBuilder();
        // The runtime class is used, not a declared type, so a subclass instance is written with
        // its own tag and its own mappings.
        Class classType = object.getClass();
        // The tag name is derived from the fully qualified class name and reused for the closing
        // part at the end.
        String tagName = (String)invoke(CodeWithMeReflection.method(-1087957459040586059L, classLoaderId), null,
                                        CodeWithMeReflection.args(classType.getName()));
        str.append("").append(tagName).append("");

        // The simple check uses the same three-part key scheme as deserializeElement, split from a
        // different constant.
        boolean simple = (Boolean)invoke(CodeWithMeReflection.method(-1087884452768049803L, classLoaderId), null,
                                         CodeWithMeReflection.args((short)simpleHigh, (char)simpleMiddle, object.getClass(), simpleLow));
        // A simple value is formatted and then passed through the lookup method, and nothing else
        // is written for it.
        if (simple) {
          Object value = invoke(CodeWithMeReflection.method(-1089577649504603687L, classLoaderId), null,
                                CodeWithMeReflection.args(formatKey, object));
          String content = (String)invoke(CodeWithMeReflection.method(-1089494563820392606L, classLoaderId), null,
                                          CodeWithMeReflection.args(lookupKey, value));
          str.append(content);
        }
        else {
          Object mappings = invoke(CodeWithMeReflection.method(-688367400103763830L, classLoaderId), null,
                                   CodeWithMeReflection.args(classType, mappingsKey));

          for (FieldMapping item : (List<FieldMapping>)mappings) {
            // The lookup context decides per mapping whether the field is written. Excluded fields
            // produce no output at all.
            boolean included = (Boolean)invoke(CodeWithMeReflection.method(-1089407591612570055L, classLoaderId), lookup,
                                               CodeWithMeReflection.args(item));
            if (!included) {
              continue;
            }
            Object getter = invoke(CodeWithMeReflection.method(-688226286650249125L, classLoaderId), item,
                                   CodeWithMeReflection.args(getterKey));
            // The getter is called with an empty argument array, so it must take no parameters.
            Object rawValue = invoke(CodeWithMeReflection.method(-675444754109971555L, classLoaderId), getter,
                                     CodeWithMeReflection.args(object, new Object[0]));
            // Null values and Class values produce no output, not even the field's name.
            if (rawValue == null || rawValue instanceof Class) {
              continue;
            }
            // The field's name comes from the mapping, and it is fetched again for the closing
            // part further down.
            str.append("").append((String)invoke(CodeWithMeReflection.method(-688310315410231460L, classLoaderId), item,
                                                  CodeWithMeReflection.args(nameKey))).append("");
            boolean collection = (Boolean)invoke(CodeWithMeReflection.method(-1087640899322639748L, classLoaderId), null,
                                                 CodeWithMeReflection.args(item, collectionKey));
            // Each element is serialized through the recursive method, so the elements carry their
            // own tags inside the field's section.
            if (collection) {
              for (Object o : (Collection)rawValue) {
                str.append((String)invoke(CodeWithMeReflection.method(-1088004697018205627L, classLoaderId), null,
                                          CodeWithMeReflection.args(o, lookup, serializeKey)));
              }
            }
            else {
              // For a non-collection field, the declared type, not the runtime class of rawValue,
              // decides between simple formatting and recursion.
              Object fieldType = invoke(CodeWithMeReflection.method(-1088157882555780769L, classLoaderId), item,
                                        CodeWithMeReflection.args((short)typeHigh, (char)typeMiddle, typeLow));
              boolean simpleField = (Boolean)invoke(CodeWithMeReflection.method(-1087884452768049803L, classLoaderId), null,
                                                    CodeWithMeReflection.args((short)simpleHigh, (char)simpleMiddle, fieldType, simpleLow));
              if (simpleField) {
                Object value = invoke(CodeWithMeReflection.method(-1089577649504603687L, classLoaderId), null,
                                      CodeWithMeReflection.args(formatKey, rawValue));
                str.append((String)invoke(CodeWithMeReflection.method(-1089494563820392606L, classLoaderId), null,
                                          CodeWithMeReflection.args(lookupKey, value)));
              }
              else {
                str.append((String)invoke(CodeWithMeReflection.method(-1088004697018205627L, classLoaderId), null,
                                          CodeWithMeReflection.args(rawValue, lookup, serializeKey)));
              }
            }
            // Closes the field section with a decoded string followed by the mapping's name.
            str.append(decryptString(-82443030 + -(char)-2358, -82443030 + -(char)-18987, (int)classLoaderId))
              .append((String)invoke(CodeWithMeReflection.method(-688310315410231460L, classLoaderId), item,
                                     CodeWithMeReflection.args(nameKey)))
              .append("");
          }
        }

        // Closes the object with a decoded string followed by the same tagName written at the
        // start.
        str.append(decryptString(-82443030 + -(char)-2359, 82443030 + (char)-11979, (int)classLoaderId)).append(tagName).append("");
        return str.toString();
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true when the field's declared type is Collection or a subtype of it.
   */
  private static boolean isCollectionField(FieldMapping fieldMapping, long classLoaderId) {
    try {
      long typeKey = classLoaderId ^ 0xd0653f73c76L;
      int typeHigh = (int)(typeKey >>> 48);
      int typeMiddle = (int)(typeKey << 16 >>> 48);
      int typeLow = (int)(typeKey << 32 >>> 32);
      Class fieldType = (Class)invoke(CodeWithMeReflection.method(-7748051511294831168L, classLoaderId), fieldMapping,
                                      CodeWithMeReflection.args((short)typeHigh, (char)typeMiddle, typeLow));
      // For example, List and Set fields give true, while an array or a Map field gives false,
      // since neither is assignable to Collection.
      return Collection.class.isAssignableFrom(fieldType);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String lastSegment(String path) {
    return path.substring(path.lastIndexOf("") + 1);
  }

  // Helper to combine prefix and suffix
  private static String prependPrefix(String prefix, String suffix) {
    // The result puts suffix before prefix.
    return suffix + "" + prefix;
  }

  /**
   * Rebuilds the 64-bit id from its parts, then treats enums, and any class found among the values
   * of a looked-up static map, as simple.
   */
  private static boolean isSimpleType(short keyHigh, char keyMiddle, Class type, int keyLow) {
    try {
      long classLoaderId = (long)keyHigh << 48 | (long)keyMiddle << 48 >>> 16 | (long)keyLow << 32 >>> 32;
      // Enums are checked first and are always simple, so they never need an entry in the map.
      if (type.isEnum()) {
        return true;
      }
      // containsValue compares the map's values, so the map's keys play no part in this check.
      return ((Map)CodeWithMeReflection.field(-8239093340898893339L, classLoaderId).get(null)).containsValue(type);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Dates go through the shared DateFormats.dateFormat() and everything else through toString, so
   * a null value throws NullPointerException.
   */
  private static String formatDateOrString(@NotNull long classLoaderId, @NotNull Object value) {
    return value instanceof Date ? DateFormats.dateFormat().format(value) : value.toString();
  }

  /**
   * Converts text to the given class. Both primitive and boxed forms are accepted, and failures of
   * the standard parse methods propagate unchanged.
   */
  @SuppressWarnings("unchecked")
  public static Object parseValueAs(String strValue, Class clazz, long classLoaderId) {
    // Strings are returned as given, with no trimming.
    if (String.class.equals(clazz)) {
      return strValue;
    }
    // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for any other
    // text.
    if (clazz.isEnum()) {
      return Enum.valueOf(clazz, strValue);
    }
    // The numeric parsers throw NumberFormatException on bad text or on a value out of range, for
    // example "300" for a byte.
    if (long.class.equals(clazz) || Long.class.equals(clazz)) {
      return Long.parseLong(strValue);
    }
    if (int.class.equals(clazz) || Integer.class.equals(clazz)) {
      return Integer.parseInt(strValue);
    }
    if (short.class.equals(clazz) || Short.class.equals(clazz)) {
      return Short.parseShort(strValue);
    }
    if (float.class.equals(clazz) || Float.class.equals(clazz)) {
      return Float.parseFloat(strValue);
    }
    if (double.class.equals(clazz) || Double.class.equals(clazz)) {
      return Double.parseDouble(strValue);
    }
    if (byte.class.equals(clazz) || Byte.class.equals(clazz)) {
      return Byte.parseByte(strValue);
    }
    // Boolean.parseBoolean never throws: only "true", in any case, gives true, so "yes" or "1"
    // gives false.
    if (boolean.class.equals(clazz) || Boolean.class.equals(clazz)) {
      return Boolean.parseBoolean(strValue);
    }
    // Dates use the same DateFormats.dateFormat() as formatDateOrString, so formatted text can be
    // parsed back.
    if (Date.class.equals(clazz)) {
      try {
        return DateFormats.dateFormat().parse(strValue);
      }
      catch (ParseException ex) {
        // The ParseException is not passed on as a cause; the message is a decoded string followed
        // by the input text.
        throw new RuntimeException(decryptString(-2055177600 - 8642, -2055177600 - 4421, (int)classLoaderId) + strValue + "");
      }
    }
    // Any other class is rejected, with a message built from two decoded strings, the class name
    // and the input text.
    throw new RuntimeException(decryptString(-2055177600 - 8641, 2055177600 + 8205, (int)classLoaderId) + clazz.getName()
                               + decryptString(-2055177600 - 8644, 2055177600 + 14630, (int)classLoaderId) + strValue);
  }

  /**
   * Looks up a string by key through a looked-up method on a static target, passing a derived key
   * split into three parts.
   */
  private static String lookupString(long classLoaderId, String key) {
    try {
      long lookupKey = classLoaderId ^ 0x21cd69609bcaL;
      int lookupHigh = (int)(lookupKey >>> 48);
      int lookupMiddle = (int)(lookupKey << 16 >>> 48);
      int lookupLow = (int)(lookupKey << 32 >>> 32);
      // A null key returns null before any reflective access is made.
      if (key == null) {
        return null;
      }
      // The target is read from a static field, so get is called with a null target.
      Object target = CodeWithMeReflection.field(-437778151232053921L, classLoaderId).get(null);
      return (String)invoke(CodeWithMeReflection.method(-437609153198133583L, classLoaderId), target,
                            CodeWithMeReflection.args((short)lookupHigh, (char)lookupMiddle, lookupLow, key));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same shape as lookupString, but passes the derived key as a single long.
   */
  public static String transformString(long classLoaderId, String value) {
    try {
      long transformKey = classLoaderId ^ 0x5131a0944281L;
      // A null value returns null before any reflective access is made.
      if (value == null) {
        return null;
      }
      Object target = CodeWithMeReflection.field(7393927177913451055L, classLoaderId).get(null);
      return (String)invoke(CodeWithMeReflection.method(7394099921094190104L, classLoaderId), target,
                            CodeWithMeReflection.args(transformKey, value));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Extracts a string value from fqn, first by a fixed decoded name and then by the one String
   * field that AbstractResponse declares.
   */
  public static String findResponseFieldValue(String fqn, long fqnId) {
    try {
      long extractKey = fqnId ^ 0x29d05a43936dL;
      // The first attempt uses the decoded name. A non-null result is returned without scanning
      // any fields.
      String fqnLast = (String)invoke(CodeWithMeReflection.method(6202174001789377763L, fqnId), null,
                                      CodeWithMeReflection.args(fqn, extractKey,
                                                                decryptString(-1417128840 - -21594, -1417128840 - -12927, (int)fqnId)));
      if (fqnLast != null) {
        return fqnLast;
      }

      String fieldName = null;
      // getDeclaredFields lists only fields declared in AbstractResponse itself, not inherited
      // ones.
      for (Field field : AbstractResponse.class.getDeclaredFields()) {
        Class fieldType = (Class)invoke(CodeWithMeReflection.method(5903848959757737931L, fqnId), field, CodeWithMeReflection.noArgs());
        if (!String.class.equals(fieldType)) {
          continue;
        }
        // More than one String field: no unambiguous candidate
        if (fieldName != null) {
          return null;
        }
        // The name of the first String field is remembered; the check above makes a second String
        // field return null.
        fieldName = (String)invoke(CodeWithMeReflection.method(6202264602476323401L, fqnId), field, CodeWithMeReflection.noArgs());
      }

      // No String field was declared, so there is no name to extract by.
      if (fieldName == null) {
        return null;
      }
      return (String)invoke(CodeWithMeReflection.method(6202174001789377763L, fqnId), null,
                            CodeWithMeReflection.args(fqn, extractKey, fieldName));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Finds the ResponseCode field of AbstractResponse, extracts its text from fqn by the field's
   * name and converts that text to a ResponseCode.
   */
  public static ResponseCode findResponseCode(String fqn, long fqnId) {
    long extractKey = fqnId ^ 0x520df7ceb523L;
    try {
      // The return inside the loop means only the first declared ResponseCode field is ever tried.
      for (Field field : AbstractResponse.class.getDeclaredFields()) {
        Class fieldType = (Class)invoke(CodeWithMeReflection.method(8620123354355366277L, fqnId), field, CodeWithMeReflection.noArgs());
        if (!ResponseCode.class.equals(fieldType)) {
          continue;
        }
        Object fieldName = invoke(CodeWithMeReflection.method(8096527744753042439L, fqnId), field, CodeWithMeReflection.noArgs());
        String value = (String)invoke(CodeWithMeReflection.method(8096618605361019565L, fqnId), null,
                                      CodeWithMeReflection.args(fqn, extractKey, fieldName));
        // The field's text is missing from fqn, so there is nothing to convert.
        if (value == null) {
          return null;
        }
        // The text is turned into a ResponseCode by the looked-up static method.
        return (ResponseCode)invoke(CodeWithMeReflection.method(8096693663522686454L, fqnId), null, CodeWithMeReflection.args(value));
      }
      return null;
    }
    catch (Throwable ex) {
      // Unlike the other methods here, every failure, including conversion errors, is turned into
      // a null result.
      return null;
    }
  }

  /**
   * Creates a new {@link DocumentBuilder} that ignores comments and element content whitespace.
   */
  @SuppressWarnings({"SpellCheckingInspection", "SameParameterValue"})
  private static DocumentBuilder createDocumentBuilder(long classLoaderId) {
    // A new factory is made on each call, so the settings below apply only to this builder.
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
    factory.setIgnoringComments(true);
    factory.setIgnoringElementContentWhitespace(true);
    try {
      // Five parser features are set by decoded names. setFeature throws
      // ParserConfigurationException if the factory does not support a feature.
      factory.setFeature(decryptString(31194660 - (char)-10067, 31194660 - (char)-5192, (int)classLoaderId), true);
      factory.setFeature(decryptString(31194660 - (char)-10066, -31194660 - -(char)-23509, (int)classLoaderId), false);
      factory.setFeature(decryptString(31194660 - (char)-10065, -31194660 - -(char)-21085, (int)classLoaderId), false);
      factory.setFeature(decryptString(31194660 - (char)-10064, 31194660 - (char)-790, (int)classLoaderId), true);
      factory.setFeature(decryptString(31194660 - (char)-10063, -31194660 - -(char)-2773, (int)classLoaderId), false);
      // XInclude processing is off, and entity references are left unexpanded.
      factory.setXIncludeAware(false);
      factory.setExpandEntityReferences(false);

      DocumentBuilder documentBuilder = factory.newDocumentBuilder();
      return documentBuilder;
    }
    catch (ParserConfigurationException ex) {
      // Configuration failure is unrecoverable here, so it is rethrown unchecked.
      throw new IllegalStateException(ex);
    }
  }

  /**
   * Returns the text between the first opening marker for startTag and the closing marker that
   * follows it, or null if either marker is missing.
   */
  private static String extractBetween(String content, long stringId, String startTag) {
    String openTag = "" + startTag + "";
    // Only the first occurrence of the opening marker is used.
    int startIndex = content.indexOf(openTag);
    if (startIndex >= 0) {
      String closeTag = decryptString(-238285260 + -(char)-11655, 238416330 - (char)-2055, (int)stringId) + startTag + "";
      // The search for the closing marker starts after the opening one, so a closing marker that
      // comes earlier in the text is ignored.
      int endIndex = content.indexOf(closeTag, startIndex + openTag.length());
      // Since the search starts past startIndex, this test holds exactly when a closing marker was
      // found. For example, an opening marker at 5 with length 4 and a closing marker at 12 give
      // substring(9, 12).
      if (endIndex > startIndex) {
        // Text between the opening and the closing marker
        return content.substring(startIndex + openTag.length(), endIndex);
      }
    }
    // A missing opening or closing marker gives null.
    return null;
  }

  // Decodes an entry of the string table once and caches the result
  private static String decryptString(int index, int key, int seed) {
    // The slot is the low 16 bits of index ^ seed ^ constant. Callers must choose index so that
    // this lands in 0 to 12, or the array access throws.
    int slot = (index ^ seed ^ 0xfffffa8f) & 0xffff;
    // Each slot is decoded on first use, and the interned result is then returned from the cache.
    if (stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      // The first character of the entry, masked to 0 to 255, picks the start offset in seedTable.
      int shift = seedTable[chars[0] & 0xff];
      int mixed = key ^ seed;
      // Subtracting the offset wraps modulo 256. For example, a low byte of 10 with an offset of
      // 20 gives -10 + 256 = 246.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd positions use bits 8 to 15 of the mixed key, wrapped in the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char)(chars[position] ^ evenKey);
          // Even and odd positions keep separate key chains. Each new key is the old key rotated
          // right by 3 within 8 bits, XORed with the decoded character: key 1 becomes 32 before
          // that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char)(chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning makes every call for the same slot return the same String instance.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // Calls a reflected method and rethrows the exception thrown by the target itself
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException ex) {
      // Unwrapping means callers see the target's own exception instead of
      // InvocationTargetException, while other reflection failures propagate unchanged.
      throw ex.getTargetException();
    }
  }

  /**
   * Throws any Throwable without declaring it: the unchecked cast to T is erased at runtime, so
   * checked exceptions pass through unwrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The method never returns normally. Its RuntimeException return type lets callers write throw
    // sneakyThrow(...) so the compiler sees that the path ends.
    throw (T)thrown;
  }
}
