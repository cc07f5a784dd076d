/*
 * Checks VersionRequirementTable parsing, writing, merging and partial results. Given a table,
 * bytes serializes it. Given null, it writes one requirement at field 1 and an int at field 5. The
 * parsed table must keep that int, so that writing it again gives the same bytes.
 */
package app.metadata;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.*;
import org.junit.Test;

public class VersionRequirementTableTest {
    static final ExtensionRegistryLite NONE = ExtensionRegistryLite.getEmptyRegistry();

    static byte[] bytes(MessageLite table) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes, 64);
        if (table != null) table.writeTo(out);
        else {
            out.writeMessage(1, ProtoBuf.VersionRequirement.newBuilder().setVersion(3).build());
            out.writeInt32(5, 9);
        }
        out.flush();
        return bytes.toByteArray();
    }

    static CodedInputStream in(byte[] b) {
        return CodedInputStream.newInstance(new ByteArrayInputStream(b));
    }

    @Test
    public void parsesWritesAndMerges() throws Exception {
        byte[] in = bytes(null);
        VersionRequirementTable t = new VersionRequirementTable(in(in), NONE);
        assertEquals(3, t.requirement_.get(0).getVersion());
        // Writing the parsed table reproduces the input exactly, including the field 5 value.
        assertArrayEquals(in, bytes(t));
        // Merging the same bytes again adds a second requirement and doubles the serialized
        // length.
        VersionRequirementTable twice = (VersionRequirementTable) VersionRequirementTable.newBuilder(t).mergeFrom(in(in), NONE).build();
        assertEquals(2, twice.requirement_.size());
        assertEquals(2 * in.length, bytes(twice).length);
    }

    @Test
    public void truncatedInputKeepsWhatWasRead() throws Exception {
        // Cutting the input to five bytes keeps the first requirement whole but leaves the rest
        // incomplete, so parsing throws.
        byte[] cut = Arrays.copyOf(bytes(null), 5);
        InvalidProtocolBufferException e = assertThrows(InvalidProtocolBufferException.class, () -> new VersionRequirementTable(in(cut), NONE));
        // The exception carries the unfinished table holding the one requirement read so far.
        assertEquals(1, ((VersionRequirementTable) e.getUnfinishedMessage()).requirement_.size());
        VersionRequirementTable.Builder builder = new VersionRequirementTable.Builder();
        assertThrows(InvalidProtocolBufferException.class, () -> builder.mergeFrom(in(cut), NONE));
        // A builder whose merge fails still holds the requirement it read before the failure.
        assertEquals(1, builder.buildPartial().requirement_.size());
    }
}
