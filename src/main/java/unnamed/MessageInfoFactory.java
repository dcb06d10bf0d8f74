/*
 * Stateless provider of MessageInfo that accepts any subclass of GeneratedMessage and gets its
 * info by invoking BUILD_MESSAGE_INFO on the type's default instance.
 */
package unnamed;

/**提供{@link MessageInfo}的工厂方法。所有消息类型来自
   * {@link GeneratedMessage}，通过其默认实例查找消息信息。
   **/
public class MessageInfoFactory implements MessageInfoProvider {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            // Unsupported types throw instead of returning null; callers can check with
            // isSupported first.
            throw new IllegalArgumentException(new StringBuilder("Unsupported message type: ").append(messageType.getName()).toString());
        }
        
        try {
            return (MessageInfo) GeneratedMessage.defaultInstanceOf(messageType.asSubclass(GeneratedMessage.class))
                    .invokeMethod(GeneratedMessage.MessageMethod.BUILD_MESSAGE_INFO, null, null);
        }catch (Exception e) {
                                                     // Any failure, including a result that is not a
                                                     // MessageInfo, is rethrown with the type name and
                                                     // the original exception as its cause.
                                                     throw new RuntimeException(new StringBuilder("Unable to get message info for ").append(messageType.getName()).toString(), e);
        }
    }
}
