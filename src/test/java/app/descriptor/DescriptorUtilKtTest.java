/*
 * Exercises DescriptorUtilKt helpers against Kotlin reflection internals. The tests cover small
 * utilities, callers and boxing for the value class Meters, copying type parameters for Box, and
 * reading repeated protobuf extensions. cls turns a Java class into its ClassDescriptor and member
 * finds a Kotlin member by name. The tests pass the descriptors these return into the helpers.
 */
package app.descriptor;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KCallable;
import kotlin.reflect.jvm.internal.*;
import kotlin.reflect.jvm.internal.calls.*;
import kotlin.reflect.jvm.internal.impl.descriptors.*;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.*;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import org.junit.Test;
import values.Optional;

public class DescriptorUtilKtTest {
    /**
     * AtomicReferenceFieldUpdater needs an accessible volatile field, so slot is public and
     * volatile; casUntilChanged operates on it.
     */
    public volatile Object slot = "a";

    public static ClassDescriptor cls(Class<?> c) {
        return ((KClassImpl<?>) JvmClassMappingKt.getKotlinClass(c)).getDescriptor();
    }

    /**
     * Returns the first Kotlin member with the given name, or null when there is none.
     */
    static KCallableImpl<?> member(Class<?> c, String name) {
        for (KCallable<?> k : JvmClassMappingKt.getKotlinClass(c).getMembers())
            if (k.getName().equals(name)) return (KCallableImpl<?>) k;
        return null;
    }

    @Test
    public void plainHelpers() {
        byte[] profile = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x38, 0x01};
        // Only the payload's second element is checked, read as one long in native byte order.
        byte[] nanos = (byte[]) DescriptorUtilKt.buildSamplePayload(profile).get(1);
        assertEquals(6_500_000L, ByteBuffer.wrap(nanos).order(ByteOrder.nativeOrder()).getLong());
        // Merging keeps each element once, in first-seen order: [1, 2] and [2, 3] give [1, 2, 3].
        assertEquals(List.of(1, 2, 3), new ArrayList<>(DescriptorUtilKt.mergeCollections(List.of(1, 2), List.of(2, 3))));
        assertTrue(DescriptorUtilKt.equalsNullSafe(null, null));
        assertFalse(DescriptorUtilKt.equalsNullSafe(null, "x"));
        AtomicReferenceFieldUpdater u = AtomicReferenceFieldUpdater.newUpdater(getClass(), Object.class, "slot");
        // The first swap finds "a" and succeeds. The second expects "a" but finds "b", so it
        // returns false.
        assertTrue(DescriptorUtilKt.casUntilChanged(u, this, "a", "b"));
        assertFalse(DescriptorUtilKt.casUntilChanged(u, this, "a", "c"));
        Optional some = new Optional() {};
        // Both Optional.Empty and null are dropped, leaving only the other value.
        assertEquals(List.of(some), DescriptorUtilKt.filterNotDefault(Arrays.asList(some, Optional.Empty.INSTANCE, null)));
        StringBuilder js = new StringBuilder();
        // The function name and argument are written as one call statement ending in a semicolon.
        DescriptorUtilKt.callJsFunction(js::append, "f", "1");
        assertEquals("f(1);", js.toString());
    }

    @Test
    public void inlineClassCallsAndValues() throws Exception {
        Caller id = new CallerImpl.Method.Instance(Plain.class.getMethod("id", int.class));
        // id takes a plain Int, so the caller comes back unchanged.
        assertSame(id, DescriptorUtilKt.wrapIfNeeded(id, member(Plain.class, "id").getDescriptor(), false));
        KCallableImpl<?> add = member(Plain.class, "add");
        // add takes Meters, so its caller is wrapped. Calling it with a boxed Meters(5) gives 5 +
        // 1 = 6, so the wrapper unboxes the argument before calling the method.
        Caller wrapped = DescriptorUtilKt.wrapIfNeeded(new CallerImpl.Method.Instance((Method) add.getCaller().getMember()), add.getDescriptor(), false);
        // box-impl builds the boxed Meters object that reflective callers receive.
        Object five = Meters.class.getDeclaredMethod("box-impl", int.class).invoke(null, 5);
        assertEquals(6, wrapped.call(new Object[]{new Plain(), five}));

        // toJavaClass gives the Java class for a value class and null for an ordinary class such
        // as Plain.
        assertEquals(Meters.class, DescriptorUtilKt.toJavaClass(cls(Meters.class)));
        assertNull(DescriptorUtilKt.toJavaClass(cls(Plain.class)));
        // The boxed value becomes 5 with twice's descriptor but comes back unchanged with the
        // property v's descriptor.
        assertEquals(5, DescriptorUtilKt.unboxInlineValue(five, member(Meters.class, "twice").getDescriptor()));
        assertSame(five, DescriptorUtilKt.unboxInlineValue(five, member(Meters.class, "v").getDescriptor()));
        // Asking for an unbox method on String throws KotlinReflectionInternalError.
        assertThrows(KotlinReflectionInternalError.class, () -> DescriptorUtilKt.getUnboxMethod(String.class, null));
    }

    @Test
    public void typeParametersAreCopiedWithSubstitutedBounds() {
        ClassDescriptor box = cls(Box.class);
        List<TypeParameterDescriptor> copies = new ArrayList<>();
        boolean[] changed = {false};
        // Even with an empty substitution, both parameters are copied into copies and changed is
        // set.
        assertNotNull(DescriptorUtilKt.substituteParameters(box.getDeclaredTypeParameters(), TypeSubstitution.EMPTY, box, copies, changed));
        assertEquals(1, copies.get(1).getIndex());
        // U's bound must refer to the copy of T, not to the original, so copied bounds are linked
        // to the copied parameters.
        assertSame(copies.get(0).getTypeConstructor(), copies.get(1).getUpperBounds().get(0).getConstructor());
        assertTrue(changed[0]);
        // A null substitution fails with a message naming the originalSubstitution parameter.
        Exception e = assertThrows(IllegalArgumentException.class, () -> DescriptorUtilKt.substituteOrFail(copies, null, box, copies));
        assertTrue(e.getMessage().contains("'originalSubstitution'"));
    }

    @Test
    public void repeatedExtensionElements() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes, 64);
        // The class message and the two extension fields go into one stream, so the parser sees
        // two classLocalVariable entries after the class fields.
        ProtoBuf.Class.newBuilder().setFqName(1).build().writeTo(out);
        for (int name : new int[]{7, 8})
            out.writeMessage(JvmProtoBuf.classLocalVariable.getNumber(), ProtoBuf.Property.newBuilder().setName(name).build());
        out.flush();
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        JvmProtoBuf.registerAllExtensions(registry);
        ProtoBuf.Class c = ProtoBuf.Class.parseFrom(new ByteArrayInputStream(bytes.toByteArray()), registry);
        // Index 1 is the second entry, with name 8. Index 2 is past the end and gives null, as
        // does an extension that was never written.
        assertEquals(8, ((ProtoBuf.Property) DescriptorUtilKt.getRepeatedElement(c, JvmProtoBuf.classLocalVariable, 1)).getName());
        assertNull(DescriptorUtilKt.getRepeatedElement(c, JvmProtoBuf.classLocalVariable, 2));
        assertNull(DescriptorUtilKt.getExtensionOrNull(c, JvmProtoBuf.classModuleName));
    }
}
