package app.connection;

/** A ServiceConnection that ConnectionTracker binds and unbinds without tracking it. */
public interface ExemptServiceConnection {
}
