package app.proto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

/**
 * Builds one composite factory from the reflective factory and a descriptor-based factory looked
 * up by name at run time, using a no-op factory when that lookup fails.
 */
public final class MessageFactoryProvider implements SchemaFactory {
    public static final MessageInfoFactory FALLBACK_FACTORY = new NoopMessageInfoFactory();
    public final MessageInfoFactory factory;

    public static boolean hasPresenceFlag(MessageInfoBase messageInfo) {
        // True only when bit 1 of the flags is set; for example, flags 3 gives true and flags 2
        // gives false.
        return ((((MessageInfo) messageInfo).flags & 1) == 1 ? 1 : 2) == 1;
    }

    public MessageFactoryProvider() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = ReflectiveMessageInfoFactory.INSTANCE;
        MessageInfoFactory factory1;
        try {
            Class<?> dynamicClass = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method method = dynamicClass.getDeclaredMethod("getInstance");
            Object object = method.invoke(null);
            factory1 = (MessageInfoFactory) object;
        } catch (Exception e) {
            factory1 = FALLBACK_FACTORY;
        }

        factories[1] = factory1;
        CompositeMessageInfoFactory compositeFactory = new CompositeMessageInfoFactory(factories);
        Charset charset = ProtoUtil.UTF_8;
        this.factory = compositeFactory;
    }
}
