/*
 * Serializes objects that implement IJMStreamReadWrite to and from a binary stream format and JSON
 * by reflecting over their public fields, with separate handling for JMDate, JMVector and JMTable.
 * getClassType maps each field's class to a FieldType, and the binary, JSON and debug-string paths
 * all switch on that value. In the binary form a plain structure is an int field count followed
 * by, for each field, its name and a length-prefixed block built by writeField, so read can find
 * fields by name and skip names it does not know. write leaves out fields whose value equals that
 * of a per-class default instance, which onConstruct builds once per class and stores in the
 * shared static maps.
 */
package com.cyrelix.lib.java.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.cyrelix.lib.core.structure.util.JMUUID;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields; the only state is the two static collections below, which every
 * wrapper instance shares.
 */
public class JMStructureWrapper_Java implements IJMStreamWrapper {
    
    /**
     * Keys under which fromJSON and toJSON nest the payload of a JMVector, JMTable or JMDate; a
     * date, for example, becomes an object with a single "JMDate" member holding its time value.
     */
    public final static transient String JSON_JMVector = "JMVector";
    public final static transient String JSON_JMTable = "JMTable";
    public final static transient String JSON_JMDate = "JMDate";
    
    /**
     * Classes for which onConstruct has already run; a class is added before its default instance
     * is built, so building is attempted only once per class, even when it fails.
     */
    public static HashSet<Class<? extends IJMStreamReadWrite>>           sInitiated    = new HashSet<Class<? extends IJMStreamReadWrite>>();
    /**
     * One default instance per class, built by onConstruct and read by write() to drop fields that
     * still hold their default values; there is no entry for a class whose construction failed.
     */
    public static HashMap<Class<? extends IJMStreamReadWrite>, IJMStreamReadWrite>    sDefaultValue = new HashMap<Class<? extends IJMStreamReadWrite>, IJMStreamReadWrite>();
    
    /**
     * Serialization category chosen by getClassType; anything not matched, such as Integer, float,
     * char or short[], is Unknown, and every switch below throws on it.
     */
    public enum FieldType {
        Unknown,
        ebool,
        ebyte,
        ei16,
        ei32,
        ei64,
        edouble,
        eString,
        eIJMStreamReadWrite,
        eenum,
        ebytearray,
        eintarray,
        elongarray,
    }

    @Override
	public Class<?> forName(String name) throws IOException {
		try {
			return Class.forName(name);
		} catch (Throwable t) {
			throw new IOException(t);
		}
	}
    
    /**
     * Turns JSON text back into a JMTable key or value of the given class: String as is, Long by
     * parsing decimal text (e.g. "42" gives 42L), enums by constant name, and IJMStreamReadWrite
     * types through a new no-arg instance filled by fromJSON. Any other class throws
     * IllegalArgumentException.
     */
    private Object fromJSONString(String val, @SuppressWarnings("rawtypes") Class type) throws IOException, InstantiationException, IllegalAccessException {
    	if (JMStructure.isAssignableFrom(type, String.class)) {
    		return val;
    	} else if (JMStructure.isAssignableFrom(type, Long.class)) {
    		return Long.parseLong(val);
    	} else if (JMStructure.isAssignableFrom(type, Enum.class)) {
    		return Enum.valueOf(type, val);
    	} else if (JMStructure.isAssignableFrom(type, IJMStreamReadWrite.class)) {
    		IJMStreamReadWrite streamReadWrite = null;
    		streamReadWrite = (IJMStreamReadWrite) type.newInstance();
    		streamReadWrite.fromJSON(val);
    		return streamReadWrite;
		}
    	throw new IllegalArgumentException("Unsupported Type");
    }
	
    /**
     * Inverse of fromJSONString for the same four kinds: a Long becomes its decimal text, an enum
     * its name(), and an IJMStreamReadWrite the JSON text from its own toJSON with the given
     * indent, so a nested table entry is stored as a string value.
     */
    private String toJSONString(Object obj, Class<?> type, int indent) throws IOException {
    	if (JMStructure.isAssignableFrom(type, String.class)) {
    		return (String) obj;
    	} else if (JMStructure.isAssignableFrom(type, Long.class)) {
    		return ((Long)obj).toString();
    	} else if (JMStructure.isAssignableFrom(type, Enum.class)) {
    		return ((Enum<?>)obj).name();
    	} else if (JMStructure.isAssignableFrom(type, IJMStreamReadWrite.class)) {
    		return ((IJMStreamReadWrite)obj).toJSON(indent);
		}
    	throw new IllegalArgumentException("Unsupported Type");
    }
    
