/*
 * Builds a new HostSession over the same source on every call to createSession.
 */
package unnamed;

public final class SessionFactory extends SessionBase {
	public final HostView source;

	public SessionFactory(HostView source) {
		this.source = source;
	}

	@Override
	public final boolean equals(Object obj) {
		// Only the same instance is equal; hashing by source still keeps equal objects at equal
		// hashes.
		return obj == this;
	}

	@Override
	public final Session createSession() {
		return new HostSession(source);
	}

	@Override
	public final int hashCode() {
		return this.source.hashCode();
	}
}
