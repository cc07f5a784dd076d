/*
 * Checks two predicates over Kotlin reflection's internal type model. A type parameter whose
 * container is a type alias counts as a type alias parameter; a class's own type parameter does
 * not. The class parameter's default type is expected to need type alias expansion, while the
 * class's default type is not.
 */
package app.typeutil;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import kotlin.reflect.jvm.internal.impl.descriptors.*;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.*;
import org.junit.Test;

public class TypePredicatesTest {
    @Test
    public void classifierKinds() {
        ClassDescriptor box = app.descriptor.DescriptorUtilKtTest.cls(app.descriptor.Box.class);
        KotlinType t = box.getDeclaredTypeParameters().get(0).getDefaultType();
        // A TypeAliasDescriptor proxy whose every method returns null. Its only use is as the
        // declaration that contains X.
        Object alias = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{TypeAliasDescriptor.class}, (p, m, a) -> null);
        KotlinType x = TypeParameterDescriptorImpl.createForFurtherModification((TypeAliasDescriptor) alias, Annotations.Companion.getEMPTY(),
                false, Variance.INVARIANT, Name.identifier("X"), 0, SourceElement.NO_SOURCE, LockBasedStorageManager.NO_LOCKS).getDefaultType();
        assertEquals(true, ContainsTypeAliasParametersLambda.INSTANCE.invoke(x));
        assertEquals(false, ContainsTypeAliasParametersLambda.INSTANCE.invoke(t));
        assertEquals(true, RequiresTypeAliasExpansionLambda.INSTANCE.invoke(t));
        assertEquals(false, RequiresTypeAliasExpansionLambda.INSTANCE.invoke(box.getDefaultType()));
    }
}
