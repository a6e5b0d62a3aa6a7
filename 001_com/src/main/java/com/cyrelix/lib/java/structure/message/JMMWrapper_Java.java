/*
 * Serializes and deserializes JMM messages by reflection over their public fields whose names
 * start with "Call_" or "Reply_". Each block on the wire is an int entry count, then for each
 * entry a UTF field name with its prefix removed, followed by the value written by
 * JMStructureWrapper_Java. List messages add one control entry: List_Call_LimitFrom on calls and
 * List_Reply_DontMore on replies. sendJMM writes the order ID from OrderJMM and the call fields,
 * then reads a boolean acknowledgement and the reply fields into the same object. On a list reply,
 * List_Call_LimitFrom moves forward by the number of items received, so repeated calls page
 * through a list.
 */
package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;

public class JMMWrapper_Java
{
    public static void log(String s)
    {
    }

    // ListReply필드 구함
    public static <T extends JMM> JMVector<?> getList(T jmm)
        throws IOException
    {
        // Looks only when getListMaxCount is positive. It searches the "Reply_" value fields for
        // the first one named Reply_List_ whose type is a JMVector and returns that field's
        // current value. Reflection failures are rethrown as IOException carrying the field name.
        if (jmm.getListMaxCount() <= 0)
            throw new IOException("List Field unfindable");

        JMVector<Field> flds =
            JMStructureWrapper_Java
                .getValueFields(jmm, new String[] {"Reply_"});

        // The first match in the order returned by getValueFields wins, so a message with several
        // Reply_List_ fields always yields the earliest.
        for (Field fld : flds)
            if (fld.getName().startsWith("Reply_List_")
                && JMVector.class.isAssignableFrom(fld.getType()))
            {
                try
                {
                    return (JMVector<?>) fld.get(jmm);
                }
                catch (IllegalAccessException e)
                {
                    throw new IOException(
                        "Field " + fld.getName() + ", " + e.getMessage());
                }
                catch (Exception e)
                {
                    throw new IOException(
                        "Field " + fld.getName() + ", " + e.getMessage());
                }
            }

        throw new IOException("List Field unfindable");
    }

    // --------------------------------------------
    // ov1_Call 요청패킷 기록 (전송)
    // --------------------------------------------
    public static <T extends JMM> void ov1_writeCallFields(T jmm, JMStreamWriter dos)
        throws IOException
    {
        log("ov1_writeCallFields " + jmm.getListMaxCount() + " "
            + jmm.List_Call_ListMaxCount + ", " + jmm.getClass().getSimpleName());

        writeFields(jmm, "Call_", dos);
    }

    // ov2_Call 요청패킷 읽기
    public static <T extends JMM> void ov2_readCallFields(T jmm, JMStreamReader dis)
        throws IOException
    {
        log("ov2_readCallFields " + jmm.getListMaxCount() + " "
            + jmm.List_Call_ListMaxCount + ", " + jmm.getClass().getSimpleName());

        readFields(jmm, "Call_", dis);
    }

    // --------------------------------------------
    // ov3_Reply 응답패킷 기록 (전송)
    // --------------------------------------------
    public static <T extends JMM> void ov3_writeReplyFields(T jmm, JMStreamWriter dos)
        throws IOException
    {
        log("ov3_writeReplyFields " + jmm.getListMaxCount() + " "
            + jmm.List_Call_ListMaxCount + ", " + jmm.getClass().getSimpleName());

        // 리스트가 아니거나 리스트 크기가 최대 갯수와 다르면 더 받을 항목이 없음
        if (jmm.List_Reply_DontMore == false)
        {
            if (jmm.getListMaxCount() > 0)
            {
                if (getList(jmm).size() != jmm.getListMaxCount())
                    jmm.List_Reply_DontMore = true;
            }
            else
            {
                jmm.List_Reply_DontMore = true;
            }
        }

        // The flag must be settled before this call, because writeFields sends List_Reply_DontMore
        // as the control entry of a list reply.
        writeFields(jmm, "Reply_", dos);

        log("ov3_writeReplyFields 2 " + jmm.List_Reply_DontMore);
    }

    // ---------------------------------------
    // ov4_Reply 응답패킷 읽기
    // ---------------------------------------
    public static <T extends JMM> void ov4_readReplyFields(T jmm, JMStreamReader dis)
        throws IOException
    {
        // Reads first, so the list size used below is the one just received. For example,
        // LimitFrom 0 with 20 items received becomes 20, and the next call starts from there.
        readFields(jmm, "Reply_", dis);

        log("ov4_readReplyFields " + jmm.getListMaxCount() + " "
            + jmm.List_Call_ListMaxCount + ", " + jmm.getClass().getSimpleName());

        if (jmm.getListMaxCount() > 0) // List인 경우,
        {
            log(
                "Reply_getListMaxCount " + jmm.List_Call_LimitFrom + " " + getList(jmm).size());
            jmm.List_Call_LimitFrom += getList(jmm).size();
        }
    }

