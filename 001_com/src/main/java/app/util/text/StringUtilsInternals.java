// Helpers moved out of StringUtils: they reach into library internals that are not on the class path
// (javacpp's package-private IndexedSet, Play services and aspectj internals, the missing MJPEGGenerator).
// Nothing calls them; this file stays out of the build.
package app.util.text;

import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.cyrerio.everysing.server.cserver.util.MJPEGGenerator;

import d.h.b.d.j.j.d0;
import d.h.b.d.j.j.r0;
import d.h.b.e.a.a.h.o.b;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.bytedeco.javacpp.tools.IndexedSet;

public class StringUtilsInternals {
    public static void printIndexedClass(IndexedSet indexedSet, Class clazz, StringBuilder stringBuilder, String string, PrintWriter printWriter) {
        stringBuilder.append(indexedSet.index(clazz));
        stringBuilder.append(string);
        printWriter.println(stringBuilder.toString());
    }

    public static b createTracker(String processInfo, String string) {
        // The returned b is created fresh and does not hold processInfo or string.
        d.h.b.e.a.a.k.b.b(processInfo, string);
        return new b();
    }

    public static StringBuilder aspectBeforeBuilder(s.e.a.a.a joinPoint, String processInfo) {
        // The aspect advice runs before the builder is created, so it sees the join point before
        // any string work.
        RequiresParseDetailAspect.aspectOf().before(joinPoint);
        return new StringBuilder(processInfo);
    }

    public static Object putAndGetValue(Long lowerMediaId, d0 transform, String inputStream, r0 upperMediaId) {
        // The write to transform happens before upperMediaId is read, so a value that depends on
        // it sees the update.
        transform.b(inputStream, lowerMediaId);
        return upperMediaId.a();
    }

    public static String appendViewValue(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.B());
        return stringBuilder.toString();
    }

    public static void sendConcatMessage(String userName, String string, d.h.e.i.e.b gossipMessage) {
        gossipMessage.b(userName + string);
    }

    public static void writeSwappedInt(int length, ByteArrayOutputStream output) throws IOException {
        // The int is byte-swapped before being turned into bytes, so the order written follows
        // swapInt, not Java's big-endian default.
        output.write(MJPEGGenerator.intBytes(MJPEGGenerator.swapInt(length)));
    }
}