	@Override
	public boolean isAssignableFrom(Class<?> aTo, Class<?> aFrom) {
    	if (aTo == null || aFrom == null) return false;
    	return aFrom.isAssignableFrom(aTo);
    }
	
	static public Class<?> getClassFromField(Field field) {
		return field.getType();
	}
	
	/**
	 * Order matters: IJMStreamReadWrite is tested first, so an enum or any other class that
	 * implements the interface is treated as a structure. Among primitives only boolean, byte,
	 * short, int, long and double are recognised, and among arrays only byte[], int[] and long[];
	 * the rest stay Unknown.
	 */
	static public FieldType getClassType(Class<?> type) {
		FieldType fieldType = FieldType.Unknown;
		if (IJMStreamReadWrite.class.isAssignableFrom(type)) {            
			fieldType = FieldType.eIJMStreamReadWrite;
		} else if (String.class.isAssignableFrom(type)) {
			fieldType = FieldType.eString;
		} else if (type.isEnum() || Enum.class.isAssignableFrom(type)) {
			fieldType = FieldType.eenum;
		} else if (type.isPrimitive()) {
			if (type.equals(boolean.class)) {
                fieldType = FieldType.ebool;
			} else if (type.equals(byte.class)) {
                fieldType = FieldType.ebyte;
			} else if (type.equals(short.class)) {
                fieldType = FieldType.ei16;
			} else if (type.equals(int.class)) {
                fieldType = FieldType.ei32;
			} else if (type.equals(long.class)) {
                fieldType = FieldType.ei64;
			} else if (type.equals(double.class)) {
                fieldType = FieldType.edouble;
			}
		} else if (type.isArray()) {
			Class<?> componentType = type.getComponentType();
			if (componentType.isPrimitive()) {
				if (componentType.equals(byte.class)) {
                    fieldType = FieldType.ebytearray;
				} else if (componentType.equals(int.class)) {
                    fieldType = FieldType.eintarray;
				} else if (componentType.equals(long.class)) {
                    fieldType = FieldType.elongarray;
				}
			}
		}
        
		return fieldType;
	}
	
	static public FieldType getFieldType(Field field) {
		return getClassType ( getClassFromField(field) );
	}
	
    /**
     * Convenience overloads: no prefix filter, and only public fields are scanned.
     */
    static public JMVector<Field> getValueFields(IJMStreamReadWrite object) {
        return getValueFields(object, null);                
    }
    
    static public JMVector<Field> getValueFields(IJMStreamReadWrite object, String prefix[]) {
        return getValueFields(object, prefix, false);
    }
    
    /**
     * With aAll false the public fields, inherited ones included, are scanned; with aAll true only
     * those declared on the object's own class. A field is kept when its name starts with any of
     * the prefixes (a null or empty prefix array keeps all), its current value is not null and
     * isValueField accepts it. Example: prefixes {"m"} keep mName but drop name.
     */
    static public JMVector<Field> getValueFields(IJMStreamReadWrite object, String prefix[], boolean aAll) {
        JMVector<Field> fields = new JMVector<Field>();
        
        Field[] fieldArray = aAll ? object.getClass().getDeclaredFields() : object.getClass().getFields(); 
        for (Field field: fieldArray) {
        	log("JMStructure getValueFields " + field.getName() + " prefix:" + prefix);
            boolean prefixFind = true;
            if (prefix != null && prefix.length > 0) {
                prefixFind = false;
                for (String p: prefix) {
                    if (field.getName().startsWith(p)) {
                        prefixFind = true;
                    }
                }
            }
            try {
                // Primitive fields box to a non-null value, so only reference fields can be
                // dropped by the null test; this is why the serializers below can dereference
                // field values without checking.
                if (prefixFind && field.get(object) != null && isValueField(field)) {
                	log("JMStructure add to getValueFields " + field.getName() + " prefix:" + prefix);
                    fields.add(field);
                }
            } catch (Throwable e) {            
                throw new IllegalStateException("invalid field4: " + field.getName() + " object: " + object, e);
            }
        }                
        
        return fields;
    }
    
	/**
	 * A value field is public and neither final, static nor transient; names starting with this$
	 * are rejected too.
	 */
	static public boolean isValueField(Field field) {
		return !field.getName().startsWith("this$") && !Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && Modifier.isPublic(field.getModifiers());
	}
	
	// Logging is disabled.
	static public void log(String aMsg) {
    }
    