    /**
     * List_Call_LimitFrom, List_Call_ListMaxCount, List_Reply_DontMore 는
     * 접두사 없이 필드명을 구별한다.
     */
    @SuppressWarnings("resource")
    public static <T extends JMM> void readFields(T jmm, String jmmPrefix,
        JMStreamReader dis)
        throws IOException
    {
        // The first int is the number of name and value entries that follow, not a list size.
        int listMaxCount = dis.readInt();
        String fieldNameWithoutPrefix;
        Field field;
        log("JMM read field count " + listMaxCount);

        for (int a = 0; a < listMaxCount; a++)
        {
            fieldNameWithoutPrefix = dis.readUTF();

            try
            {
                field = null;
                log("Read FieldName " + fieldNameWithoutPrefix);

                // The three control names arrive without a prefix, so they are looked up as they
                // are rather than being prefixed.
                if (fieldNameWithoutPrefix.compareTo("List_Call_LimitFrom") == 0)
                {
                    field = jmm.getClass()
                        .getField("List_Call_LimitFrom");
                }
                else if (fieldNameWithoutPrefix.compareTo("List_Call_ListMaxCount") == 0)
                {
                    field = jmm.getClass()
                        .getField("List_Call_ListMaxCount");
                }
                else if (fieldNameWithoutPrefix.compareTo("List_Reply_DontMore") == 0)
                {
                    field = jmm.getClass()
                        .getField("List_Reply_DontMore");
                }
                else
                {
                    // Any other name gets this block's prefix back; for example, "X" read in a
                    // reply block looks up Reply_X.
                    field = jmm.getClass().getField(jmmPrefix + fieldNameWithoutPrefix);
                }

                if (field != null && JMStructureWrapper_Java.isValueField(field))
                {
                    JMStructureWrapper_Java.readField(jmm, field, dis);
                }
                else
                    dis.skipBytes(dis.readInt());
            }
            catch (NoSuchFieldException e)
            {
                // Names the receiving class lacks are skipped the same way, so a reader tolerates
                // entries that its own class does not declare.
                dis.skipBytes(dis.readInt());
            }
            catch (Throwable e)
            {
                // Any other failure stops the whole read and reports the prefixed field name.
                e.printStackTrace();
                throw new IllegalStateException(
                    "invalid field3 : " + jmmPrefix + fieldNameWithoutPrefix, e);
            }
        }
    }

    // Call 필드만 기록하여 전송함.
    public static <T extends JMM> void sendJMLog(T jmm, Socket sock)
        throws IOException
    {
        // Writes only the count-prefixed call fields, with no order ID first and no
        // acknowledgement or reply read afterwards.
        JMStreamWriter dos = new JMStreamWriter(sock.getOutputStream());
        ov1_writeCallFields(jmm, dos);
        dos.flush();
    }

    // 미리 약속된 명령 번호 전송.
    // ret-수신에 대한 결과값만 돌려줌
    public static <T extends JMM> boolean sendJMM(T jmm, Socket sock)
        throws IOException
    {
        log("*** JMMSender sendJMM " + jmm.getClass().getName());

        JMStreamWriter dos = new JMStreamWriter(sock.getOutputStream());
        // The order ID comes first so the receiver can create the matching class through
        // OrderJMM.getJMM; an unregistered class throws IllegalArgumentException before anything
        // is written.
        dos.writeInt(OrderJMM.getOrderID(jmm.getClass()));

        ov1_writeCallFields(jmm, dos);

        dos.flush();

        log("*** JMMSender writed " + jmm.getClass().getName());

        JMStreamReader dis = new JMStreamReader(sock.getInputStream());
        // 수신확인
        if (dis.readBoolean())
        {
            log("*** JMMSender read result ");
            ov4_readReplyFields(jmm, dis);

            log("*** JMMSender readed " + jmm.getClass().getName());
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * The count written is the number of prefixed value fields, plus one when the message is a
     * list, to cover the control entry sent after them.
     */
    public static <T extends JMM> void writeFields(T jmm, String jmmPrefix,
        JMStreamWriter dos)
        throws IOException
    {
        JMVector<Field> listFields = JMStructureWrapper_Java
            .getValueFields(jmm, new String[] {jmmPrefix});

        dos.writeInt(listFields.size() + (jmm.getListMaxCount() > 0 ? 1 : 0));
        log("JMM write field count " + listFields.size());

        for (Field f : listFields)
        {
            log("전송 Field " + f.getName());

            try
            {
                // A field whose value is null gets no name and no value on the wire.
                if (f.get(jmm) != null)
                {
                    // The prefix is removed, for example Call_X is sent as X, so readFields can
                    // add its own side's prefix back.
                    dos.writeUTF(f.getName().substring(jmmPrefix.length()));
                    JMStructureWrapper_Java.writeField(jmm, f, dos);
                }
            }
            catch (Throwable e)
            {
                throw new IllegalStateException(
                    "invalid field1 : " + f.getName(), e);
            }
        }

        if (jmm.getListMaxCount() > 0)
        {
            try
            {
                // CALL일경우, 한계리스트번호 전송
                if (jmmPrefix.compareTo("Call_") == 0)
                {
                    dos.writeUTF("List_Call_LimitFrom");
                    JMStructureWrapper_Java.writeField(jmm,
                        jmm.getClass().getField("List_Call_LimitFrom"), dos);
                }
                // CALL일경우, ListReply 최대갯수 전송 (앞 조건과 같아 실행되지 않음)
                else if (jmmPrefix.compareTo("Call_") == 0)
                {
                    dos.writeUTF("List_Call_ListMaxCount");
                    JMStructureWrapper_Java.writeField(jmm,
                        jmm.getClass()
                            .getField("List_Call_ListMaxCount"),
                        dos);
                }
                // Reply일경우, 더 받을 항목이 없는지(DontMore) 전송
                else if (jmmPrefix.compareTo("Reply_") == 0)
                {
                    log("전송 ListReply");

                    dos.writeUTF("List_Reply_DontMore");
                    JMStructureWrapper_Java.writeField(jmm,
                        jmm.getClass()
                            .getField("List_Reply_DontMore"),
                        dos);
                }
            }
            catch (Throwable e)
            {
                // Any failure while writing the control entry is wrapped with the prefix so the
                // bad message type can be told apart.
                throw new IllegalStateException(
                    "invalid field2 : " + jmmPrefix + " ListField ", e);
            }
        }
    }
}
