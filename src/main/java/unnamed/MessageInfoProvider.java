/*
 * Pairs a support check with a lookup of MessageInfo for a message class.
 */
package unnamed;

public interface MessageInfoProvider {

    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
