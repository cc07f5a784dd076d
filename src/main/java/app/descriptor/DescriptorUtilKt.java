/*
 * Gathers static helpers that share no mutable state. One group supports Kotlin reflection:
 * wrapIfNeeded decides whether a Caller must be wrapped in a ValueClassAwareCaller, and
 * unboxInlineValue chains getUnderlyingType, getJavaClassOfType, toJavaClass and getUnboxMethod to
 * call an inline class's unbox-impl. substituteOrFail delegates to substituteParameters, which
 * copies type parameters under a new declaration and rewrites their upper bounds; both throw
 * through reportNull on null arguments. The rest read protobuf extensions, merge collections,
 * build byte payloads, send script text to an AdWebView and retry atomic swaps.
 */
package app.descriptor;

import android.view.MotionEvent;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.calls.BoundCaller;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import collections.CollectionBuilder;

import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import org.json.JSONObject;

import ads.AdLogger;
import ads.AdWebView;

import values.Optional;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class DescriptorUtilKt {

    /**
     * Holds the framework name and tag attribute ids, in that order.
     */
    public static final int[] nameTagAttrs = new int[]{
            android.R.attr.name, android.R.attr.tag
    };

    /**
     * Holds the name, id and tag attribute ids, in that order.
     */
    public static final int[] nameIdTagAttrs = new int[]{
            android.R.attr.name, android.R.attr.id, android.R.attr.tag
    };

    /**
     * Wraps the caller when any one of four checks finds an inline class type: the descriptor is
     * the getter of a value class's underlying property, a value parameter has an inline class
     * type, the extension receiver does, or, for a caller that is not a BoundCaller, the owner
     * type from getUnderlyingType does. The checks stop at the first match; otherwise the receiver
     * is returned unchanged.
     */
    public static final Caller wrapIfNeeded(Caller receiver, CallableMemberDescriptor descriptor, boolean explicitReceiversReversed) {
        boolean needsUnbox = InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor);
        if (!needsUnbox) {
            List<ValueParameterDescriptor> valueParameters = descriptor.getValueParameters();
            boolean hasInlineParameter = false;
            for (ValueParameterDescriptor parameter : valueParameters) {
                if (InlineClassesUtilsKt.isInlineClassType(parameter.getType())) {
                    hasInlineParameter = true;
                    break;
                }
            }
            if (hasInlineParameter) {
                needsUnbox = true;
            } else {
                KotlinType receiverType = descriptor.getExtensionReceiverParameter() != null ? descriptor.getExtensionReceiverParameter().getType() : null;
                if (receiverType != null && InlineClassesUtilsKt.isInlineClassType(receiverType)) {
                    needsUnbox = true;
                } else if (!(receiver instanceof BoundCaller)) {
                    KotlinType ownerInlineClassType = getUnderlyingType(descriptor);
                    needsUnbox = ownerInlineClassType != null && InlineClassesUtilsKt.isInlineClassType(ownerInlineClassType);
                }
            }
        }
        return needsUnbox ? new ValueClassAwareCaller<>(descriptor, receiver, explicitReceiversReversed) : receiver;
    }

    /**
     * Indices at or above the repeated extension's count give null rather than reaching
     * getExtension.
     */
    public static final Object getRepeatedElement(ExtendableMessage containingMessage, GeneratedExtension extensionDefinition, int i) {
        int count = containingMessage.getExtensionCount(extensionDefinition);
        if (i < count) {
            return containingMessage.getExtension(extensionDefinition, i);
        }
        return null;
    }

    /**
     * Builds one TypeParameterDescriptorImpl copy per parameter, owned by
     * newContainingDeclaration, and maps each original type constructor to the copy's default
     * type. Bounds are rewritten only after every copy exists, so a bound that names a later
     * parameter can still resolve. Returns null when any bound fails to substitute; copies added
     * to result before that point stay there. wereChanges may be null; when it is given, its first
     * slot is set to true once any bound changes.
     */
    public static TypeSubstitutor substituteParameters(List<TypeParameterDescriptor> typeParameters,
                                                       TypeSubstitution originalSubstitution,
                                                       DeclarationDescriptor newContainingDeclaration,
                                                       List result,
                                                       boolean[] wereChanges) {
        // typeParameters is not checked here; codes 6 to 8 make reportNull name the argument that
        // is null.
        if (originalSubstitution == null) reportNull(6);
        if (newContainingDeclaration == null) reportNull(7);
        if (result == null) reportNull(8);
        HashMap originalToCopy = new HashMap<>();
        HashMap<TypeParameterDescriptor, TypeParameterDescriptorImpl> copySubstitutionContext = new HashMap<>();
        int i = 0;
        for (TypeParameterDescriptor parameter : typeParameters) {
            // The copy's index is its position in typeParameters, and its source element is
            // NO_SOURCE.
            TypeParameterDescriptorImpl typeParameterCopy = TypeParameterDescriptorImpl.createForFurtherModification(
                    newContainingDeclaration, parameter.getAnnotations(),
                    parameter.isReified(), parameter.getVariance(), parameter.getName(), i, SourceElement.NO_SOURCE, parameter.getStorageManager()
            );
            originalToCopy.put(parameter.getTypeConstructor(), new TypeProjectionImpl(typeParameterCopy.getDefaultType()));
            copySubstitutionContext.put(parameter, typeParameterCopy);
            // Copies are appended in the same order as the originals.
            result.add(typeParameterCopy);
            i++;
        }
        TypeConstructorSubstitution substitutionFromOriginalTypeParametersToNewOnes = TypeConstructorSubstitution.createByConstructorsMap(originalToCopy);
        TypeSubstitutor substitutorToSubstituteBounds = TypeSubstitutor.createChainedSubstitutor(originalSubstitution, substitutionFromOriginalTypeParametersToNewOnes);
        // The second substitutor chains the non-approximating form of originalSubstitution with
        // the same parameter mapping.
        TypeSubstitutor substitutorWithoutDefaultToSubstituteBounds = TypeSubstitutor.createChainedSubstitutor(originalSubstitution.replaceWithNonApproximating(), substitutionFromOriginalTypeParametersToNewOnes);

        for (TypeParameterDescriptor param : typeParameters) {
            TypeParameterDescriptorImpl copy = copySubstitutionContext.get(param);
            for (KotlinType upperBound : param.getUpperBounds()) {
                ClassifierDescriptor classifierDescriptor = upperBound.getConstructor().getDeclarationDescriptor();
                // A bound whose classifier is a type parameter with recursive bounds uses the substitutor built
                // on originalSubstitution itself. Every other bound uses the one built on the
                // wrapped substitution.
                TypeSubstitutor originalToUse = (classifierDescriptor instanceof TypeParameterDescriptor
                        && TypeUtilsKt.hasTypeParameterRecursiveBounds((TypeParameterDescriptor) classifierDescriptor, null, null))
                        ? substitutorToSubstituteBounds
                        : substitutorWithoutDefaultToSubstituteBounds;

                KotlinType substitutedUpperBound = originalToUse.substitute(upperBound, Variance.OUT_VARIANCE);
                // A single failed bound aborts the whole substitution, and the current copy is
                // never marked initialized.
                if (substitutedUpperBound == null) return null;
                // The comparison is by reference, so only a new KotlinType object counts as a
                // change.
                if (substitutedUpperBound != upperBound && wereChanges != null) wereChanges[0] = true;
                copy.addUpperBound(substitutedUpperBound);
            }
            // Marks a copy initialized only after all of its upper bounds have been added.
            copy.setInitialized();
        }

        return substitutorToSubstituteBounds;
    }

    /**
     * Reads bytes 10 and 11 as a little-endian 16-bit value and scales it by 1000000000 / 48000,
     * so derivedProfile needs at least 12 bytes. For example, byte 10 = 0x80 and byte 11 = 0x01
     * give 384, and 384 * 1000000000 / 48000 = 8000000. The list holds the input array, that value
     * and the constant, with both numbers encoded by longToBytes.
     */
    public static List buildSamplePayload(byte[] derivedProfile) {
        int highByte = derivedProfile[11] & 255;
        int lowByte = derivedProfile[10] & 255;
        List<byte[]> samplePayload = new ArrayList<>(3);
        samplePayload.add(derivedProfile);
        // Multiplies in long before dividing so the product cannot overflow int; only the quotient
        // is cast back.
        int sampleLengthNanos = (int) ((long) ((highByte << 8) | lowByte) * 1000000000L / 48000);
        samplePayload.add(longToBytes(sampleLengthNanos));
        samplePayload.add(longToBytes(80000000L));
        return samplePayload;
    }

    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // Uses the platform's native byte order, so the eight bytes differ between little- and
        // big-endian machines.
        buffer.order(ByteOrder.nativeOrder());
        buffer.putLong(x);
        return buffer.array();
    }

    /**
     * Returns null for anything other than an inline-class ClassDescriptor, and throws when such a
     * class has no Java class object.
     */
    public static final Class toJavaClass(DeclarationDescriptor descriptor) {
        if (descriptor instanceof ClassDescriptor && InlineClassesUtilsKt.isInlineClass(descriptor)) {
            ClassDescriptor classDescriptor = (ClassDescriptor) descriptor;
            Class result = UtilKt.toJavaClass(classDescriptor);
            if (result == null) throw new KotlinReflectionInternalError("Class object for the class " + classDescriptor.getName() + " cannot be found (classId=" + DescriptorUtilsKt.getClassId((ClassifierDescriptor) descriptor) + ')');
            return result;
        }
        return null;
    }

    /**
     * Produces script such as (window.AFMA_ReceiveMessage || function() {})('evt',{"a":1}); and
     * falls back to an empty function when the page defines no receiver. The event name goes
     * inside single quotes as given, and data is added as its JSON text.
     */
    public static void dispatchAfmaEvent(final AdWebView webView, String an_event, final JSONObject data) {
        final StringBuilder sb = new StringBuilder("(window.AFMA_ReceiveMessage || function() {})('");
        sb.append(an_event);
        sb.append("',");
        sb.append(data.toString());
        sb.append(");");
        AdLogger.log("Dispatching AFMA event: ".concat(sb.toString()));
        webView.evaluate(sb.toString());
    }

    // Calls Throwable.addSuppressed reflectively and ignores any failure.
    public static void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Class<Throwable> type = Throwable.class;
            String name = "addSuppressed";
            Class<?>[] params = new Class[]{Throwable.class};
            // The method is looked up again on every call; any failure, including its absence, is
            // swallowed by the catch below.
            Method method = type.getDeclaredMethod(name, params);
            Object[] args = new Object[]{exception};
            method.invoke(cause, args);
        } catch (Exception ignored) {
        }
    }

    // Always throws; index 4 reports a null return value, every other index a null argument.
    public static void reportNull(int n) {
        // For example, n = 7 gives "Argument for @NotNull parameter 'newContainingDeclaration' of
        // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters
        // must not be null" as an IllegalArgumentException.
        String messageFormat = (n != 4) ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[(n != 4) ? 3 : 2];
        switch (n) {
            case 1:
            case 6:
                args[0] = "originalSubstitution";
                break;
            case 2:
            case 7:
                args[0] = "newContainingDeclaration";
                break;
            case 3:
            case 8:
                args[0] = "result";
                break;
            case 4:
                args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
            // Covers 0, 5 and any other code that is not listed.
            default:
                args[0] = "typeParameters";
                break;
        }
        if (n != 4) {
            args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
        } else {
            args[1] = "substituteTypeParameters";
        }
        if (n != 4) {
            args[2] = "substituteTypeParameters";
        }
        String logString = String.format(messageFormat, args);
        throw (n != 4) ? new IllegalArgumentException(logString) : new IllegalStateException(logString);
    }

    /**
     * Two nulls count as equal; otherwise the first argument's equals decides.
     */
    public static boolean equalsNullSafe(Object element, Object element1) {
        if (element == element1) return true;
        if (element == null) return false;
        return element.equals(element1);
    }

    /**
     * Passes null for wereChanges, so change tracking is skipped, and turns a null result from
     * substituteParameters into an AssertionError.
     */
    public static TypeSubstitutor substituteOrFail(List typeParameters, TypeSubstitution originalSubstitution, DeclarationDescriptor newContainingDeclaration, List result) {
        if (originalSubstitution == null) reportNull(1);
        if (newContainingDeclaration == null) reportNull(2);
        if (result == null) reportNull(3);
        TypeSubstitutor substitutor = substituteParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null);
        if (substitutor == null) throw new AssertionError("Substitution failed");
        return substitutor;
    }

    // Retries the swap while the field still holds the expected value.
    public static boolean casUntilChanged(AtomicReferenceFieldUpdater updater, Object target, Object expected, Object update) {
        while (true) {
            // Returns true as soon as a swap succeeds; returns false only after a failed swap is
            // followed by a read that no longer equals expected by reference.
            if (updater.compareAndSet(target, expected, update)) {
                return true;
            }
            if (updater.get(target) == expected) {
                continue;
            }
            if (updater.get(target) != expected) {
                return false;
            }
        }
    }

    /**
     * Casts each element to Optional, so a non-Optional element throws ClassCastException.
     * Elements that are null or Optional.Empty.INSTANCE are dropped, and the rest keep their
     * order.
     */
    public static final CollectionBuilder filterNotDefault(Iterable elements) {
        CollectionBuilder result = new CollectionBuilder<>();

        for (Object element : elements) {
            Optional value = (Optional) element;
            if (value != null && value != Optional.Empty.INSTANCE) {
                result.add(element);
            }
        }

        return result;
    }

    public static void callJsFunction(AdWebView adWebView, String functionName, String data) {
        // Inserts data verbatim as the argument list; functionName "f" with data "1, 2" yields
        // f(1, 2);.
        adWebView.evaluate(functionName + "(" + data + ");");
    }

    // Rethrows any throwable without declaring it.
    static private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    public static final Object getExtensionOrNull(ExtendableMessage message, GeneratedExtension extension) {
        return message.hasExtension(extension) ? message.getExtension(extension) : null;
    }

    /**
     * collection2 must not be null. An empty collection2 returns collection1 as is, even when that
     * is null. A LinkedHashSet collection1 is changed in place; any other collection is copied
     * into a new LinkedHashSet, which keeps first-seen order and drops duplicates.
     */
    public static final Collection mergeCollections(Collection collection1, Collection collection2) {
        if (collection2.isEmpty()) {
            return collection1;
        }
        if (collection1 == null) {
            return collection2;
        }
        if (collection1 instanceof LinkedHashSet) {
            ((LinkedHashSet) collection1).addAll(collection2);
            return collection1;
        } else {
            AbstractCollection result = new LinkedHashSet<>(collection1);
            result.addAll(collection2);
            return result;
        }
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        // Requires every bit of source to be set; for a source mask of 0x1002, an event whose
        // source has only 0x0002 gives false.
        return (event.getSource() & source) == source;
    }

    /**
     * Prefers the dispatch receiver's type. Without one, a constructor with an extension receiver
     * uses that receiver's type, and any other descriptor with an extension receiver uses its
     * containing class's default type. The result is null when there is no receiver, or when the
     * containing declaration is not a class.
     */
    public static final KotlinType getUnderlyingType(CallableDescriptor descriptor) {
        ReceiverParameterDescriptor dispatchReceiverParameter = descriptor.getDispatchReceiverParameter();
        ReceiverParameterDescriptor extensionReceiverParameter = descriptor.getExtensionReceiverParameter();
        KotlinType kotlinType = null;
        if (dispatchReceiverParameter != null) {
            kotlinType = dispatchReceiverParameter.getType();
        } else if (extensionReceiverParameter != null) {
            if (descriptor instanceof ConstructorDescriptor) {
                kotlinType = extensionReceiverParameter.getType();
            } else {
                DeclarationDescriptor containingDeclaration = descriptor.getContainingDeclaration();
                ClassDescriptor containingClass = (containingDeclaration instanceof ClassDescriptor) ? (ClassDescriptor) containingDeclaration : null;
                if (containingClass != null) {
                    kotlinType = containingClass.getDefaultType();
                }
            }
        }
        return kotlinType;
    }

    public static final Class getJavaClassOfType(final KotlinType type) {
        // Yields null whenever the type's classifier is not an inline class.
        return toJavaClass(type.getConstructor().getDeclarationDescriptor());
    }

    public static final Object unboxInlineValue(Object value, CallableMemberDescriptor descriptor) {
        try {
            // The underlying property of an inline class is returned as is.
            if (descriptor instanceof PropertyDescriptor && InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass((PropertyDescriptor) descriptor)) return value;
            KotlinType kotlinType = getUnderlyingType(descriptor);
            Class<?> inlineClass = kotlinType != null ? getJavaClassOfType(kotlinType) : null;
            // Calls unbox-impl on value only when the owner type maps to an inline class;
            // otherwise value passes through unchanged.
            return inlineClass != null ? getUnboxMethod(inlineClass, descriptor).invoke(value) : value;
        } catch (Throwable exception) {
            // Failures from reflection, including InvocationTargetException, reach the caller
            // unwrapped by this method.
            throw rethrowUnchecked(exception);
        }
    }

    public static final Method getUnboxMethod(Class inlineClass, CallableDescriptor descriptor) {
        try {
            // Finds only a method declared directly on inlineClass with that exact name and no
            // parameters.
            return inlineClass.getDeclaredMethod("unbox-impl");
        } catch (NoSuchMethodException exception) {
            throw new KotlinReflectionInternalError("No unbox method found in inline class: " + inlineClass + " (calling " + descriptor + ')');
        }
    }

}
