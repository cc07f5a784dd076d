// Stand-in for a Play services basement internal (the connections ConnectionTracker leaves untracked).
package app.connection;

/** A ServiceConnection that ConnectionTracker binds and unbinds without tracking it. */
public interface ExemptServiceConnection {
}
