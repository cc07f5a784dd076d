// Stand-in for a kotlin-reflect internal that DescriptorUtilKt uses (not public in the served jar).
package values;

/**
 * A value that may be absent; the one absent value is {@link Empty#INSTANCE}.
 */
public abstract class Optional {

    public static final class Empty extends Optional {
        public static final Empty INSTANCE = new Empty();
    }
}