    /**
     * Reads one field written by writeField. The whole length-prefixed block is taken first and
     * decoded by an inner reader, so decoding one field cannot consume bytes of the next.
     * IOException passes through; any other failure becomes IllegalStateException naming the
     * field.
     */
    static public void readField(IJMStreamReadWrite object, Field field, IJMStreamReader stream) throws IllegalStateException, IOException {
        if (object == null) {
            throw new IllegalArgumentException("Object is null");
        } else if (field == null) {
            throw new IllegalArgumentException("Field is null");
        } else if (stream == null) {
            throw new IllegalArgumentException("Stream is null");
        }
        
        try  {
            byte[] fieldBytes = stream.readBytesWithLen();
            ByteArrayInputStream bais = new ByteArrayInputStream(fieldBytes);
            JMStreamReader streamInner = new JMStreamReader(bais);

            log("readField " + object.getClass().getSimpleName() + ": " + getFieldType(field) + " " + field.getName());
            
            switch ( getFieldType(field) ) {
            case ebool:
                field.setBoolean(object, streamInner.readBoolean());
                log("readField boolean " + object.getClass().getSimpleName() + ": " + getFieldType(field) + " " + field.getName() + " " + field.getBoolean(object));
                break;
            case ebyte:
                field.setByte(object, streamInner.readByte());
                break;
            case ei16: //short
                field.setShort(object, streamInner.readShort());
                break;
            case ei32: //int
                field.setInt(object, streamInner.readInt());
                break;
            case ei64: //long
                field.setLong(object, streamInner.readLong());
                break;
            case edouble:
                field.setDouble(object, streamInner.readDouble());
                break;
            case eString:
                field.set(object, streamInner.readUTF());
                break;
            case eIJMStreamReadWrite:
				// A null nested structure is replaced by a new instance from its no-arg
				// constructor before reading; an existing instance is reused and overwritten in
				// place.
				if (field.get(object) == null) {
					field.set(object, field.getType().newInstance());
				}
				((IJMStreamReadWrite)field.get(object)).read(streamInner);
                break;
            case eenum:
				// An unknown constant name throws IllegalArgumentException, which is swallowed and
				// leaves the field at its previous value; other errors are only logged.
				try {
					field.set(object, Enum.valueOf((Class <Enum>)field.getType(), streamInner.readUTF()));
				} catch (IllegalArgumentException e1) {
				} catch (Throwable e) {
					JMLog.ex(e);
				}            	
                break;
            case ebytearray:
                field.set(object, streamInner.readBytesWithLen());
                break;
            case eintarray:
                {
                    int length = streamInner.readInt();
                    // Caps the count by what the block could hold at four bytes per int before
                    // allocating, so a corrupt length cannot create an oversized array; e.g. a
                    // 20-byte block allows a length of at most 5.
                    if (length < 0 || length > fieldBytes.length / 4) {
                        throw new IOException("Invalid array length " + length + ", " + field.getName());
                    }
                    int[] bytes = new int[length];
                    for (int i = 0; i < length; i++) {
                        bytes[i] = streamInner.readInt();
                    }
                    field.set(object, bytes);
                }
                break;
            case elongarray:
                {
                    int length = streamInner.readInt();
                    // Same bound at eight bytes per long: a 40-byte block permits a length of at
                    // most 5.
                    if (length < 0 || length > fieldBytes.length / 8) {
                        throw new IOException("Invalid array length " + length + ", " + field.getName());
                    }
                    long[] bytes = new long[length];
                    for (int i = 0; i < length; i++) {
                        bytes[i] = streamInner.readLong();
                    }
                    field.set(object, bytes);
                }
                break;
            default:
                throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());                
            }
                        
            streamInner.close();
            bais.close();
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("Field " + field, e);
        }        
    }
    
    /**
     * Encodes one field into a private buffer in the per-type layout that readField expects, then
     * writes the buffer to the outer stream as one length-prefixed block. int[] and long[] are an
     * int count followed by the elements. Callers pass fields that getValueFields has already
     * found to be non-null.
     */
    static public void writeField(IJMStreamReadWrite object, Field field, IJMStreamWriter stream) throws IllegalStateException, IOException {
        if (object == null) {
            throw new IllegalArgumentException("Object is null");
        } else if (field == null) {
            throw new IllegalArgumentException("Field is null");
        } else if (stream == null) {
            throw new IllegalArgumentException("Stream is null");
        }
        
        try  {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            JMStreamWriter streamInner = new JMStreamWriter(baos);
           
            switch ( getFieldType(field) ) {
            case ebool:
                streamInner.writeBoolean(field.getBoolean(object));
                break;
            case ebyte:
                streamInner.writeByte(field.getByte(object));
                break;
            case ei16: //short
                streamInner.writeShort(field.getShort(object));
                break;
            case ei32: //int
                streamInner.writeInt(field.getInt(object));
                break;
            case ei64: //long
                streamInner.writeLong(field.getLong(object));
                break;
            case edouble:
                streamInner.writeDouble(field.getDouble(object));
                break;
            case eString:
                streamInner.writeUTF((String)field.get(object));
                break;
            case eIJMStreamReadWrite:
				((IJMStreamReadWrite)field.get(object)).write(streamInner);
                break;
            case eenum:
        		streamInner.writeUTF(((Enum<?>)field.get(object)).name());
                break;
            case ebytearray:
                streamInner.writeBytesWithLen((byte[])field.get(object));
                break;
            case eintarray:
                {
                    int[] bytes = (int[])field.get(object);
                    streamInner.writeInt(bytes.length);
                    for (int i = 0; i < bytes.length; i++) {
                        streamInner.writeInt(bytes[i] );
                    }
                    
                    break;
                }
            case elongarray:
                {
                    long[] bytes = (long[])field.get(object);
                    streamInner.writeInt(bytes.length);
                    for (int i = 0; i < bytes.length; i++) {
                        streamInner.writeLong(bytes[i] );
                    }                
                }
                break;
            default:
                throw new IOException("Unsupported type!! " + getClassFromField(field) + ", " + field.getName());
            }
            
            // Flushing pushes everything the inner writer holds into baos before its bytes are
            // copied out, so the block written next contains the full payload.
            streamInner.flush();
            stream.writeBytesWithLen(baos.toByteArray());
            
            streamInner.close();
            baos.close();
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("Field " + field, e);
        }        
    }

    /**
     * Human-readable rendering of one field: scalars through their wrapper toString, enums by
     * name, nested structures through their own getSerializedString, and arrays only as their
     * length, e.g. "intArray Length:3". A null result becomes an empty string.
     */
    public static String getSerializedString(IJMStreamReadWrite object, Field field) throws IOException, IllegalStateException {
        String result = "";
        
        if (object == null) {
            throw new IllegalArgumentException("Object is null");
        } else if (field == null) {
            throw new IllegalArgumentException("Field is null");
        }
        
        try  {
            switch ( getFieldType(field) ) {
            case ebool:
                result = Boolean.toString(field.getBoolean(object));
                break;
            case ebyte:
                result = Byte.toString(field.getByte(object));
                break;
            case ei16: //short
                result = Short.toString(field.getShort(object));
                break;
            case ei32: //int
                result = Integer.toString(field.getInt(object));
                break;
            case ei64: //long
                result = Long.toString(field.getLong(object));
                break;
            case edouble:
                result = Double.toString(field.getDouble(object));
                break;
            case eString:
                result = (String)field.get(object);
                break;
            case eIJMStreamReadWrite:
				result = ((IJMStreamReadWrite)field.get(object)).getSerializedString();
                break;
            case eenum:
        		result = ((Enum<?>)field.get(object)).name();
                break;
            case ebytearray:
                result = "ByteArray Length:" + ((byte[])field.get(object)).length;
                break;
            case eintarray:
                result = "intArray Length:" + ((int[])field.get(object)).length;
                break;
            case elongarray:
                result = "LongArray Length:" + ((long[])field.get(object)).length;
                break;
            default:
                throw new IOException("Unsupported type!! " + getClassFromField(field) + ", " + field.getName());                
            }
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException("Field " + field, e);
        }
        
        return result == null ? "" : result;
    }    
    
    @Override
    public String getSerializedString(IJMStreamReadWrite object) throws IllegalStateException, IOException {
        StringBuilder result = new StringBuilder(" JMStructure { \n");
        for (Field field : getValueFields(object)) {
            result.append("(" + field.getName() + ": " + getSerializedString(object, field) + "), \n");
        }
        result.append(" }\n");
        
        return result.toString();
    }    
    
    @Override
    public void fromJSON(IJMStreamReadWrite object, String sJson, String[] prefix) throws IOException {
    	try {
    		if (sJson.trim().length() > 0) {
    			JSONObject jsonObject = new JSONObject(sJson);
        		if (object instanceof JMDate) {
        			((JMDate) object).setTime(jsonObject.getLong(JSON_JMDate));
            	} else if (object instanceof JMVector<?>) {
                    @SuppressWarnings("unchecked")
					JMVector<Object> vector = (JMVector<Object>)object;
                    // The vector must know its element class to rebuild elements; existing
                    // elements are cleared first, so afterwards it holds exactly the JSON entries.
                    if (vector.getInnerType() == null) {
                    	throw new IllegalArgumentException("Type cannot be null");
                    } else {
                    	vector.clear();
                    }                    	
                	JSONArray array = jsonObject.getJSONArray(JSON_JMVector);
                    if (JMStructure.isAssignableFrom(vector.getInnerType(), String.class)) {                    	
                    	for (int i=0; i < array.length(); i++) {
                    		// JSON null entries become empty strings and other values become their
                    		// text, so this loop does not fail on mixed entries.
                    		vector.add(array.optString(i,""));
                    	}
                    } else if (JMStructure.isAssignableFrom(vector.getInnerType(), Long.class)) {
                    	for (int i=0; i < array.length(); i++) {
                    		// Each element is first parsed from a decimal string, the form toJSON
                    		// writes; a plain JSON number goes through the optLong fallback, which
                    		// yields 0 when the entry cannot be read as a number. For example,
                    		// "123" and 123 both add 123.
                    		boolean success = false;
                    		try {
                    			vector.add(Long.parseLong(array.getString(i)));
                    			success = true;
                    		} catch (Throwable t) {
                    		}
                    		if (!success) {
                    			try {
                        			vector.add(array.optLong(i,0));
                        		} catch (Throwable t) {
                        		}
                    		}
                    	}
                    } else if (JMStructure.isAssignableFrom(vector.getInnerType(), Enum.class)) {
                    	for (int i=0; i < array.length(); i++) {
                    		// Entries are looked up by constant name; an unknown name throws
                    		// IllegalArgumentException, which propagates and ends the whole call.
                    		vector.add(Enum.valueOf((Class) vector.getInnerType(), array.getString(i)));
                    	}
                    } else if (JMStructure.isAssignableFrom(vector.getInnerType(), IJMStreamReadWrite.class)) {       
                    	for (int i=0; i < array.length(); i++) {
                    		// Each element gets a fresh instance from the inner type's no-arg
                    		// constructor and is filled from its nested JSON object.
                    		IJMStreamReadWrite object2 = (IJMStreamReadWrite)vector.getInnerType().newInstance();
                        	object2.fromJSON(array.getJSONObject(i).toString());
                    		vector.add(object2);
                    	}                    	
            		} else {
                    	throw new IllegalArgumentException("Unsupported Type");
                    }            		
                } else if (object instanceof JMTable<?,?>) {   
                    @SuppressWarnings("unchecked")
					JMTable<Object,Object> table = (JMTable<Object,Object>)object;
                    // The table is emptied first. Each key of the JMTable object is converted to
                    // the key class, and its value, read as text with "" when missing, to the
                    // value class, both through fromJSONString. Entry order follows the
                    // JSONObject's key iteration and need not match the written order.
                    table.clear();
                	JSONObject obj = jsonObject.getJSONObject(JSON_JMTable);
                	Iterator<String> iter = obj.keys();
                	while (iter.hasNext()) {
                		final String key = iter.next();
                		table.add(fromJSONString(key, table.getKeyClass()), fromJSONString(obj.optString(key,""), table.getValueClass()));
                	}
                } else {
                    for (Field field: getValueFields(object, prefix)) {
                        String fieldname = field.getName();
                        try {
                            //이건 어쩔 수 없이 뭔가 찝찝하지만 여기서 예외 케이스(mSomething -> something) 처리를 함
                            if (fieldname.startsWith("m") && jsonObject.has(fieldname) == false) fieldname = fieldname.substring(1);
                            
                            
                            // Fields with no matching key keep their current values.
                            if (jsonObject.has (fieldname)) {
                                switch ( getFieldType(field) ) {
                                case ebool:
                                    field.setBoolean(object, jsonObject.getBoolean(fieldname));
                                    break;
                                case ebyte:
                                    field.setByte(object, (byte) jsonObject.getInt(fieldname));
                                    break;
                                case ei16: //short
                                    field.setShort(object, (short) jsonObject.getInt(fieldname));
                                    break;
                                case ei32: //int
                                    field.setInt(object, jsonObject.getInt(fieldname));
                                    break;
                                case ei64: //long
                                	// A long is tried as a decimal string first, matching toJSON,
                                	// then as a JSON number; if both fail the field keeps its
                                	// value and no error is raised.
                                	boolean success = false;
                                	try {
                                		field.setLong(object, Long.parseLong(jsonObject.getString(fieldname)));
                                		success = true; 
                                	} catch (Throwable t) {
                                	}
                                	if (!success) {
                                		try {
                                			field.setLong(object, jsonObject.getLong(fieldname));
                                		} catch (Throwable t) {
                                		}
                                	}
                                    break;
                                case edouble:
                                    field.setDouble(object, jsonObject.getDouble(fieldname));
                                    break;
                                case eString:
                                    field.set(object, jsonObject.getString(fieldname));                        
                                    break;
                                case eIJMStreamReadWrite:   
    	                            // A JMUUID field is rebuilt as a new instance from a string
    	                            // id, then from a numeric id; only when both fail is the
    	                            // existing field value filled from a nested JSON object. Other
    	                            // structure fields are always filled in place, which works
    	                            // because getValueFields passes only non-null fields.
    	                            if (JMUUID.class.isAssignableFrom(field.getType())) {
    	                            	boolean success1 = false;
    	                            	try {
    	                            		JMUUID uuid = (JMUUID)field.getType().newInstance();
    	                            		uuid.setUUID(Long.parseLong(jsonObject.getString(fieldname)));
    	                            		field.set(object, uuid);
    	                            		success1 = true; 
    	                            	} catch (Throwable t) {
    	                            	}
    	                            	if (!success1) {
    		                            	try {
    		                            		JMUUID uuid = (JMUUID)field.getType().newInstance();
    		                            		uuid.setUUID(jsonObject.getLong(fieldname));
    		                            		field.set(object, uuid);
    		                            		success1 = true; 
    		                            	} catch (Throwable t) {
    		                            	}
    	                            	}
    	                            	if (!success1) {
    		                            	((IJMStreamReadWrite)field.get(object)).fromJSON(jsonObject.getJSONObject(fieldname).toString());
    	                            	}	                                                   		
    	                            } else {
    	                            	((IJMStreamReadWrite)field.get(object)).fromJSON(jsonObject.getJSONObject(fieldname).toString());
    	                            }	                               
                                    break;
                                case eenum:
                                	field.set(object, Enum.valueOf((Class <Enum>)field.getType(), jsonObject.getString(fieldname)));
                                    break;
                                case ebytearray:
                                	// Byte arrays travel as Base64 text, mirroring toJSON.
                                	field.set(object, JMBase64.decode(jsonObject.getString(fieldname)));
                                    break;
                                // int[] and long[] have no JSON form; as with any per-field
                                // failure, the IOException is wrapped in IllegalStateException by
                                // the catch below.
                                case eintarray:
                                    throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
                                case elongarray:
                                    throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
                                default:
                                    throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
                                }
                            }
                        } catch (Throwable t) {
                            throw new IllegalStateException("Field " + field, t);
                        }
                    }        
                }
        	}
        } catch (JSONException e) {
        	throw new IllegalStateException(e);
        } catch (InstantiationException e) {
        	throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}               
    }
    
    @Override
    public String toJSON(IJMStreamReadWrite object, String[] prefix, int indent) throws IOException {
        try {
        	JSONObject jsonObject = new JSONObject();
        	
        	if (object instanceof JMDate) {
    			jsonObject.put(JSON_JMDate, ((JMDate) object).getTime());
        	} else if (object instanceof JMVector<?>) {
                @SuppressWarnings("unchecked")
				JMVector<Object> vector = (JMVector<Object>)object;
            	JSONArray array = new JSONArray();                	
                if (JMStructure.isAssignableFrom(vector.getInnerType(), String.class)) {
                	for (int i=0; i < vector.size(); i++) {
                		array.put((String)vector.get(i));
                	}
                } else if (JMStructure.isAssignableFrom(vector.getInnerType(), Long.class)) {
                	for (int i=0; i < vector.size(); i++) {
                		// Long elements are written as decimal strings, the form fromJSON parses
                		// first, so values keep all 64 bits through a round trip.
                		array.put(Long.toString((long)vector.get(i)));
                	}
                } else if (JMStructure.isAssignableFrom(vector.getInnerType(), Enum.class)) {
                	for (int i=0; i < vector.size(); i++) {
                		array.put(((Enum<?>)vector.get(i)).name());
                	}
                } else if (JMStructure.isAssignableFrom(vector.getInnerType(), IJMStreamReadWrite.class)) {       
                	for (int i=0; i < vector.size(); i++) {
                		// Each nested structure's JSON text is parsed back into a JSONObject, so
                		// it is nested as an object rather than as an escaped string.
                		array.put(new JSONObject(((IJMStreamReadWrite)vector.get(i)).toJSON(indent)));
                	}                    	
        		} else {
                	throw new IllegalArgumentException("Unsupported Type " + vector.getInnerType());
                }
                
    			jsonObject.put(JSON_JMVector, array);
            } else if (object instanceof JMTable<?,?>) {   
                @SuppressWarnings("unchecked")
				JMTable<Object,Object> table = (JMTable<Object,Object>)object;
            	JSONObject obj = new JSONObject();
            	for (int i = 0; i < table.size(); i++) {
            		// Keys are always rendered compactly with indent -1 because they become
            		// property names; values use the caller's indent.
            		obj.put(toJSONString(table.getKey(i), table.getKeyClass(), -1), toJSONString(table.getValue(i), table.getValueClass(), indent));
            	}
            	jsonObject.put(JSON_JMTable, obj);
            } else {
                for (Field field: getValueFields(object, prefix)) {
                    String fieldname = field.getName();
                    
                    try {
                        switch ( getFieldType(field) ) {
                        case ebool:
                            jsonObject.put(fieldname, field.getBoolean(object));
                            break;
                        case ebyte:
                            jsonObject.put(fieldname, field.getByte(object));
                            break;
                        case ei16: //short
                            jsonObject.put(fieldname, field.getShort(object));
                            break;
                        case ei32: //int
                            jsonObject.put(fieldname, field.getInt(object));
                            break;
                        case ei64: //long
                            // Same decimal-string form as vector longs; fromJSON accepts both this
                            // and plain numbers.
                            jsonObject.put(fieldname, Long.toString(field.getLong(object)));
                            break;
                        case edouble:
                            jsonObject.put(fieldname, field.getDouble(object));
                            break;
                        case eString:
                            jsonObject.put(fieldname, (String)field.get(object));                        
                            break;
                        case eIJMStreamReadWrite:
    						jsonObject.put(fieldname, new JSONObject(((IJMStreamReadWrite)field.get(object)).toJSON(indent)));
                            break;
                        case eenum:
                        	jsonObject.put(fieldname, ((Enum<?>)field.get(object)).name());
                            break;
                        case ebytearray:
                        	jsonObject.put(fieldname, JMBase64.encode((byte[])field.get(object)));
                            break;
                        case eintarray:
                            throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
                        case elongarray:
                            throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
                        default:
                            throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
                        }
                    } catch (Throwable t) {
                        throw new IllegalStateException("Field " + field, t);
                    }
                }
                
            }
        	if (indent >= 0) {
        		return jsonObject.toString(indent);
        	} else {
        		return jsonObject.toString();
        	}
        	
        } catch (JSONException e) {
        	throw new IllegalStateException(e);
		}       
    }

    @Override
    public void read(IJMStreamReadWrite object, final IJMStreamReader stream) throws IOException {
        if (object instanceof JMDate) {
           ((JMDate) object).setTime(stream.readLong());
        } else if (object instanceof JMVector<?>) {
            @SuppressWarnings("unchecked")
			JMVector<Object> vector = (JMVector<Object>)object;
            if (vector.getInnerType() == null) {
            	throw new IllegalArgumentException("Type cannot be null");
            } else {
                // Only String, enum and IJMStreamReadWrite elements have a binary form; a Long
                // vector, which the JSON paths accept, throws here on its first element. With size
                // 0 the vector is only cleared.
                int size = stream.readInt();
                vector.clear();
            	for (int i=0; i < size; i++) {
            		if (JMStructure.isAssignableFrom(vector.getInnerType(), String.class)) {
            			vector.add(stream.readUTF());
            		} else if (JMStructure.isAssignableFrom(vector.getInnerType(), Enum.class)) {            			
						vector.add(Enum.valueOf((Class) vector.getInnerType(), stream.readUTF()));
					} else if (JMStructure.isAssignableFrom(vector.getInnerType(), IJMStreamReadWrite.class)) {            			
						// Nested elements are obtained through stream.readObject for the element
						// class.
						vector.add(stream.readObject((Class) vector.getInnerType()));
            		} else {
                    	throw new IllegalArgumentException("Unsupported Type");
                    }
            	}          		
            }
        } else if (object instanceof JMTable<?,?>) {            
            @SuppressWarnings("unchecked")
			JMTable<Object, Object> table = (JMTable<Object,Object>)object;
            // Both halves are cleared before being read back, so no stale entries remain; keys and
            // values pair up by position.
            table.getKeyVector().clear();
            table.getValueVector().clear();
            table.getKeyVector().read(stream);
            table.getValueVector().read(stream);
        } else {
            int numOfFields = stream.readInt();
            for (int i = 0; i < numOfFields; i++) {

                // Fields are matched by name, so the writer's order does not matter, and fields
                // absent from the stream keep their current values.
                String fieldname = stream.readUTF();
                
                log("read fieldname:" + fieldname + ", " + object.getClass().getSimpleName());
        	    try  {
                    // getField finds public fields only. An unknown name ends in
                    // NoSuchFieldException, and its block is skipped by reading an int length and
                    // skipping that many bytes; a field that is not a value field is skipped the
                    // same way. This keeps the stream aligned for the next field.
                    Field field = object.getClass().getField(fieldname);
                    if (field != null && isValueField(field)) {
                    	log("JMStructure read field " + field.getName());
                        readField(object, field, stream);
                    } else {
                    	log("JMStructure skip field " + field.getName());
                        stream.skipBytes(stream.readInt());
                    }
                } catch (NoSuchFieldException e) {
                	e.printStackTrace();
                    stream.skipBytes(stream.readInt());
                } catch (Throwable e) {            
                    throw new IllegalStateException("invalid field6 : " + fieldname, e);
                }
            }
        }       
    }

    @Override
    public void write(IJMStreamReadWrite object, final IJMStreamWriter stream) throws IOException {       
        if (object instanceof JMDate) {
           stream.writeLong(((JMDate) object).getTime());
        } else if (object instanceof JMVector<?>) {
            JMVector<?> vector = (JMVector<?>)object;            
            stream.writeInt(vector.size());
        	for (int i=0; i < vector.size(); i++) {
        		Object o = vector.get(i);
        		if (JMStructure.isAssignableFrom(vector.getInnerType(), String.class)) {
        			stream.writeUTF((String)o);
        		} else if (JMStructure.isAssignableFrom(vector.getInnerType(), Enum.class)) {            			
                	stream.writeUTF(((Enum<?>)o).name());
				} else if (JMStructure.isAssignableFrom(vector.getInnerType(), IJMStreamReadWrite.class)) {            			
					stream.writeObject((IJMStreamReadWrite)o);
        		} else {
                	throw new IllegalArgumentException("Unsupported Type");
                }
        	}            
        } else if (object instanceof JMTable<?,?>) {   
            @SuppressWarnings("rawtypes")
			JMTable table = (JMTable)object;
            table.getKeyVector().write(stream);
            table.getValueVector().write(stream);
        } else {        
            JMVector<Field> fields = getValueFields(object, new String[] { "m" });
            
            // Fields still equal to the class's default instance are not written
            IJMStreamReadWrite t;
            synchronized (this) {
                // The default lookup takes the same monitor that onConstruct holds while it fills
                // sDefaultValue.
                t = sDefaultValue.get(object.getClass());
            }
            for (int i=0; i < fields.size(); i++) {
                try {
                    // Without a default instance d stays null, and every field is written. Values
                    // are compared with equals, so a nested structure counts as default only if
                    // its own equals says so. After a removal i steps back so that the element
                    // moved into slot i is checked too; e.g. removing index 2 of 5 re-tests the
                    // new index 2.
                    Object d = t == null ? null : fields.get(i).get(t);
                    Object o = fields.get(i).get(object);
                    if (d != null && o != null && d.equals(o)) {
                        fields.remove(i);
                        i--;
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException(e);
                }
            }
            // The count is written first so read knows how many name-and-block pairs follow.
            stream.writeInt(fields.size());
            for (Field field : fields) {
                log("write " + field.getName());
        	    try  {
        		    if (field.get(object) != null) {
        		        stream.writeUTF(field.getName());
        		        writeField(object, field, stream);
        		    }
                } catch (Throwable e) {            
                    throw new IllegalStateException("invalid field5 : " + field.getName(), e);
                }
            }
        }
    }

    @Override
    public synchronized void onConstruct(IJMStreamReadWrite object) {
        // The class is marked before its default instance is created. A nested onConstruct for the
        // same class during newInstance therefore returns at once instead of recursing; another
        // thread waits here until the default instance that write() compares with is stored.
        if (!sInitiated.contains(object.getClass())) {
            sInitiated.add(object.getClass());
            
            try {
                // A failed newInstance is only logged; the class stays in sInitiated, so there is
                // no retry, and write() then writes every field of that class.
                sDefaultValue.put(object.getClass(), (IJMStreamReadWrite)object.getClass().newInstance());
            } catch (Exception ex) {
                JMLog.ex(ex);
            }
        }
    }
}
