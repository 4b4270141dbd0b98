package app.util.copy;

/**
 * Extends Cloneable so implementations can call Object.clone without a CloneNotSupportedException.
 */
public interface Duplicable<E> extends Cloneable {

	/**
	 * Returns a copy of the current instance.
	 * 
	 * @return A copy of the current instance
	 */
	E publicClone();
}
