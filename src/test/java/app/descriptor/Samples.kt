/*
 * Sample value class, plain class and bounded generic class for reflection tests.
 */
package app.descriptor

@JvmInline
value class Meters(val v: Int) {
    fun twice() = v * 2
}

class Plain {
    fun id(x: Int) = x
    fun add(m: Meters) = m.v + 1
}

class Box<T : Comparable<T>, U : T>
