/*
 * Base for message types that answer requests through invokeMethod. defaultInstanceOf builds one
 * reflectively through its no-argument constructor.
 */
package unnamed;

public abstract class GeneratedMessage {

    public enum MessageMethod {
        BUILD_MESSAGE_INFO
    }

    /**
     * Throws ReflectiveOperationException when the type has no accessible no-argument constructor
     * or that constructor fails.
     */
    public static <T extends GeneratedMessage> T defaultInstanceOf(Class<T> type) throws ReflectiveOperationException {
        return type.getDeclaredConstructor().newInstance();
    }

    public abstract Object invokeMethod(MessageMethod method, Object arg0, Object arg1);
}
